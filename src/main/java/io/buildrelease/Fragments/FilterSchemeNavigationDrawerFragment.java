/*
 * Presents a scheme filter form in a drawer, with a scheme name text field and a box type
 * drop-down. A TextWatcher and a spinner listener keep two string fields in step with the widgets,
 * and the search button hands those strings to the host's FilterSchemeInterface. The spinner's
 * first entry is a placeholder and is stored as an empty string. Reset returns both widgets to
 * their first state and then calls the host's reset. The host is obtained by casting the Context
 * in onAttach, and an APIInterface is created from APIClient when the view is built.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.R;
import io.buildrelease.interfaces.FilterSchemeInterface;

import java.util.ArrayList;
import java.util.List;

public class FilterSchemeNavigationDrawerFragment extends Fragment {
    EditText et_scheme_name;
    Button drawer_search_btn, drawer_reset_btn;
    APIInterface apiInterface;
    /**
     * Cast from the attaching Context; it is left unset when the Context does not implement
     * FilterSchemeInterface, because the cast failure is only logged.
     */
    FilterSchemeInterface filterSchemeInterface;

    /**
     * Cached filter values, where "" means no value; they change only through the listeners in
     * initListeners.
     */
    String boxType = "", schemeName = "";

    Spinner spinner_box_type;
    List<String> boxTypeList = new ArrayList<>();
    ArrayAdapter<String> boxTypeAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            filterSchemeInterface = (FilterSchemeInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static FilterSchemeNavigationDrawerFragment newInstance() {
        FilterSchemeNavigationDrawerFragment fragment = new FilterSchemeNavigationDrawerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_scheme_drawer, container, false);

        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        spinner_box_type = view.findViewById(R.id.spinner_box_type);
        et_scheme_name = view.findViewById(R.id.et_scheme_name);

        // Both methods use the widget fields found above, so they must run after the lookups.
        initListeners();
        initSpinner();


        return view;
    }

    private void initSpinner() {

        // Cleared before refilling because the list field outlives the view; otherwise a recreated
        // view would show Select Box Type, HD and SD twice.
        boxTypeList.clear();
        boxTypeList.add("Select Box Type");
        boxTypeList.add("HD");
        boxTypeList.add("SD");

        boxTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, boxTypeList);
        boxTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_box_type.setAdapter(boxTypeAdapter);

    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name comes first, then box type; for example, name "Gold" with SD selected gives
                // ("Gold", "SD").
                filterSchemeInterface.filterCommands(schemeName, boxType);

            }
        });

        drawer_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 and empty text make the listeners below write "" back into boxType and
                // schemeName.
                spinner_box_type.setSelection(0);
                et_scheme_name.setText("");
                filterSchemeInterface.resetCommands();
            }
        });

        spinner_box_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Index 0 holds "Select Box Type", so it becomes ""; index 1 stores "HD".
                    if (position != 0) {
                        boxType = spinner_box_type.getSelectedItem().toString();
                    } else {
                        boxType = "";
                    }

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        et_scheme_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, so schemeName always equals the full current text.
                schemeName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}

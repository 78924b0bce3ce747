/*
 * Presents a set-top box filter form in a drawer, with smart card number and STB number text
 * fields and drop-downs for box type and whether the box is embedded. Each widget has a listener
 * that writes its current value into a string field, and the search button passes those four
 * strings to the host's FilterSTBInterface. Spinners at their first, placeholder position are
 * stored as empty strings. Reset returns all four widgets to their starting state and then calls
 * the host's reset. The host comes from the Context in onAttach, and an APIInterface is built from
 * APIClient when the view is created.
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
import io.buildrelease.interfaces.FilterSTBInterface;

import java.util.ArrayList;
import java.util.List;

public class FilterSTBNavigationDrawerFragment extends Fragment {


    /**
     * The two free-text inputs, read through the TextWatchers in initListeners.
     */
    EditText et_smartCard_no, et_stb_no;

    /**
     * Cached filter values; each starts as "" and goes back to "" when its widget is cleared or
     * set to index 0.
     */
    String smartcardNoVal = "", StbNo = "", boxType = "", isEmbedded = "";


    Button drawer_search_btn, drawer_reset_btn;
    APIInterface apiInterface;
    /**
     * Cast from the attaching Context in onAttach; it is left unset when the Context does not
     * implement FilterSTBInterface, because the cast failure is only logged.
     */
    FilterSTBInterface filterSTBInterface;
    List<String> boxTypeList = new ArrayList<>();
    /**
     * Index 0 of each list is a prompt label that the listeners translate to "".
     */
    List<String> isEmbeddedList = new ArrayList<>();
    ArrayAdapter<String> boxTypeAdapter;
    ArrayAdapter<String> isEmbeddedAdapter;

    Spinner spinner_box_type, spinner_embedded_type;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            filterSTBInterface = (FilterSTBInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static FilterSTBNavigationDrawerFragment newInstance() {
        FilterSTBNavigationDrawerFragment fragment = new FilterSTBNavigationDrawerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_sc_stb_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        et_stb_no = view.findViewById(R.id.et_stb_no);
        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        et_smartCard_no = view.findViewById(R.id.et_smartCard_no);
        spinner_box_type = view.findViewById(R.id.spinner_box_type);
        spinner_embedded_type = view.findViewById(R.id.spinner_embedded_type);


        // Both init methods read the widget fields, so they run after every findViewById above.
        initListeners();
        initSpinner();


        return view;
    }

    private void initSpinner() {

        // The lists are fields, so they are cleared before refilling; without this, recreating the
        // view would repeat the three labels in each list.
        boxTypeList.clear();
        boxTypeList.add("Select Box Type");
        boxTypeList.add("HD");
        boxTypeList.add("SD");

        isEmbeddedList.clear();
        isEmbeddedList.add("Is Embedded ?");
        isEmbeddedList.add("Yes");
        isEmbeddedList.add("No");


        boxTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, boxTypeList);
        boxTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_box_type.setAdapter(boxTypeAdapter);

        isEmbeddedAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, isEmbeddedList);
        isEmbeddedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_embedded_type.setAdapter(isEmbeddedAdapter);

    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order is smart card number, STB number, box type, embedded; for
                // example, only STB number "12" and box type SD gives ("", "12", "SD", "").
                filterSTBInterface.filterCommands(smartcardNoVal, StbNo, boxType, isEmbedded
                );
            }
        });
        drawer_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the spinners back to index 0 and emptying both fields lets the listeners
                // below reset the cached strings to "".
                spinner_box_type.setSelection(0);
                spinner_embedded_type.setSelection(0);
                et_smartCard_no.setText("");
                et_stb_no.setText("");

                filterSTBInterface.resetCommands();
            }
        });

        spinner_box_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Index 0 is "Select Box Type", which is stored as ""; index 1 stores "HD".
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
        spinner_embedded_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position != 0) {
                        // Stores the label text itself, "Yes" or "No", not a boolean; index 0 "Is
                        // Embedded ?" becomes "".
                        isEmbedded = spinner_embedded_type.getSelectedItem().toString();
                    } else {
                        isEmbedded = "";
                    }

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        et_smartCard_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the field always mirrors the full current text.
                smartcardNoVal = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_stb_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the smart card watcher: the field holds the whole current STB text, or
                // "" once it is cleared.
                StbNo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


}

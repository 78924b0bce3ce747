/*
 * Presents a pack filter form in a drawer, with a bouquet name text field and drop-downs for box
 * type and bouquet type. Listeners copy each widget's current value into string fields as the user
 * edits, so the search button only forwards those cached strings to the host's
 * FilterPacksInterface. A spinner left on its first, placeholder entry is stored as an empty
 * string, the same value the fields start with. The reset button puts every widget back to its
 * first state and then asks the host to reset. The host is taken from the Context in onAttach, so
 * the hosting activity has to implement the interface.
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

import io.buildrelease.R;
import io.buildrelease.interfaces.FilterPacksInterface;

import java.util.ArrayList;
import java.util.List;

public class FilterPacksNavigationDrawerFragment extends Fragment {

    EditText et_bouquet_name;
    Button drawer_search_btn, drawer_reset_btn;


    /**
     * Host callback cast from the attaching Context; it is left unset when the Context does not
     * implement FilterPacksInterface, because the ClassCastException is only logged.
     */
    FilterPacksInterface filterPacksInterface;

    /**
     * Filter values last read from the widgets; an empty string means no value, and a spinner at
     * index 0 also produces it.
     */
    String boxType = "", bouquetType = "", bouquet = "";

    /**
     * Backing lists for the two spinners; index 0 of each holds a placeholder label rather than a
     * real option.
     */
    List<String> bouquetTypeList = new ArrayList<>();
    List<String> boxTypeList = new ArrayList<>();
    ArrayAdapter<String> bouquetTypeAdapter;
    ArrayAdapter<String> boxTypeAdapter;
    Spinner spinner_bouquet_type, spinner_type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            filterPacksInterface = (FilterPacksInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static FilterPacksNavigationDrawerFragment newInstance() {
        FilterPacksNavigationDrawerFragment fragment = new FilterPacksNavigationDrawerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_filterpacks_drawer, container, false);

        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        spinner_type = view.findViewById(R.id.spinner_type);
        spinner_bouquet_type = view.findViewById(R.id.spinner_bouquet_type);
        et_bouquet_name = view.findViewById(R.id.et_bouquet_name);


        // Both init methods use the widget fields, so they must run after the findViewById lookups
        // above.
        initListeners();
        initSpinner();

        return view;
    }

    private void initSpinner() {

        // The lists are fields, so they are cleared before refilling; otherwise a second
        // onCreateView would append again and give six entries: Select Type, HD, SD, Select Type,
        // HD, SD.
        boxTypeList.clear();
        boxTypeList.add("Select Type");
        boxTypeList.add("HD");
        boxTypeList.add("SD");
        boxTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, boxTypeList);
        boxTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(boxTypeAdapter);

        bouquetTypeList.clear();
        bouquetTypeList.add("Select Type");
        bouquetTypeList.add("Base");
        bouquetTypeList.add("Addon");
        bouquetTypeList.add("Alacarte");
        bouquetTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, bouquetTypeList);
        bouquetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bouquet_type.setAdapter(bouquetTypeAdapter);

    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cached values in the order name, box type, bouquet type; for example,
                // an empty name with HD and Base selected gives ("", "HD", "Base").
                filterPacksInterface.filterCommands(bouquet, boxType, bouquetType);
            }
        });

        drawer_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the spinners to index 0 and clearing the text lets the listeners below
                // write "" back into the cached fields.
                spinner_type.setSelection(0);
                spinner_bouquet_type.setSelection(0);
                et_bouquet_name.setText("");
                filterPacksInterface.resetCommands();
            }
        });

        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Index 0 is the placeholder, so it is stored as "" rather than "Select Type";
                    // choosing index 2 stores "SD".
                    if (position != 0) {
                        boxType = spinner_type.getSelectedItem().toString();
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

        spinner_bouquet_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position != 0) {
                        bouquetType = spinner_bouquet_type.getSelectedItem().toString();
                    } else {
                        bouquetType = "";
                    }

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        et_bouquet_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so bouquet always holds the whole current text, and a
                // cleared field gives "".
                bouquet = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}

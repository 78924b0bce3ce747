/*
 * Drives a bulk-operation filter drawer that reuses the LCO drawer layout but uses only its
 * filter-type spinner, text field and search and reset buttons. initSpinner builds two parallel
 * lists from FilterMap, request parameter names in keyList and labels in listOfFilter, each led by
 * a placeholder. Search sends a one-entry map of the chosen parameter name to the typed value to
 * BulkOperationsActivity.filterCommands. Reset clears the form and, if a filter had been chosen,
 * calls resetCommands.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import io.buildrelease.Activity.BulkOperationsActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FilterBulkOperation extends Fragment {

    /**
     * Maps request parameter name to spinner label; SelectedFilter holds the single name-value
     * pair sent on search.
     */
    private HashMap<String, String> FilterMap = new HashMap<String, String>();
    private HashMap<String, String> SelectedFilter = new HashMap<String, String>();
    private BulkOperationsActivity bulkOperationsActivity;
    Spinner spinner_filter_type;
    EditText et_filter_text;
    /**
     * keyList and listOfFilter share indexes, so spinner position p names the parameter
     * keyList.get(p).
     */
    ArrayList<String> keyList, listOfFilter;
    Button drawer_reset_btn, drawer_search_btn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the cast fails the field stays null, since the error is only logged.
            bulkOperationsActivity = (BulkOperationsActivity) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autorenew_lco_filter_drawer, container, false);

        spinner_filter_type = view.findViewById(R.id.spinner_filter_type);
        et_filter_text = view.findViewById(R.id.et_filter_text);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        initListeners();
        initSpinner();
        return view;
    }

    private void initSpinner() {
        FilterMap.put("filter[smartcardno]", "SmartCard No");
        FilterMap.put("filter[stbno]", "STB No");

        keyList = new ArrayList<String>();
        listOfFilter = new ArrayList<String>();
        keyList.add("default");
        // keySet and values of the same unchanged HashMap iterate in matching order, which keeps
        // the two lists aligned; that order need not be insertion order, so STB No may be listed
        // first.
        keyList.addAll(FilterMap.keySet());

        listOfFilter.add("select filter");
        listOfFilter.addAll(FilterMap.values());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, listOfFilter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter_type.setAdapter(dataAdapter);

    }

    /**
     * Clears the form and map without calling resetCommands, unlike the reset button.
     */
    public void resetValues() {
        spinner_filter_type.setSelection(0);
        et_filter_text.setText("");
        SelectedFilter.clear();
    }

    public interface FilterInterface {
        void filterCommands(HashMap<String, String> filterMap);

        void resetCommands();
    }

    private void initListeners() {
        drawer_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("XXXXXXXXXX", "onClick: " + spinner_filter_type.getSelectedItemPosition());
                // Position 0 is the placeholder; a chosen filter and a non-empty value are both
                // required before the activity is called.
                if (spinner_filter_type.getSelectedItemPosition() != 0) {
                    if (!et_filter_text.getText().toString().isEmpty()) {
                        SelectedFilter.clear();
                        // e.g. position 1 with text 1234 sends {keyList.get(1)=1234} to the
                        // activity.
                        SelectedFilter.put(keyList.get(spinner_filter_type.getSelectedItemPosition()), et_filter_text.getText().toString());
                        bulkOperationsActivity.filterCommands(SelectedFilter);
                    } else {
                        CommonUtils.showToasty(getActivity(), "Please Enter the value", "warning");
                    }
                } else {
                    CommonUtils.showToasty(getActivity(), "Please Select a Filter", "warning");
                }


            }
        });
        drawer_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_filter_text.setText("");
                SelectedFilter.clear();
                Log.d("XXXXXXXXXX", "onClick: " + spinner_filter_type.getSelectedItemPosition());

                // The activity is only notified when a filter was chosen; with the placeholder
                // selected only the text and map are cleared.
                if (spinner_filter_type.getSelectedItemPosition() != 0) {
                    spinner_filter_type.setSelection(0);
                    bulkOperationsActivity.resetCommands();
                }


            }
        });
    }
}

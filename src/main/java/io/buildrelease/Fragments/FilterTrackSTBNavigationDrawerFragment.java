/*
 * Provides a filter drawer for tracking set-top boxes. The user picks a filter type from a spinner
 * and either types a value or, for the LCO filter, looks up LCOs by name and picks one from a
 * second spinner. The search button then sends a single-entry map of request key to value to the
 * host activity through FilterTrackSTBInterface. The reset button clears all state and tells the
 * host to reset. selectedFilter, selectedLCO, lcoIds and selectedFilterMap are shared by the
 * spinner listeners, the buttons and the LCO fetch listener, so the LCO lookup must finish before
 * an LCO can be chosen.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.FragmentTrackstbFilterDrawerBinding;
import io.buildrelease.models.VCHistory.TrackSTBSearchLCOResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterTrackSTBNavigationDrawerFragment extends Fragment {
    private FilterTrackSTBInterface filterTrackSTBInterface;
    private FragmentTrackstbFilterDrawerBinding fragmentTrackstbFilterDrawerBinding;
    APIInterface apiInterface;
    /**
     * Request parameter key of the chosen filter type, such as "filter[stbno]", or empty when the
     * placeholder is selected.
     */
    private String selectedFilter = "";
    /**
     * Numeric id of the chosen LCO, stored as text; it is empty unless an LCO other than the
     * placeholder is selected in the LCO spinner.
     */
    private String selectedLCO = "";
    /**
     * Runs parallel to the LCO spinner entries but shifted by one, because spinner position 0 is
     * the "Select LCO" placeholder.
     */
    private List<Integer> lcoIds = new ArrayList<>();
    /**
     * Used both for the LCO name lookup request and for the final search, and cleared before each
     * use so it only ever holds the one current entry.
     */
    private HashMap<String, String> selectedFilterMap = new HashMap<>();
    private List<String> filterList = new ArrayList<>();
    /**
     * Maps each visible filter label to its request key; it is filled once in initSpinner.
     */
    private HashMap<String, String> filterTypes = new HashMap<>();


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement FilterTrackSTBInterface; if it does not, the error
            // is logged and the field stays null.
            filterTrackSTBInterface = (FilterTrackSTBInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentTrackstbFilterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_trackstb_filter_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        // Listeners are attached before the filter adapter is set, so the initial selection event
        // reaches the filter-type listener.
        initListeners();
        initSpinner();

        return fragmentTrackstbFilterDrawerBinding.getRoot();
    }

    private void initSpinner() {
        //Add elements to list
        filterList.clear();
        // Index 0 is a placeholder with no request key; the order of the real labels must match
        // the positions in getValue.
        filterList.add("Select Filter");
        filterList.add("Old Smartcard No");
        filterList.add("Smartcard No");
        filterList.add("Old STB No");
        filterList.add("STB No");
        filterList.add("CustomerID");
        filterList.add("LCO");

        //Map each filter label to its request parameter key
        for (int i = 1; i < filterList.size(); i++) {
            // Starts at 1 to skip the placeholder; for example, "STB No" at index 4 maps to
            // getValue(4), which is "filter[stbno]".
            filterTypes.put(filterList.get(i), getValue(i));
        }

        //Using this list as filter types for spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, filterList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentTrackstbFilterDrawerBinding.spinnerFilterType.setAdapter(spinnerAdapter);
    }

    private void initListeners() {

        //Trigger functions from parent activity to filter/reset
        fragmentTrackstbFilterDrawerBinding.drawerSearchBtn.setOnClickListener(view -> {
            // Both a filter type and some text are required; for LCO the text is the name that was
            // used for the lookup.
            if (selectedFilter.isEmpty() || fragmentTrackstbFilterDrawerBinding.etFilterText.getText().toString().isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please select one of the filters", Toast.LENGTH_LONG).show();
            } else {
                selectedFilterMap.clear();

                // With no LCO picked, the typed text is the value; with an LCO picked, its id is
                // sent under the LCO key instead, for example {"filter[operator_id]": "34"}.
                if (selectedLCO.isEmpty()) {
                    selectedFilterMap.put(selectedFilter, fragmentTrackstbFilterDrawerBinding.etFilterText.getText().toString());
                    Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());

                    filterTrackSTBInterface.filterCommands(selectedFilterMap);
                } else {
                    selectedFilterMap.put(selectedFilter, selectedLCO);
                    Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());

                    filterTrackSTBInterface.filterCommands(selectedFilterMap);
                }
            }

        });

        fragmentTrackstbFilterDrawerBinding.drawerResetBtn.setOnClickListener(view -> {

            //Reset all values to initial
            fragmentTrackstbFilterDrawerBinding.spinnerFilterType.setSelection(0);
            fragmentTrackstbFilterDrawerBinding.spinnerLcoName.setSelection(0);
            fragmentTrackstbFilterDrawerBinding.etFilterText.setText("");
            fragmentTrackstbFilterDrawerBinding.llLcoFilter.setVisibility(View.GONE);
            fragmentTrackstbFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.GONE);
            lcoIds.clear();
            selectedFilterMap.clear();
            selectedLCO = "";
            selectedFilter = "";

            filterTrackSTBInterface.resetCommands();

        });

        fragmentTrackstbFilterDrawerBinding.spinnerLcoName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {

                    // Position 0 is the placeholder; otherwise the id is read one slot back. For
                    // example, with entries ["Select LCO", "A", "B"] and ids [12, 34], position 2
                    // gives "34".
                    if (position != 0) {
                        selectedLCO = lcoIds.get(position - 1) + "";

                    } else {
                        selectedLCO = "";
                    }
                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        fragmentTrackstbFilterDrawerBinding.spinnerFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    if (position != 0) {
                        // Choosing LCO only reveals the LCO search button; any other type wipes
                        // the typed text and all LCO lookup state so that no stale LCO id is sent.
                        if (filterList.get(position).equals("LCO")) {
                            fragmentTrackstbFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.VISIBLE);
                        } else {
                            //Reset all LCO lists and other components
                            lcoIds.clear();
                            selectedLCO = "";
                            fragmentTrackstbFilterDrawerBinding.etFilterText.setText("");
                            fragmentTrackstbFilterDrawerBinding.spinnerLcoName.setSelection(0);
                            fragmentTrackstbFilterDrawerBinding.llLcoFilter.setVisibility(View.GONE);
                            fragmentTrackstbFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.GONE);
                        }

                        //Assigning the request key of the filter selected in the dropdown
                        selectedFilter = filterTypes.get(filterList.get(position));
                    } else {
                        selectedFilter = "";
                    }

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fragmentTrackstbFilterDrawerBinding.drawerLcoSearchBtn.setOnClickListener(view -> {
            // The LCO lookup needs a selected filter type and a typed name before it can query the
            // server.
            if (selectedFilter.isEmpty() || fragmentTrackstbFilterDrawerBinding.etFilterText.getText().toString().isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please enter an LCO Name", Toast.LENGTH_LONG).show();
            } else {
                fragmentTrackstbFilterDrawerBinding.llLcoFilter.setVisibility(View.VISIBLE);
                selectedFilterMap.clear();
                // The map is reused here as the lookup query, holding only the typed LCO name.
                selectedFilterMap.put("filter[name]", fragmentTrackstbFilterDrawerBinding.etFilterText.getText().toString());
                getLCOList();
            }
        });
    }

    // Fetch the list of LCOs matching the entered name
    private void getLCOList() {

        // Sends the query only when a name entry has been put into the map; the result arrives in
        // getLCOListListener.
        if (selectedFilterMap.size() > 0) {
            ApiRequest apiRequest = new ApiRequest(getActivity());
            apiRequest.request(apiInterface.filterLCOTrackSTB(UtilPref.getAuth(getActivity()), selectedFilterMap), getLCOListListener);
        }
    }

    /// Listeners
    private FetchDataListener getLCOListListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            //Show progress bar
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            //Hide progress bar
            RequestQueueService.cancelProgressDialog();

            //Parse the JSON result and fill the LCO spinner
            try {
                // The null check below covers a response that Gson parses to null, in which case
                // the LCO spinner keeps its previous adapter.
                TrackSTBSearchLCOResponse trackSTBSearchLCOResponse = new Gson().fromJson(data, TrackSTBSearchLCOResponse.class);
                List<String> lcoNames = new ArrayList<>();
                lcoNames.clear();

                lcoIds.clear();
                // The placeholder comes first, so each name sits one position after its id in
                // lcoIds.
                lcoNames.add("Select LCO");

                // Clears the lookup query so that the next search click rebuilds the map with the
                // real filter key.
                selectedFilterMap.clear();

                if (trackSTBSearchLCOResponse != null) {
                    for (TrackSTBSearchLCOResponse.DataBean dataBean : trackSTBSearchLCOResponse.getData()) {
                        lcoNames.add(dataBean.getName());
                        lcoIds.add(dataBean.getId());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, lcoNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragmentTrackstbFilterDrawerBinding.spinnerLcoName.setAdapter(adapter);
                }


            } catch (Exception e) {
                // On a parse failure, the ids, the chosen LCO and the LCO spinner's adapter are
                // all cleared so that no outdated id can be searched with.
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
                lcoIds.clear();
                selectedLCO = "";
                fragmentTrackstbFilterDrawerBinding.spinnerLcoName.setAdapter(null);
                CommonUtils.showToasty(getActivity(), "Could not load the LCO list", "error");
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            //Hide progress bar
            RequestQueueService.cancelProgressDialog();
            // show error
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }
    };


    /**
     * Returns the request parameter key for the filter at the given spinner position.
     *
     * @param position position in the filter type spinner
     * @return the parameter key, or an empty string for an unknown position
     */
    private String getValue(int position) {
        // The cases follow the order of labels in filterList; any other position yields an empty
        // key.
        switch (position) {
            case 1:
                return "filter[old_smartcardno]";
            case 2:
                return "filter[smartcardno]";
            case 3:
                return "filter[old_stbno]";
            case 4:
                return "filter[stbno]";
            case 5:
                return "filter[customer_id]";
            case 6:
                return "filter[operator_id]";
        }

        return "";
    }

    /**
     * Implemented by the host activity, which receives either the key-to-value map for a search or
     * a request to reset.
     */
    public interface FilterTrackSTBInterface {
        void filterCommands(HashMap<String, String> selectedFilter);

        void resetCommands();
    }
}

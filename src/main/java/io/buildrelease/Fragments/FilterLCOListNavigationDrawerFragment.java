/*
 * Builds a navigation-drawer filter panel for the LCO list and reports the chosen search criteria
 * to the hosting activity through FilterLCOListInterface. The user picks a filter type from one
 * spinner; depending on the type, the panel shows a free-text box, a fixed Status list, or a text
 * box plus a lookup button whose server response fills a second spinner with names and ids.
 * Spinner handlers, button handlers and the network listener all read and write the shared fields
 * selectedFilter, selectedSubFilter, subFilterIds and selectedFilterMap. The Search button turns
 * that state into a query map, and Reset clears it.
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
import io.buildrelease.databinding.FragmentLcoListFilterDrawerBinding;
import io.buildrelease.models.VCHistory.TrackSTBSearchLCOResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterLCOListNavigationDrawerFragment extends Fragment {

    /**
     * Stays null when the host activity does not implement FilterLCOListInterface, because
     * onAttach only logs the failed cast.
     */
    private FilterLCOListInterface filterTrackSTBInterface;
    private FragmentLcoListFilterDrawerBinding fragmentLcoListFilterDrawerBinding;

    /**
     * Query key for the chosen filter type, such as "filter[code]"; empty while the placeholder is
     * selected.
     */
    private String selectedFilter = "";
    /**
     * Ids that run parallel to the lookup spinner's names, offset by one for the "Select One"
     * placeholder at index 0.
     */
    private List<Integer> subFilterIds = new ArrayList<>();
    /**
     * The same map is used both for the lookup request's parameters and for the final search
     * criteria, so each use clears it first.
     */
    private HashMap<String, String> selectedFilterMap = new HashMap<>();
    /**
     * Value chosen in the second spinner: a server id, or the Status index as text; empty means
     * the typed text is used instead.
     */
    private String selectedSubFilter = "";
    APIInterface apiInterface;
    private List<String> filterList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    /**
     * Maps each filter label to its query key, for example "Regional Office" to
     * "filter[branch_id]".
     */
    private HashMap<String, String> filterTypes = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement FilterLCOListInterface to receive the search and
            // reset callbacks.
            filterTrackSTBInterface = (FilterLCOListInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentLcoListFilterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_lco_list_filter_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        // Listeners are attached before the type spinner gets its adapter, so the initial
        // position-0 callback runs through the handler and leaves selectedFilter empty.
        initListeners();
        initSpinner();
        return fragmentLcoListFilterDrawerBinding.getRoot();
    }

    private void initSpinner() {
        statusList.clear();
        statusList.add("Select Status");
        statusList.add("Inactive");
        statusList.add("Active");

        filterList.clear();
        filterList.add("Select Filter");
        filterList.add("Name");
        filterList.add("Code");
        filterList.add("Distributor");
        filterList.add("Regional Office");
        filterList.add("Contact Person");
        filterList.add("Status");

        // Starts at 1 to skip the "Select Filter" placeholder; for example, i = 3 stores
        // "Distributor" with key "filter[distributor_id]" from getValue(3).
        for (int i = 1; i < filterList.size(); i++) {
            filterTypes.put(filterList.get(i), getValue(i));
        }

        ArrayAdapter<String> filterNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, filterList);
        filterNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentLcoListFilterDrawerBinding.spinnerFilterType.setAdapter(filterNameAdapter);
    }

    private void initListeners() {
        fragmentLcoListFilterDrawerBinding.drawerSearchBtn.setOnClickListener(v -> {

            // Position 6 is "Status", which needs no typed text because the value comes from the
            // status spinner.
            if (fragmentLcoListFilterDrawerBinding.spinnerFilterType.getSelectedItemPosition() == 6) {
                selectedFilterMap.clear();
                selectedFilterMap.put(selectedFilter, selectedSubFilter);
                // Every search the host receives carries "filter[type]" set to "3", alongside the
                // single filter key and value.
                selectedFilterMap.put("filter[type]", "3");
                Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());
                filterTrackSTBInterface.filterCommands(selectedFilterMap);
            } else if (fragmentLcoListFilterDrawerBinding.etFilterText.getText().toString().isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please select one of the filters", Toast.LENGTH_LONG).show();
            } else {
                selectedFilterMap.clear();
                // Without a lookup pick, the typed text is the value, e.g. {"filter[code]": "A12",
                // "filter[type]": "3"}; with one, the selected id replaces the text.
                if (selectedSubFilter.isEmpty()) {
                    selectedFilterMap.put(selectedFilter, fragmentLcoListFilterDrawerBinding.etFilterText.getText().toString());                selectedFilterMap.put("filter[type]", "3");
                    Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());
                    filterTrackSTBInterface.filterCommands(selectedFilterMap);
                } else {
                    selectedFilterMap.put(selectedFilter, selectedSubFilter);
                    selectedFilterMap.put("filter[type]", "3");
                    Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());
                    filterTrackSTBInterface.filterCommands(selectedFilterMap);
                }
            }

        });

        // Returns both spinners to their placeholders, hides the lookup controls, and drops all
        // stored selections before telling the host to reset.
        fragmentLcoListFilterDrawerBinding.drawerResetBtn.setOnClickListener(v -> {
            fragmentLcoListFilterDrawerBinding.spinnerFilterType.setSelection(0);
            fragmentLcoListFilterDrawerBinding.spinnerFilterName.setSelection(0);
            fragmentLcoListFilterDrawerBinding.etFilterText.setText("");
            fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.GONE);
            fragmentLcoListFilterDrawerBinding.drawerFilterSearchBtn.setVisibility(View.GONE);
            subFilterIds.clear();
            selectedFilterMap.clear();
            selectedFilter = "";
            selectedSubFilter = "";
            filterTrackSTBInterface.resetCommands();
        });

        fragmentLcoListFilterDrawerBinding.spinnerFilterName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    // Under Status the value is the position minus one, so "Inactive" gives "0"
                    // and "Active" gives "1". Choosing the placeholder there leaves
                    // selectedSubFilter as it was; the type handler has already blanked it. Any
                    // other type looks up the server id at pos - 1.
                    if (fragmentLcoListFilterDrawerBinding.spinnerFilterType.getSelectedItemPosition() == 6) {
                        if (pos != 0)
                            selectedSubFilter = pos - 1 + "";
                    } else if (pos != 0)
                        selectedSubFilter = subFilterIds.get(pos - 1) + "";
                    else selectedSubFilter = "";

                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        fragmentLcoListFilterDrawerBinding.spinnerFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    if (pos != 0) {
                        // Distributor (3) and Regional Office (4) need a server lookup, so the
                        // lookup button is shown, labelled for example "Get Distributor List".
                        if (pos == 3 || pos == 4 ) {
                            fragmentLcoListFilterDrawerBinding.drawerFilterSearchBtn.setText("Get " + filterList.get(pos) + " List");
                            subFilterIds.clear();
                            selectedSubFilter = "";
                            fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.GONE);
                            fragmentLcoListFilterDrawerBinding.drawerFilterSearchBtn.setVisibility(View.VISIBLE);
                            fragmentLcoListFilterDrawerBinding.etContainer.setVisibility(View.VISIBLE);
                        } else {
                            // Status swaps the second spinner's adapter to the fixed
                            // Inactive/Active list and hides the text box.
                            if (pos == 6) {
                                selectedSubFilter = "";
                                ArrayAdapter<String> filterNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                        android.R.layout.simple_spinner_item, statusList);
                                filterNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                fragmentLcoListFilterDrawerBinding.spinnerFilterName.setAdapter(filterNameAdapter);
                                fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.VISIBLE);
                                fragmentLcoListFilterDrawerBinding.etContainer.setVisibility(View.GONE);
                            } else {
                                // Name, Code and Contact Person use only the typed text, so any
                                // previous lookup state and text are cleared.
                                subFilterIds.clear();
                                selectedSubFilter = "";
                                fragmentLcoListFilterDrawerBinding.etFilterText.setText("");
                                fragmentLcoListFilterDrawerBinding.spinnerFilterName.setSelection(0);
                                fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.GONE);
                                fragmentLcoListFilterDrawerBinding.drawerFilterSearchBtn.setVisibility(View.GONE);
                                fragmentLcoListFilterDrawerBinding.etContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        // Resolves the key for the chosen label through filterTypes, so later
                        // searches use, for example, "filter[contact_person]".
                        selectedFilter = filterTypes.get(filterList.get(pos));
                    } else
                        selectedFilter = "";
                } catch (Exception e) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        fragmentLcoListFilterDrawerBinding.drawerFilterSearchBtn.setOnClickListener(v -> {
            // A lookup needs both a chosen filter type and some text to match names against.
            if (selectedFilter.isEmpty() || fragmentLcoListFilterDrawerBinding.etFilterText.getText().toString().isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please enter text", Toast.LENGTH_LONG).show();
                fragmentLcoListFilterDrawerBinding.etFilterText.requestFocus();
            } else {
                fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.VISIBLE);
                // This clears the map before adding the lookup keys. onFetchComplete clears it so
                // these lookup keys are not carried into the final search.
                selectedFilterMap.clear();
                selectedFilterMap.put("filter[name]",fragmentLcoListFilterDrawerBinding.etFilterText.getText().toString());
                // Position 3 sends type "2" and position 4 sends type "1" through
                // getValueForSublist.
                selectedFilterMap.put("filter[type]",getValueForSublist(fragmentLcoListFilterDrawerBinding.spinnerFilterType.getSelectedItemPosition()));
                getList();
            }
        });
    }

    private void getList() {
        // Sends the request only when lookup parameters are present; the auth value comes from
        // UtilPref.
        if (selectedFilterMap.size() > 0) {
            new ApiRequest(getActivity()).request(apiInterface.getDetailsForFilterLCOList(UtilPref.getAuth(getActivity()), selectedFilterMap), getLCOListListener);
        }
    }

    /**
     * Converts a filter-type position into the type code for the lookup request: 3 gives "2", 4
     * gives "1", anything else "3".
     */
    private String getValueForSublist(int position) {
        if (position == 3)
            return "2";
        if (position == 4)
            return "1";
        else
            return "3";
    }

    /**
     * Converts a filter-type position (1 to 6) into its query key; any other position yields an
     * empty string.
     */
    private String getValue(int position) {
        switch (position) {
            case 1:
                return "filter[name]";
            case 2:
                return "filter[code]";
            case 3:
                return "filter[distributor_id]";
            case 4:
                return "filter[branch_id]";
            case 5:
                return "filter[contact_person]";
            case 6:
                return "filter[status]";
            default:
                return "";
        }
    }

    /**
     * Handles the lookup response: it closes the progress dialog, then fills the second spinner
     * with the returned names and keeps their ids in subFilterIds.
     */
    private FetchDataListener getLCOListListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                TrackSTBSearchLCOResponse trackSTBSearchLCOResponse = new Gson().fromJson(data, TrackSTBSearchLCOResponse.class);
                List<String> trackSTBFilterNames = new ArrayList<>();
                trackSTBFilterNames.clear();
                subFilterIds.clear();
                // Index 0 holds a placeholder, so spinner position p corresponds to
                // subFilterIds.get(p - 1).
                trackSTBFilterNames.add("Select One");
                selectedFilterMap.clear();
                if (trackSTBSearchLCOResponse != null) {
                    // Names and ids are added in the same order, so the two lists stay aligned
                    // entry by entry.
                    for (TrackSTBSearchLCOResponse.DataBean data1 : trackSTBSearchLCOResponse.getData()) {
                        trackSTBFilterNames.add(data1.getName());
                        subFilterIds.add(data1.getId());
                    }
                    ArrayAdapter<String> filterNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                            android.R.layout.simple_spinner_item, trackSTBFilterNames);
                    filterNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragmentLcoListFilterDrawerBinding.spinnerFilterName.setAdapter(filterNameAdapter);
                }
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
                // When the response cannot be parsed, the stale selection is dropped and the
                // second spinner is hidden, so Search falls back to the typed text.
                selectedSubFilter = "";
                fragmentLcoListFilterDrawerBinding.llSubFilterList.setVisibility(View.GONE);
                if (getActivity() != null)
                    CommonUtils.showToasty(getActivity(), "Unable to load list", "error");
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

        @Override
        public void onFetchStart() {
            // Opens the progress dialog that onFetchComplete and onFetchFailure close.
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }
    };

    /**
     * Callbacks the host activity implements: filterCommands receives the finished query map, and
     * resetCommands runs after the panel is cleared.
     */
    public interface FilterLCOListInterface {
        void filterCommands(HashMap<String, String> stringStringHashMap);

        void
        resetCommands();
    }
}

/*
 * Drives a side-drawer filter form whose search builds a one-entry map of request parameter name
 * to value and hands it to the host activity through FilterLCOAutoRenewInterface, while reset
 * clears the form and calls resetCommands. The filter-type spinner sets selectedFilter from
 * filterTypes, which initSpinner fills by pairing each label with getValue of its position.
 * Choosing LCO reveals a second search that sends the typed text as filter[name] to
 * filterLCOTrackSTB. The reply fills the LCO spinner and lcoIds in step, and picking an entry
 * turns its id into selectedLCO. selectedFilter, selectedLCO, lcoIds and selectedFilterMap are
 * shared by all the listeners and the network callback.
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
import io.buildrelease.databinding.FragmentAutorenewLcoFilterDrawerBinding;
import io.buildrelease.models.VCHistory.TrackSTBSearchLCOResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterAutoRenewLCOListNavigationDrawerFragment extends Fragment {
    /**
     * Host activity cast in onAttach; it stays null if the context does not implement the
     * interface, since the cast failure is only logged.
     */
    private FilterLCOAutoRenewInterface filterLCOAutoRenewInterface;
    /**
     * selectedFilter holds a request parameter name such as filter[stbno], not the label shown;
     * selectedLCO holds the picked LCO id as text, or is empty when none is picked.
     */
    private String selectedFilter = "", selectedLCO = "";
    /**
     * Ids of the loaded LCOs in spinner order without the leading placeholder, so LCO spinner
     * position p maps to index p - 1.
     */
    private List<Integer> lcoIds = new ArrayList<>();
    APIInterface apiInterface;
    private FragmentAutorenewLcoFilterDrawerBinding fragmentAutorenewLcoFilterDrawerBinding;
    /**
     * Used both for the filter[name] lookup sent by getLCOList and for the single entry passed to
     * filterCommands; onFetchComplete clears it.
     */
    private HashMap<String, String> selectedFilterMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            filterLCOAutoRenewInterface = (FilterLCOAutoRenewInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentAutorenewLcoFilterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_autorenew_lco_filter_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        // Listeners are set before the spinner gets its adapter; a later selection callback for
        // position 0 just leaves selectedFilter empty.
        initListeners();
        initSpinner();
        return fragmentAutorenewLcoFilterDrawerBinding.getRoot();
    }

    private void initSpinner() {
        // Cleared first because filterList outlives the view, so a recreated view would otherwise
        // append the labels twice.
        filterList.clear();
        filterList.add("Select Filter");
        filterList.add("VC ID");
        filterList.add("STB No");
        filterList.add("CustomerID");
        filterList.add("LCO");

        // Starts at 1 to skip the placeholder; e.g. i = 2 maps "STB No" to getValue(2), which is
        // filter[stbno].
        for (int i = 1; i < filterList.size(); i++) {
            filterTypes.put(filterList.get(i), getValue(i));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, filterList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentAutorenewLcoFilterDrawerBinding.spinnerFilterType.setAdapter(dataAdapter);

    }

    private List<String> filterList = new ArrayList<>();
    private HashMap<String, String> filterTypes = new HashMap<>();

    private void initListeners() {
        fragmentAutorenewLcoFilterDrawerBinding.drawerSearchBtn.setOnClickListener(view -> {
            // Three cases in order: LCO chosen as filter type but no LCO picked (0 is the
            // placeholder, -1 means no adapter) shows a hint; a picked LCO sends its id under
            // selectedFilter; otherwise the typed text is sent, provided both text and filter type
            // are set.
            if (fragmentAutorenewLcoFilterDrawerBinding.spinnerFilterType.getSelectedItem().toString().equalsIgnoreCase("LCO")
                    && fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.getSelectedItemPosition() <= 0) {
                CommonUtils.showToasty(getActivity(), "Please Get list of LCO and select one", "info");
            } else if (!selectedLCO.isEmpty()) {
                selectedFilterMap.clear();
                // e.g. with LCO as filter type and id 17 picked, the host receives
                // {filter[operator_id]=17}.
                selectedFilterMap.put(selectedFilter, selectedLCO);
                Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());
                filterLCOAutoRenewInterface.filterCommands(selectedFilterMap);
            } else {
                if (fragmentAutorenewLcoFilterDrawerBinding.etFilterText.getText().toString().isEmpty() || selectedFilter.isEmpty()) {
                    Toasty.error(Objects.requireNonNull(getActivity()), "Please select one of the filters", Toast.LENGTH_LONG).show();
                } else {
                    selectedFilterMap.clear();
                    selectedFilterMap.put(selectedFilter, fragmentAutorenewLcoFilterDrawerBinding.etFilterText.getText().toString());
                    Log.w("XXXXXXXXXX", "initListeners: " + selectedFilterMap.keySet());
                    filterLCOAutoRenewInterface.filterCommands(selectedFilterMap);
                }
            }

        });

        fragmentAutorenewLcoFilterDrawerBinding.drawerResetBtn.setOnClickListener(view -> {
            fragmentAutorenewLcoFilterDrawerBinding.spinnerFilterType.setSelection(0);
            fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.setSelection(0);
            fragmentAutorenewLcoFilterDrawerBinding.etFilterText.setText("");
            fragmentAutorenewLcoFilterDrawerBinding.llLcoFilter.setVisibility(View.GONE);
            fragmentAutorenewLcoFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.GONE);
            // Clearing the ids and both selections makes a later search fall through to the
            // typed-text case.
            lcoIds.clear();
            selectedFilterMap.clear();
            selectedLCO = "";
            selectedFilter = "";
            filterLCOAutoRenewInterface.resetCommands();
        });

        fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is the "Select LCO" placeholder; e.g. position 3 reads
                    // lcoIds.get(2).
                    if (position != 0) {
                        selectedLCO = lcoIds.get(position - 1) + "";
                    } else {
                        selectedLCO = "";
                    }
                } catch (Exception ex) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fragmentAutorenewLcoFilterDrawerBinding.spinnerFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position != 0) {
                        // Only the LCO choice keeps the LCO widgets; any other type drops the
                        // loaded LCOs, the picked id and the typed text so they cannot carry into
                        // the next search.
                        if (filterList.get(position).equals("LCO")) {
                            fragmentAutorenewLcoFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.VISIBLE);
                        } else {
                            lcoIds.clear();
                            selectedLCO = "";
                            fragmentAutorenewLcoFilterDrawerBinding.etFilterText.setText("");
                            fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.setSelection(0);
                            fragmentAutorenewLcoFilterDrawerBinding.llLcoFilter.setVisibility(View.GONE);
                            fragmentAutorenewLcoFilterDrawerBinding.drawerLcoSearchBtn.setVisibility(View.GONE);

                        }
                        // Stores the parameter name, e.g. "CustomerID" becomes
                        // filter[customer_id].
                        selectedFilter = filterTypes.get(filterList.get(position));
                    } else {
                        selectedFilter = "";
                    }

                } catch (Exception ex) {
                    Log.e("XXXXXXXXXX", "onItemSelected: ", ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        fragmentAutorenewLcoFilterDrawerBinding.drawerLcoSearchBtn.setOnClickListener(view -> {
            // Requires a filter type; the typed text, possibly empty, becomes the name filter for
            // the LCO lookup.
            if (selectedFilter.isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please select at least one filter", Toast.LENGTH_LONG).show();
            } else {
                fragmentAutorenewLcoFilterDrawerBinding.llLcoFilter.setVisibility(View.VISIBLE);
                // selectedFilterMap is not cleared first, so any entry still in it is sent with
                // the lookup as well.
                selectedFilterMap.put("filter[name]", fragmentAutorenewLcoFilterDrawerBinding.etFilterText.getText().toString());
                getLCOList();
            }
        });
    }

    private void getLCOList() {
        // The request is skipped when the map is empty; coming from the LCO button it always holds
        // filter[name].
        if (selectedFilterMap.size() > 0)
            new ApiRequest(getActivity()).request(apiInterface.filterLCOTrackSTB(UtilPref.getAuth(getActivity()), selectedFilterMap), getLCOListListener);

    }

    private FetchDataListener getLCOListListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            // requireNonNull throws if the fragment is detached when the request starts.
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                // A parse failure or a null data list lands in the catch below, which empties the
                // LCO spinner.
                TrackSTBSearchLCOResponse responseData = new Gson().fromJson(data, TrackSTBSearchLCOResponse.class);
                List<String> lcoList = new ArrayList<>();

                lcoList.clear();
                lcoIds.clear();
                // The placeholder at index 0 keeps lcoList one longer than lcoIds, matching the
                // position - 1 lookup in the LCO spinner listener.
                lcoList.add("Select LCO");
                // Drops the filter[name] lookup entry so the search button does not reuse it.
                selectedFilterMap.clear();

                // A null response leaves the spinner's previous adapter in place while lcoIds is
                // already empty.
                if (responseData != null) {
                    for (TrackSTBSearchLCOResponse.DataBean dataBean : responseData.getData()) {
                        lcoList.add(dataBean.getName());
                        lcoIds.add(dataBean.getId());
                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, lcoList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.setAdapter(dataAdapter);
                }
            } catch (Exception ex) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + ex.toString());
                selectedLCO = "";
                fragmentAutorenewLcoFilterDrawerBinding.spinnerLcoName.setAdapter(null);
                CommonUtils.showToasty(getActivity(), "Unable to load LCO list", "error");
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The dialog is cancelled either way; the toast is shown only while attached.
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }
    };

    /**
     * Implemented by the host activity; from this fragment filterCommands gets a map with one
     * parameter name and value, and resetCommands follows a drawer reset.
     */
    public interface FilterLCOAutoRenewInterface {
        void filterCommands(HashMap<String, String> filterMap);

        void resetCommands();
    }

    /**
     * @param key position of the filter in the filter spinner list
     * @return request parameter name for that filter, or "" if none
     */
    private String getValue(int key) {
        String value = "";
        // Cases follow the order initSpinner adds labels: 1 VC ID, 2 STB No, 3 CustomerID, 4 LCO;
        // any other key, including the placeholder 0, gives an empty string.
        switch (key) {
            case 1:
                value = "filter[smartcardno]";
                break;

            case 2:
                value = "filter[stbno]";
                break;

            case 3:
                value = "filter[customer_id]";
                break;

            case 4:
                value = "filter[operator_id]";
                break;
        }

        return value;
    }
}

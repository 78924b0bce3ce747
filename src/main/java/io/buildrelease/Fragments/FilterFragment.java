/*
 * Builds a filter panel where the user picks a filter type, then either a date range, a name from
 * a server-fetched list, or a free-text keyword, and passes the resulting query-parameter map to
 * the host activity. onAttach takes the listener from the host and onCreateView inflates and wires
 * the controls through connectUI. Selecting a type resets shared state and sets the mode flags
 * isValidate, isAutoPopulate and type. The lookup button fetches a list through ApiRequest into
 * the lcoList callback, which rebuilds the name spinner. The type spinner, name spinner, date
 * pickers and search click all write the shared filterKey map, which search sends and reset
 * clears.
 */
package io.buildrelease.Fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import io.buildrelease.Activity.LCOPaymentActivity;
import io.buildrelease.Activity.LastLcoTransaction;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.VCHistory.TrackSTBSearchLCOResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as its own click listener for the five buttons and as the item-selected listener for the
 * filter-type spinner.
 */
public class FilterFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    //Tag for current class
    public static final String TAG = FilterFragment.class.getSimpleName();

    //binding variables
    private AppCompatSpinner spinner_filter_type;
    private AppCompatSpinner spinner_filter_name;
    private EditText et_filter_text;
    private MaterialButton drawer_filter_search_btn;
    private MaterialButton drawer_reset_btn;
    private MaterialButton drawer_search_btn;
    private MaterialButton btn_fromdate;
    private MaterialButton btn_todate;
    private LinearLayout date_container;
    private LinearLayout ll_sub_filter_list;

    /**
     * Assigned in onAttach only when the host is LCOPaymentActivity or LastLcoTransaction; search
     * and reset call through it.
     */
    private FilterFragmentListener listener;
    private APIInterface apiInterface;

    //validation variables
    private boolean isValidate = true;
    /**
     * True for the types whose value comes from the fetched name list (positions 2, 3, 4 and 6);
     * search then requires a chosen name instead of a keyword.
     */
    private boolean isAutoPopulate = false;
    /**
     * Picks the lookup endpoint for the list button: 1 to 4 map to the four fetch methods, 0 makes
     * the button do nothing beyond storing the keyword.
     */
    private int type = 0;
    private String fromDate = "";
    private String toDate = "";
    /**
     * Text of the chosen name-spinner entry; empty means the placeholder is selected, and search
     * checks this before sending.
     */
    private String name = "";
    /**
     * Suffix for the missing-name message, so the LCO type shows "Select LCO name".
     */
    private String errorMessage = "Select from list";

    /**
     * One calendar reused by both date pickers; each pick overwrites it before it is formatted.
     */
    Calendar selected = Calendar.getInstance();

    private List<String> filterList = new ArrayList<String>();
    /**
     * The query parameters handed to the listener; the same map instance is passed on every
     * search, so later edits change what the host was given.
     */
    private Map<String, String> filterKey = new HashMap<>();
    /**
     * Only ever holds "filter[name]", the trimmed keyword sent with the lookup requests.
     */
    private Map<String, String> searchQuery = new HashMap<>();
    /**
     * Empty response used when a list-type filter is first selected, before any fetch has rebuilt
     * the name spinner.
     */
    private TrackSTBSearchLCOResponse result = new TrackSTBSearchLCOResponse();

    public interface FilterFragmentListener {
        void onSearchClick(Map<String, String> queryParam);

        void onReset();

    }

    public FilterFragment() {
        // Empty constructor is required for Fragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Supplies an empty argument bundle; the fragment reads no arguments.
     */
    public static FilterFragment newInstance() {
        Bundle args = new Bundle();
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two checks are independent casts; a host of neither class leaves listener
        // unassigned.
        if (context instanceof LCOPaymentActivity)
            this.listener = (FilterFragmentListener) context;

        if (context instanceof LastLcoTransaction)
            this.listener = (FilterFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Controls can only be looked up after inflation, so wiring happens here rather than in
        // onAttach.
        connectUI(view);
        return view;
    }

    //connect all controls in the layout
    private void connectUI(View view) {
        spinner_filter_type = view.findViewById(R.id.spinner_filter_type);
        spinner_filter_name = view.findViewById(R.id.spinner_filter_name);
        et_filter_text = view.findViewById(R.id.et_filter_text);
        drawer_filter_search_btn = view.findViewById(R.id.drawer_filter_search_btn);
        drawer_reset_btn = view.findViewById(R.id.drawer_reset_btn);
        drawer_search_btn = view.findViewById(R.id.drawer_search_btn);
        btn_fromdate = view.findViewById(R.id.btn_fromdate);
        btn_todate = view.findViewById(R.id.btn_todate);
        date_container = view.findViewById(R.id.date_container);
        ll_sub_filter_list = view.findViewById(R.id.ll_sub_filter_list);

        drawer_filter_search_btn.setOnClickListener(this);
        drawer_reset_btn.setOnClickListener(this);
        drawer_search_btn.setOnClickListener(this);
        btn_todate.setOnClickListener(this);
        btn_fromdate.setOnClickListener(this);

        spinner_filter_type.setOnItemSelectedListener(this);

        // This interface instance is shared by the four lookup methods below.
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        initSpinner();
    }

    /**
     * Entry order is load-bearing: the index is used by onItemSelected's visibility and switch
     * logic and by getValue, so index 5 "Smartcard no" becomes "filter[smartcardno]"; index 0 is
     * the placeholder. Clearing first avoids duplicate entries when the view is recreated.
     */
    private void initSpinner() {
        filterList.clear();
        filterList.add("Select Filter");
        filterList.add("Transaction Date");
        filterList.add("LCO");
        filterList.add("Distributor");
        filterList.add("Branch");
        filterList.add("Smartcard no");
        filterList.add("Doc Type");
        filterList.add("Receipt");
        filterList.add("Order Id ");
        filterList.add("Instrument No");
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, filterList);
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter_type.setAdapter(filterAdapter);
    }

    /**
     * Prepends a placeholder so spinner position p corresponds to data index p-1; with type
     * position 3 and name position 2, the listener stores data[1]'s id under
     * "filter[distributor_id]". The listener captures the response passed in, so ids always
     * resolve against the list currently shown.
     */
    private void initNameSpinner(final TrackSTBSearchLCOResponse result) {
        List<String> nameList = new ArrayList<String>();
        nameList.add("--Select Name--");

        for (int i = 0; i < result.getData().size(); i++) {
            nameList.add(result.getData().get(i).getName());
        }

        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, nameList);
        nameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter_name.setAdapter(nameAdapter);
        spinner_filter_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                if (position != 0) {
                    name = (String) parent.getSelectedItem();
                    textView.setTextColor(android.graphics.Color.BLACK);
                    // Appending "" turns the id into the string value the map requires.
                    filterKey.put(getValue(spinner_filter_type.getSelectedItemPosition()), result.getData().get(position - 1).getId() + "");
                } else {
                    name = "";
                    // Clears every entry in filterKey, not only the name key.
                    filterKey.clear();
                    if (textView != null)
                        textView.setTextColor(android.graphics.Color.DKGRAY);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Any type other than "to" (case-insensitive) is treated as the from date. The picker opens on
     * today; the button shows "dd MMM yyyy" while the query value uses "yyyy-MM-dd". The picker's
     * month is zero-based, as Calendar.set expects, so it is passed through unchanged.
     */
    private void showDatePicker(final String type) {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                selected.set(year, month, dayOfMonth);

                if (type.equalsIgnoreCase("to")) {
                    btn_todate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(selected.getTime()));
                    toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selected.getTime());
                    // These two keys are what date-mode search checks indirectly through fromDate
                    // and toDate.
                    filterKey.put("filter[TO_created_at]", toDate);
                } else {
                    btn_fromdate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(selected.getTime()));
                    fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selected.getTime());
                    filterKey.put("filter[FRM_created_at]", fromDate);
                }

            }
        }, year, month, day);

        // Caps selectable days at the current moment so no future day can be chosen.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Every type change, including the one caused by reset's setSelection(0), empties filterKey
     * and the date and name values so stale keys from another type are never sent. Position 1
     * shows the date row; positions 2, 3, 4 and 6 show the name list and lookup button and reset
     * the name spinner to the empty response.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        TextView textView = (TextView) view;
        filterKey.clear();
        fromDate = toDate = name = "";
        if (position != 0) {
            et_filter_text.setText("");
            textView.setTextColor(android.graphics.Color.BLACK);
            if (position == 1) {
                date_container.setVisibility(View.VISIBLE);
            } else {
                date_container.setVisibility(View.GONE);
            }
            if (position == 2 || position == 3 || position == 4 || position == 6) {
                ll_sub_filter_list.setVisibility(View.VISIBLE);
                drawer_filter_search_btn.setVisibility(View.VISIBLE);
                initNameSpinner(result);
            } else {
                ll_sub_filter_list.setVisibility(View.GONE);
                drawer_filter_search_btn.setVisibility(View.GONE);
            }

            // For example position 6 ("Doc Type") sets type 4, labels the button "Get Doc List"
            // and requires a chosen name at search time.
            switch (position) {
                case 1:
                    // Date mode leaves type unchanged; the lookup button is hidden here, so it
                    // cannot be used.
                    isAutoPopulate = false;
                    isValidate = false;
                    break;
                case 2:
                    type = 1;
                    errorMessage = "LCO name";
                    drawer_filter_search_btn.setText("Get LCO List");
                    isAutoPopulate = true;
                    isValidate = true;
                    break;
                case 3:
                    type = 2;
                    errorMessage = "Distributor name";
                    drawer_filter_search_btn.setText("Get Distributor List");
                    isAutoPopulate = true;
                    isValidate = true;
                    break;
                case 4:
                    type = 3;
                    errorMessage = "Branch name";
                    drawer_filter_search_btn.setText("Get Branch List");
                    isAutoPopulate = true;
                    isValidate = true;
                    break;
                case 6:
                    type = 4;
                    errorMessage = "Doc name";
                    drawer_filter_search_btn.setText("Get Doc List");
                    isAutoPopulate = true;
                    isValidate = true;
                    break;
                default:
                    // Positions 5, 7, 8 and 9 are keyword filters: search writes the typed text
                    // under getValue's key for that position.
                    type = 0;
                    isAutoPopulate = false;
                    isValidate = true;
            }

        } else {
            // Placeholder selected: every optional section is hidden and the keyword box emptied.
            et_filter_text.setText("");
            isAutoPopulate = false;
            isValidate = true;
            date_container.setVisibility(View.GONE);
            ll_sub_filter_list.setVisibility(View.GONE);
            drawer_filter_search_btn.setVisibility(View.GONE);
            if (textView != null)
                textView.setTextColor(android.graphics.Color.DKGRAY);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_filter_search_btn:
                // The keyword is stored before any request so the list calls filter by it; the
                // doc-type call does not send it.
                searchQuery.put("filter[name]", et_filter_text.getText().toString().trim());
                switch (type) {
                    case 1:
                        getLCOList();
                        break;
                    case 2:
                        getDisList();
                        break;
                    case 3:
                        filterBranchList();
                        break;
                    case 4:
                        getTransactionTypes();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.drawer_search_btn:
                // Date mode: both dates must be picked, and filterKey then holds the FRM and TO
                // keys written by the pickers.
                if (!isValidate) {
                    if (fromDate.isEmpty())
                        CommonUtils.showFailureMessage(getContext(), "Select from date", "");
                    else if (toDate.isEmpty())
                        CommonUtils.showFailureMessage(getContext(), "Select To date", "");
                    else
                        listener.onSearchClick(filterKey);
                } else {

                    if (isAutoPopulate) {
                        // A non-empty name means the name spinner has already put the matching id
                        // into filterKey.
                        if (!name.isEmpty())
                            listener.onSearchClick(filterKey);
                        else
                            CommonUtils.showFailureMessage(getContext(), "Select " + errorMessage, "");

                    } else {
                        // Keyword mode: a type must be chosen and the trimmed text must be
                        // non-empty before it is stored under that type's key.
                        if (spinner_filter_type.getSelectedItemPosition() == 0)
                            CommonUtils.showFailureMessage(getContext(), "Select filter type", "");
                        else if (et_filter_text.getText().toString().trim().isEmpty())
                            CommonUtils.showFailureMessage(getContext(), "Enter filter keyword", "");
                        else {
                            // The filterKey map is emptied whenever the filter type changes, so it
                            // holds only keys written for the current selection.
                            filterKey.put(getValue(spinner_filter_type.getSelectedItemPosition()), et_filter_text.getText().toString().trim());
                            listener.onSearchClick(filterKey);
                        }
                    }
                }


                break;
            case R.id.drawer_reset_btn:
                // Resets the same state as choosing the placeholder type, then tells the host so
                // it can drop its current filter.
                fromDate = toDate = name = "";
                filterKey.clear();
                isValidate = true;
                isAutoPopulate = false;
                // Changing the selection also makes onItemSelected run its position-0 branch.
                spinner_filter_type.setSelection(0);
                date_container.setVisibility(View.GONE);
                ll_sub_filter_list.setVisibility(View.GONE);
                drawer_filter_search_btn.setVisibility(View.GONE);
                listener.onReset();
                break;
            case R.id.btn_fromdate:
                showDatePicker("from");
                break;
            case R.id.btn_todate:
                showDatePicker("to");
                break;
        }
    }

    //Filter list callback
    FetchDataListener lcoList = new FetchDataListener() {
        // Shared by all four lookup requests, so every fetched list is parsed as
        // TrackSTBSearchLCOResponse.
        @Override
        public void onFetchStart() {
            // requireNonNull throws if the fragment has no activity when the fetch starts.
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            // The dialog is dismissed first on both outcomes so it never outlives the request.
            RequestQueueService.cancelProgressDialog();
            TrackSTBSearchLCOResponse response = new Gson().fromJson(data, TrackSTBSearchLCOResponse.class);
            Log.e(TAG, "onFetchComplete: " + data);
            // The parsed response is not stored in the result field; only the rebuilt spinner and
            // its listener hold it.
            initNameSpinner(response);
        }

        @Override
        public void onFetchFailure(String msg) {
            // On failure the name spinner keeps whatever list it showed before.
            RequestQueueService.cancelProgressDialog();
            //Show the error message
            CommonUtils.showToasty(getContext(), msg, "error");
        }
    };

    /**
     * Each lookup sends the stored auth value with searchQuery and reports to lcoList.
     */
    private void getLCOList() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.filterLCOList(UtilPref.getAuth(getActivity()), searchQuery), lcoList);
    }

    private void getDisList() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.filterDisList(UtilPref.getAuth(getActivity()), searchQuery), lcoList);
    }

    private void filterBranchList() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.filterBranchList(UtilPref.getAuth(getActivity()), searchQuery), lcoList);
    }

    /**
     * Unlike the other lookups, this request takes no searchQuery, so the typed keyword has no
     * effect on the doc list.
     */
    private void getTransactionTypes() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getTransactionTypes(UtilPref.getAuth(getActivity())), lcoList);
    }

    /**
     * Maps a type-spinner position to its query key; 0 or any unlisted position yields "".
     * Position 1 gives the same FRM key the from-date picker writes, and 7 gives
     * "filter[reciept_no]".
     */
    private String getValue(int position) {
        String value = "";

        switch (position) {
            case 1:
                value = "filter[FRM_created_at]";
                break;
            case 2:
                value = "filter[operator_id]";
                break;
            case 3:
                value = "filter[distributor_id]";
                break;
            case 4:
                value = "filter[branch_id]";
                break;
            case 5:
                value = "filter[smartcardno]";
                break;
            case 6:
                value = "filter[type]";
                break;
            case 7:
                value = "filter[reciept_no]";
                break;
            case 8:
                value = "filter[order_id]";
                break;
            case 9:
                value = "filter[instrument_no]";
                break;
        }
        return value;
    }
}

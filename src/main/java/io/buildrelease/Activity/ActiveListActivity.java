/*
 * Shows the server's active accounts a page at a time, lets the user filter them by a chosen
 * criterion, and bulk-suspends the accounts picked in the list with a remark. onCreate wires the
 * views, then sends three separate requests: the search criteria that fill the filter spinner, the
 * first page of accounts, and the suspension reasons. Search, clear, scroll, resume and reload all
 * share the paging state (query, pageno, pageCount, newData, totalPageCount), set it, and then
 * call getactiveListData, whose listener replaces or appends rows depending on newData. The
 * adapter reports picked rows through selectedIds; suspend opens the remark dialog, and a valid
 * submit posts the ids with the remark and then reloads page one.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.buildrelease.Adapters.ActiveListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.ActionPayload;
import io.buildrelease.models.ActiveAccountData;
import io.buildrelease.models.Remarks;
import io.buildrelease.models.SearchCriteriaData;
import io.buildrelease.models.StbActionResponse;
import io.buildrelease.models.vcdetail.DeactivateRemarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements SelectedIdListInterface so the adapter, which gets this activity as its listener in
 * connnectUI, can push the current selection back through selectedIds.
 */
public class ActiveListActivity extends AppCompatActivity implements SelectedIdListInterface {
    RecyclerView recyclerView;
    Button btn_suspend,searchBTN,clear_btn;
    APIInterface apiInterface;
    LinearLayout no_data_ll;
    /**
     * Filter parameters sent with every list request, keyed as "filter[key]". Search only puts a
     * key, so filters under different keys build up until clear empties the map.
     */
    Map<String, String> query = new HashMap<>();
    ActiveListAdapter mAdapter;
    /**
     * Backing list handed to the adapter in connnectUI. It is only changed in place (clear/addAll)
     * and must not be reassigned, or the adapter would keep showing the old list.
     */
    List<ActiveAccountData.Datum> datumArrayListActive = new ArrayList<>();
    EditText search_et;
    Spinner spinner;
    /**
     * Spinner labels for the reason dialog: position 0 is the placeholder, and position i maps to
     * reasonresponse data index i - 1.
     */
    List<String> reasonList =new ArrayList<>();
    AppCompatSpinner sp_action, sp_reason;
    RelativeLayout rr_action,rr_reason;
    LinearLayout ll_action,ll_reason;
    /**
     * Stays null until the reason request succeeds; showReplyDialog refuses to open until it is
     * set.
     */
    StbActionResponse reasonresponse;
    String selectedReasonId;

    /* For pagination */
    LinearLayoutManager layoutManager;
    /**
     * Latest selection from the adapter, sent as-is in the bulk payload; null until the adapter
     * first reports.
     */
    List<String> ids = null;
    boolean isScrolled = false;
    /**
     * Total from the paginated response, kept as a string and parsed in loadmoreData, where it is
     * compared with pageno * pageCount.
     */
    String totalPageCount = "0";
    int pageno = 1;
    int pageCount = 50;
    /**
     * True means the next list response replaces the rows; false means it is appended as a further
     * page.
     */
    boolean newData = true;
    boolean searchdone = false;
    /**
     * Label of the chosen search criterion; search is blocked while it is empty or the
     * placeholder.
     */
    String spinnerSelected = "";
    /**
     * Server key matching spinnerSelected, used to build the filter parameter name.
     */
    String spinnerKeySelected = "";
    SwitchCompat sc_otherReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        // Must be built before any of the requests below, since each one goes through
        // apiInterface.
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Active List");
        }
        // Views and the adapter have to exist before the requests start, because their listeners
        // write into the spinner, adapter and no-data view.
        connnectUI();
        getSearchCriteriaData();
        getactiveListData();
        getReasonList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, and again on return to the screen. Resetting to
        // page one with newData set makes the response replace the list; the current filters in
        // query are kept.
        newData = true;
        pageno = 1;
        getactiveListData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showReplyDialog() {
        // Opening needs the reasons, so a missing response starts a new fetch and asks the user to
        // try again instead of showing an empty spinner.
        if (reasonresponse == null) {
            getReasonList();
            CommonUtils.showToasty(ActiveListActivity.this, "Please wait, loading reasons", "info");
            return;
        }
        final AlertDialog dialogBuilder = new AlertDialog.Builder(ActiveListActivity.this).create();
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.commnt_dialog, null);
        final EditText edt_comment = dialogView.findViewById(R.id.edt_comment);
        final Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
        final Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        // These fields are pointed at the views of each new dialog; setUpSpinnerReason reads
        // sp_reason, so it must run after these lookups.
        rr_reason=dialogView.findViewById(R.id.rr_reason);
        rr_action=dialogView.findViewById(R.id.rr_action);
        ll_reason=dialogView.findViewById(R.id.ll_reason);
        ll_action=dialogView.findViewById(R.id.ll_action);
        sp_action=dialogView.findViewById(R.id.sp_action);
        sp_reason=dialogView.findViewById(R.id.sp_reason);
        sc_otherReason = dialogView.findViewById(R.id.sc_otherReason);

        setUpSpinnerReason();
        // The switch decides the remark source: on means free text from edt_comment, off means the
        // picked reason.
        sc_otherReason.setOnCheckedChangeListener((buttonView, isChecked) -> edt_comment.setEnabled(isChecked));
        // With no reasons from the server the reason row is hidden and free text is forced on, so
        // submit can only take the typed remark.
        if (reasonresponse.getData().size()>0){
            ll_reason.setVisibility(View.VISIBLE);
        }else {
            ll_reason.setVisibility(View.GONE);
            sc_otherReason.setChecked(true);
            edt_comment.setEnabled(true);
        }
        ll_action.setVisibility(View.GONE);



        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });


        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Remarks remarks =new Remarks();
                DeactivateRemarks deactivateRemarks =new DeactivateRemarks();
                // Whether the comment box is enabled picks the remark source; an empty typed
                // remark or the placeholder reason leaves the dialog open with a prompt.
                if (edt_comment.isEnabled()){
                    if (edt_comment.getText().toString().trim().isEmpty()){
                        Toast.makeText(ActiveListActivity.this, "Please enter your remark", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        remarks.setRemark(edt_comment.getText().toString());
                        performBulkOperation(edt_comment.getText().toString().trim());
                    }
                }else {
                    if (sp_reason.getSelectedItemPosition()>0){
                        remarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                        deactivateRemarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                        // The reason's label text, not its id, is sent as the remark.
                        performBulkOperation(reasonList.get(sp_reason.getSelectedItemPosition()));
                    }else {
                        CommonUtils.showToasty(ActiveListActivity.this,"Please select reason","info");
                        return;
                    }
                }

                // Reached only after a valid submit; the early returns above keep the dialog open
                // for correction.
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    public void setUpSpinnerReason() {
        // Rebuilt on each dialog open so labels from earlier fetches don't pile up behind the
        // placeholder.
        reasonList.clear();
        reasonList.add("--Select Reason--");
        Log.d("XXXXXXXXXX", "setUpSpinnerReason: size "+reasonresponse.getData().size() );
        if (reasonresponse.getData().size() > 0) {
            for (StbActionResponse.Datum datum : reasonresponse.getData()) {
                reasonList.add(datum.getName());
            }
        }

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                reasonList
        );
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_reason.setAdapter(adapter1);
        sp_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and clears the id; otherwise the index is shifted
                // back by one, so position 2 gives reasonresponse data index 1.
                if (position != 0) {
                    selectedReasonId = "" + reasonresponse.getData().get(position - 1).getId();
                }else {
                    selectedReasonId=null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void connnectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_activeList);
        btn_suspend = findViewById(R.id.btn_suspend);
        searchBTN = findViewById(R.id.search_btn);
        spinner = findViewById(R.id.spinner_dashboard);
        search_et = findViewById(R.id.et_search);
        clear_btn=findViewById(R.id.clear_btn);
        // Hidden until selectedIds reports at least one picked account.
        btn_suspend.setVisibility(View.GONE);
        mAdapter = new ActiveListAdapter(this, datumArrayListActive, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked when a drag starts; loadmoreData decides whether the list end has been
                // reached.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString().isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        searchBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The placeholder label is compared ignoring case, so "Select criteria" from
                // onFetchComplete counts as no choice.
                if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")) {
                    CommonUtils.showToasty(ActiveListActivity.this, "Please select search criteria", "info");
                } else if (search_et.getText() != null && !search_et.getText().toString().isEmpty()) {
                    // For example, a selected key of "name" with the text "abc" adds
                    // filter[name]=abc to the query.
                    String key = "filter[" + spinnerKeySelected + "]";
                    query.put(key, search_et.getText().toString());
                    // Resets paging so the filtered result starts from page one and replaces the
                    // current rows.
                    isScrolled = false;
                    totalPageCount = "0";
                    pageno = 1;
                    pageCount = 50;
                    newData = true;
                    getactiveListData();
                } else {
                    CommonUtils.showToasty(ActiveListActivity.this, "Please enter value to search", "info");
                }
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops every filter and reloads page one without any.
                query.clear();
                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;
                getactiveListData();
                // The box is emptied after the request is sent; the text watcher takes no action
                // on it.
                search_et.setText("");
            }
        });
    }

    public void getSearchCriteriaData() {
        new ApiRequest(this).request(apiInterface.getSearchCriteriaData(UtilPref.getAuth(this)), fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data) {
            // Two parallel lists, labels and keys, share an index, so a spinner position picks
            // both; index 0 holds the placeholder in each.
            List<String> list = new ArrayList<String>();
            List<String> listirrigation = new ArrayList<>();

            list.add(0, "Select criteria");
            listirrigation.add(0, "default");
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            Gson gson = new Gson();
            SearchCriteriaData searchCriteriaData = gson.fromJson(data, SearchCriteriaData.class);
            for (SearchCriteriaData.Datum data1 : searchCriteriaData.getData()) {
                list.add(data1.getLabel());
                listirrigation.add(data1.getKey());
            }
            // Initializing an ArrayAdapter
            fillSpinner(list, listirrigation);
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(Objects.requireNonNull(ActiveListActivity.this), msg, "error");
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);
        }
    };

    private void fillSpinner(List<String> list, List<String> listirrigation) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ActiveListActivity.this, android.R.layout.simple_spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelected = list.get(position);
                spinnerKeySelected = listirrigation.get(position);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Pre-selects the first real criterion so a search can run without the user opening the
        // spinner.
        spinner.setSelection(1);
    }

    public void getactiveListData() {
        // Sends the current query, page number and page size; getactiveListDataListener decides
        // from newData whether the result replaces or extends the list.
        new ApiRequest(this).request(apiInterface.getActiveAccountList(UtilPref.getAuth(this), query, pageno, pageCount), getactiveListDataListener);
    }

    public void getReasonList(){
        new ApiRequest(this).request(apiInterface.getReasonList(UtilPref.getAuth(this)), getReasonListLisener);
    }

    FetchDataPaginatedListener getactiveListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ActiveListActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String tpc) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            Gson gson = new Gson();
            ActiveAccountData activeAccountData = gson.fromJson(data, ActiveAccountData.class);
            // Stored for loadmoreData to judge whether more pages exist.
            totalPageCount = tpc;
            inflatePairingAdapter(activeAccountData);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // A failed append fetch steps the page back, so the next scroll asks for the same page
            // again instead of skipping it.
            if (!newData && pageno > 1) {
                pageno--;
            }
            CommonUtils.showToasty(ActiveListActivity.this, msg, "error");
        }
    };

    FetchDataPaginatedListener getReasonListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data, String tpc) {
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            Gson gson = new Gson();
            // Only stores the response; the spinner is built from it each time showReplyDialog
            // opens. On failure it stays null and the dialog keeps asking the user to wait.
            reasonresponse = gson.fromJson(data, StbActionResponse.class);
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);
        }
    };

    public void inflatePairingAdapter(ActiveAccountData activeAccountData) {
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: state " + newData);
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: size " + activeAccountData.getData().size());
        // Both branches add the new rows; only a fresh load clears the old ones first.
        if (newData) {
            datumArrayListActive.clear();
            datumArrayListActive.addAll(activeAccountData.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            datumArrayListActive.addAll(activeAccountData.getData());
            mAdapter.notifyDataSetChanged();
        }

        // An empty list swaps the list for the no-data view; any data shows the list again.
        if (datumArrayListActive.isEmpty()) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Another remark prompt that takes 0 to 255 characters of free text and sends it straight to
     * performBulkOperation; it has no reason list.
     */
    public void showRemarkDialog() {
        try {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.autoDismiss(true);
            builder.cancelable(true);
            builder.title("Remark").inputRange(0, 255).positiveColor(getResources().getColor(R.color.colorPrimary)).negativeColor(getResources().getColor(R.color.colorPrimary))
                    .input("Type your comment here", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            performBulkOperation(input.toString());
                        }
                    }).positiveText("Submit").negativeText("Cancel").onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    builder.cancelable(true);
                }
            }).canceledOnTouchOutside(true).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the bulk suspend with whatever ids the adapter last reported; exceptions while
     * building the request are only printed.
     */
    private void performBulkOperation(String remark) {

        try {
            ApiRequest request = new ApiRequest(ActiveListActivity.this);
            ActionPayload data = new ActionPayload();
            data.setRemark(remark);
            data.setAccountIds(ids);
            request.request(apiInterface.bulkSuspend(UtilPref.getAuth(ActiveListActivity.this), data), bulkOperationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    FetchDataListener bulkOperationListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ActiveListActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // After the success message, reload clears the selection and fetches page one, so
            // suspended accounts drop out of the list.
            CommonUtils.showSuccessMessage(ActiveListActivity.this, data, "Successfully suspended");
            reload();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(ActiveListActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }
    };

    /**
     * Clears the selection, hides the button and empties the rows before fetching, so the old rows
     * are gone even if the request fails.
     */
    private void reload() {
        newData = true;
        pageno = 1;
        mAdapter.clearSelectedList();
        btn_suspend.setVisibility(View.GONE);
        datumArrayListActive.clear();
        mAdapter.notifyDataSetChanged();
        getactiveListData();
    }

    @Override
    public void selectedIds(List<String> ids) {
        this.ids = ids;
        if (ids.size() > 0) {
            btn_suspend.setVisibility(View.VISIBLE);
        } else {
            btn_suspend.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View so it can act as a click handler; it only opens the reason dialog.
     */
    public void suspend(View view) {
        showReplyDialog();
    }

    /**
     * Loads the next page when a drag starts with the last item in view. For example, 8 visible
     * rows with the first visible at 42 out of 50 gives 8 + 42 = 50 >= 50, so a fetch is
     * considered.
     */
    public void loadmoreData() {
        int currentItems, totalItems, scrollOutItems;

        // Getting number of visible items on screen
        currentItems = layoutManager.getChildCount();

        // Getting total number of items in recyclerview
        totalItems = layoutManager.getItemCount();

        // Getting the scrolled out items from recyclerview
        scrollOutItems = layoutManager.findFirstVisibleItemPosition();

        // Now check if isScrolled is true and also check if
        // the item is end then update recycler view and set
        // scrolling to false
        if (isScrolled && (currentItems + scrollOutItems >= totalItems)) {
            // Cleared so the same drag can't trigger another fetch; the next drag sets it again.
            isScrolled = false;
            if (totalPageCount != null) {
                int tpc = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + tpc + " pageno " + pageno + " pagecount " + pageCount);
                // With a total of 120 and a page size of 50: 120 > 50 loads page 2, 120 > 100
                // loads page 3, and 120 > 150 fails, so paging stops.
                if (tpc > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    getactiveListData();
                }
            }
        }
    }
}

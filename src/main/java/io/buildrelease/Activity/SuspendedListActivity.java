/*
 * Shows a paged list of accounts from getInactiveAccountList, lets the user filter it by one
 * server-provided criterion, select rows and resume the selected accounts in bulk with a remark.
 * onCreate starts the list, criteria and reason requests. Their listeners parse the JSON with Gson
 * and fill the RecyclerView, the criteria spinner and reasonresponse. Paging state (pageno,
 * pageCount, newData, totalPageCount) and the query map are shared by the search and clear
 * buttons, the scroll listener and the list listener. The adapter reports selected ids through
 * selectedIds, resume opens the remark dialog once reasons are stored, and a successful bulkResume
 * call resets paging and reloads the first page.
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

import androidx.annotation.NonNull;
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

public class SuspendedListActivity  extends AppCompatActivity implements SelectedIdListInterface {
    LinearLayout no_data_ll;
    RecyclerView recyclerView;
    Button btn_resume;
    ActiveListAdapter mAdapter;
    LinearLayoutManager layoutManager;
    APIInterface apiInterface;
    Spinner spinner;
    Button searchBTN;
    EditText search_et;
    /**
     * pageno starts at 1. pageCount is the page size sent with each list request: 20 at start and
     * 50 after any search or clear.
     */
    int pageno =1,pageCount=20;
    /**
     * True when the next list response should replace the rows, false when it should be appended
     * as a further page.
     */
    boolean newData = true;
    /**
     * Account ids last reported by the adapter through selectedIds. It stays null until the
     * adapter first calls it, and it is sent as-is in the bulk resume payload.
     */
    List<String> ids = null;
    /**
     * Set on a drag and cleared by loadmoreData, so one drag can request at most one extra page.
     */
    boolean isScrolled = false;
    Button clear_btn;
    /**
     * Holds the string from the list listener's pageCount argument. loadmoreData parses it and
     * compares it with pageCount * pageno.
     */
    String totalPageCount = "0";
    /**
     * Backing list handed to ActiveListAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced by a new list object.
     */
    List<ActiveAccountData.Datum> datumArrayListSuspended = new ArrayList<>();
    /**
     * Reason spinner entries. Index 0 is a placeholder, so spinner position i maps to
     * reasonresponse data index i - 1.
     */
    List<String> reasonList = new ArrayList<>();
    boolean searchdone=false;
    StbActionResponse reasonresponse;
    String selectedReasonId;
    AppCompatSpinner sp_reason, sp_action;
    SwitchCompat sc_otherReason;
    RelativeLayout rr_reason, rr_action;
    LinearLayout ll_reason, ll_action;

    /**
     * Label and key of the current criteria spinner entry. The label is checked against the
     * placeholder, and the key builds the filter parameter.
     */
    String spinnerSelected="",spinnerKeySelected="";
    /**
     * Query parameters sent with every list request. Entries stay until clear_btn empties the map,
     * so searches on different criteria accumulate.
     */
    Map<String,String> query = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspended_list);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("In Active List");
        }
        // The list listener uses mAdapter, no_data_ll and recyclerView, which connnectUI assigns,
        // and the criteria listener uses spinner. connnectUI must therefore have run before those
        // responses are delivered.
        getSuspendedListData();
        connnectUI();
        getSearchCriteriaData();
        getReasonList();
    }

    public void connnectUI(){

        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_inactiveList);
        btn_resume = findViewById(R.id.btn_resume);
        btn_resume.setVisibility(View.GONE);

        mAdapter = new ActiveListAdapter(SuspendedListActivity.this,datumArrayListSuspended,SuspendedListActivity.this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //try to load the next page once the user starts dragging
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });


        searchBTN = findViewById(R.id.search_btn);
         spinner =findViewById(R.id.spinner_dashboard);
         search_et=findViewById(R.id.et_search);
         clear_btn = findViewById(R.id.clear_btn);
         search_et.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 if(s.toString().isEmpty()){

                 }else{

                 }
             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });
         searchBTN.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Position 0 holds "Select criteria", which is matched here ignoring case.
                 // spinnerSelected is still empty if no item was ever selected.
                 if(spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")){

                     CommonUtils.showToasty(SuspendedListActivity.this,"Please select search criteria","info");
                 }else if(search_et.getText() == null ||search_et.getText().toString().isEmpty() ){
                     CommonUtils.showToasty(SuspendedListActivity.this,"Please enter value to search","info");
                 }else{
                     // With key "name" and text "abc", the map gets filter[name]=abc. A repeat
                     // search on the same key overwrites that value.
                     String key = "filter["+spinnerKeySelected+"]";
                     query.put(key,search_et.getText().toString());
                     // Resets paging so the filtered result replaces the list, starting at page 1
                     // with 50 rows per page.
                     isScrolled = false;
                     totalPageCount = "0";
                     pageno = 1;
                     pageCount = 50;
                     newData = true;
                     getSuspendedListData();
                 }
             }
         });

         clear_btn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Drops every filter, resets paging the same way as a search and refetches the
                 // unfiltered first page.
                 query.clear();
                 isScrolled = false;
                 totalPageCount = "0";
                 pageno = 1;
                 pageCount = 50;
                 newData = true;
                 getSuspendedListData();
                 search_et.setText("");
             }
         });
    }

    /**
     * Requires reasonresponse to be non-null, which resume checks before calling. The remark comes
     * from the free-text field when it is enabled, otherwise from the selected reason, and is
     * passed to performBulkOperation.
     */
    public void showReplyDialog() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.commnt_dialog, null);
        final EditText nameEt = dialogView.findViewById(R.id.edt_comment);
        Button submit =  dialogView.findViewById(R.id.buttonSubmit);
        Button cancel = dialogView.findViewById(R.id.buttonCancel);

        rr_reason = dialogView.findViewById(R.id.rr_reason);
        rr_action = dialogView.findViewById(R.id.rr_action);
        ll_reason = dialogView.findViewById(R.id.ll_reason);
        ll_action = dialogView.findViewById(R.id.ll_action);
        sp_action = dialogView.findViewById(R.id.sp_action);
        sp_reason = dialogView.findViewById(R.id.sp_reason);
        sc_otherReason = dialogView.findViewById(R.id.sc_otherReason);

        // Must follow the findViewById calls because setUpSpinnerReason uses sp_reason.
        setUpSpinnerReason();



        // The switch chooses between free text and reason, because submit reads nameEt.isEnabled()
        // to decide which source to use.
        sc_otherReason.setOnCheckedChangeListener((buttonView, isChecked) -> {
            nameEt.setEnabled(isChecked);
        });

        if(reasonresponse.getData().size()>0){
            ll_reason.setVisibility(View.VISIBLE);
        }else{

            // With no reasons from the server, the picker is hidden and free text is forced on, so
            // submit takes the text branch.
            ll_reason.setVisibility(View.GONE);
            sc_otherReason.setChecked(true);
            nameEt.setEnabled(true);
        }
        ll_action.setVisibility(View.GONE);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Remarks remarks =new Remarks();
                DeactivateRemarks deactivateRemarks =new DeactivateRemarks();
                if (nameEt.isEnabled()) {
                    {
                        // Blank or whitespace-only text keeps the dialog open. The trimmed text is
                        // what gets sent.
                        if (nameEt.getText().toString().trim().isEmpty()) {
                            Toast.makeText(SuspendedListActivity.this, "Please enter your remark", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            remarks.setRemark(nameEt.getText().toString());
                            performBulkOperation(nameEt.getText().toString().trim());
                        }
                    }
                }else{
                    // Position 0 is the placeholder, so only a real reason passes. reasonList
                    // shares the spinner's indexes, so the same position gives the reason name to
                    // send.
                    if(sp_reason.getSelectedItemPosition()<=0) {
                        CommonUtils.showToasty(SuspendedListActivity.this, "Please select reason", "info");
                        return;
                    }else{

                            remarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                            deactivateRemarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                            performBulkOperation(reasonList.get(sp_reason.getSelectedItemPosition()));


                    }

                }
                // Reached only after a request was started. The early returns keep the dialog open
                // so the user can correct the input.
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Rebuilds reasonList each time the dialog opens, so entries don't pile up across openings.
     */
    public void setUpSpinnerReason() {
        reasonList.clear();
        reasonList.add("--Select Reason--");
        Log.d("XXXXXXXXXX", "setUpSpinnerReason: size "+reasonresponse.getData().size());

        if (reasonresponse.getData().size()>0) {
            for (StbActionResponse.Datum reason : reasonresponse.getData()) {

                reasonList.add(reason.getName());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasonList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_reason.setAdapter(dataAdapter);
        sp_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Subtracts one for the placeholder: choosing position 2 reads data index 1.
                    // Position 0 clears the id.
                    selectedReasonId = reasonresponse.getData().get(i - 1).getId() + "";

                } else {
                    selectedReasonId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    public void getSearchCriteriaData(){

        new ApiRequest(SuspendedListActivity.this).request(apiInterface.getSearchCriteriaData(UtilPref.getAuth(SuspendedListActivity.this)),fetchDataListener);
    }
    public void getReasonList(){

        new ApiRequest(SuspendedListActivity.this).request(apiInterface.getReasonList(UtilPref.getAuth(SuspendedListActivity.this)),getReasonListLisener);
    }


    /**
     * Parses the criteria JSON into parallel label and key lists. Both start with a placeholder,
     * so a spinner position indexes both lists alike.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data) {
            List<String> dataList = new ArrayList<>();
            List<String> datakeyList = new ArrayList<>();

            dataList.add(0,"Select criteria");
            datakeyList.add(0,"default");
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);
            Gson gson = new Gson();
            SearchCriteriaData searchCriteriaData = gson.fromJson(data,SearchCriteriaData.class);
            for(SearchCriteriaData.Datum datum : searchCriteriaData.getData()){

                dataList.add(datum.getLabel());
                datakeyList.add(datum.getKey());
            }

            fillSpinner(dataList,datakeyList);

        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(Objects.requireNonNull(SuspendedListActivity.this), msg,"error");
            Log.d("XXXXXXXXXX", "onFetchFailure: "+msg);
        }
    };

    /**
     * Stores the parsed reasons in reasonresponse. On failure it only logs and leaves
     * reasonresponse as it was, so resume requests again if it is still null.
     */
    FetchDataPaginatedListener getReasonListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);

            Gson gson = new Gson();

            reasonresponse = gson.fromJson(data,StbActionResponse.class);

        }

        @Override
        public void onFetchFailure(String msg) {

            Log.d("XXXXXXXXXX", "onFetchFailure: "+msg);


        }



    };

    /**
     * dataList and datakeyList must be the same length, since one position indexes both.
     */
    private void fillSpinner( final List<String> dataList, List<String> datakeyList) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dataList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int selectedPosition, long id) {
                spinnerSelected =dataList.get(selectedPosition);
                spinnerKeySelected = datakeyList.get(selectedPosition);

                Log.d("XXXXXXXXXX", "onItemSelected: "+spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: "+spinnerKeySelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Preselects the first real criterion instead of the placeholder. This fires
        // onItemSelected, which fills spinnerSelected and spinnerKeySelected.
        spinner.setSelection(1);
    }

    /**
     * Handles each list page. It shows a progress dialog while loading, then replaces or appends
     * rows depending on newData and records the pageCount value for loadmoreData.
     */
    FetchDataPaginatedListener getSuspendedListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SuspendedListActivity.this);

        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);


            ActiveAccountData listData = new Gson().fromJson(data,ActiveAccountData.class);
            inflateSuspendedAdapter(listData);
            totalPageCount = pageCount;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // A failed load-more rolls pageno back, so the next drag asks for the same page again.
            // A fresh load stays at its current page.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(SuspendedListActivity.this, msg,"error");

        }
    };

    public void getSuspendedListData(){

        // Sends the auth value, current filters, page number and page size. The response goes to
        // getSuspendedListDataListener.
        new ApiRequest(SuspendedListActivity.this).request(apiInterface.getInactiveAccountList(UtilPref.getAuth(SuspendedListActivity.this),query,pageno,pageCount),getSuspendedListDataListener);
    }


    public void inflateSuspendedAdapter(ActiveAccountData listData){
        // Fresh loads replace the rows, and load-more pages are appended after the existing ones.
        if(newData){
            datumArrayListSuspended.clear();
            datumArrayListSuspended.addAll(listData.getData());
            mAdapter.notifyDataSetChanged();
        }else{
            datumArrayListSuspended.addAll(listData.getData());
            mAdapter.notifyDataSetChanged();
        }

        // The empty view is decided from this response's rows alone, not from the accumulated
        // list.
        if(listData.getData() != null && listData.getData().size() == 0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * If the reason list has not been stored yet, another request is made and the user is asked to
     * tap again, instead of opening a dialog that needs the reasons.
     */
    public void resume(View view) {
        if (reasonresponse == null) {
            getReasonList();
            CommonUtils.showToasty(SuspendedListActivity.this, "Loading reasons, please try again", "info");
            return;
        }
        showReplyDialog();
    }

    /**
     * Remark prompt built with MaterialDialogs. Input is limited to 0 to 255 characters, and with
     * allowEmpty false Submit stays disabled until some text is typed. The text goes straight to
     * performBulkOperation.
     */
    private void showRemarkDialog() {
        try {
            final MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.autoDismiss(true);
            dialog.cancelable(true);

            dialog
                    .title("Remark")
                    .inputRange(0, 255)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .input("Type your comment here", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                           performBulkOperation(input.toString());
                        }

                    })
                    .positiveText("Submit")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                            dialog.cancelable(true);
                        }
                    })
                    .canceledOnTouchOutside(true)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the bulk resume outcome. Only success triggers reload, so a failed call keeps the
     * current selection and list.
     */
    FetchDataListener bulkOperationListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SuspendedListActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showSuccessMessage(SuspendedListActivity.this,data,"Successfully resumed");

            reload();

        }
        // Clears the selection and hides the resume button before refetching page 1. query and
        // pageCount are kept, so an active filter still applies.
        public void reload(){

            newData = true;
            pageno = 1;
            mAdapter.clearSelectedList();
            btn_resume.setVisibility(View.GONE);

            datumArrayListSuspended.clear();
            mAdapter.notifyDataSetChanged();
            getSuspendedListData();

        }
        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(SuspendedListActivity.this,msg,"Something went wrong, Please try  sometime  later");

        }
    };

    /**
     * Builds the payload from the given remark and the currently selected ids. Any exception
     * thrown while building or sending is printed, and the call is dropped without a message to
     * the user.
     */
    private void performBulkOperation(String commentText){
        try {
            ApiRequest apiRequest = new ApiRequest(SuspendedListActivity.this);
            ActionPayload actionPayload = new ActionPayload();
            actionPayload.setRemark(commentText);
            actionPayload.setAccountIds(ids);

            apiRequest.request(apiInterface.bulkResume(UtilPref.getAuth(SuspendedListActivity.this),actionPayload),bulkOperationListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter callback with the current selection. The resume button is visible only while at
     * least one id is selected.
     */
    @Override
    public void selectedIds(List<String> idslist) {
            ids = idslist;

            if(ids.size()>0){
                btn_resume.setVisibility(View.VISIBLE);
            }else{
                btn_resume.setVisibility(View.GONE);
            }

    }

    /**
     * Whatever their names suggest, currentItems is the adapter's item count, scrollOutItems the
     * visible child count and totalItems the first visible position. With 20 items and 8 visible
     * from position 12, 8 + 12 >= 20, so the end of the list has been reached.
     */
    public void loadmoreData() {
        int currentItems = layoutManager.getItemCount();
        int scrollOutItems = layoutManager.getChildCount();
        int totalItems = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (scrollOutItems + totalItems >= currentItems)) {

            isScrolled = false;
            if (totalPageCount != null) {
                int count = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+count+" pageno "+pageno+" pagecount "+pageCount);

                // More rows are fetched while the parsed value exceeds the rows requested so far.
                // With 120, pageCount 50 and pageno 1, 120 > 50 asks for page 2. At pageno 2, 120
                // > 100 asks for page 3. At pageno 3, 120 > 150 fails, so no more pages are
                // requested.
                if (count > (pageCount * pageno)) {
                    pageno = pageno + 1;
                    newData = false;
                    getSuspendedListData();
                }
            }
        }
    }

}

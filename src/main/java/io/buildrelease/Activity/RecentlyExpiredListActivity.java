/*
 * Lists recently expired accounts in pages of 50, lets the user narrow the list by a search
 * criterion supplied by the server, and starts a bulk renewal for the accounts ticked in the
 * adapter. onCreate wires the views and then fires the list request and the criteria request, and
 * the criteria response fills the spinner that the search button reads. The newData flag decides
 * whether a list response replaces the rows (first load, search, clear) or appends to them (scroll
 * paging). pageno, totalPageCount and isScrolled are shared by the scroll listener, loadmoreData
 * and the fetch callbacks. Selected ids arrive through selectedIds and go, with a typed remark, as
 * a JSON payload to RechargePeriodActivity.
 */
package io.buildrelease.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.buildrelease.Adapters.RecentlyExpiredListAdapter;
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
import io.buildrelease.models.BulkAccountRenewalPayload;
import io.buildrelease.models.RecentlyExpiredData;
import io.buildrelease.models.SearchCriteriaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RecentlyExpiredListActivity extends AppCompatActivity implements SelectedIdListInterface {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    Spinner spinner;
    EditText search_et;
    LinearLayout no_data_ll;
    Button btn_renew,searchBTN,clear_btn;
    RecentlyExpiredListAdapter mAdapter;
    int pageno = 1, pageCount = 50;
    /**
     * True when the next response should replace the rows; only loadmoreData sets it false, when
     * it requests a further page.
     */
    boolean newData = true;
    /**
     * Copy of the ids last reported by the adapter, read when the renewal payload is built.
     */
    List<String> ids = new ArrayList<>();

    boolean isScrolled = false;


    /**
     * Handed to the adapter by reference in connnectUI, so clearing or appending here and then
     * notifying is what changes the rows on screen.
     */
    List<RecentlyExpiredData.Datum> datumArrayListRecentlyExpired = new ArrayList<>();
    APIInterface apiInterface;
    /**
     * Parsed with Integer.parseInt in loadmoreData, so it must stay a decimal integer string; "0"
     * blocks paging until a response arrives.
     */
    String totalPageCount = "0";

    /**
     * Label and key of the current spinner choice; both stay empty until the criteria response
     * fills the spinner.
     */
    String spinnerSelected="",spinnerKeySelected = "";

    /**
     * Query parameters sent with every list request, holding entries named like filter[key]; an
     * empty map means the list is unfiltered.
     */
    Map<String,String> query = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_expired_list);

        apiInterface = APIClient.getClient(RecentlyExpiredListActivity.this).create(APIInterface.class);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Recently Expired");
        }

        connnectUI();
        getRecentlyExpiredListData();
        getSearchCriteriaData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Drops any ticked rows whenever the screen resumes, for example after returning from the
        // renewal screen.
        if (mAdapter != null)
            mAdapter.clearSelection();

    }

    public void getRecentlyExpiredListData(){
        new ApiRequest(RecentlyExpiredListActivity.this).request(
                apiInterface.getExpiredtList(UtilPref.getAuth(RecentlyExpiredListActivity.this),query,pageno,pageCount),
                getRecentlyExpiredListDataListener);
    }

    FetchDataPaginatedListener getRecentlyExpiredListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(RecentlyExpiredListActivity.this);
        }

        @Override
        public void onFetchComplete(String response, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+ response);
            RecentlyExpiredData recentlyExpiredList = new Gson().fromJson(response, RecentlyExpiredData.class);
            inflateRecentlyExpiredAdapter(recentlyExpiredList);

            totalPageCount = pageCount;

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Rolls back only a failed scroll page; a failed first load, search or clear leaves
            // pageno at 1.
            if (!newData && pageno > 1)
                pageno--;
            CommonUtils.showToasty(RecentlyExpiredListActivity.this, msg,"error");
        }
    };

    public void inflateRecentlyExpiredAdapter(RecentlyExpiredData recentlyExpiredData) {
        // Replaces the rows for a fresh query and appends them for a scroll page; a null data list
        // adds nothing in either mode, though replace mode has still cleared the old rows.
        if (newData) {
            datumArrayListRecentlyExpired.clear();
            if (recentlyExpiredData.getData() != null)
                datumArrayListRecentlyExpired.addAll(recentlyExpiredData.getData());
            mAdapter.notifyDataSetChanged();
        }else {
            if (recentlyExpiredData.getData() != null)
                datumArrayListRecentlyExpired.addAll(recentlyExpiredData.getData());
            mAdapter.notifyDataSetChanged();
        }

        // The placeholder replaces the list whenever the latest response has an empty, non-null
        // data list, whether it replaced or appended; a null list takes the else branch and shows
        // the RecyclerView.
        if (recentlyExpiredData.getData() != null && recentlyExpiredData.getData().size()==0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    public void connnectUI(){
        no_data_ll = findViewById(R.id.no_data_ll);
        btn_renew = findViewById(R.id.btn_renew);
        recyclerView = findViewById(R.id.recyclerView_recentlyExpiredList);
        // The adapter receives the activity both as context and as the SelectedIdListInterface
        // that reports ticked rows back to selectedIds.
        mAdapter = new RecentlyExpiredListAdapter(getSupportFragmentManager(),this,datumArrayListRecentlyExpired,this);
        layoutManager = new LinearLayoutManager(RecentlyExpiredListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the start of a drag triggers the end-of-list check in loadmoreData.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });

        searchBTN = findViewById(R.id.search_btn);
        spinner = findViewById(R.id.spinner_dashboard);
        search_et = findViewById(R.id.et_search);
        clear_btn = findViewById(R.id.clear_btn);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects both an unfilled spinner and the index-0 placeholder, whose label
                // matches "select criteria" when case is ignored.
                if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")){
                    CommonUtils.showToasty(RecentlyExpiredListActivity.this,"Please select search criteria", "info");
                }else if (search_et.getText()==null || search_et.getText().toString().isEmpty()){
                    CommonUtils.showToasty(RecentlyExpiredListActivity.this,"Please enter value to search", "info");
                }else {
                    // Adds or overwrites the entry for the chosen key only; filters put under
                    // other keys earlier stay in the query until Clear is pressed.
                    String s1 = "filter[" + spinnerKeySelected + "]";
                    query.put(s1,search_et.getText().toString());
                    // Resets paging so that the filtered result starts again from page 1 and
                    // replaces the current rows.
                    isScrolled = false;
                    totalPageCount = "0";
                    pageno = 1;
                    pageCount = 50;
                    newData = true;
                    getRecentlyExpiredListData();
                }
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing every filter and resetting paging reloads the unfiltered first page in
                // replace mode.
                query.clear();

                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;
                getRecentlyExpiredListData();

                search_et.setText("");
            }
        });

    }

    public void renew(View view){
        showRemarkDialog();

    }

    public void showRemarkDialog(){
        try{
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            // autoDismiss closes the dialog after either button; input with false keeps Submit
            // disabled while the text is empty, and inputRange caps the remark at 255 characters.
            builder.autoDismiss(true);
            builder.cancelable(true);
            builder
                    .title("Remark")
                    .inputRange(0,255)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .input("Type your comment here", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String remark = input.toString();
                            performBulkOperation(remark);
                        }
                    })
                    .positiveText("Submit")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            builder.cancelable(true);
                        }
                    })
                    .canceledOnTouchOutside(true)
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens RechargePeriodActivity with the renewal request as a JSON string under "bulkaccount",
     * tagged with the type "BULKACCOUNTRENEWAL", along with the adapter's getBouqueCode value and
     * the estimated total for the current selection.
     */
    private void performBulkOperation(String remark){
        Intent i = new Intent(RecentlyExpiredListActivity.this, RechargePeriodActivity.class);
        BulkAccountRenewalPayload bulkAccountRenewalPayload = new BulkAccountRenewalPayload();
        bulkAccountRenewalPayload.setAccountIds(ids);
        bulkAccountRenewalPayload.setRemark(remark);
        // Zero is sent for renewOnlyBase in each bulk renewal started from this screen.
        bulkAccountRenewalPayload.setRenewOnlyBase(0);
        String bulkaccount = new Gson().toJson(bulkAccountRenewalPayload);
        i.putExtra("type", "BULKACCOUNTRENEWAL");
        i.putExtra("bulkaccount", bulkaccount);
        i.putExtra("bids",mAdapter.getBouqueCode());
        i.putExtra("estimatedRenewalAmount",mAdapter.getTotalEstimatedRenewAmount());
        startActivity(i);
    }

    public void getSearchCriteriaData(){
        new ApiRequest(this).request(
                apiInterface.getSearchCriteriaData(UtilPref.getAuth(RecentlyExpiredListActivity.this)),
                fetchDataListener);
    }


    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data) {
            List<String> spinnerDataList = new ArrayList<>();
            List<String> spinnerKeyList = new ArrayList<>();

            // Index 0 of both lists is a placeholder so that spinner positions line up with the
            // key list; the server's criteria follow from index 1.
            spinnerDataList.add(0,"Select criteria");
            spinnerKeyList.add(0,"default");
            Log.d("XXXXXXXXXX", "onFetchComplete: "+ data);
            SearchCriteriaData searchCriteriaData = new Gson().fromJson(data, SearchCriteriaData.class);
            for (SearchCriteriaData.Datum datum : searchCriteriaData.getData()){
                spinnerDataList.add(datum.getLabel());
                spinnerKeyList.add(datum.getKey());
            }
            // Both lists are captured by the spinner listener and read by position, so they must
            // keep the same length and order.
            fillSpinner(spinnerDataList,spinnerKeyList);
        }

        @Override
        public void onFetchFailure(String msg) {

            CommonUtils.showToasty(Objects.requireNonNull(RecentlyExpiredListActivity.this), msg,"error");
            Log.d("XXXXXXXXXX", "onFetchFailure: "+ msg);

        }
    };

    private void fillSpinner(final List<String> spinnerDataList, final List<String> spinnerKeyList) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>((Context) this,
                android.R.layout.simple_spinner_item, spinnerDataList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelected = spinnerDataList.get(position);
                spinnerKeySelected = spinnerKeyList.get(position);
                Log.d("XXXXXXXXXX", "onItemSelected: "+spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: "+spinnerKeySelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects the first server criterion rather than the placeholder, so a search can run
        // without touching the spinner when the server returned at least one criterion.
        spinner.setSelection(1);
    }

    public void loadmoreData() {

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // The visible child count plus the first visible position reaching the item count means
        // the last row is on screen: for example, 10 visible rows starting at position 40 of 50
        // gives 50 >= 50.
        if (isScrolled && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+total +" pageno "+pageno+" pagecount "+pageCount);
                // With a total of 120 and a page size of 50, scrolling loads page 2 (120 > 50) and
                // page 3 (120 > 100), then stops because 120 > 150 fails.
                if (total > (pageCount * pageno)) {
                    pageno++;
                    newData = false;
                    getRecentlyExpiredListData();
                }
            }
        }
    }

    @Override
    public void selectedIds(List<String> ids) {
        RecentlyExpiredListActivity.this.ids.clear();
        RecentlyExpiredListActivity.this.ids.addAll(ids);
        btn_renew.setVisibility(ids.size() > 0 ? View.VISIBLE : View.GONE);
    }

}

/*
 * Lists operators page by page, optionally filtered by a name typed into the search box, and can
 * hand a chosen id back to its caller. query holds the filter parameters sent with every
 * getListData request. Search puts the text under "filter[name]" and Clear empties the map, and
 * both reset paging to page 1 in replace mode. Touch scrolling calls loadmoreData, which asks for
 * the next page in append mode while the server total exceeds pageno * pageCount. sendResult
 * finishes with RESULT_OK and the id under "result", or with RESULT_CANCELED when the id is null
 * or empty.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.OperatorListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.OperatorFilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatorFilterList extends AppCompatActivity {

    APIInterface apiInterface;
    RecyclerView recyclerView;
    Spinner spinner;
    LinearLayout ll_spinner, no_data_ll;
    Button search_btn, clear_btn;
    EditText et_search;
    LinearLayoutManager layoutManager;
    int pageno = 1;
    int pageCount = 50;
    /**
     * Server total from the last reply, as text; "0" after a search or clear until the reply
     * arrives, which blocks load-more meanwhile.
     */
    String totalPageCount = "0";
    /**
     * True replaces dataList on the next result, false appends a further page.
     */
    boolean newData = true;
    boolean isScrolled = false;
    OperatorListAdapter mAdapater;

    String spinnerSelected = "";
    String spinnerKeySelected = "";
    /**
     * Extra request parameters; it holds the name filter or nothing at all.
     */
    Map<String, String> query = new HashMap<>();

    List<OperatorFilterModel.Data> dataList = new ArrayList<>();
    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String result, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            // The total is stored before parsing, so it updates even when the body cannot be
            // parsed; a parse or display exception is only logged and the rows stay as they were.
            totalPageCount = totalCount;
            Log.d("XXXXXXXXXX", "onFetchComplete: " + result);
            try {
                OperatorFilterModel spectatorData = new Gson().fromJson(result, OperatorFilterModel.class);
                inflatePairingAdapter(spectatorData);
            }catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(OperatorFilterList.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(OperatorFilterList.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_filter_list);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Operator List");
        }

        recyclerView = findViewById(R.id.recyclerView);
        spinner = findViewById(R.id.spinner_dashboard);
        // The spinner and its container are hidden, so filtering is by the text box only.
        spinner.setVisibility(View.GONE);
        ll_spinner = findViewById(R.id.ll_spinner);
        ll_spinner.setVisibility(View.GONE);
        search_btn = findViewById(R.id.search_btn);
        clear_btn = findViewById(R.id.clear_btn);
        et_search = findViewById(R.id.et_search);
        no_data_ll = findViewById(R.id.no_data_ll);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });

        mAdapater = new OperatorListAdapter(this, dataList);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(mAdapater);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a hint instead of searching; Clear is the way to drop the
                // filter.
                if (et_search.getText() != null && !et_search.getText().toString().isEmpty()) {
                    // The key is fixed, so a new search overwrites the previous name filter.
                    query.put("filter[name]", et_search.getText().toString());
                    isScrolled = false;
                    totalPageCount = "0";
                    pageno = 1;
                    pageCount = 50;
                    newData = true;
                    getListData();
                } else CommonUtils.showToasty(OperatorFilterList.this, "Please enter value to search", "info");
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With every key removed, the request carries no filter parameters.
                query.clear();
                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;
                getListData();
                // The box is emptied after the request is issued; the request already uses the
                // emptied query map, not the text.
                et_search.setText("");
            }
        });
        getListData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getListData() {
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getOperatorFilterList(UtilPref.getAuth(this), query, pageno, pageCount), getListDataListener);
    }

    public void inflatePairingAdapter(OperatorFilterModel spectatorData) {
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: state " + newData);
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: size " + spectatorData.getData().size());
        // Replace on a search, clear or first load; append on a load-more.
        if (newData) {
            dataList.clear();
            dataList.addAll(spectatorData.getData());
            mAdapater.notifyDataSetChanged();
        } else {
            dataList.addAll(spectatorData.getData());
            mAdapater.notifyDataSetChanged();
        }
        if (spectatorData.getData() == null || spectatorData.getData().size() != 0) {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void loadmoreData() {
        int visibleItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.getChildCount();
        // The test below holds when the first visible position plus the attached rows reaches the
        // adapter's item count, that is, the last row is laid out.
        int totalItemCount = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {
            if ((pastVisibleItems + totalItemCount) >= visibleItemCount) {
                isScrolled = false;
                if (totalPageCount != null) {
                    // A null total skips loading; otherwise the text must be a plain integer for
                    // parseInt.
                    int total = Integer.parseInt(totalPageCount);
                    Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                    // With a total of 70 and a page size of 50, page 1 covers 50, so page 2 is
                    // fetched; then 100 is not below 70 and no more pages are fetched.
                    if (total > pageno * pageCount) {
                        pageno++;
                        newData = false;
                        getListData();
                    }
                }
            }
        }
    }

    public void sendResult(String userDimmerId) {
        if (userDimmerId != null && !userDimmerId.isEmpty()) {

            Intent intent = new Intent();
            intent.putExtra("result", userDimmerId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }
}

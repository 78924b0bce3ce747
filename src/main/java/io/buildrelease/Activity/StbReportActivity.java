/*
 * Shows a paged STB report: getListData asks for page pageno with pageCount rows and an empty map,
 * and getListDataListener stores the server's total, replaces or extends stbReportList and
 * switches between the list and the empty-state view. A drag on the list calls loadmoreData, which
 * asks for the next page when the last rows are on screen and the total says more remain. pageno
 * is raised before a request and lowered again when it fails, so the failed page is asked for
 * again on the next drag.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.StbReportAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.StbReportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StbReportActivity extends AppCompatActivity {

    LinearLayout no_data_ll;
    RecyclerView recyclerView;
    APIInterface apiInterface;
    StbReportAdapter mAdapter;
    /**
     * One-based index of the last page asked for; only page 1 clears the list.
     */
    int pageno = 1;
    /**
     * Rows per page; with pageno it also gives how many rows have been asked for so far.
     */
    int pageCount = 50;
    LinearLayoutManager layoutManager;
    List<StbReportPojo.Data> stbReportList = new ArrayList<>();
    /**
     * Set at each drag start and cleared once the end-of-list test passes, so one drag sends at
     * most one new request.
     */
    boolean isScrolled = false;
    /**
     * Total row count as text; "0" until page 1 answers, so no load-more request can go out before
     * then.
     */
    String totalPageCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stb_report);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("STB Report");
        }
        connectUI();
        getListData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void connectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new StbReportAdapter(stbReportList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag runs the check, not settling or idle, so a single fling
                // does not fire repeated requests.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    public void getListData() {
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getStbReport(UtilPref.getAuth(this), new HashMap<>(), pageno, pageCount), getListDataListener);
    }

    public void loadmoreData() {
        int totalItemCount = layoutManager.getItemCount();
        // getChildCount is the number of rows laid out, so adding the first visible position gives
        // the index just past the last one shown, e.g. 10 rows laid out from position 40 give 50,
        // which reaches a 50-row list.
        int lastVisibleItem = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (isScrolled && (lastVisibleItem + firstVisibleItem >= totalItemCount)) {
            isScrolled = false;
            // The total comes from the X-Pagination-Total-Count header; the next page is asked
            // for while fewer rows than the total have been loaded.
            if (totalPageCount != null && Integer.parseInt(totalPageCount) > pageCount * pageno) {
                // E.g. with a total of 120: after page 1, 120 > 50 asks for page 2; after page 2,
                // 120 > 100 asks for page 3; after page 3, 120 > 150 fails and loading stops.
                pageno = pageno + 1;
                getListData();
            }
        }
    }

    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(StbReportActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            // The total is taken again from every page, so a later page can change how far loading
            // goes.
            StbReportActivity.this.totalPageCount = totalPageCount;
            StbReportPojo report = new Gson().fromJson(data, StbReportPojo.class);
            // Page 1 replaces the list, later pages are appended.
            if (pageno == 1) {
                stbReportList.clear();
            }
            stbReportList.addAll(report.getData());
            mAdapter.notifyDataSetChanged();
            no_data_ll.setVisibility(stbReportList.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(stbReportList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Only pages after the first were reached by an increment, so pageno never drops below
            // 1.
            if (pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(StbReportActivity.this, msg, "error");
        }
    };
}

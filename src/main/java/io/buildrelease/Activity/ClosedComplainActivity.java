/*
 * Lists closed complaints page by page, requesting 50 at a time and appending the next page when
 * the user drags the list near its end. connnectUI sets up the list and the scroll listener, and
 * getListData sends the request for the current pageno. getListDataListener stores the server's
 * total and passes the parsed page to inflatePairingAdapter. newData decides whether a page
 * replaces or extends closedComplainList, the instance the adapter shows. pageno only advances in
 * loadmoreData and steps back after a failed append.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.ClosedComplaintAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ClosedComplaintsData;

import java.util.ArrayList;
import java.util.List;

public class ClosedComplainActivity extends AppCompatActivity {

    LinearLayout no_data_ll;

    RecyclerView recyclerView;
    APIInterface apiInterface;
    ClosedComplaintAdapter mAdapter;
    int pageno = 1;
    /**
     * This is the page size; loadmoreData also multiplies it by pageno to get how many items
     * should already be loaded.
     */
    int pageCount =50;
    LinearLayoutManager layoutManager;
    /**
     * True for the first load, so that page replaces the list; it is set false once a later page
     * is requested and is not set back in this class.
     */
    boolean newData = true;
    List<ClosedComplaintsData.Datum> closedComplainList = new ArrayList<>();
    /**
     * Set when a drag starts and cleared once that drag has triggered a load, so one drag requests
     * at most one page.
     */
    boolean isScrolled = false;
    /**
     * The server's total, kept as text and parsed in loadmoreData; with "0" no further page is
     * requested until a response updates it.
     */
    String totalPageCount ="0";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_complain);
        apiInterface = APIClient.getClient( this).create(APIInterface.class);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Closed Complain List");
        }
        connnectUI();
        getListData();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void connnectUI(){
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ClosedComplaintAdapter(closedComplainList,this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getListData(){

        ApiRequest apiRequest = new ApiRequest(this);
        // Sends the current pageno and pageCount, so loadmoreData must raise pageno before calling
        // this.
        apiRequest.request(apiInterface.getClosedComplaintlist(UtilPref.getAuth(this),pageno,pageCount),getListDataListener);

    }

    public void inflatePairingAdapter(ClosedComplaintsData actionList){
        if (newData) {
            closedComplainList.clear();
            if (actionList.getData() != null) {
                closedComplainList.addAll(actionList.getData());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (actionList.getData() != null) {
                closedComplainList.addAll(actionList.getData());
            }
            mAdapter.notifyDataSetChanged();
        }



        // Show the empty view when no complaints came back
        if (actionList.getData() != null && actionList.getData().size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // This branch also runs when data is null, so a missing data field keeps the list
            // visible instead of showing the empty view.
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void loadmoreData() {
        int totalItemCount = layoutManager.getItemCount();
        // getChildCount is the number of rows laid out, so adding the first visible position gives
        // one past the last visible row: with 50 items, first visible 44 and 6 rows, 44 + 6 = 50
        // meets the total.
        int lastVisibleItem = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (isScrolled && (lastVisibleItem + firstVisibleItem >= totalItemCount)) {
            isScrolled = false;

            if (totalPageCount != null) {
                int pageCount = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+pageCount+" pageno "+pageno+" pagecount "+this.pageCount);
                // The total is compared with the items already requested: with 120, page 1 covers
                // 50 so page 2 is fetched, 100 < 120 gives page 3, and 150 is not below 120, so
                // paging stops.
                if (pageCount > this.pageCount * this.pageno) {
                    this.pageno = this.pageno +1;
                    newData = false;
                    getListData();
                }

            }
        }
    }


    // Loads closed complaints page by page
    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            //cancel progress dialog
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            // Stored before parsing, so the next drag compares against the latest total.
            ClosedComplainActivity.this.totalPageCount = totalPageCount;

            ClosedComplaintsData actionList = new Gson().fromJson(data, ClosedComplaintsData.class);
            inflatePairingAdapter(actionList);
        }

        @Override
        public void onFetchFailure(String msg) {
            //cancel progress dialog
            RequestQueueService.cancelProgressDialog();
            // Stepping pageno back after a failed append lets the next drag request the same page
            // again; page 1 is never stepped back.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(ClosedComplainActivity.this, msg, "error");

        }

        @Override
        public void onFetchStart() {
            //Showing progress dialog
            RequestQueueService.showProgressDialog(ClosedComplainActivity.this);
        }
    };

}

/*
 * Shows a paged list of a customer's plans for the account number passed in the "accno" intent
 * extra. onCreate creates the API interface, wires the RecyclerView in connnectUI and requests the
 * first page in getMyPlansData. Each response reaches getactiveListDataListener, which parses it
 * with Gson, records the server's total in totalPageCount and passes the rows to
 * inflatePairingAdapter. That method either replaces or extends the shared list, depending on
 * newData. A drag on the list calls loadmoreData, which asks for the next page only when the last
 * row is on screen and more records remain; a failed page request rolls pageno back.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.MyPlansAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CustomerMyPlansResponse;

import java.util.ArrayList;
import java.util.List;

public class CustomerMyPlansActivity extends AppCompatActivity {

    APIInterface apiInterface;
    TextView tv_sub_nodata;
    RecyclerView rv_my_plans;
    MyPlansAdapter myPlansAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    List<CustomerMyPlansResponse.DataBean> datumArrayListMyPlans = new ArrayList<>();
    LinearLayout linearLayoutSubscription;
    int accno;
    LinearLayout ll_myplans;
    LinearLayoutManager layoutManager;
    /**
     * pageno is 1-based. pageCount is the page size sent to the server, and loadmoreData also uses
     * it to work out how many records have been requested so far.
     */
    int pageno = 1, pageCount = 50;
    /**
     * True means the next response replaces the list. loadmoreData sets it to false before asking
     * for a later page, and nothing here sets it back.
     */
    boolean newData = true;
    /**
     * Set on each drag and cleared once loadmoreData reaches the bottom, so a single gesture
     * requests at most one extra page.
     */
    boolean isScrolled = false;
    /**
     * Parsed with Integer.parseInt in loadmoreData, so a non-numeric value there throws
     * NumberFormatException.
     */
    String totalPageCount = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plans);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("My Plans");
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (getIntent().getExtras() != null) {
            // The account number arrives as a string and is parsed. If the extra is missing or not
            // numeric while other extras exist, parseInt throws; with no extras at all, accno
            // stays 0.
            accno = Integer.parseInt(getIntent().getStringExtra("accno"));
        }
        // The views and adapter must exist before the request, because the response listener
        // writes into them.
        connnectUI();
        getMyPlansData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void connnectUI() {
        myPlansAdapter = new MyPlansAdapter(CustomerMyPlansActivity.this, datumArrayListMyPlans);
        tv_sub_nodata = findViewById(R.id.tv_sub_nodata);
        linearLayoutSubscription = findViewById(R.id.insert);
        rv_my_plans = findViewById(R.id.rv_my_plans);
        ll_myplans = findViewById(R.id.ll_my_plans);
        layoutManager = new LinearLayoutManager(this);
        rv_my_plans.setLayoutManager(layoutManager);
        rv_my_plans.setAdapter(myPlansAdapter);
        rv_my_plans.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as
                // RecyclerView.SCROLL_STATE_DRAGGING. So this branch runs when the user starts
                // dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }

        });
    }

    public void getMyPlansData() {

        ApiRequest apiRequest = new ApiRequest(this);
        // The same listener serves both the first load and every later page; newData tells them
        // apart.
        apiRequest.request(apiInterface.getMyPlans(UtilPref.getAuth(CustomerMyPlansActivity.this), accno, pageno, pageCount), getactiveListDataListener);
    }

    FetchDataPaginatedListener getactiveListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String totalPageCountd) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);

            Gson gson = new Gson();
            CustomerMyPlansResponse customerMyPlansResponse = gson.fromJson(data, CustomerMyPlansResponse.class);
            // loadmoreData compares this value with pageno * pageCount, so it is used as a total
            // record count.
            totalPageCount = totalPageCountd;
            inflatePairingAdapter(customerMyPlansResponse);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // When a later page fails, pageno is stepped back so the next scroll retries that same
            // page. The pageno > 1 guard keeps it at least 1, and a failed first load leaves it
            // unchanged.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(CustomerMyPlansActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerMyPlansActivity.this);
        }
    };

    public void inflatePairingAdapter(CustomerMyPlansResponse customerMyPlansResponse) {
        if (newData) {
            datumArrayListMyPlans.clear();
            datumArrayListMyPlans.addAll(customerMyPlansResponse.getData());
            myPlansAdapter.notifyDataSetChanged();
        }else {
            datumArrayListMyPlans.addAll(customerMyPlansResponse.getData());
            myPlansAdapter.notifyDataSetChanged();
        }
        // The empty view is shown only for a non-null, zero-length result; otherwise the list is
        // shown.
        if (customerMyPlansResponse.getData() != null && customerMyPlansResponse.getData().size() == 0) {
            tv_sub_nodata.setVisibility(View.VISIBLE);
            rv_my_plans.setVisibility(View.GONE);
        } else {
            tv_sub_nodata.setVisibility(View.GONE);
            rv_my_plans.setVisibility(View.VISIBLE);
        }
    }
    public void loadmoreData() {

        // The last row is on screen once the visible children plus the first visible position
        // reach the item count. For example, 8 children starting at position 42 out of 50 items
        // gives 50 >= 50.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        if (isScrolled && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
            isScrolled = false;
            if (totalPageCount != null) {
            int iData = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+iData+" pageno "+pageno+" pagecount "+pageCount);

                // With a total of 120 and a page size of 50: page 1 gives 120 > 50, so page 2 is
                // requested; page 2 gives 120 > 100, so page 3 is requested; page 3 gives 120 >
                // 150, which is false, so paging stops.
                if (iData > (pageno * pageCount)){
                    pageno = pageno+1;
                    // Cleared so that inflatePairingAdapter appends this page instead of replacing
                    // the list.
                    newData = false;
                    getMyPlansData();
                }
            }
        }
    }
}

/*
 * Lists recharge plans for the operator and plan ids passed in the launching intent, and returns a
 * choice to the caller. onCreate binds the RecyclerView, attaches the adapter over dataList, reads
 * the extras and starts the first fetch. Each reply is parsed with Gson and either replaces or
 * extends dataList, depending on newData. A drag that reaches the last item calls loadmoreData,
 * which compares the server total with pageno times pageCount before fetching again. add and
 * selected close the screen with a result intent carrying a "data" extra.
 */
package io.buildrelease.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.AddRechargePlanAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.AddRechargePeriodPlan;

import java.util.ArrayList;
import java.util.List;

public class AddRechargPeriodActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * True for the first load, so that reply replaces dataList. loadmoreData sets it to false so
     * later replies are appended, and nothing in this class sets it back to true.
     */
    boolean newData = true;
    AddRechargePlanAdapter addRechargePlanAdapter;
    APIInterface apiInterface;
    /**
     * Page counter starting at 1. loadmoreData multiplies it by pageCount, the number of items
     * assumed per page, to get how many items should already be loaded.
     */
    int pageno = 1;
    int pageCount = 50;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter keeps seeing the same list.
     */
    List<AddRechargePeriodPlan.Rp0> dataList = new ArrayList<>();
    /**
     * Set when a drag starts and cleared once loadmoreData finds the end of the list, so each drag
     * triggers at most one extra fetch.
     */
    boolean isScrolled = false;
    /**
     * Total taken from the paginated response, stored as text and parsed in loadmoreData; it is
     * "0" until the first reply.
     */
    String totalPageCount = "0";
    LinearLayoutManager layoutManager;
    String operatorId;
    String brandId;
    String plan_ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recharg_period);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        connectUI();
        // The adapter and scroll listener must exist before the first fetch, because
        // inflatePairingAdapter notifies addRechargePlanAdapter.
        loadRecyclerVeiw();
        if (getIntent().getExtras() != null) {
            // operatorId must be decimal integer text, because getRechargePlanList parses it. If
            // there are no extras it stays null, and parseInt then throws.
            operatorId = getIntent().getExtras().getString("operatorId");
            brandId = getIntent().getExtras().getString("brandId");
            plan_ids = getIntent().getExtras().getString("plan_ids");
            Log.d("XXXXXXXXXX", "onCreate: plan ids " + plan_ids);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Select STB");
        }

        getRechargePlanList();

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

    public void connectUI() {

        recyclerView = findViewById(R.id.recyclerView);
    }

    public void loadRecyclerVeiw() {
        addRechargePlanAdapter = new AddRechargePlanAdapter(this, dataList);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(addRechargePlanAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addRechargePlanAdapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this fires when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }

            }
        });
    }

    public void getRechargePlanList() {
        // operatorId is parsed again on every call; non-numeric text throws NumberFormatException
        // before any request is made.
        new ApiRequest(this).request(apiInterface.getRechargePlanList(UtilPref.getAuth(this), plan_ids, Integer.parseInt(operatorId)), getRechargePlanListener);
    }

    FetchDataPaginatedListener getRechargePlanListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddRechargPeriodActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String paginationData) {

            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            AddRechargePeriodPlan addRechargePeriodPlan = new Gson().fromJson(data, AddRechargePeriodPlan.class);
            inflatePairingAdapter(addRechargePeriodPlan);
            // The total comes from the pagination data, not the body, and is read by the next
            // loadmoreData call.
            totalPageCount = paginationData;


        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(AddRechargPeriodActivity.this, msg, "error");


        }
    };

    /**
     * ArrayList.addAll throws NullPointerException when the reply's data or rp0 is missing, so
     * both branches need a complete reply.
     */
    public void inflatePairingAdapter(AddRechargePeriodPlan addStbData) {
        if (newData) {
            dataList.clear();
            dataList.addAll(addStbData.getData().getRp0());
            addRechargePlanAdapter.notifyDataSetChanged();
        } else {
            dataList.addAll(addStbData.getData().getRp0());
            addRechargePlanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads more only when the last item is visible. For example, with 50 items, the first visible
     * item at position 44 and 6 children on screen, 6 + 44 = 50 reaches the count. With a total of
     * 120 and 50 per page, page 1 moves to 2 (120 > 50), page 2 moves to 3 (120 > 100), then
     * loading stops because 120 is not above 150.
     */
    public void loadmoreData() {

        int count = layoutManager.getItemCount();
        int childCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (isScrolled && childCount + firstVisibleItem >= count) {
            isScrolled = false;
            // A null total skips loading, and non-numeric text makes parseInt throw.
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                if (total > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    getRechargePlanList();
                }
            }
        }
    }

    /**
     * Closes with result code 1 and the fixed "data" text "Message", carrying no chosen plan. The
     * View parameter is the form used by XML onClick handlers.
     */
    public void add(View view) {
        Intent i = new Intent();
        i.putExtra("data", "Message");
        this.setResult(1, i);
        finish();
    }

    /**
     * Returns RESULT_OK with the given message in the "data" extra, then closes the screen.
     */
    public void selected(String message) {
        Intent i = new Intent();
        i.putExtra("data", message);
        Log.d("XXXXXXXXXX", "selected: " + message);
        this.setResult(Activity.RESULT_OK, i);
        finish();
    }
}

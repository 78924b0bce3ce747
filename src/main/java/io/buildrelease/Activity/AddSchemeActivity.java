/*
 * Shows a paged list of schemes for one operator and brand and returns the one the user picks to
 * the calling screen. onCreate reads operatorId and brandId, builds the list and requests page 1.
 * Responses are parsed with Gson and either replace or extend dataList, depending on newData.
 * Filtering is done by the adapter on rows already loaded, and the server is always called through
 * getSchemeList. After each load the adapter filter is applied again while filtered is set, and
 * dragging to the end of the list makes loadmoreData fetch the next page.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.buildrelease.Adapters.AddSchemeAdapter;
import io.buildrelease.Fragments.FilterSchemeNavigationDrawerFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.FilterSchemeInterface;
import io.buildrelease.models.AddSchemeModal;

import java.util.ArrayList;
import java.util.List;

public class AddSchemeActivity extends AppCompatActivity implements FilterSchemeInterface {
    private static final String TAG = "XXXXXXXXXX";
    RecyclerView recyclerView;
    TextView no_data_ll;
    AddSchemeAdapter addSchemeAdapter;
    APIInterface apiInterface;
    DrawerLayout navDrawer;
    /**
     * Criteria passed to the adapter's filter; they are not sent to the server.
     */
    String schemeName = "";
    String boxType = "";
    boolean newData = true;
    int pageno = 1;
    int pageCount = 50;
    List<AddSchemeModal.Datum> dataList = new ArrayList<>();
    NavigationView navigationView;
    boolean isScrolled = false;
    LinearLayoutManager layoutManager;
    /**
     * Total matching item count from the last response as a decimal string. The initial "0" blocks
     * paging until the first response.
     */
    String totalPageCount = "0";
    String operatorId, brandId;
    /**
     * Only filterCommands sets this, and nothing sets it back to false, so after the first filter
     * every page load applies the adapter filter with the current schemeName and boxType.
     */
    boolean filtered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_scheme);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        connectUI();
        loadRecyclerVeiw();
        // Both extras must be numeric strings, because getScheme parses them with
        // Integer.parseInt.
        if (getIntent().getExtras() != null) {
            operatorId = getIntent().getExtras().getString("operatorId");
            brandId = getIntent().getExtras().getString("brandId");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Select Scheme");
        }
        getScheme();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                if (!navDrawer.isDrawerOpen(Gravity.END)) {
                    navDrawer.openDrawer(Gravity.END);
                } else {
                    navDrawer.closeDrawer(Gravity.END);
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void connectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);
        Toolbar tooolbar = findViewById(R.id.toolbar);
        navDrawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nv_cas_list);
        setSupportActionBar(tooolbar);

        FilterSchemeNavigationDrawerFragment filterNavFragment = FilterSchemeNavigationDrawerFragment.newInstance();
        // Adds the drawer fragment only when none with this tag exists, so a recreated activity
        // does not get a second copy.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.nv_cas_list, filterNavFragment, TAG).commit();
        }

    }

    public void loadRecyclerVeiw() {
        addSchemeAdapter = new AddSchemeAdapter(this, dataList);

        recyclerView.hasFixedSize();
        recyclerView.setAdapter(addSchemeAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addSchemeAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when a drag starts, so at most one page check runs per gesture.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    public void getScheme() {
        ApiRequest tempRequest = new ApiRequest(this);
        // Always requests the unfiltered list for pageno; the criteria are applied afterwards in
        // inflatePairingAdapter.
        tempRequest.request(apiInterface.getSchemeList(UtilPref.getAuth(this), pageno, pageCount, Integer.parseInt(operatorId), Integer.parseInt(brandId)), getSchemeListener);
    }

    FetchDataPaginatedListener getSchemeListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddSchemeActivity.this);
        }

        @Override
        public void onFetchComplete(String response, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + response);
            AddSchemeModal addSchemeModal = new Gson().fromJson(response, AddSchemeModal.class);
            inflatePairingAdapter(addSchemeModal);
            totalPageCount = totalCount;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(AddSchemeActivity.this, msg, "error");
            // Rolls back the page increment from loadmoreData so the failed page is requested
            // again; fresh loads keep pageno unchanged.
            if (!newData) {
                pageno = pageno - 1;
            }
        }
    };

    /**
     * Replaces the list when newData is true and appends otherwise. It then filters again in the
     * adapter so that newly arrived rows follow the current criteria. The empty check tests
     * dataList, the rows as received, rather than the adapter's item count.
     */
    public void inflatePairingAdapter(AddSchemeModal stbListModal) {
        if (newData) {
            dataList.clear();
            dataList.addAll(stbListModal.getData());
            addSchemeAdapter.notifyDataSetChanged();
            if (filtered){
                addSchemeAdapter.filter(schemeName, boxType);
            }
        } else {
            dataList.addAll(stbListModal.getData());
            addSchemeAdapter.notifyDataSetChanged();
            if (filtered){
                addSchemeAdapter.filter(schemeName, boxType);
            }
        }

        if (dataList != null && dataList.size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void loadmoreData() {
        int currentItems = layoutManager.getItemCount();
        int scrollOutItems = layoutManager.getChildCount();
        int totalItems = layoutManager.findFirstVisibleItemPosition();

        // The first visible position plus the child count reaches the item count when the last row
        // is on screen: 10 children from position 40 of 50 gives 50 >= 50.
        if (isScrolled && (scrollOutItems + totalItems >= currentItems)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int count = Integer.parseInt(totalPageCount);
                Log.d(TAG, "loadmoreData: total" + count + " pageno "+pageno+" pagecount "+pageCount);
                // With 120 items and 50 per page, pages 2 and 3 load since 120 > 50 and 120 > 100,
                // then paging stops because 120 > 150 is false.
                if (count > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    getScheme();
                }
            }
        }
    }

    /**
     * Returns result code 1, which equals RESULT_FIRST_USER, with a fixed "data" extra rather than
     * a chosen scheme.
     */
    public void add(View view) {
        Intent intent = new Intent();
        intent.putExtra("data", "Message");
        setResult(1, intent);
        finish();
    }


    /**
     * Hands the chosen value back to the caller under the "data" extra with RESULT_OK and closes
     * the screen.
     */
    public void selected(String data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        Log.d(TAG, "selected: " + data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Filters the rows already loaded right away, then reloads page 1 with newData true so the
     * response replaces the list and is filtered again. The visibility check below reads the
     * adapter's count after the local filter; inflatePairingAdapter sets visibility again when the
     * response is handled.
     */
    @Override
    public void filterCommands(String schemeName, String boxType) {
        this.schemeName = schemeName;
        this.boxType = boxType;
        filtered = true;

        pageno = 1;
        totalPageCount = "0";
        navDrawer.closeDrawer(Gravity.END);
        addSchemeAdapter.filter(schemeName, boxType);
        newData = true;
        getScheme();
        if (addSchemeAdapter.getItemCount() == 0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes empty criteria to the adapter and reloads page 1. filtered keeps its value, so later
     * loads still call filter, now with empty strings.
     */
    @Override
    public void resetCommands() {
        schemeName = "";
        boxType = "";

        pageno = 1;
        navDrawer.closeDrawer(Gravity.END);
        totalPageCount = "0";
        addSchemeAdapter.filter(schemeName, boxType);
        newData = true;
        getScheme();
    }
}

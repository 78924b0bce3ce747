/*
 * Shows a paged list of set-top boxes and smart cards for one operator and returns the one the
 * user picks to the calling screen. onCreate reads the operatorId extra, builds the list and
 * requests page 1. Each response is parsed with Gson and either replaces or extends dataList,
 * depending on newData. Dragging the list to its end makes loadmoreData request the next page,
 * from the filtered or unfiltered endpoint according to filtered. The filter drawer fragment calls
 * back through filterCommands and resetCommands, which restart paging at page 1 and clear the list
 * before requesting again.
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

import io.buildrelease.Adapters.AddStbAdapter;
import io.buildrelease.Fragments.FilterSTBNavigationDrawerFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.FilterSTBInterface;
import io.buildrelease.models.AddSTBListModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSTBActivity extends AppCompatActivity implements FilterSTBInterface {
    /**
     * Also used as the fragment tag for the filter drawer in connectUI, so it must stay unique
     * within this activity's fragment manager.
     */
    private static final String TAG = "XXXXXXXXXX";
    RecyclerView recyclerView;
    TextView no_data_ll;
    AddStbAdapter addStbAdapter;
    APIInterface apiInterface;
    DrawerLayout navDrawer;
    /**
     * Filter values set by filterCommands; an empty string means that criterion is left out of the
     * filtered request.
     */
    String smartCardNo = "";
    String StbNo = "";
    String boxType = "";
    String isEmbedded = "";
    /**
     * When true, inflatePairingAdapter replaces the list; loadmoreData sets it false so that later
     * pages are appended.
     */
    boolean newData = true;
    /**
     * One-based page index and page size; the server is asked for page pageno of pageCount items.
     */
    int pageno = 1;
    int pageCount = 50;
    List<AddSTBListModal.Datum> dataList = new ArrayList<>();
    NavigationView navigationView;
    boolean isScrolled = false;
    LinearLayoutManager layoutManager;
    /**
     * Holds the total number of matching items as a decimal string from the last response, not a
     * page count. The initial "0" blocks paging until a response arrives.
     */
    String totalPageCount = "0";
    String operatorId;
    /**
     * Chooses the endpoint for the next page: filterSTB through getUpdatedSTB when true,
     * getSTBList through getSTB otherwise.
     */
    boolean filtered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stb);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        connectUI();
        loadRecyclerVeiw();
        // operatorId must be present and numeric, because getSTB and getUpdatedSTB pass it through
        // Integer.parseInt.
        if (getIntent().getExtras() != null) {
            operatorId = getIntent().getExtras().getString("operatorId");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Select SC/STB");
        }
        // Runs after connectUI and loadRecyclerVeiw so that the adapter and views exist when the
        // first response is applied.
        getSTB();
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
                // The filter action toggles the end-side drawer that holds the filter fragment.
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

        FilterSTBNavigationDrawerFragment filterNavFragment = FilterSTBNavigationDrawerFragment.newInstance();
        // Adds the fragment only when none with this tag exists, so a recreated activity whose
        // fragment manager restored it does not get a second copy.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.nv_cas_list, filterNavFragment, TAG).commit();
        }

    }

    public void loadRecyclerVeiw() {
        addStbAdapter = new AddStbAdapter(this, dataList);

        recyclerView.hasFixedSize();
        recyclerView.setAdapter(addStbAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addStbAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when a drag starts rather than on every scroll offset, so a page check
                // happens once per gesture.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    public void getSTB() {
        ApiRequest tempRequest = new ApiRequest(this);
        // Requests the current page without filters. The response goes to getSTBListener.
        tempRequest.request(apiInterface.getSTBList(UtilPref.getAuth(this), pageno, pageCount, Integer.parseInt(operatorId)), getSTBListener);
    }

    /**
     * Builds the filter query. Card and box numbers go in stringMap only when non-empty. boxType
     * HD or SD (any case) maps to isHD 1 or 0, and isEmbedded Yes or No maps to is_embeded 1 or 0;
     * any other value omits that key. Example: boxType "hd" with isEmbedded "" sends
     * filter[isHD]=1 plus any non-empty numbers.
     */
    public void getUpdatedSTB() {
        ApiRequest getUpdatedCas = new ApiRequest(this);
        Map<String, String> stringMap = new HashMap<>();
        Map<String, Integer> intMap = new HashMap<>();
        if (!smartCardNo.equals("")) {
            stringMap.put("filter[smartcardno]", smartCardNo);
        }
        if (!StbNo.equals("")) {
            stringMap.put("filter[stbno]", StbNo);
        }
        if (boxType.equalsIgnoreCase("HD")) {
            intMap.put("filter[isHD]", 1);
        } else if (boxType.equalsIgnoreCase("SD")) {
            intMap.put("filter[isHD]", 0);
        }
        if (isEmbedded.equalsIgnoreCase("Yes")) {
            intMap.put("filter[is_embeded]", 1);
        } else if (isEmbedded.equalsIgnoreCase("No")) {
            intMap.put("filter[is_embeded]", 0);
        }
        getUpdatedCas.request(apiInterface.filterSTB(UtilPref.getAuth(this), Integer.parseInt(operatorId), stringMap, intMap, pageno, pageCount), getFilterListDataListener);
    }

    FetchDataPaginatedListener getSTBListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String response, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + response);
            AddSTBListModal addSTBListModal = new Gson().fromJson(response, AddSTBListModal.class);
            inflatePairingAdapter(addSTBListModal);
            totalPageCount = totalCount;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Undoes the page increment made by loadmoreData so the same page is requested again
            // on the next scroll; page 1 and fresh loads keep pageno unchanged.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(AddSTBActivity.this, msg, "error");
        }
    };
    FetchDataPaginatedListener getFilterListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String response, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + response);
            totalPageCount = totalCount;
            // Parse errors here are logged and the list is left as it was, whereas getSTBListener
            // does not catch them.
            try {
                AddSTBListModal addSTBListModal = new Gson().fromJson(response, AddSTBListModal.class);
                inflatePairingAdapter(addSTBListModal);
                totalPageCount = totalCount;
            } catch (Exception e) {
                Log.d(TAG, "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(AddSTBActivity.this, msg, "error");
        }
    };


    /**
     * dataList is the list handed to the adapter in loadRecyclerVeiw, so it is changed in place
     * and the adapter is told to redraw. After that, the empty-state text replaces the list
     * whenever dataList holds no items.
     */
    public void inflatePairingAdapter(AddSTBListModal stbListModal) {
        if (newData) {
            dataList.clear();
            dataList.addAll(stbListModal.getData());
            addStbAdapter.notifyDataSetChanged();
        } else {
            dataList.addAll(stbListModal.getData());
            addStbAdapter.notifyDataSetChanged();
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
        // Despite the names, currentItems is the adapter's item count, scrollOutItems is the
        // number of laid-out children and totalItems is the first visible position. Their sum
        // reaches the count when the last item is on screen: 10 children from position 40 of 50
        // gives 50 >= 50.
        int currentItems = layoutManager.getItemCount();
        int scrollOutItems = layoutManager.getChildCount();
        int totalItems = layoutManager.findFirstVisibleItemPosition();

        // isScrolled is cleared before requesting, so one drag can trigger at most one page load.
        if (isScrolled && (scrollOutItems + totalItems >= currentItems)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int count = Integer.parseInt(totalPageCount);
                Log.d(TAG, "loadmoreData: total" + count + " pageno "+pageno+" pagecount "+pageCount);
                // Requests another page only while the total exceeds what the loaded pages cover.
                // With 120 items and 50 per page, page 2 loads since 120 > 50 and page 3 since 120
                // > 100, and paging stops because 120 > 150 is false.
                if (count > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    if (filtered){
                        getUpdatedSTB();
                    }else{
                        getSTB();
                    }
                }
            }
        }
    }

    /**
     * Returns result code 1, which equals RESULT_FIRST_USER, with a fixed "data" extra rather than
     * a chosen item.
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

    @Override
    public void filterCommands(String smartcardno, String stbNo, String boxType, String isEmbedded) {
        this.smartCardNo = smartcardno;
        this.boxType = boxType;
        this.isEmbedded = isEmbedded;
        this.StbNo = stbNo;

        Log.d(TAG, "filterCommands: " + smartcardno + "isEmbedded " + isEmbedded + "boxType " + boxType+ "stbNo " + stbNo);
        navDrawer.closeDrawer(Gravity.END);
        // Restarts at page 1 and empties the list before the request, so the response fills an
        // empty list even if newData is still false from earlier paging.
        pageno = 1;
        filtered = true;
        totalPageCount = "0";
        dataList.clear();
        addStbAdapter.notifyDataSetChanged();
        getUpdatedSTB();
    }

    @Override
    public void resetCommands() {
        // Clears every criterion and switches back to the unfiltered endpoint from page 1,
        // emptying the list first for the same reason as filterCommands.
        smartCardNo = "";
        boxType = "";
        isEmbedded = "";
        StbNo = "";
        filtered = false;
        pageno = 1;
        navDrawer.closeDrawer(Gravity.END);
        totalPageCount = "0";
        Log.d(TAG, " Clearing");
        dataList.clear();
        addStbAdapter.notifyDataSetChanged();
        getSTB();
    }
}

/*
 * Shows a paged list of ledger transactions fetched from the server, filtered by a map of query
 * keys that starts as a one-day created-at range. Each request goes through ApiRequest with the
 * shared getListDataListener. Its onFetchComplete parses the JSON into LCOTransaction and passes
 * it to inflatePairingAdapter, which replaces or appends to transactionList depending on newData.
 * Scrolling to the end of the list increments pageno while the reported total exceeds the rows
 * already requested. A FilterFragment in a right-side drawer reports searches and resets through
 * the FilterFragmentListener callbacks, which restart paging before querying again.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.buildrelease.Adapters.LastTransactionAdapter;
import io.buildrelease.Fragments.FilterFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.LCOTransaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LastLcoTransaction extends AppCompatActivity implements FilterFragment.FilterFragmentListener  {
    APIInterface apiInterface;
    DrawerLayout drawerLayout;
    Group no_data_group;
    LinearLayout no_data_ll;
    /**
     * Set when the user starts dragging and cleared once loadmoreData reaches the end of the list,
     * so one drag triggers at most one next-page request.
     */
    boolean isScrolled = false;
    /**
     * Total reported by the last response; kept as a String and parsed in loadmoreData, where it
     * is compared against pageno times pageCount.
     */
    String totalPageCount = "0";
    /**
     * pageno is one-based and pageCount is the page size sent with every request.
     */
    int pageno = 1, pageCount = 50;
    MaterialButton resetButton;
    LinearLayoutManager layoutManager;
    /**
     * True makes the next response replace the list; false makes it append, as when the next page
     * is loaded.
     */
    boolean newData = true;
    /**
     * True only after a search from the filter drawer; it selects which empty-result view is
     * shown.
     */
    boolean filtered = false;
    LastTransactionAdapter lastTransactionAdapter;
    List<LCOTransaction.Datum> transactionList = new ArrayList<>();
    RecyclerView recyclerView;
    NavigationView navigationView;
    Toolbar toolbar;
    FragmentManager fragmentManager;
    TextView noDataTextView;

    private List<String> filterList = new ArrayList<>();
    /**
     * Query parameters sent with every request; onSearchClick swaps in the fragment's own map, so
     * later clears act on that map.
     */
    private Map<String, String> filterKey = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_lco_transaction);

        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        recyclerView = findViewById(R.id.recyclerView);
        no_data_ll = findViewById(R.id.no_data_ll);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        resetButton = findViewById(R.id.btn_reset);
        noDataTextView = findViewById(R.id.no_data);
        no_data_group = findViewById(R.id.no_data_group);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("LCO Ledger");
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 1 is the dragging state: the user started a scroll
                if (newState == 1) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });

        // Clears every filter key, including the date range set by resetDate, so the request that
        // follows runs with no filters; onReset instead restores the one-day range.
        resetButton.setOnClickListener(v -> {
            filtered = false;
            pageno = 1;
            closeDrawer();
            totalPageCount = "0";
            transactionList.clear();
            // The list is emptied and the adapter notified before the request, so stale rows are
            // not on screen while it runs.
            lastTransactionAdapter.notifyDataSetChanged();
            filterKey.clear();
            newData = true;
            getListData();
        });



        // The adapter holds the same transactionList instance that inflatePairingAdapter fills, so
        // changes appear after a notifyDataSetChanged call.
        lastTransactionAdapter = new LastTransactionAdapter(this, transactionList);

        recyclerView.hasFixedSize();
        recyclerView.setAdapter(lastTransactionAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        lastTransactionAdapter.notifyDataSetChanged();

        // resetDate must run before getListData so that the first request already carries the
        // created-at range.
        resetDate();
        getListData();
        setUpFilter();

    }
    /**
     * Sets filter[TO_created_at] to today and filter[FRM_created_at] to the day before, both as
     * yyyy-MM-dd with Locale.ENGLISH so the digits stay ASCII; it clears filterKey first, which
     * drops any other filter.
     */
    private void resetDate() {
        String pattern = "yyyy-MM-dd";
        Date todayDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(todayDate);
        cal.add(Calendar.DATE, -1);
        filterKey.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String date2 = simpleDateFormat.format(todayDate.getTime());
        filterKey.put("filter[TO_created_at]", date2);
        simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        date2 = simpleDateFormat.format(cal.getTimeInMillis());
        filterKey.put("filter[FRM_created_at]", date2);
    }

    private void setUpFilter() {
        // Locking the drawer closed stops the swipe gesture, but openDrawer can still open it from
        // the toolbar filter action.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // On recreation the fragment manager restores the existing filter fragment, so adding one
        // only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            FilterFragment firstF = FilterFragment.newInstance();
            fragmentTransaction.add(R.id.frame_container, firstF);
            fragmentTransaction.commit();
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    public boolean getDrawerStatus() {
        return drawerLayout.isDrawerOpen(Gravity.END);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_filter:
                if (!getDrawerStatus()) {
                    openDrawer();
                } else {
                    closeDrawer();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }


    public void getListData() {
        new ApiRequest(this).request(apiInterface.getLastTransactions(UtilPref.getAuth(this), pageno, pageCount, filterKey), getListDataListener);
    }

    /**
     * Sends the same request as getListData; onSearchClick calls it after installing the new
     * filter map and resetting paging.
     */
    public void getFilterListData() {
        new ApiRequest(this).request(apiInterface.getLastTransactions(UtilPref.getAuth(this), pageno, pageCount, filterKey), getListDataListener);
    }


    /**
     * Fills the list from a parsed response, then decides which is visible: the list, the plain
     * no-data text or the filtered no-data group.
     */
    public void inflatePairingAdapter(LCOTransaction transaction) {
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: state "+newData);
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: size "+transaction.getData().size());
        if (newData) {
            transactionList.clear();
            transactionList.addAll(transaction.getData());
            lastTransactionAdapter.notifyDataSetChanged();
        } else {
            transactionList.addAll(transaction.getData());
            lastTransactionAdapter.notifyDataSetChanged();
        }
        // An empty page shows the no-data text in place of the list.
        if (transaction.getData()!=null && transaction.getData().size()==0) {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The filtered empty case shows no_data_group; because this block runs last, its
        // recyclerView visibility is the one that stays.
        if (transaction.getData()!=null && transaction.getData().size()==0 && filtered) {
            no_data_group.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            no_data_group.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the next page when the last row is visible: child_count plus the first visible
     * position reaching the item count means the end of the list is on screen.
     */
    public void loadmoreData() {
        int count = layoutManager.getItemCount();
        int child_count = layoutManager.getChildCount();
        int firstVisisbaleItem = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (child_count + firstVisisbaleItem >= count)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+total + " pageno " +pageno + " pagecount " +pageCount);
                // Example: with totalPageCount "120" and pageCount 50, at pageno 2 the check 120 >
                // 100 passes and page 3 is requested; at pageno 3, 120 > 150 fails and loading
                // stops.
                if (total > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    getListData();
                }
            }
        }
    }

    @Override
    public void onSearchClick(Map<String, String> filterKey) {
        closeDrawer();
        Log.e("XXXXXXXXXX", "onSearchClick: " +filterKey	);
        this.filterKey = filterKey;
        filtered = true;
        pageno = 1;
        newData = true;
        getFilterListData();
    }


    @Override
    public void onReset() {
        closeDrawer();
        filterKey.clear();
        resetDate();
        filtered = false;
        pageno = 1;
        newData = true;
        getListData();
    }



    /**
     * Shared by every list request, whether for a first page, a next page or a filtered search,
     * with newData deciding how the result is merged.
     */
    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String response, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+response);
            // Stored before parsing, so loadmoreData uses the latest total even if the body fails
            // to parse.
            LastLcoTransaction.this.totalPageCount = totalPageCount;
            try {
                Gson gson = new Gson();
                LCOTransaction inventory = gson.fromJson(response, LCOTransaction.class);
                // Any exception from parsing or from filling the list ends in an error toast
                // rather than a crash.
                inflatePairingAdapter(inventory);
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
                CommonUtils.showToasty(LastLcoTransaction.this, "Unable to load data", "error");
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // A failed next-page request undoes the pageno increment made in loadmoreData, so the
            // next scroll retries the same page; first-page loads leave pageno at one.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(LastLcoTransaction.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LastLcoTransaction.this);
        }
    };

    /**
     * Maps a position from zero to four to a filter key; position zero and any other value give an
     * empty string.
     */
    private String getValue(int pos) {
        String value = "";
        switch (pos) {
            case 0:
                value = "";
                break;
            case 1:
                value = "filter[vc_number]";
                break;
            case 2:
                value = "filter[type_lbl]";
                break;
            case 3:
                value = "filter[reciept_no]";
                break;
            case 4:
                value = "filter[amount]";
                break;
        }
        return value;
    }
}

/*
 * Shows a paged LCO payment report, fetched from the API and parsed with Gson into dataList, which
 * LastLCOPaymentTransactionAdapter renders. A FilterFragment in a right-hand drawer supplies a key
 * map through onSearchClick. Then filtered, filterKey, pageno and newData decide whether each
 * request carries the keys and whether its result replaces or extends the list. Unfiltered and
 * filtered requests share getListDataListener, which stores the total, parses the page and sets
 * the empty state. A next page is requested when a drag starts with the last item in view and the
 * total exceeds the rows already covered.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.buildrelease.Adapters.LastLCOPaymentTransactionAdapter;
import io.buildrelease.Fragments.FilterFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.LCOPaymentReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives search and reset events from the FilterFragment placed in the drawer.
 */
public class LCOPaymentActivity extends AppCompatActivity implements FilterFragment.FilterFragmentListener {
    RecyclerView recyclerView;
    LastLCOPaymentTransactionAdapter lastTransactionAdapter;
    APIInterface apiInterface;
    TextView noDataTextView;
    Group no_data_group;
    MaterialButton resetButton;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * When true, later pages are requested with filterKey and the response listener keeps the
     * keys.
     */
    boolean filtered = false;
    LinearLayoutManager layoutManager;
    /**
     * True: the next response replaces dataList; false: it is appended.
     */
    boolean newData = true;
    boolean isScrolled = false;
    /**
     * Total passed to onFetchComplete, compared with pageno * pageCount to decide whether another
     * page exists.
     */
    String totalPageCount = "0";
    int pageno = 1;
    int pageCount = 50;
    List<LCOPaymentReport.Datum> dataList = new ArrayList<>();
    private List<String> filterList;
    /**
     * Keys sent with filtered requests; onSearchClick replaces the map with the one it receives.
     */
    private Map<String, String> filterKey;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_lco_transaction);
        filterList = new ArrayList<>();
        filterKey = new HashMap<>();
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        recyclerView = findViewById(R.id.recyclerView);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        resetButton = findViewById(R.id.btn_reset);
        noDataTextView = findViewById(R.id.no_data);
        no_data_group = findViewById(R.id.no_data_group);
        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("LCO Payment Report");
        }
        // Returns to the unfiltered first page. filterKey is not cleared here; with filtered
        // false, the next response or failure clears it.
        resetButton.setOnClickListener(v -> {
            filtered=false;
            pageno=1;
            closeDrawer();
            totalPageCount="0";
            dataList.clear();
            lastTransactionAdapter.notifyDataSetChanged();
            getListData();
        });
        getListData();
        loadRecyclerVeiw();
        setFilter();
    }

    private void setFilter() {
        // Locked against swiping; the filter menu item opens and closes it instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Skips adding when a fragment is already in the container, such as one restored after
        // recreation, so the drawer never holds two filters.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_container, FilterFragment.newInstance());
            transaction.commit();
        }
    }
    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    public boolean getDrawerStatus() {
        return drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    public void loadRecyclerVeiw() {
        lastTransactionAdapter = new LastLCOPaymentTransactionAdapter(this, dataList);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(lastTransactionAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        lastTransactionAdapter.notifyDataSetChanged();
        // As in the list screen, only the start of a drag checks for a next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The filter item toggles the drawer; the home item finishes the activity.
            case R.id.action_filter:
                if (!getDrawerStatus()) {
                    openDrawer();
                } else {
                    closeDrawer();
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The empty checks look at the page just received, not at dataList. Example: an empty filtered
     * page shows no_data_group and hides the list, while an empty unfiltered page shows
     * noDataTextView but leaves the list visible, because the second block sets the list's final
     * visibility.
     */
    public void inflatePairingAdapter(LCOPaymentReport paymentReport) {
        if (newData) {
            dataList.clear();
            dataList.addAll(paymentReport.getData());
            lastTransactionAdapter.notifyDataSetChanged();
        } else {
            dataList.addAll(paymentReport.getData());
            lastTransactionAdapter.notifyDataSetChanged();
        }

        if (paymentReport.getData() != null && paymentReport.getData().size() == 0) {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (paymentReport.getData() != null && paymentReport.getData().size() == 0) {
            if (filtered) {
                no_data_group.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                no_data_group.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            no_data_group.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unfiltered request for the current pageno; the response goes to getListDataListener.
     */
    public void getListData() {
        new ApiRequest(this).request(apiInterface.getLCOReport(UtilPref.getAuth(this), pageno, pageCount), getListDataListener);
    }

    /**
     * Same endpoint with filterKey added, handled by the same listener.
     */
    public void getFilterListData() {
        new ApiRequest(this).request(apiInterface.getLCOReport(UtilPref.getAuth(this), pageno, pageCount, filterKey), getListDataListener);
    }

    // Requests the next page once the last loaded item is visible and more items remain.
    public void loadmoreData() {
        int currentItems = layoutManager.getItemCount();
        int scrolledOutItem = layoutManager.getChildCount();
        int scrollItem = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (scrolledOutItem + scrollItem) >= currentItems) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // Example: total 120, pageno 2, pageCount 50 gives 120 > 100, so page 3 is
                // fetched; with a total of 100 nothing more is requested.
                if (total > pageno * pageCount) {
                    pageno++;
                    newData = false;
                    if (filtered) {
                        getFilterListData();
                    } else {
                        getListData();
                    }
                }
            }
        }
    }

    /**
     * Serves both unfiltered and filtered requests; the filtered flag at response time decides
     * whether the keys survive.
     */
    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String total) {
            RequestQueueService.cancelProgressDialog();

            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            // Stored before parsing, so the next-page check uses it even when the body cannot be
            // parsed.
            totalPageCount = total;
            // Kept while a filter is active so later pages use the same keys; otherwise cleared
            // after every response and failure. The map may be the one passed to onSearchClick,
            // so clearing empties that map too.
            if (!filtered) filterKey.clear();
            try {
                LCOPaymentReport lcoPairingDevicesList = new Gson().fromJson(data, LCOPaymentReport.class);
                inflatePairingAdapter(lcoPairingDevicesList);
            } catch (Exception e) {
                // Reached on a parse error or any exception from inflatePairingAdapter. A first
                // page clears the list, and an empty list shows the no-data text, plus the reset
                // group when filtered, before the toast.
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
                if (newData) {
                    dataList.clear();
                    lastTransactionAdapter.notifyDataSetChanged();
                }
                if (dataList.isEmpty()) {
                    noDataTextView.setVisibility(View.VISIBLE);
                    if (filtered) {
                        no_data_group.setVisibility(View.VISIBLE);
                    }
                }
                CommonUtils.showToasty(LCOPaymentActivity.this, "Unable to load payment report", "error");
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (!filtered) filterKey.clear();
            // Undoes the pageno++ from loadmoreData so the next drag asks for the same page again.
            if (!newData && pageno > 1) {
                pageno--;
            }
            CommonUtils.showToasty(LCOPaymentActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LCOPaymentActivity.this);
        }
    };
    /**
     * Requests the receipt for one transaction; the body is only logged, and a failure shows a
     * toast.
     */
    public void getPaymentReceiptOptoin(Integer transactionId) {
        new ApiRequest(this).request(apiInterface.getReceipt(UtilPref.getAuth(this), transactionId), getPaymentReceiptOptoinLisener);

    }

    FetchDataPaginatedListener getPaymentReceiptOptoinLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String total) {
            RequestQueueService.cancelProgressDialog();

            Log.d("receipt", "onFetchComplete:  receipt" + data);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(LCOPaymentActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LCOPaymentActivity.this);
        }
    };

    @Override
    public void onSearchClick(Map<String, String> query) {
        closeDrawer();
        Log.e("XXXXXXXXXX", "onSearchClick: " + query);
        filterKey = query;
        filtered = true;
        pageno = 1;
        newData = true;
        getFilterListData();
    }

    @Override
    public void onReset() {
        closeDrawer();
        filterKey.clear();
        filtered = false;
        pageno = 1;
        newData = true;
        getListData();
    }
}

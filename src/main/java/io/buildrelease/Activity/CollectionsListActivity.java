/*
 * Lists collections one page at a time from the server, with no filters. onCreate binds the
 * layout, initComponents attaches the adapter and a drag listener, and getListData asks for page
 * pageno of size pageCount. fetchDataListener stores the total and passes the parsed response to
 * inflatePairingAdapter, which replaces the rows on the first load and appends them after that.
 * loadmoreData advances the page. newData is never set back to true in this class, so once a
 * scroll loads more, every later response is appended.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.CollectionsListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityCollectionsListBinding;
import io.buildrelease.models.dashboardReports.CollectionsListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectionsListActivity extends AppCompatActivity {

    ActivityCollectionsListBinding binding;
    APIInterface apiInterface;
    String type = "";
    /**
     * Shared by reference with the adapter and changed in place.
     */
    List<CollectionsListResponse.DataBean> dataBeanList = new ArrayList<>();
    CollectionsListAdapter collectionsListAdapter;
    int pageno = 1;
    int pageCount = 50;
    private boolean newData = true;
    private boolean isScrolled = false;
    LinearLayoutManager layoutManager;
    /**
     * Used as a total row count in loadmoreData and parsed with Integer.parseInt.
     */
    private String totalPageCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collections_list);

        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Collections List");
        }
        initComponents();
        getListData();
    }

    private void initComponents() {
        collectionsListAdapter = new CollectionsListAdapter(dataBeanList);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewActiveList.setLayoutManager(layoutManager);
        binding.recyclerViewActiveList.setAdapter(collectionsListAdapter);

        binding.recyclerViewActiveList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when a touch drag begins, using the AbsListView constant, which has the
                // same value as RecyclerView's dragging state.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }




    private void getListData() {
        // The response goes to fetchDataListener, which shows a progress dialog while the request
        // runs.
        new ApiRequest(this)
                .request(apiInterface.getCollectionsList(UtilPref.getAuth(this),pageno,pageCount), fetchDataListener);
    }

    private FetchDataPaginatedListener fetchDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CollectionsListActivity.this);

        }

        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            // Saved before inflation so the next scroll check sees the new total.
            CollectionsListActivity.this.totalPageCount = totalPageCount;
            CollectionsListResponse collectionsListResponse = new Gson().fromJson(data, CollectionsListResponse.class);
            inflatePairingAdapter(collectionsListResponse);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(Objects.requireNonNull(CollectionsListActivity.this), msg, "error");
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);
            // A failed page is requested again on the next scroll.
            if (!newData) {
                pageno = pageno - 1;
            }
            // The empty view is shown only when no rows have been loaded.
            if (dataBeanList.isEmpty()) {
                hideList();
            }

        }
    };

    public void inflatePairingAdapter(CollectionsListResponse collectionsListResponse)
    {
        // True only until the first load-more, so only the first response replaces the list.
        if (newData) {
            dataBeanList.clear();
            dataBeanList.addAll(collectionsListResponse.getData());
            collectionsListAdapter.notifyDataSetChanged();

            } else {
            // The list is hidden during the append and shown again below unless the list is empty.
            binding.recyclerViewActiveList.setVisibility(View.GONE);
            dataBeanList.addAll(collectionsListResponse.getData());
            collectionsListAdapter.notifyDataSetChanged();
            }

            if (dataBeanList != null && dataBeanList.size() == 0)
            {
                hideList();
            } else
            {
                // Hides the noData view, while hideList shows noDataLl. These are two separate
                // views in the binding.
                binding.noData.setVisibility(View.GONE);
                binding.recyclerViewActiveList.setVisibility(View.VISIBLE);
            }
        }

    /**
     * Shows the empty-state layout in place of the list.
     */
    private void hideList() {
        binding.noDataLl.setVisibility(View.VISIBLE);
        binding.recyclerViewActiveList.setVisibility(View.GONE);
    }

    /**
     * Same rule as the report screen: with a total of 120, pageno 2 and pageCount 50, 120 > 100,
     * so page 3 is requested after a drag reaches the last row.
     */
    private void loadmoreData() {
        int pastVisiblesItems, visibleItemCount, totalItemCount;

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (pastVisiblesItems + visibleItemCount) >= totalItemCount) {
            isScrolled = false;
            if (totalPageCount != null) {
                int t = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + t + " pageno " + pageno + " pagecount " + pageCount);

                if (t > pageno * pageCount) {
                    pageno = pageno + 1;
                    newData = false;
                    getListData();

                }
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            // finish closes the screen, and the super call still runs for the same item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

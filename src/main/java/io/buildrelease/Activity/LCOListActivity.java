/*
 * Shows a paged list of LCO records fetched from the API and lets the user filter it through a
 * right-hand drawer or open one record's account screen. Pages are requested as the user drags
 * toward the end of the list. Each response is parsed with Gson and either replaces or extends
 * dataList, which the adapter renders. The scroll handler, both response listeners and the filter
 * callbacks share pageno, newData, filtered, query and totalPageCount, and each filter or reset
 * sets them back to page one before requesting. Selecting an LCO puts an account fragment on the
 * back stack in place of the list, and emptying the back stack restores the list and its filter
 * drawer.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.LCOListAdapter;
import io.buildrelease.Fragments.FilterLCOListNavigationDrawerFragment;
import io.buildrelease.Fragments.FilterLCOTransactionsNavigationDrawerFragment;
import io.buildrelease.Fragments.LCOOperatorAccountFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityLcolistBinding;
import io.buildrelease.models.LCOList.LCOListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the callback target for the list filter drawer, the adapter's row clicks, the
 * transaction filter drawer and back stack changes, so all of them are wired to this one instance.
 */
public class LCOListActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, FilterLCOListNavigationDrawerFragment.FilterLCOListInterface, LCOListAdapter.LcoListClickListener, FilterLCOTransactionsNavigationDrawerFragment.FilterLCOTransactionClickInterface {

    ActivityLcolistBinding activityLcolistBinding;
     LinearLayoutManager layoutManager;
    /**
     * 1-based page index sent with each request; it advances before a next-page request and steps
     * back if that request fails.
     */
    int pageno=1;
    /**
     * Page size sent with each request, and also the step used to decide whether more items
     * remain: with 50, two pages cover 100 items.
     */
    int pageCount=50;
    /**
     * When true a response replaces dataList; when false it is appended. It is set to false when a
     * next page is requested.
     */
    boolean newData=true;
    /**
     * Set when a drag starts and cleared once the end-of-list test passes, so one drag triggers at
     * most one next-page check.
     */
    boolean isScrolled=false;
    APIInterface apiInterface;
    /**
     * Total passed to onFetchComplete, kept as text and parsed in loadmoreData; it is compared
     * against pageno * pageCount, so it is treated as an item count.
     */
    String totalPageCount="0";
    List<LCOListResponse.DataBean> dataList=new ArrayList<>();
    LCOListAdapter adapter;
    /**
     * Filter keys from the list drawer, reused for every later page while filtered is true.
     */
    private HashMap<String, String> query=new HashMap<>();
    boolean filtered=false;
    /**
     * Toolbar title; onBackStackChanged reapplies it after each back stack change.
     */
    String currentScreen="LCO List";
    FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager=getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
        // Every later view access goes through this binding, so it must be set before
        // initDependencies runs.
        activityLcolistBinding= DataBindingUtil.setContentView(this,R.layout.activity_lcolist);
        initDependencies();
    }

    private void initDependencies() {
        activityLcolistBinding.toolbar.setTitle(currentScreen);
        setSupportActionBar(activityLcolistBinding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        replaceDrawerFragment(new FilterLCOListNavigationDrawerFragment());
        // Locked closed so swiping cannot open it; the filter menu item still opens it, because
        // lock modes affect only user gestures.
        activityLcolistBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Reset from the empty-state view: the same steps as resetCommands, which drop the filter
        // and reload page one into a cleared list.
        activityLcolistBinding.btnReset.setOnClickListener(v -> {
            filtered=false;
            pageno=1;
            closeDrawer();
            totalPageCount="0";
            dataList.clear();
            adapter.notifyDataSetChanged();
            getListData();
        });
        apiInterface= APIClient.getClient(this).create(APIInterface.class);
        // The adapter holds this same dataList instance, so the in-place clear and addAll calls
        // elsewhere, followed by notifyDataSetChanged, are what update the screen.
        adapter=new LCOListAdapter(this,dataList);
        activityLcolistBinding.rvVcHistory.setAdapter(adapter);
        adapter.setLcoListClickListener(this);
        layoutManager=new LinearLayoutManager(this);
        activityLcolistBinding.rvVcHistory.setLayoutManager(layoutManager);
        // The pagination check runs only when a drag begins, not on every scrolled pixel.
        activityLcolistBinding.rvVcHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
        // Toolbar navigation goes through onBackPressed, so it closes the drawer or pops the
        // account fragment before it leaves the activity.
        activityLcolistBinding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // First unfiltered load of page one; newData is still true here, so the response fills the
        // list.
        getListData();
    }

    // Requests the next page once the last loaded item is visible and more items remain.
    private void loadmoreData() {
        int currentItems = layoutManager.getItemCount();
        int scrolledOutItem = layoutManager.getChildCount();
        int scrollItem = layoutManager.findFirstVisibleItemPosition();
        // The sum reaches the item count only when the last item is visible. Example: with 50
        // items, 10 children on screen and the first visible at 40, 40 + 10 = 50, so the check
        // passes.
        if (isScrolled && (scrolledOutItem + scrollItem) >= currentItems) {
            isScrolled = false;
            if(totalPageCount!=null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // More items remain only if the total exceeds what the loaded pages cover.
                // Example: total 120, pageno 2, pageCount 50 gives 120 > 100, so page 3 is
                // requested; with a total of 100 nothing more is loaded.
                if (total > pageno * pageCount) {
                    pageno++;
                    newData = false;
                    // The next page follows the same mode as the first, so filtered and unfiltered
                    // rows are not mixed.
                    if (filtered) {
                        getUpdatedList(query);
                    } else {
                        getListData();
                    }
                }
            }
        }
    }
    /**
     * Filtered request: the same endpoint with the query map as extra parameters; responses go to
     * getFilterListDataListener.
     */
    private void getUpdatedList(HashMap<String, String> query) {
        new ApiRequest(this).request(apiInterface.getLcoList(UtilPref.getAuth(this),pageno,pageCount,query),getFilterListDataListener);
    }
    /**
     * Unfiltered request for the current pageno; responses go to getGetListDataListener.
     */
    public void getListData(){
        new ApiRequest(this).request(apiInterface.getLcoList(UtilPref.getAuth(this),pageno,pageCount),getGetListDataListener);
    }

    /**
     * Both branches notify the adapter; the only difference is whether earlier rows are kept.
     */
    public void inflateInactiveAdapter(List<LCOListResponse.DataBean> data) {
        if(newData){
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        else {
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        // The empty state depends on the whole list. The reset button shows only when a filter
        // produced no rows, since without a filter there is nothing to reset.
        if(dataList != null && dataList.size() == 0){
            if(filtered){
                activityLcolistBinding.btnReset.setVisibility(View.VISIBLE);
            }
            else {
                activityLcolistBinding.btnReset.setVisibility(View.GONE);
            }
            activityLcolistBinding.noDataGroup.setVisibility(View.VISIBLE);
            activityLcolistBinding.rvVcHistory.setVisibility(View.GONE);
        }else {
            activityLcolistBinding.noDataGroup.setVisibility(View.GONE);
            activityLcolistBinding.rvVcHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles unfiltered pages. totalPageCount is stored before parsing, so it updates even if the
     * body cannot be parsed, and any parse or display exception is only logged.
     */
    FetchDataPaginatedListener getGetListDataListener=new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String total) {
            RequestQueueService.cancelProgressDialog();

            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);
            totalPageCount = total;
            try {
            LCOListResponse lcoListResponse= new Gson().fromJson(data, LCOListResponse.class);
            inflateInactiveAdapter(lcoListResponse.getData());

            }catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Undoes the pageno++ from loadmoreData so the next drag retries the same page; a
            // failure on the first page leaves pageno at 1.
            if (!newData && pageno > 1) {
                pageno--;
            }
            CommonUtils.showToasty(LCOListActivity.this,msg,"error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LCOListActivity.this);
        }
    };
    /**
     * Handles filtered pages. Unlike the unfiltered listener, it skips a null parse result and
     * sets totalPageCount only after the list is updated, so an exception leaves the previous
     * total in place.
     */
    FetchDataPaginatedListener getFilterListDataListener=new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String total) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);

            try {
                LCOListResponse lcoListResponse= new Gson().fromJson(data, LCOListResponse.class);
            if(lcoListResponse!=null) {
                inflateInactiveAdapter(lcoListResponse.getData());
            }
            totalPageCount = total;

            }catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (!newData && pageno > 1) {
                pageno--;
            }
            CommonUtils.showToasty(LCOListActivity.this,msg,"error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LCOListActivity.this);
        }
    };

    @Override
    public void onBackStackChanged() {
        // An account fragment is showing. The drawer is locked closed so it cannot be opened
        // by swipe.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            activityLcolistBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            // Back stack empty: put the list filter fragment back in the drawer, show the list
            // instead of the fragment host, and allow the drawer to be swiped open.
            replaceDrawerFragment(new FilterLCOListNavigationDrawerFragment());
            currentScreen = "LCO List";
            activityLcolistBinding.rvVcHistory.setVisibility(View.VISIBLE);
            activityLcolistBinding.flFragmentHost.setVisibility(View.GONE);
            activityLcolistBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        activityLcolistBinding.toolbar.setTitle(currentScreen);
    }

    public void replaceFragment(@NonNull Fragment fragment, Bundle bundle) {
        // popBackStackImmediate with the class name and flag 0 pops down to an existing entry of
        // that class and returns true. In that case no new fragment is added and the passed bundle
        // is not applied, so at most one entry per fragment class is stacked.
        if (fragment != null && !fragmentManager.popBackStackImmediate(fragment.getClass().getName(), 0)) {
            fragment.setArguments(bundle);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Enter, exit, pop-enter and pop-exit animations, so going back slides in the opposite
            // direction.
            ft.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            ft.replace(R.id.fl_fragment_host, fragment);
            ft.addToBackStack(fragment.getClass().getName());
            ft.commit();
        }
    }
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        activityLcolistBinding.toolbar.setTitle(this.currentScreen);
    }
    @Override
    public void onBackPressed(){
        // Order matters: an open drawer is closed first, then a shown fragment is popped, and only
        // with both gone does the activity finish.
        if (activityLcolistBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            activityLcolistBinding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLcoClick(int lco_id) {
        // The selected id reaches the account fragment as the lcoId argument. The list is hidden
        // and the fragment host shown, and onBackStackChanged reverses this once the fragment is
        // popped.
        LCOOperatorAccountFragment lcoOperatorAccountFragment=new LCOOperatorAccountFragment();
        Bundle args=new Bundle();
        args.putInt("lcoId",lco_id);
        replaceFragment(lcoOperatorAccountFragment,args);
        activityLcolistBinding.rvVcHistory.setVisibility(View.GONE);
        activityLcolistBinding.flFragmentHost.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the adapter so the adapter no longer holds it as a click
        // listener after destruction.
        adapter.setLcoListClickListener(null);
    }
    public void openDrawer() {
        activityLcolistBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawer() {
        activityLcolistBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public boolean getDrawerStatus() {
        return activityLcolistBinding.drawerLayout.isDrawerOpen(GravityCompat.END);
    }
    /**
     * Replaces the drawer content without adding to the back stack, so swapping drawer fragments
     * never changes what back does.
     */
    public void replaceDrawerFragment(@NonNull Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(activityLcolistBinding.navView.getId(), fragment);
            ft.commit();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item toggles the drawer; the home item finishes directly, skipping the drawer
        // and back stack steps of onBackPressed.
        switch (item.getItemId()) {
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

    @Override
    public void filterCommands(HashMap<String, String> map) {
        query=map;
        closeDrawer();
        pageno=1;
        filtered=true;
        totalPageCount="0";
        dataList.clear();
        adapter.notifyDataSetChanged();
        getUpdatedList(query);
    }

    @Override
    public void resetCommands() {
        filtered=false;
        pageno=1;
        closeDrawer();
        totalPageCount="0";
        dataList.clear();
        adapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void filterCommands(int reportStatus) {
        LCOOperatorAccountFragment lcoOperatorAccountFragment= (LCOOperatorAccountFragment) fragmentManager.findFragmentById(activityLcolistBinding.flFragmentHost.getId());
        CommonUtils.hideKeyboard(this);
        closeDrawer();
        Objects.requireNonNull(lcoOperatorAccountFragment).filterCommands(reportStatus);
    }

    @Override
    public void resetLCOTransactionsyFilters() {
        LCOOperatorAccountFragment lcoOperatorAccountFragment= (LCOOperatorAccountFragment) fragmentManager.findFragmentById(activityLcolistBinding.flFragmentHost.getId());
        CommonUtils.hideKeyboard(this);
        closeDrawer();
        Objects.requireNonNull(lcoOperatorAccountFragment).resetFilter();
    }
}

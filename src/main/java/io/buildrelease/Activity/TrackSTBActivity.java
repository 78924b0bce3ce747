/*
 * Shows a paged list of set-top-box history records and lets the user filter it, open a record's
 * detail list or read its remarks in a bottom sheet. Pages come from two endpoints, unfiltered or
 * filtered, and both listeners feed inflateInactiveAdapter, which fills the one list the adapter
 * shares. Paging state (pageno, pageCount, totalPageCount, newData, filtered, query) is shared by
 * the scroll check, the fetch methods, the failure rollback and the reset and filter callbacks.
 * Opening a record pushes a detail fragment onto the back stack. onBackStackChanged swaps the list
 * and fragment host views and restores the drawer fragment when the stack empties.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.buildrelease.Adapters.VCHistoryAdapter;
import io.buildrelease.Fragments.FilterTrackSTBNavigationDrawerFragment;
import io.buildrelease.Fragments.FilterVCHistoryDataNavigationDrawerFragment;
import io.buildrelease.Fragments.VCHistoryListFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityTrackStbBinding;
import io.buildrelease.databinding.LayoutVcHistoryBottomDialogBinding;
import io.buildrelease.interfaces.VCHistoryClickInterface;
import io.buildrelease.models.VCHistory.VCHistoryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as host for the list, as click target for the adapter, as back-stack listener, and as
 * callback for both filter drawer fragments.
 */
public class TrackSTBActivity extends AppCompatActivity implements VCHistoryClickInterface, FragmentManager.OnBackStackChangedListener, FilterTrackSTBNavigationDrawerFragment.FilterTrackSTBInterface, FilterVCHistoryDataNavigationDrawerFragment.FilterVCHistoryDataInterface {

    ActivityTrackStbBinding activityTrackStbBinding;
    VCHistoryAdapter adapter;
    APIInterface apiInterface;
    /**
     * One-based page index sent with each request. loadmoreData raises it, a failed fetch lowers
     * it again, and a filter or reset sets it back to 1.
     */
    int pageno = 1;
    /**
     * Page size sent with every request and also used to decide whether more items remain on the
     * server.
     */
    int pageCount = 50;
    /**
     * newData is true only until the first load-more, which clears it, and nothing here sets it
     * back. Later pages are therefore appended. isScrolled is armed on each drag and cleared once
     * the bottom is reached.
     */
    boolean newData = true, isScrolled = false;
    /**
     * Holds the totalpage string from the last response. loadmoreData compares it with pageno *
     * pageCount, so it is used as a total item count. "0" blocks further loading until a response
     * arrives.
     */
    String totalPageCount = "0";
    /**
     * The adapter receives this same list instance, so it is cleared and filled in place and then
     * notifyDataSetChanged is called.
     */
    List<VCHistoryResponse.VCHistoryDataBean> vcHistoryDataBeans = new ArrayList<>();


    LinearLayoutManager layoutManager;
    FragmentManager fragmentManager;
    BottomSheetDialog vcHistoryBottomDialog;
    LayoutVcHistoryBottomDialogBinding sheetView;
    /**
     * Toolbar title; it is put back when the back stack empties and can be changed through
     * setCurrentScreen.
     */
    String currentScreen = "Track STB";
    /**
     * Last filter map, kept so loadmoreData can request further filtered pages with the same
     * criteria.
     */
    private HashMap<String, String> query = new HashMap<>();

    /**
     * Chooses the endpoint loadmoreData calls and whether the reset button shows on an empty
     * result.
     */
    boolean filtered = false;

    /**
     * Builds the remark bottom sheet once so onRemarkClick only refills and shows it. bindUI runs
     * last because it needs the binding and the sheet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);

        activityTrackStbBinding = DataBindingUtil.setContentView(this, R.layout.activity_track_stb);

        vcHistoryBottomDialog = new BottomSheetDialog(this);
        sheetView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_vc_history_bottom_dialog, null, false);
        vcHistoryBottomDialog.setContentView(sheetView.getRoot());

        bindUI();
    }

    /**
     * Sets up the toolbar, drawer, adapter, listeners and API client, then requests the first
     * unfiltered page.
     */
    private void bindUI() {
        activityTrackStbBinding.toolbar.setTitle(currentScreen);
        setSupportActionBar(activityTrackStbBinding.toolbar);

        FilterTrackSTBNavigationDrawerFragment fragment = new FilterTrackSTBNavigationDrawerFragment();
        replaceDrawerFragment(fragment);
        // Locked closed, the drawer cannot be swiped open; it opens only through the filter menu
        // item or openDrawer.
        activityTrackStbBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        apiInterface = APIClient.getClient(this).create(APIInterface.class);


        adapter = new VCHistoryAdapter(this, vcHistoryDataBeans);
        activityTrackStbBinding.rvVcHistory.setAdapter(adapter);
        adapter.setVCHistoryClickInterface(this);
        layoutManager = new LinearLayoutManager(this);
        activityTrackStbBinding.rvVcHistory.setLayoutManager(layoutManager);

        sheetView.btnCloseDialog.setOnClickListener(view -> {
            if (vcHistoryBottomDialog.isShowing())
                vcHistoryBottomDialog.dismiss();
        });

        // Same reset as resetCommands: drops the filter, clears the list and refetches from page
        // 1.
        activityTrackStbBinding.btnReset.setOnClickListener(view -> {

            filtered = false;
            pageno = 1;

            activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);
            totalPageCount = "0";
            vcHistoryDataBeans.clear();
            adapter.notifyDataSetChanged();
            getListData();

        });

        // Check for the next page whenever the user starts dragging the list
        activityTrackStbBinding.rvVcHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each drag arms isScrolled, then loadmoreData checks whether the list has reached
                // its bottom.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }

            }
        });

        activityTrackStbBinding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        getListData();

    }

    /**
     * Requests unfiltered page pageno with pageCount rows; the result goes to
     * getGetListDataListener.
     */
    public void getListData() {

        new ApiRequest(this).request(apiInterface.getVCHistory(UtilPref.getAuth(this), pageno, pageCount), getGetListDataListener);
    }

    FetchDataPaginatedListener getGetListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(TrackSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalpage) {

            RequestQueueService.cancelProgressDialog();

            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            // Stored before parsing, so the total updates even if the body then fails to parse.
            totalPageCount = totalpage;
            try {


                Gson gson = new Gson();
                // A body that fails to parse ends in the catch, and the list keeps its previous
                // rows.
                VCHistoryResponse model = gson.fromJson(data, VCHistoryResponse.class);

                inflateInactiveAdapter(model.getData());
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());

            }
        }

        @Override
        public void onFetchFailure(String msg) {

            RequestQueueService.cancelProgressDialog();
            // Undoes the increment made by loadmoreData so the next drag retries the same page;
            // page 1 stays at 1.
            if (pageno > 1)
                pageno = pageno - 1;
            CommonUtils.showToasty(TrackSTBActivity.this, msg, "error");
        }
    };

    /**
     * Opens the detail list for one model, passing its id and number as arguments. The main list
     * is hidden until onBackStackChanged sees an empty stack.
     */
    @Override
    public void onHistoryClick(int modelID, String modelNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("modelId", modelID);
        bundle.putString("model", modelNo);
        VCHistoryListFragment vcHistoryListFragment = new VCHistoryListFragment();
        replaceFragment(vcHistoryListFragment, bundle);
        activityTrackStbBinding.rvVcHistory.setVisibility(View.GONE);
        activityTrackStbBinding.flFragmentHost.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the rows while newData is true and appends them otherwise. It then switches between
     * the list and the empty-state group.
     */
    public void inflateInactiveAdapter(List<VCHistoryResponse.VCHistoryDataBean> list) {
        if (newData) {
            vcHistoryDataBeans.clear();
            vcHistoryDataBeans.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            vcHistoryDataBeans.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // When no rows are left, the empty state shows, with the reset button only if a filter
        // produced it.
        if (vcHistoryDataBeans != null && vcHistoryDataBeans.size() == 0) {
            activityTrackStbBinding.noDataGroup.setVisibility(View.VISIBLE);
            if (filtered) {
                activityTrackStbBinding.btnReset.setVisibility(View.VISIBLE);
            } else
                activityTrackStbBinding.btnReset.setVisibility(View.GONE);

            activityTrackStbBinding.rvVcHistory.setVisibility(View.GONE);
        } else {
            activityTrackStbBinding.noDataGroup.setVisibility(View.GONE);
            activityTrackStbBinding.rvVcHistory.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Asks for the next page once the user drags at the bottom of the list and the server total
     * says more rows exist.
     */
    private void loadmoreData() {
        // visibleItemCount holds the adapter's total item count, and pastVisibleItems holds the
        // number of laid-out child views.
        int visibleItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Example: 50 rows loaded, first visible position 42 and 8 children gives 42 + 8 >= 50, so
        // the bottom is reached.
        if (isScrolled && (firstVisibleItem + pastVisibleItems) >= visibleItemCount) {


            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // Example: total 120, pageno 2, pageCount 50 gives 120 > 100, so page 3 is
                // requested. With total 100 it stops.
                if (total > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;

                    if (filtered) {
                        getUpdatedSTBList(query);
                    } else
                        getListData();
                }
            }
        }

    }

    /**
     * Fills the prebuilt bottom sheet with the chosen entry's action details and remarks and shows
     * it.
     */
    @Override
    public void onRemarkClick(String actiondetails, String remarks) {

        sheetView.tvActionDetails.setText(actiondetails);
        sheetView.tvRemarks.setText(remarks);
        vcHistoryBottomDialog.show();
    }

    /**
     * Runs after every push or pop. The toolbar title is always refreshed from currentScreen at
     * the end.
     */
    @Override
    public void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (activityTrackStbBinding.drawerLayout.isDrawerOpen(GravityCompat.END))
                activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);


        } else {
            // On return to the main list, a fresh filter drawer fragment is installed and the list
            // view replaces the fragment host.
            FilterTrackSTBNavigationDrawerFragment drawerFragment = new FilterTrackSTBNavigationDrawerFragment();
            replaceDrawerFragment(drawerFragment);
            currentScreen = "Track STB";
            activityTrackStbBinding.rvVcHistory.setVisibility(View.VISIBLE);
            activityTrackStbBinding.flFragmentHost.setVisibility(View.GONE);



        }
        activityTrackStbBinding.toolbar.setTitle(currentScreen);


    }

    /**
     * Shows a fragment in the host with slide animations, using its class name as the back-stack
     * entry name.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle) {

        // If an entry with this class name is already on the stack, the stack is popped back to it
        // and that fragment is reused with its old arguments. The new bundle is then ignored.
        if (fragment != null && !fragmentManager.popBackStackImmediate(fragment.getClass().getName(), 0)) {

            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
            fragmentTransaction.replace(R.id.fl_fragment_host, fragment, fragment.getTag());
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            fragmentTransaction.commit();
        }


    }

    /**
     * Sets currentScreen and the toolbar title together, so onBackStackChanged later reapplies the
     * same text.
     */
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        activityTrackStbBinding.toolbar.setTitle(this.currentScreen);
    }

    /**
     * Back first closes an open drawer, then pops a detail fragment, and only then leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (getDrawerStatus()) {
            closeDrawer();
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            case android.R.id.home:

                finish();
                return true;

            // The filter item toggles the end drawer. It is the only user path to open it, because
            // the drawer is locked closed.
            case R.id.action_filter:

                if (!activityTrackStbBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    activityTrackStbBinding.drawerLayout.openDrawer(GravityCompat.END);
                } else {
                    activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);
                }
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Filtered version of getListData: it sends the filter map along with pageno and pageCount.
     */
    public void getUpdatedSTBList(HashMap<String, String> map) {
        new ApiRequest(this).request(apiInterface.filterTrackSTB(UtilPref.getAuth(this), map, pageno, pageCount), getFilterListDataListener);
    }

    FetchDataPaginatedListener getFilterListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(TrackSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalpage) {

            RequestQueueService.cancelProgressDialog();

            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            totalPageCount = totalpage;
            try {
                Gson gson = new Gson();
                VCHistoryResponse model = gson.fromJson(data, VCHistoryResponse.class);
                // A null parse result leaves the list unchanged.
                if (model != null)
                    inflateInactiveAdapter(model.getData());
                totalPageCount = totalpage;
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {

            RequestQueueService.cancelProgressDialog();
            if (pageno > 1)
                pageno = pageno - 1;
            CommonUtils.showToasty(TrackSTBActivity.this, msg, "error");
        }
    };

    /**
     * Receives filter criteria from the drawer, keeps them for paging, and restarts from an empty
     * list at page 1.
     */
    @Override
    public void filterCommands(HashMap<String, String> map) {

        query = map;
        activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);

        pageno = 1;
        filtered = true;
        totalPageCount = "0";
        vcHistoryDataBeans.clear();
        adapter.notifyDataSetChanged();
        getUpdatedSTBList(map);

    }

    /**
     * Forwards three filter values to the detail fragment currently in the fragment host.
     */
    @Override
    public void filterCommands(String str1, String str2, String str3) {
        try {
            VCHistoryListFragment vcHistoryListFragment = (VCHistoryListFragment) fragmentManager.findFragmentById(activityTrackStbBinding.flFragmentHost.getId());
            CommonUtils.hideKeyboard(this);
            closeDrawer();
            // If the host holds no fragment or one of another type, the exception is caught and
            // only logged.
            Objects.requireNonNull(vcHistoryListFragment).filterCommands(str1, str2, str3);
        } catch (Exception e) {
            Log.e("XXXXXXXXXX", "filterCommands: ", e);
        }

    }

    /**
     * Clears the detail fragment's filter by sending three empty strings through its
     * filterCommands.
     */
    @Override
    public void resetVChistoryFilters() {
        VCHistoryListFragment vcHistoryListFragment = (VCHistoryListFragment) fragmentManager.findFragmentById(activityTrackStbBinding.flFragmentHost.getId());
        Objects.requireNonNull(vcHistoryListFragment).filterCommands("", "", "");
    }

    /**
     * Drawer reset callback: it returns to the unfiltered endpoint and reloads from page 1 with an
     * emptied list.
     */
    @Override
    public void resetCommands() {

        filtered = false;
        pageno = 1;
        activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);
        totalPageCount = "0";
        vcHistoryDataBeans.clear();
        adapter.notifyDataSetChanged();
        getListData();
    }

    public void openDrawer() {
        activityTrackStbBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawer() {
        activityTrackStbBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public boolean getDrawerStatus() {

        return activityTrackStbBinding.drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /**
     * The drawer fragment is not added to the back stack, so Back does not undo it and it does not
     * trigger onBackStackChanged.
     */
    public void replaceDrawerFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction replaceDrawerFragment = fragmentManager.beginTransaction();
            replaceDrawerFragment.replace(activityTrackStbBinding.navView.getId(), fragment);
            replaceDrawerFragment.commit();
        }
    }
}

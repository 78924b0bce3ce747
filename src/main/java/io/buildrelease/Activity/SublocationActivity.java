/*
 * Shows a paged list of sublocations in a RecyclerView and sends the chosen one back to the
 * calling activity as an Intent result. Pages are fetched from the API 50 rows at a time. A drag
 * that reaches the end of the list requests the next page, and the fetch listeners write each
 * response into the shared dataList that the adapter displays. A drawer fragment reports filter
 * choices through filterCommands or reset, which restart paging at page 1 and switch between the
 * filtered and unfiltered endpoints. pageno, newData, filtered and totalPageCount are the paging
 * state shared by loadmoreData and both listeners.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.buildrelease.Adapters.SublocationAdapter;
import io.buildrelease.Fragments.SublocationNavigationDrawerFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SearchSubLocationInterface;
import io.buildrelease.models.LCOListModal;

import java.util.ArrayList;
import java.util.List;

public class SublocationActivity extends AppCompatActivity implements SearchSubLocationInterface {

    RecyclerView recyclerView;
    SublocationAdapter sublocationAdapter;

    LinearLayoutManager layoutManager;
    APIInterface apiInterface;


    /**
     * When true, the next response replaces dataList. It becomes false once a later page is
     * requested, so those responses are appended instead.
     */
    boolean newData = true;
    /**
     * pageno is the 1-based page requested next, and pageCount is the page size sent with every
     * request and used in the end-of-data check.
     */
    int pageno=1;
    int pageCount=50;
    /**
     * The adapter receives this same list instance, so the list is only changed in place with
     * clear and addAll, each followed by notifyDataSetChanged.
     */
    List<LCOListModal.Datum> dataList=new ArrayList<>();

    /**
     * Set on each drag and cleared as soon as a page request is considered, so one drag triggers
     * at most one request.
     */
    boolean isScrolled=false;
    /**
     * Chooses which endpoint loadmoreData uses when it fetches further pages.
     */
    boolean filtered = false;
    String subLocation, location, lco, distributor, regionalOperator;

    DrawerLayout navDrawer;
    NavigationView navigationView;
    /**
     * The total reported by the last response, kept as a string. It stays "0" until a response
     * arrives, so no further page can be requested before then.
     */
    String totalPageCount="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sublocation);
        // The client must exist before getSublLoc runs below.
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        // connectUI must run before loadRecyclerVeiw, because that method uses recyclerView.
        connectUI();
        loadRecyclerVeiw();

        getSublLoc();

        // The action bar exists only after loadRecyclerVeiw installs the toolbar, so this step
        // comes after that call.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Select SubLocation");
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

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_filter:
                // The filter drawer is attached on the END side, so the filter action toggles that
                // side only.
                if(!navDrawer.isDrawerOpen(GravityCompat.END))
                    navDrawer.openDrawer(GravityCompat.END);
                else
                    navDrawer.closeDrawer(GravityCompat.END);

                return true;


        }
        return super.onOptionsItemSelected(item);
    }


    public void connectUI() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void loadRecyclerVeiw()
    {
        sublocationAdapter = new SublocationAdapter(this,dataList);

        recyclerView.hasFixedSize();
        recyclerView.setAdapter(sublocationAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        sublocationAdapter.notifyDataSetChanged();

        Toolbar toolbar = findViewById(R.id.toolbar);

        navDrawer = findViewById(R.id.drawer_layout);
        navigationView =  findViewById(R.id.nv_cas_list);
        setSupportActionBar(toolbar);
        // Skips adding the fragment when the fragment manager has already restored one after
        // recreation, which avoids a second drawer fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.nv_cas_list) == null) {
            SublocationNavigationDrawerFragment sublocationNavigationDrawerFragment = SublocationNavigationDrawerFragment.newInstance("sublocation");
            getSupportFragmentManager().beginTransaction().add(R.id.nv_cas_list, sublocationNavigationDrawerFragment, "XXXXXXXXXX").commit();
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag runs the end-of-list check; settling after a fling does
                // not.
                if(newState== RecyclerView.SCROLL_STATE_DRAGGING ){
                    isScrolled=true;
                    loadmoreData();
                }
            }


        });
    }

    public void getSublLoc(){
        // Requests page pageno of the unfiltered list with the stored auth value. The result is
        // handled by getSubLocLisener.
        new ApiRequest(SublocationActivity.this).request(apiInterface.getSubLocList(UtilPref.getAuth(SublocationActivity.this), pageno,pageCount), getSubLocLisener);
    }

    FetchDataPaginatedListener getSubLocLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SublocationActivity.this);
        }

        @Override
        public void onFetchComplete(String response,String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+response);
            LCOListModal paringListModal = new Gson().fromJson(response, LCOListModal.class);
            inflatePairingAdapter(paringListModal);
            SublocationActivity.this.totalPageCount=totalPageCount;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Undoes the increment made in loadmoreData, so the next drag asks for the same page
            // again. A failed first page leaves pageno at 1.
            if (!newData && pageno > 1)
                pageno--;
            CommonUtils.showToasty(SublocationActivity.this, msg, "error");
        }
    };

    public void inflatePairingAdapter(LCOListModal data){
        // Replacing is used for a fresh first page, and appending is used for later pages.
        if (newData){
            dataList.clear();
            dataList.addAll(data.getData());
            sublocationAdapter.notifyDataSetChanged();

        }
        else {
            dataList.addAll(data.getData());
            sublocationAdapter.notifyDataSetChanged();


        }

    }

    // Requests the next page once the list has been scrolled to its end.
    public void loadmoreData(){
        // visibleItemCount holds every adapter item and totalItemCount holds the rows currently
        // laid out. For example, 50 items with the first visible at 42 and 8 rows on screen gives
        // 8 + 42 >= 50, so the last item is showing.
        int visibleItemCount = layoutManager.getItemCount();
        int totalItemCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (totalItemCount + firstVisibleItem) >= visibleItemCount) {
            isScrolled = false;
            if(totalPageCount!=null) {
                int totals = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total"+ totals+ " pageno "+pageno+ " pagecount "+pageCount);
                // With a total of 120, pageno 2 and pageCount 50, 120 > 100, so page 3 is
                // requested. At pageno 3, 120 > 150 fails and paging stops.
                if (totals > pageno * pageCount) {
                    pageno++;
                    newData = false;
                    if (filtered)
                        getUpdatedSearchLocation();
                    else
                        getSublLoc();
                }
            }
        }
    }

    public void getUpdatedSearchLocation(){
        // Only subLocation is sent to the filter endpoint, with the same paging values as the
        // unfiltered list.
        new ApiRequest(this).request(apiInterface.filterSubLocation(UtilPref.getAuth(this), subLocation,pageno,pageCount), getFilterListDataListener);
    }

    FetchDataPaginatedListener getFilterListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SublocationActivity.this);
        }

        @Override
        public void onFetchComplete(String response,String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+response);
            SublocationActivity.this.totalPageCount=totalPageCount;
            // A response that cannot be parsed is only logged, and the list keeps its current
            // rows.
            try {
                LCOListModal paringListModal = new Gson().fromJson(response, LCOListModal.class);
                inflatePairingAdapter(paringListModal);
                SublocationActivity.this.totalPageCount=totalPageCount;
            }

            catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());

            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (!newData && pageno > 1)
                pageno--;
            CommonUtils.showToasty(SublocationActivity.this, msg, "error");
        }
    };


    /**
     * RESULT_FIRST_USER lets the caller tell this action apart from a selection, which is returned
     * with RESULT_OK.
     */
    public void add(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("data","Message");
        setResult(RESULT_FIRST_USER,returnIntent);
        this.finish();

    }

    /**
     * The chosen sublocation string is returned in the "data" extra.
     */
    public void selected(String sub) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("data",sub);
        Log.d("XXXXXXXXXX", "selected: "+sub);
        setResult(RESULT_OK,returnIntent);
        this.finish();

    }

    @Override
    public void filterCommands(String subLocation, String location, String lco, String distributor, String regionalOperator) {
        this.subLocation=subLocation;
        this.location=location;
        this.lco=lco;
        this.distributor=distributor;
        this.regionalOperator=regionalOperator;
        navDrawer.closeDrawer(GravityCompat.END);

        // Resets the page and total and empties the list, so the first filtered page starts from
        // an empty list.
        pageno = 1;
        filtered = true;
        totalPageCount = "0";
        dataList.clear();
        sublocationAdapter.notifyDataSetChanged();
        getUpdatedSearchLocation();
    }

    @Override
    public void reset() {
        subLocation = "";
        location = "";
        lco = "";
        distributor = "";
        regionalOperator = "";
        // Later pages come from the unfiltered endpoint again, beginning at page 1.
        filtered = false;
        navDrawer.closeDrawer(GravityCompat.END);

        pageno = 1;
        totalPageCount = "0";
        Log.d("XXXXXXXXXX", "getUpdatedCommandLogs:Filter Clearing");
        dataList.clear();
        sublocationAdapter.notifyDataSetChanged();
        getSublLoc();
    }
}

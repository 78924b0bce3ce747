/*
 * Shows a paged list of packs fetched from the server for the operator and brand passed in the
 * launching intent, lets the user filter and check packs, and returns the checked packs to the
 * caller. onCreate wires the views, builds the adapter over the shared dataList, reads the intent
 * extras and requests page 1. The fetch listener parses each JSON response with Gson and either
 * replaces or appends to the list, depending on newData. Dragging the list calls loadmoreData,
 * which requests the next page while the server total exceeds pageno*pageCount. The adapter
 * reports checked ids through selectedIds, and add() returns the checked packs only when one of
 * them is labelled "base".
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.buildrelease.Adapters.AddPackAdapter;
import io.buildrelease.Fragments.FilterPacksNavigationDrawerFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.FilterPacksInterface;
import io.buildrelease.interfaces.SelectedIdIntegerListInterface;
import io.buildrelease.models.AddPackModal;

import java.util.ArrayList;
import java.util.List;

public class AddBaseActivity extends AppCompatActivity implements FilterPacksInterface,SelectedIdIntegerListInterface {

    /**
     * Also used as the fragment tag, so the drawer fragment is found again after recreation and is
     * not added twice.
     */
    String TAG=getClass().getSimpleName();
    RecyclerView recyclerView;
    TextView no_data_ll;
    Button btn_addPack;

    //DRAWER LAYOUT
    DrawerLayout navDrawer;
    NavigationView navigationView;
    AddPackAdapter addPackAdapter;
    APIInterface apiInterface;

    LinearLayoutManager layoutManager;
    String bouquetType="";
    String bouquetName="";
    String boxType="";
    String operatorId;
    String brandId;

    /**
     * True makes the next response replace dataList; loadmoreData sets it false so that page
     * responses are appended instead.
     */
    boolean newData =true;
    /**
     * pageno is the 1-based page sent in the request, and pageCount is the page size; both are
     * also used to decide whether more pages remain.
     */
    int pageno=1,pageCount=50;
    /**
     * Shared by reference with AddPackAdapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<AddPackModal.Datum> dataList=new ArrayList<>();
    boolean isScrolled =false;

    /**
     * Total item count taken from the last response as a string; with "0", loadmoreData never
     * requests another page.
     */
    String totalPageCount="0";
    /**
     * Stays null until the adapter first calls selectedIds.
     */
    List<Integer> ids;
    boolean filtered=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_base);
        apiInterface= APIClient.getClient(this).create(APIInterface.class);

        connectUI();
        loadRecyclerVeiw();

        // getBaseList parses both extras with Integer.parseInt, so they must be numeric strings; a
        // missing extra throws NumberFormatException on the first request.
        if (getIntent().getExtras()!=null){
            operatorId=getIntent().getExtras().getString("operatorId");
            brandId=getIntent().getExtras().getString("brandId");

        }
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Select Packs");

        }

        // Runs after connectUI and loadRecyclerVeiw because the response handler writes into the
        // adapter and the empty-state views.
        getBaseList();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case android.R.id.home://when menu item selected
                finish();
                return true;
            // Toggles the filter drawer that opens from the end edge.
            case R.id.action_filter:
                if (!navDrawer.isDrawerOpen(GravityCompat.END)){
                    navDrawer.openDrawer(GravityCompat.END);
                }else {
                    navDrawer.closeDrawer(GravityCompat.END);
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    public void connectUI(){
        no_data_ll=findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);
        Toolbar toolbar=findViewById(R.id.toolbar);
        btn_addPack=findViewById(R.id.btn_addPack);
        //Fetch nav drawer
        navDrawer=findViewById(R.id.drawer_layout);
        navigationView=findViewById(R.id.nv_cas_list);

        setSupportActionBar(toolbar);

        FilterPacksNavigationDrawerFragment navdrawerFragment = FilterPacksNavigationDrawerFragment.newInstance();
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.nv_cas_list, navdrawerFragment, TAG).commit();
        }

    }

    public void loadRecyclerVeiw(){
        // The activity is passed as the selection listener, so checked ids arrive in selectedIds.
        addPackAdapter =new AddPackAdapter(this,dataList,this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(addPackAdapter);
        layoutManager= new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addPackAdapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This constant equals RecyclerView.SCROLL_STATE_DRAGGING, so a page check runs
                // each time the user starts dragging.
                if (newState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolled=true;
                    loadmoreData();
                }
            }


        });
    }
    public void getBaseList(){
        // Sends the stored auth value, the numeric operator and brand ids, the current page and
        // the page size; the result goes to getBaseListListener.
        new ApiRequest(this).request(apiInterface.getBaseList(UtilPref.getAuth(this),Integer.parseInt(operatorId),Integer.parseInt(brandId),pageno,pageCount),getBaseListListener);
    }

    public void inflatePairingAdapter(AddPackModal addPackModal) {
        // Both branches reapply the active filter, because notifyDataSetChanged shows the
        // unfiltered list.
        if (newData){
            dataList.clear();
            dataList.addAll(addPackModal.getData());
            addPackAdapter.notifyDataSetChanged();
            if (filtered){
                addPackAdapter.filter(bouquetName,boxType,bouquetType);

            }
        }else {
            dataList.addAll(addPackModal.getData());
            addPackAdapter.notifyDataSetChanged();
            if (filtered){
                addPackAdapter.filter(bouquetName,boxType,bouquetType);
            }
        }
        // The empty view depends on the raw dataList size, not on the filtered count.
        if (dataList!=null&&dataList.size()==0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    //PAGINATION
    public void loadmoreData() {
        int previousCount = layoutManager.getItemCount();
        int visibleCount = layoutManager.getChildCount();
        int firstvisible = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {

            // This is true once the last item is on screen; for example, with 50 items, the first
            // visible at 42 and 8 visible, 42+8 >= 50.
            if ((visibleCount + firstvisible) >= previousCount) {
                isScrolled = false;
                if (totalPageCount!=null){
                    int total=Integer.parseInt(totalPageCount);
                    Log.d(TAG, "loadmoreData: total"+total+" pageno "+pageno+" pagecount "+pageCount);
                    // Example with total 120 and page size 50: page 1 covers 50 < 120, so page 2
                    // loads; 100 < 120, so page 3 loads; 150 is not below 120, so loading stops.
                    if (total>pageno*pageCount) {
                        pageno++;
                        newData=false;
                        getBaseList();
                    }
                }
            }
        }
    }

    FetchDataPaginatedListener getBaseListListener=new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddBaseActivity.this);
        }
        @Override
        public void onFetchComplete(String data,String totalPageCount) {
            // The dialog is closed on both success and failure so that it does not stay on screen.
            RequestQueueService.cancelProgressDialog();

            Log.d(TAG, "onFetchComplete: "+data);
            AddPackModal addPackModal=new Gson().fromJson(data,AddPackModal.class);
            inflatePairingAdapter(addPackModal);
            // Stored after the list is inflated, so the next loadmoreData call compares against
            // the latest total.
            AddBaseActivity.this.totalPageCount =totalPageCount;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(AddBaseActivity.this,msg,"error");
        }

    };

    public void add(View view) {
        Intent intent = new Intent();
        int checkBase=0;

        // The list is cleared on each tap so that repeated taps do not return duplicates.
        selectedIdData.clear();
        // ids must be set before this runs; the button that calls this is only shown after
        // selectedIds reports a non-empty list.
        for (AddPackModal.Datum packs : dataList) {
            if (ids.contains(packs.getId())){
                // A single pack whose type label is "base" (in any case) is enough to allow the
                // result.
                if (packs.getTypeLbl().equalsIgnoreCase("base")){
                    checkBase=1;
                }
                selectedIdData.add(packs);
            }
        }

        // Check that at least one package is of type Base
        if (checkBase==1) {
            Bundle bundle = new Bundle();
            // The checked packs go back to the caller under the "data" extra, together with
            // RESULT_OK.
            bundle.putSerializable("data", selectedIdData);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CommonUtils.showFailureMessage(this,"You must select atleast 1 Base Pack","");
        }


    }

    /**
     * Returns a single id string under "data" instead of pack objects, and then closes the screen.
     */
    public void selected(String id) {
        Intent intent = new Intent();
        intent.putExtra("data", id);
        Log.d(TAG, "selected: "+ id);
        setResult(RESULT_OK, intent);
        finish();
    }



    private ArrayList<AddPackModal.Datum> selectedIdData=new ArrayList<AddPackModal.Datum>();

    @Override
    public void filterCommands(String brandName, String productName, String commandName) {
        bouquetName=brandName;
        bouquetType=commandName;
        boxType=productName;
        pageno=1;
        totalPageCount="0";
        navDrawer.closeDrawer(GravityCompat.END);
        // Filters the rows already loaded on the client without a new request; the empty view
        // follows the adapter's filtered count.
        addPackAdapter.filter(brandName,productName,commandName);
        if (addPackAdapter.getItemCount()==0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetCommands() {
        // Empty strings passed to filter are the reset state, and the stored fields are cleared to
        // match.
        bouquetName="";
        bouquetType="";
        boxType="";
        pageno=1;
        totalPageCount="0";
        navDrawer.closeDrawer(GravityCompat.END);
        addPackAdapter.filter(bouquetName,boxType,bouquetType);
        if (addPackAdapter.getItemCount()==0){
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectedIds(List<Integer> selectedIds) {
        this.ids=selectedIds;
        Log.d(TAG, "selectedIds: "+ ids);
        // The add button is shown only while at least one pack is checked.
        if (ids.size()>0){
            btn_addPack.setVisibility(View.VISIBLE);
        }else {
            btn_addPack.setVisibility(View.GONE);
        }
    }
}

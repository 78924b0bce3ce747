/*
 * Shows a paged list of complaints for the account id passed in the intent and lets a complaint be
 * closed with a remark. getListData requests page pageno of size pageCount. getListDataListener
 * hands the result to inflatePairingAdapter, which replaces or appends depending on newData, and
 * stores the total count. A touch-scroll event calls loadmoreData, which moves to the next page
 * while more records remain. onResume resets the paging state through reload, and closeComplaint
 * posts a status change and shows the reply result.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.OpenComplaintAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ComplainPayload;
import io.buildrelease.models.OpenComplaintsData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CMSActivity extends AppCompatActivity {
    OpenComplaintAdapter mAdapter;
    APIInterface apiInterface;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * The 1-based page number sent to the server. loadmoreData raises it, and a failed append
     * lowers it again.
     */
    int pageno = 1;
    int pageCount = 50;
    /**
     * When true, the next response replaces cmsList. When false, it is appended as a further page.
     */
    boolean newData = true;
    List<OpenComplaintsData.Datum> cmsList = new ArrayList<>();
    boolean isScrolled=false;
    LinearLayout no_data_ll;
    /**
     * The count string from the last response, compared against pageCount * pageno to decide
     * whether another page exists.
     */
    String totalPageCount = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
         /* toolbar back button and title */
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(" Complain List");
        }
        connnectUI();
        getListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    public void reload(){
        // Paging is reset to page 1 with replace mode, so returning to the screen shows fresh data
        // from the top instead of appending to the old pages.
        pageCount = 50;
        pageno = 1;
        newData = true;
        getListData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void connnectUI(){
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView=findViewById(R.id.recyclerView);
        mAdapter  = new OpenComplaintAdapter(this,cmsList);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger-driven scroll sets isScrolled and checks for more data. A fling
                // settling or a programmatic scroll does not load the next page.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    public void getListData(){
        Call<JsonObject> call = apiInterface.getCMSlist(UtilPref.getAuth(this),getIntent().getStringExtra("accountid"),pageno,pageCount);
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(call,getListDataListener);
    }
    public void inflatePairingAdapter(OpenComplaintsData complainData){
        // Both branches add the whole page. The replace branch clears first, so a reload does not
        // stack page 1 on top of earlier results.
        if(newData) {
            cmsList.clear();
            cmsList.addAll(complainData.getData());
            mAdapter.notifyDataSetChanged();
        }else{
            cmsList.addAll(complainData.getData());
            mAdapter.notifyDataSetChanged();
        }
        // The empty view shows only when the server returns a list that is present but empty. A
        // null list leaves the RecyclerView visible.
        if (complainData.getData()!=null && complainData.getData().size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CMSActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String countStatus) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);
            OpenComplaintsData complainData = new Gson().fromJson(data,OpenComplaintsData.class);
            inflatePairingAdapter(complainData);
            // The count is stored after the adapter is filled. loadmoreData reads it on the next
            // scroll to work out whether more pages remain.
            totalPageCount=countStatus;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Only an append request rolls the page back. For example, if loading page 3 fails,
            // pageno returns to 2, so the next scroll asks for page 3 again.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(CMSActivity.this,msg,"error");
        }
    };

    public void closeComplaint(String remark,String ccid){
        try {
            ApiRequest apiRequest = new ApiRequest(this);
            ComplainPayload complainPayload = new ComplainPayload();
            complainPayload.setClosingRemark(remark);
            // Status 2 is sent together with the closing remark. The complaint is picked by ccid
            // in the request path, not in the payload.
            complainPayload.setStatus(2);
            Call<JsonObject> call = apiInterface.replyComplain(UtilPref.getAuth(this),ccid,complainPayload);
            apiRequest.request(call,closeComplaintListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    FetchDataListener closeComplaintListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CMSActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showSuccessMessage(CMSActivity.this,data,"Reply sent");

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(CMSActivity.this,msg,"Something went wrong, Please try  sometime  later");
        }
    };

    public void loadmoreData() {
        // getChildCount is the number of rows currently laid out on screen. Added to the first
        // visible position, it reaches getItemCount when the last row is in view. For example, 8
        // visible rows starting at 42 in a 50-row list give 50 >= 50.
        int currentItems = layoutManager.getItemCount();
        int scrollOutItems = layoutManager.getChildCount();
        int scrollItems = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (scrollOutItems + scrollItems >= currentItems)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // Another page is fetched only while the total exceeds the rows already requested.
                // With total 120 and 50 per page, page 2 loads (120 > 50), then page 3 (120 >
                // 100), then paging stops (120 > 150 is false).
                if ((total > (pageCount * pageno))) {
                    pageno = pageno + 1;
                    newData = false;
                    getListData();
                }
            }
        }
    }
}

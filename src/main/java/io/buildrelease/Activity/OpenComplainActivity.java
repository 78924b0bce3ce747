/*
 * Shows a paged list of open complaints and lets the user close one once a chat screen returns a
 * message. getListData sends the current pageno and pageCount, and getListDataListener parses the
 * reply and passes it to inflatePairingAdapter. That method replaces complainList when newData is
 * true and appends to it when false. A touch scroll calls loadmoreData, which moves to the next
 * page in append mode only while the server's total exceeds the items requested so far. Returning
 * from ComplaintChatActivity with RESULT_OK posts a close request through closeComplaint, and its
 * success fetches the list again.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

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

public class OpenComplainActivity extends AppCompatActivity {


    LinearLayoutManager layoutManager;
    LinearLayout no_data_ll;
    RecyclerView recyclerView;
    APIInterface apiInterface;
    /**
     * 1-based page index sent with each list request; loadmoreData raises it and reload resets it
     * to 1.
     */
    int pageno = 1;
    /**
     * Page size sent with each request, and also the multiplier in loadmoreData's end-of-data
     * check.
     */
    int pageCount = 50;
    /**
     * True makes the next result replace complainList; false, as loadmoreData sets it, makes it
     * append.
     */
    boolean newData = true;
    List<OpenComplaintsData.Datum> complainList = new ArrayList<>();
    boolean isScrolled = false;
    /**
     * Total reported with the last page, kept as text and parsed in loadmoreData; it is "0" until
     * the first reply, so no page is added before then.
     */
    String totalPageCount = "0";
    OpenComplaintAdapter mAdapter;
    FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String result, String totalPage) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+result);
            OpenComplaintsData spectatorData = new Gson().fromJson(result, OpenComplaintsData.class);
            inflatePairingAdapter(spectatorData);
            // Stored after the list is rebuilt; the next loadmoreData compares it with pageno *
            // pageCount.
            totalPageCount = totalPage;
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // A failed load-more rolls pageno back so the next scroll asks for the same page
            // again; a failed fresh load stays at page 1.
            if (!newData && pageno > 1) {
                pageno--;
            }
            CommonUtils.showToasty(OpenComplainActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(OpenComplainActivity.this);
        }
    };

    FetchDataListener closeComplaintListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String result) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showSuccessMessage(OpenComplainActivity.this, result, "Reply sent");
            // Fetches again with the current pageno and newData so the list reflects the server
            // after the close.
            getListData();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(OpenComplainActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(OpenComplainActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_complain);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Open Complain List");
        }
        connnectUI();
        getListData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by onChatButtonClick; only a RESULT_OK return carries the
        // message and complaintId extras passed to closeComplaint.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Log.e("XXXXXXXXXX", "onActivityResult:  " + data.getStringExtra("message"));
                Log.e("XXXXXXXXXX", "onActivityResult:  " + data.getStringExtra("complaintId"));
                closeComplaint(data.getStringExtra("message"), data.getStringExtra("complaintId"));
            }
        }
    }

    public void onChatButtonClick(OpenComplaintsData.Datum data) {
        Intent intent = new Intent(this, ComplaintChatActivity.class);
        intent.putExtra("data", new Gson().toJson(data, OpenComplaintsData.Datum.class));
        // The row travels as JSON under "data", and the result returns to onActivityResult.
        startActivityForResult(intent, 100);
    }

    public void connnectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);

        mAdapter = new OpenComplaintAdapter(this, complainList);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each drag start counts as a scroll; loadmoreData then checks whether the end of
                // the list is on screen.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so page 1 is requested there and here, and
        // again each time the screen returns to the foreground.
        reload();
    }

    public void reload(){
        // Back to the first page of 50 in replace mode, so any appended pages are dropped when the
        // reply arrives.
        pageCount = 50;
        pageno = 1;
        newData = true;
        getListData();
    }
    public void getListData() {
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getOpenComplaintlist(UtilPref.getAuth(this), pageno, pageCount), getListDataListener);
    }

    public void inflatePairingAdapter(OpenComplaintsData spectatorData) {
        // Replace on a fresh load, append on a load-more; a null data field leaves the list
        // cleared in the first case and unchanged in the second.
        if (newData) {
            complainList.clear();
            if (spectatorData.getData() != null) complainList.addAll(spectatorData.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            if (spectatorData.getData() != null) complainList.addAll(spectatorData.getData());
            mAdapter.notifyDataSetChanged();
        }
        // The empty view is chosen from this reply's data alone, not from the size of
        // complainList.
        if (spectatorData.getData() != null && spectatorData.getData().size() != 0) {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void closeComplaint(String remarks, String complaintId) {
        try {
            ApiRequest apiRequest = new ApiRequest(this);
            ComplainPayload complainPayload = new ComplainPayload();
            complainPayload.setClosingRemark(remarks);
            // The remark and a status of 2 form the body sent for complaintId; an exception while
            // building the request is only printed.
            complainPayload.setStatus(2);
            apiRequest.request(apiInterface.replyComplain(UtilPref.getAuth(this), complaintId, complainPayload), closeComplaintListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadmoreData() {
        // visibleItemCount holds the adapter's item count, pastVisibleItems the attached rows and
        // totalItemCount the first visible position, so the test below holds once the last row is
        // laid out.
        int visibleItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.getChildCount();
        int totalItemCount = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {
            if ((pastVisibleItems + totalItemCount) >= visibleItemCount) {
                isScrolled = false;
                if (totalPageCount != null) {
                    int total = Integer.parseInt(totalPageCount);
                    Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                    // With pageCount 50 and a total of 120, page 1 covers 50 and page 2 is
                    // requested, page 2 covers 100 and page 3 is requested, and at page 3 150 is
                    // not below 120, so loading stops.
                    if (total > pageno * pageCount) {
                        pageno++;
                        newData = false;
                        getListData();
                    }
                }
            }
        }
    }
}

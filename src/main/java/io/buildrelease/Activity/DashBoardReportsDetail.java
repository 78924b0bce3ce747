/*
 * Lists dashboard report entries for the period named by the "type" intent extra. onCreate binds
 * the layout with data binding, sets the action bar title from getToolbarTitle, attaches the
 * adapter and fetches the reports once. fetchDataListener parses the response with Gson and hands
 * it to inflatePairingAdapter. That method replaces the shared list when rows exist and otherwise
 * shows the no-data layout, which is also shown on failure. The listener is a paginated one, but
 * its total count is ignored and only one request is made.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import io.buildrelease.Adapters.DashBoardReportsAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityDashBoardReportsDetailBinding;
import io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DashBoardReportsDetail extends AppCompatActivity {

    ActivityDashBoardReportsDetailBinding binding;
    APIInterface apiInterface;
    /**
     * Stays "" if the extra is absent. It is then sent to the server unchanged and gives the
     * app-name title.
     */
    String type = "";
    DashBoardReportsAdapter dashBoardReportsAdapter;
    /**
     * The adapter holds this same instance, so it is refilled in place and then
     * notifyDataSetChanged is called.
     */
    List<DashboardReportsDetailsResponse.DataBean> dataBeanList = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash_board_reports_detail);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // getToolbarTitle reads the type field, so the extra must be read before this line.
            getSupportActionBar().setTitle(getToolbarTitle());
        }
        initComponents();
        getReports();
    }

    private void initComponents() {
        dashBoardReportsAdapter = new DashBoardReportsAdapter(dataBeanList);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewActiveList.setLayoutManager(layoutManager);
        binding.recyclerViewActiveList.setAdapter(dashBoardReportsAdapter);
    }

    private void getReports() {
        ApiRequest apiRequest = new ApiRequest(this);
        // Only one request is made per screen, filtered by the period string in type.
        apiRequest.request(apiInterface.getDashBoardReports(UtilPref.getAuth(DashBoardReportsDetail.this), type), fetchDataListener);
    }

    private FetchDataPaginatedListener fetchDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();

            Gson gson = new Gson();
            DashboardReportsDetailsResponse dashboardReportsResponse = gson.fromJson(data, DashboardReportsDetailsResponse.class);
            inflatePairingAdapter(dashboardReportsResponse);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(Objects.requireNonNull(DashBoardReportsDetail.this), msg, "error");
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);
            // A failed request shows an error toast and switches to the no-data layout.
            hideList();
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(DashBoardReportsDetail.this);
        }
    };

    public void inflatePairingAdapter(final DashboardReportsDetailsResponse dashboardReportsResponse) {

        // Non-empty data replaces the list contents; a null or empty list shows the no-data layout
        // instead.
        if (dashboardReportsResponse.getData() != null && dashboardReportsResponse.getData().size() != 0) {

            dataBeanList.clear();
            dataBeanList.addAll(dashboardReportsResponse.getData());
            dashBoardReportsAdapter.notifyDataSetChanged();

        } else {
            hideList();
        }
    }

    /**
     * Nothing in this class makes the list visible again, so once hidden it stays hidden for the
     * life of the screen.
     */
    private void hideList() {
        binding.noDataLl.setVisibility(View.VISIBLE);
        binding.recyclerViewActiveList.setVisibility(View.GONE);
    }


    /**
     * Maps the period string to an index, then the index to a title. For example, "last_7_days"
     * becomes 3, which gives "Last Seven Day's Reports". Any other string, including "", stays at
     * -1 and falls to the app name.
     */
    private String getToolbarTitle() {
        // This local variable shadows the field, so the switch below uses this.type to reach the
        // period string.
        int type = -1;
        switch (this.type) {
            case "today":
                type = 0;
                break;
            case "yesterday":
                type = 1;
                break;
            case "last_month":
                type = 2;
                break;
            case "last_7_days":
                type = 3;
                break;
        }
        switch (type) {
            case 3:
                return "Last Seven Day's Reports";
            case 2:
                return "Last Month's Reports";
            case 1:
                return "Yesterday's Reports";
            case 0:
                return "Today's Reports";
            default:
                return getString(R.string.app_name);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // After finish, control breaks out of the switch rather than returning, so the
                // result of super.onOptionsItemSelected is what gets returned.
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

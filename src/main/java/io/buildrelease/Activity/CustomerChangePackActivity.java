/*
 * Shows a customer account's current base plan and a list of base plans it can change to. onCreate
 * reads the account, brand and operator ids from the intent extras and builds the list. It then
 * requests the active base plan. When that answer names a bouquet id, a second request fetches the
 * candidate plans for that bouquet, operator and brand. Those plans are appended to the shared
 * dataList, which the adapter renders. The search box filters the adapter as the user types.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.ChangeBasePlanListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ActiveBasePlan;
import io.buildrelease.models.NewBasePlan;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CustomerChangePackActivity extends AppCompatActivity {


    /**
     * Header views filled from the first entry of the active-plan response, plus the set-top-box
     * and VC numbers passed in the intent.
     */
    TextView tv_deactivationDate, tv_basename, tv_stb, tv_vcnumber, tv_baseplan_status;
    SearchView searchView;
    final String TAG = this.getClass().getSimpleName();
    ApiRequest apiRequest = new ApiRequest(this);
    /**
     * Taken from intent extras in onCreate; they stay null when the intent carries no extras.
     */
    String accountno, bouqueID, brandId, operaterId;
    APIInterface apiInterface;

    private ChangeBasePlanListAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * Backing list shared by reference with ChangeBasePlanListAdapter, so adding to it and calling
     * notifyDataSetChanged is how the screen updates.
     */
    List<NewBasePlan.Datum> dataList = new ArrayList<>();
    /**
     * Handles the active-plan response and chains into the plan-list request, so the two requests
     * always run one after the other, never in parallel.
     */
    FetchDataListener fetchDataListenerBasePLan = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            ActiveBasePlan activeBasePlan = new Gson().fromJson(data, ActiveBasePlan.class);
            // Only the first entry of the response is shown; an empty list leads to a toast and no
            // plan-list request.
            if (activeBasePlan.getData().size() > 0) {
                tv_deactivationDate.setText(CommonUtils.dateFormat(activeBasePlan.getData().get(0).getDeactivationDate()));
                tv_basename.setText(activeBasePlan.getData().get(0).getName());
                tv_baseplan_status.setText(activeBasePlan.getData().get(0).getStatusLbl());
                Log.d(TAG, "onFetchComplete:" + "--" + activeBasePlan.getData().get(0).getStatusLbl() + "--");
                // The label is trimmed before it is mapped to a colour, so stray whitespace from
                // the server still matches.
                tv_baseplan_status.setTextColor(CommonUtils.statusColor(activeBasePlan.getData().get(0).getStatusLbl().trim()));
                // Both the bouquet id and the account number must be present before the candidate
                // list is requested.
                if (activeBasePlan.getData().get(0).getBouqueId() != null && accountno != null) {
                    getBaseList(activeBasePlan.getData().get(0).getBouqueId());
                }
            } else {
                Toast.makeText(CustomerChangePackActivity.this, "No current base plan to renew", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: "+msg);
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerChangePackActivity.this);
        }
    };


    /**
     * Receives the candidate plans for the list.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            NewBasePlan newBasePlan = new Gson().fromJson(data, NewBasePlan.class);
            // Appends without clearing, so each completed response adds its entries to whatever is
            // already listed.
            dataList.addAll(newBasePlan.getData());
            mAdapter.notifyDataSetChanged();


        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: "+msg);
            RequestQueueService.cancelProgressDialog();

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerChangePackActivity.this);

        }
    };

    /**
     * Order matters: connectUI must run before the extras are read, because the extras write into
     * views that connectUI looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_change_pack);
        apiInterface = APIClient.getClient(CustomerChangePackActivity.this).create(APIInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Change Base Plan");
        }
        connectUI();
        if (getIntent().getExtras() != null) {
            accountno = getIntent().getStringExtra("accno");
            brandId = getIntent().getStringExtra("brandid");
            operaterId = getIntent().getStringExtra("operatorid");
            // The RecyclerView and adapter are created only when the intent has extras, and the
            // adapter is also given the account number.
            setUpRecyclerView();
            tv_stb.setText(getIntent().getStringExtra("stbno"));
            tv_vcnumber.setText(getIntent().getStringExtra("vc"));

        }
        // Runs whether or not extras were present, so accountno may be null here.
        getActiveBasePlan(accountno);
    }

    public void connectUI() {
        tv_deactivationDate = findViewById(R.id.tv_deactivationDate);
        tv_basename = findViewById(R.id.tv_basename);
        tv_stb = findViewById(R.id.tv_stb);
        searchView = findViewById(R.id.searchView);
        tv_vcnumber = findViewById(R.id.tv_vcnumber);
        tv_baseplan_status = findViewById(R.id.tv_baseplan_status);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke is handed to the adapter's Filter, which relies on mAdapter
                // having been built in setUpRecyclerView.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // Expands the search field at once, then drops focus so the keyboard does not open on
        // entry.
        searchView.setIconified(false);
        searchView.clearFocus();
    }

    public void setUpRecyclerView() {

        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ChangeBasePlanListAdapter(CustomerChangePackActivity.this, dataList, accountno);
        // Built with the application context rather than the activity.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sends the saved auth value with the account number, and the reply goes to
     * fetchDataListenerBasePLan.
     */
    public void getActiveBasePlan(String accountno) {
        Call<JsonObject> activeBasePlanCall = apiInterface.getActiveBasePlan(UtilPref.getAuth(CustomerChangePackActivity.this), accountno);
        apiRequest.request(activeBasePlanCall, fetchDataListenerBasePLan);
    }

    /**
     * id is the bouquet id from the active plan. operaterId and brandId are parsed with
     * Integer.parseInt, which throws NumberFormatException if either is null or not numeric.
     */
    public void getBaseList(int id) {
        Call<JsonObject> newPlsnCall = apiInterface.getNewBasePlan(UtilPref.getAuth(CustomerChangePackActivity.this), id, Integer.parseInt(operaterId), Integer.parseInt(brandId));
        apiRequest.request(newPlsnCall, fetchDataListener);
    }
}

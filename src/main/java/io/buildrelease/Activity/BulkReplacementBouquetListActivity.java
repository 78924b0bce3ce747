/*
 * Shows the base plans the server offers in place of one bouquet, for a set of accounts handled
 * together. onCreate reads the bouquet id and the account id list from the intent, builds the
 * adapter over dataList with the mode string BULKBOUQUETSREPLACEMENT, and then starts
 * getReplacementList. The listener refills that same dataList from the JSON answer and notifies
 * the adapter. For that to work, the list object the adapter holds must only be cleared and
 * refilled, never reassigned.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.ChangeBasePlanListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.NewBasePlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the base plans that can replace the bouquet "bouqueIDList" on the accounts "accountID".
 * A row tap (ChangeBasePlanListAdapter in bulk mode) goes on to BulkRechargePeriodActivity.
 */
public class BulkReplacementBouquetListActivity extends AppCompatActivity {

    final String TAG = this.getClass().getSimpleName();
    APIInterface apiInterface;
    RecyclerView recyclerView;
    TextView no_data;
    ChangeBasePlanListAdapter mAdapter;
    String bouqueID;
    /**
     * Replaced in onCreate by the intent's list before the adapter is built, so the adapter
     * receives the intent's list, or null if the accountID extra is absent.
     */
    List<String> accountIds = new ArrayList<>();
    /**
     * The one list the adapter reads; onFetchComplete clears and refills it in place.
     */
    List<NewBasePlan.Datum> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_replacement_bouquet_list);
        apiInterface = APIClient.getClient(BulkReplacementBouquetListActivity.this).create(APIInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Replace Base Plan");
        }

        bouqueID = getIntent().getStringExtra("bouqueIDList");
        accountIds = getIntent().getStringArrayListExtra("accountID");

        no_data = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ChangeBasePlanListAdapter(BulkReplacementBouquetListActivity.this, dataList, accountIds, "BULKBOUQUETSREPLACEMENT");
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        getReplacementList();
    }

    /**
     * The current bouquet is left out of the list by the server (notfilter[id]).
     */
    public void getReplacementList() {
        // Integer.parseInt throws NumberFormatException unless the bouqueIDList extra holds a
        // decimal integer, so the caller must always supply it.
        new ApiRequest(BulkReplacementBouquetListActivity.this).request(
                apiInterface.getReplacementBulkBouqueList(UtilPref.getAuth(BulkReplacementBouquetListActivity.this), Integer.parseInt(bouqueID)),
                fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(BulkReplacementBouquetListActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            NewBasePlan newBasePlan = new Gson().fromJson(data, NewBasePlan.class);
            // Clearing first makes a repeated fetch replace the rows rather than append to them.
            dataList.clear();
            dataList.addAll(newBasePlan.getData());
            mAdapter.notifyDataSetChanged();
            // The empty-state text shows only when the answer held no plans: 0 plans makes it
            // VISIBLE, while 3 plans hide it.
            no_data.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFetchFailure(String msg) {
            // The dialog opened in onFetchStart is closed on failure as well, and the list keeps
            // whatever rows it held before.
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(BulkReplacementBouquetListActivity.this, msg, "error");
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

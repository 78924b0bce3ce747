/*
 * Fetches the pairing list once when the screen is created and shows it in a RecyclerView, or
 * shows a no-data view when the list is empty. getPairingListData sends one request with no
 * paging, and getPairingDataListener parses the JSON into ParingListData and passes it to
 * inflatePairingAdapter. Each non-empty result gets a new PairingListAdapter and layout manager;
 * the adapter also receives the fragment manager, the RecyclerView and this activity.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.PairingListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ParingListData;

public class PairingListActivity extends AppCompatActivity {
    LinearLayout no_data_ll;
    RecyclerView recyclerView;
    APIInterface apiInterface;

    FetchDataListener getPairingDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String result) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+result);
            ParingListData spectatorData = new Gson().fromJson(result,ParingListData.class);
            inflatePairingAdapter(spectatorData);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // On failure only a toast appears; whatever the list showed before stays.
            CommonUtils.showToasty(PairingListActivity.this,msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(PairingListActivity.this);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_list);
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_pairingList);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Pairing List");
        }
        // The only fetch; the list is not loaded again on resume.
        getPairingListData();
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

    public void getPairingListData(){
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getPairingListData(UtilPref.getAuth(this)), getPairingDataListener);
    }

    public void inflatePairingAdapter(ParingListData pairingListData){
        // A non-empty result replaces the adapter and layout manager outright; an empty one only
        // shows no_data_ll and leaves the RecyclerView as it was.
        if (pairingListData.getData().size() > 0) {
            PairingListAdapter operatorListAdapter = new PairingListAdapter(pairingListData, getSupportFragmentManager(),recyclerView,this);
            recyclerView.hasFixedSize();
            recyclerView.setAdapter(operatorListAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            operatorListAdapter.notifyDataSetChanged();
            no_data_ll.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists the bouquets allotted to one account and removes them on request. onCreate reads the
 * account number, binds the list to an adapter and fetches the allotted bouquets. The adapter
 * receives this activity as its RemoveBouquetsInterface and calls remove(String) with transaction
 * ids. That call builds a payload and posts it. A successful removal triggers a fresh fetch, so
 * the list follows the server's current state.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.RemovebouquetsListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.RemoveBouquetsInterface;
import io.buildrelease.models.RemoveBouquetsResponse;
import io.buildrelease.models.RemovebouqePayload;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SingleRemoveBouquetsActivity extends AppCompatActivity implements RemoveBouquetsInterface {
    String accno;
    final String TAG = getClass().getSimpleName();
    APIInterface apiInterface;
    private RecyclerView recyclerView;
    /**
     * One ApiRequest instance is shared by the fetch and the remove calls.
     */
    ApiRequest apiRequest = new ApiRequest(this);
    /**
     * The adapter holds this same list object, so it is refilled in place instead of being
     * replaced.
     */
    List<RemoveBouquetsResponse.Datum> datumList = new ArrayList<>();
    RemovebouquetsListAdapter removebouquetsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_remove_bouquets);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Remove Bouquets");
        }

        // Without extras, no list is set up and nothing is fetched, and the screen stays empty.
        if (getIntent().getExtras() != null) {
            accno = getIntent().getExtras().getString("accno");

            connectUI();
            getAddonList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void connectUI(){
        recyclerView = findViewById(R.id.recyclerView);
        // The activity is passed twice: once as the context and once as the listener whose remove
        // method the adapter calls.
        removebouquetsListAdapter = new RemovebouquetsListAdapter(this, datumList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(removebouquetsListAdapter);
    }

    public void getAddonList() {
        Call<JsonObject> jsonObjectCall = apiInterface.getAllotedBoques(UtilPref.getAuth(this), accno);
        apiRequest.request(jsonObjectCall, fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SingleRemoveBouquetsActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            RemoveBouquetsResponse model = new Gson().fromJson(data,RemoveBouquetsResponse.class);
            // Clearing before adding replaces the old rows, so a refetch after a removal does not
            // duplicate entries.
            datumList.clear();
            datumList.addAll(model.getData());
            removebouquetsListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
        }
    };

    @Override
    public void remove(String subsTranIds) {

        //call API for remove
        RemovebouqePayload removebouqePayload = new RemovebouqePayload();
        removebouqePayload.setAccountId(accno);
        removebouqePayload.setRemark("Remove Bouque");
        removebouqePayload.setSubsTranIds(subsTranIds);

        remove(removebouqePayload);
    }

    /**
     * The payload overload sends the request, and its result goes to fetchDataListenerRemove.
     */
    public void remove(RemovebouqePayload removebouqePayload) {
        Call<JsonObject> jsonObjectCall = apiInterface.removeSingleBouquets(UtilPref.getAuth(this), removebouqePayload);
        apiRequest.request(jsonObjectCall, fetchDataListenerRemove);
    }

    FetchDataListener fetchDataListenerRemove = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(SingleRemoveBouquetsActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showSuccessMessage(SingleRemoveBouquetsActivity.this, data, "Removed");
            // The list is refetched after each successful removal, so the removed bouquet
            // disappears from the screen.
            getAddonList();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            // On failure the list is not reloaded, and the message and fallback text go to
            // CommonUtils.
            CommonUtils.showFailureMessage(SingleRemoveBouquetsActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }
    };
    }

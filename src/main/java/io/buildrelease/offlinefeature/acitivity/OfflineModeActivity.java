/*
 * Drives the offline-mode screen. It downloads the customer list into local storage, shows the
 * local customer and collection counts, and uploads stored collections to the server. A download
 * runs getData, then fetchDataListener parses the response into collectionCustomerList and starts
 * AsyncTaskOperation, which replaces stored customers in the background and then refreshes the
 * counts. A sync runs syncData, which packs every stored collection into one payload, then
 * syncCollection, which removes stored collections once the request completes. Both requests go
 * out only when CommonUtils reports a connection.
 */
package io.buildrelease.offlinefeature.acitivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.ConnectivityReceiver;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.model.CollectionPayload;
import io.buildrelease.offlinefeature.data.model.CustomerList;
import io.buildrelease.offlinefeature.data.model.LCOCollection;
import io.buildrelease.offlinefeature.data.repository.Repository;

import java.util.ArrayList;
import java.util.List;

public class OfflineModeActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    APIInterface apiInterface;
    private String TAG = "Offline Activity";

    TextView tv_collection_count;
    TextView tv_customer_count;
    LinearLayout ll_download;

    Repository repository;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_mode);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        repository = new Repository(getApplication());
        tv_collection_count = findViewById(R.id.tv_collection_count);
        tv_customer_count = findViewById(R.id.tv_customer_count);
        ll_download = findViewById(R.id.ll_download);
        updateStats();
        // The Up arrow is enabled only when the device is online at creation; the title is set
        // either way.
        if (getSupportActionBar() != null) {
            if (CommonUtils.checkNetStatusResult(OfflineModeActivity.this)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setTitle("Offline Mode");
        }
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

    /**
     * The View parameter matches a click handler bound from the layout. Without a connection this
     * only shows a warning.
     */
    public void downloadData(View v) {
        if (CommonUtils.checkNetStatusResult(this)) {
            getData();
        } else {
            CommonUtils.showToasty(this, "It needs a Active and Stable Connection to download", "warning");
        }
    }

    public void openCustomerCollectionList(View v) {
        startActivity(new Intent(this, CollectionCustomerListActivity.class));
    }

    public void openLocalCollectionHistoy(View v) {
        startActivity(new Intent(this, LocalCollectionHistory.class));
    }


    /**
     * Sends the auth value saved in preferences; progress, parsing and storage are handled in
     * fetchDataListener.
     */
    public void getData() {
        String auth = UtilPref.getAuth(OfflineModeActivity.this);
        ApiRequest apiRequest = new ApiRequest(OfflineModeActivity.this);
        apiRequest.request(apiInterface.getLocalCollectionCustomerData(auth), fetchDataListener);

    }


    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(OfflineModeActivity.this);
        }

        @Override
        public void onFetchComplete(String s) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + s.toString());
            Gson gson = new Gson();
            // The result is kept in a field because AsyncTaskOperation reads it later on a worker
            // thread, so it must be assigned before execute is called.
            collectionCustomerList = gson.fromJson(s, CustomerList.class);
            CommonUtils.showToasty(OfflineModeActivity.this, "Data Downloaded", "success");

            new AsyncTaskOperation().execute();
        }

        @Override
        public void onFetchFailure(String s) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + s);

        }
    };

    public void sync(View v) {
        if (CommonUtils.checkNetStatusResult(OfflineModeActivity.this)) {
            syncData();
        } else {
            CommonUtils.showToasty(OfflineModeActivity.this, "It needs a Active and Stable Connection to Sync", "warning");
        }
    }

    /**
     * Last downloaded customer list, written in onFetchComplete and read in
     * AsyncTaskOperation.doInBackground.
     */
    CustomerList collectionCustomerList;

    /**
     * Reads both counts from the repository as strings and shows them unchanged. It is called on
     * create, on resume, after a download and after a sync.
     */
    public void updateStats() {

        String cCount = repository.getCustomerCount();
        String colCount = repository.getCollectionCount();
        Log.d(TAG, "updateStats: customer count " + cCount);
        Log.d(TAG, "updateStats:  collection count " + colCount);
        tv_customer_count.setText(cCount);
        tv_collection_count.setText(colCount);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.d(TAG, "onNetworkConnectionChanged: Network is : " + isConnected);
    }

    /**
     * Registers for connectivity callbacks and recounts, so counts changed while another screen
     * was open appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);

        updateStats();
    }

    /**
     * Builds two parallel lists from the stored collections. Each row's account id goes into
     * accountIds and its fields into metaData at the same index, so three stored collections give
     * three ids and three entries. An account with two collections appears twice in accountIds.
     */
    private void syncData() {

        List<LCOCollection> unsyncedList = repository.getCollectionList();
        CollectionPayload collectionPayload = new CollectionPayload();
        List<Integer> accountIds = new ArrayList<>();
        List<CollectionPayload.MetaDatum> metaData = new ArrayList<>();

        metaData.clear();
        accountIds.clear();

        for (LCOCollection lcoCollection : unsyncedList) {
            CollectionPayload.MetaDatum metaDatum = new CollectionPayload.MetaDatum();

            accountIds.add(lcoCollection.getAccount_id());

            metaDatum.setAccountId(lcoCollection.getAccount_id());
            metaDatum.setAmount(lcoCollection.getAmount());
            metaDatum.setBankname(lcoCollection.getBankname());
            metaDatum.setInstrumentDate(lcoCollection.getInstrument_date());
            metaDatum.setInstrumentNo(lcoCollection.getInstrument_no());
            metaDatum.setPaymentMode(lcoCollection.getPayment_mode());
            metaDatum.setRemark(lcoCollection.getRemark());
            metaData.add(metaDatum);
        }

        collectionPayload.setAccountIds(accountIds);
        collectionPayload.setMetaData(metaData);
        Gson collectionPayloadGson = new Gson();
        String col = collectionPayloadGson.toJson(collectionPayload);
        Log.d(TAG, "syncData: json sync data" + col);

        // Both lists are filled in the same loop and have equal size. The check only stops an
        // empty upload, showing a warning toast when nothing is stored.
        if (collectionPayload.getAccountIds().size() > 0 && collectionPayload.getMetaData().size() > 0) {
            String auth = UtilPref.getAuth(this);
            ApiRequest apiRequest = new ApiRequest(this);
            apiRequest.request(apiInterface.addCollections(auth, collectionPayload), syncCollection);
        } else {
            CommonUtils.showToasty(this, "No Data to Sync", "warning");
        }
    }

    private FetchDataListener syncCollection = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(OfflineModeActivity.this);
        }

        @Override
        public void onFetchComplete(String s) {
            RequestQueueService.cancelProgressDialog();
            // The response text is not examined. Once the request reports completion,
            // deleteCollection is called and the counts are redrawn, so the uploaded rows are not
            // sent again on the next sync.
            repository.deleteCollection();
            updateStats();
            CommonUtils.showToasty(OfflineModeActivity.this, "DataSynced", "success");

        }

        @Override
        public void onFetchFailure(String s) {
            // On failure nothing is deleted, so stored collections remain for a later sync; the
            // request's message is shown as an error toast.
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(OfflineModeActivity.this, s, "error");
        }
    };

    /**
     * Replaces stored customers with the downloaded list. doInBackground runs on a worker thread,
     * away from the main thread, while onPostExecute runs on the main thread, where updateStats
     * can touch the views.
     */
    private class AsyncTaskOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Existing customers are deleted first, so afterwards the table holds only the
            // downloaded customers, and any customer missing from the download disappears locally.
            repository.deleteCustomers();
            for (CollectionCustomerList collectionCustomerList : collectionCustomerList.getData()) {
                repository.insertCustomer(collectionCustomerList);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            updateStats();

        }
    }
}

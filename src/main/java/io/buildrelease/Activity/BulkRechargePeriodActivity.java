/*
 * Loads the recharge periods for one bouquet and lists them, then sends a bulk request for a list
 * of accounts once the user picks a period. The intent extras give the action type, the account
 * numbers and the bouquet id. onCreate sets up the list and sends the period request.
 * fetchDataListener then fills dataList, which is shared with the adapter. The adapter calls back
 * into selectedID, which builds either an assignment or a base-plan payload. fetchDataListenerSave
 * reports the result and closes the task's activities.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Adapters.RechargeListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedPeriodInterfaceAddon;
import io.buildrelease.models.RechargeResponse;
import io.buildrelease.models.SavePayloadForBulkAssignment;
import io.buildrelease.models.SavePayloadForBulkPackChange;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BulkRechargePeriodActivity extends AppCompatActivity implements SelectedPeriodInterfaceAddon {
    final String TAG = this.getClass().getSimpleName();
    ApiRequest apiRequest = new ApiRequest(this);
    APIInterface apiInterface;
    private RecyclerView recyclerView;
    /**
     * Parsed from the "id" extra. It stays 0 when no extras were passed, and callRechargePeriod
     * then sends no request.
     */
    int bouqueid;
    private RechargeListAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    List<RechargeResponse.Data.Rp0> dataList = new ArrayList<>();
    /**
     * Account numbers as strings from the "accountnolist" extra. selectedID converts them into
     * ids2 on each selection.
     */
    List<String> ids = null;
    List<Integer> ids2 = new ArrayList<>();
    List<Integer> bouqueIDList = new ArrayList<>();
    String type ;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_recharge_period);
        apiInterface = APIClient.getClient(BulkRechargePeriodActivity.this).create(APIInterface.class);
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            ids = getIntent().getExtras().getStringArrayList("accountnolist");
            // Integer.parseInt throws if the "id" extra is missing or not numeric, so the caller
            // must always pass a numeric string.
            bouqueid = Integer.parseInt(getIntent().getExtras().getString("id"));
        }
        connectUI();
        callRechargePeriod();

    }

    private void callRechargePeriod() {
        if (bouqueid != 0) {
            Call<JsonObject> call = apiInterface.getBulkRechargePeriod(UtilPref.getAuth(BulkRechargePeriodActivity.this), bouqueid);
            apiRequest.request(call, fetchDataListener);
        }
    }

    public void connectUI() {
        recyclerView = findViewById(R.id.recyclerView);
        // The activity is passed a second time as the SelectedPeriodInterfaceAddon, so a tapped
        // period comes back through selectedID.
        mAdapter = new RechargeListAdapter(BulkRechargePeriodActivity.this, dataList, BulkRechargePeriodActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void selectedID(String id) {
        // Both lists are cleared first, so picking a period again rebuilds the payload from
        // scratch instead of adding duplicate account or bouquet ids.
        ids2.clear();
        bouqueIDList.clear();
        for(String ids:ids){
            ids2.add(Integer.valueOf(ids));
        }
        // Only the exact type "ASSIGN" takes the assignment path. Any other type, including
        // "CHANGE_BASE_PLAN", is sent as a base-plan replacement.
        if (type.equals("ASSIGN")){
            // The assignment payload takes a list of new bouquet ids, so the single bouquet is
            // wrapped in a one-element list. The pack-change payload below takes the bare int.
            bouqueIDList.add(bouqueid);
            SavePayloadForBulkAssignment savePayloadForBulkAssignment = new SavePayloadForBulkAssignment();
            savePayloadForBulkAssignment.setAccountIds(ids2);
            savePayloadForBulkAssignment.setRemark("CHANGE_BASE_PLAN");
            // Here id is the period id handed in by the adapter, not the field of the same name.
            savePayloadForBulkAssignment.setRperiodId(id);
            savePayloadForBulkAssignment.setNewbouqueIds(bouqueIDList);

            Call<JsonObject> call = apiInterface.bulkAssign(UtilPref.getAuth(BulkRechargePeriodActivity.this), savePayloadForBulkAssignment);
            apiRequest.request(call, fetchDataListenerSave);
        }else {
            SavePayloadForBulkPackChange savePayloadForBulkPackChange = new SavePayloadForBulkPackChange();
            savePayloadForBulkPackChange.setAccountIds(ids2);
            savePayloadForBulkPackChange.setRemark("CHANGE_BASE_PLAN");
            savePayloadForBulkPackChange.setRperiodId(id);
            savePayloadForBulkPackChange.setNewbouqueIds(bouqueid);

            Call<JsonObject> call = apiInterface.bulkreplaceBasePlan(UtilPref.getAuth(BulkRechargePeriodActivity.this), savePayloadForBulkPackChange);
            apiRequest.request(call, fetchDataListenerSave);
        }
    }


    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(BulkRechargePeriodActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // Every item from response.getData().getRp0() replaces the previous contents, and
            // notifyDataSetChanged redraws the whole list.
            RechargeResponse response = new Gson().fromJson(data, RechargeResponse.class);
            dataList.clear();
            dataList.addAll(response.getData().getRp0());
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
        }
    };
    FetchDataListener fetchDataListenerSave = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(BulkRechargePeriodActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // The success message depends on type: "ASSIGN" and "CHANGE_BASE_PLAN" get their own
            // text, and any other type gets the replacement text.
            if(type.equals("ASSIGN")){
                CommonUtils.showSuccessMessage(BulkRechargePeriodActivity.this, data, "Bulk Assign Successful");
                // finishAffinity closes this activity and the ones below it in the same task, so
                // the user does not return to the selection screens after the bulk action.
                finishAffinity();
            }else if (type.equals("CHANGE_BASE_PLAN")){
                CommonUtils.showSuccessMessage(BulkRechargePeriodActivity.this, data, "Base Plan Changed Successfully");
                finishAffinity();
            }else {
                CommonUtils.showSuccessMessage(BulkRechargePeriodActivity.this, data, "Bulk Replacement Successful");
                finishAffinity();
            }


        }

        @Override
        public void onFetchFailure(String msg) {
            // The progress dialog is dismissed before the error toast is shown. On failure the
            // activity stays open so the user can pick a period again.
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            Toasty.error(BulkRechargePeriodActivity.this, msg).show();
        }
    };
}

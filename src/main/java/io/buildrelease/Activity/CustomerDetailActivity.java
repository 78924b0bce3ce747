/*
 * Looks up a customer with a single filter taken from the intent and shows their details, operator
 * and list of accounts. parseIntent turns the intent's key and value into a one-entry query map.
 * onResume sends that query every time the screen comes back to the foreground, so details reload
 * after the profile, update or KYC screens close. The response is parsed into customerDetail.
 * updateUI then fills the header and refills the shared accountLists that backs
 * CustomerVCListAdapter. Permission flags from the application's PermissionsHelper hide the
 * account list and the update action.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.CustomerVCListAdapter;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CustomerDetail;
import io.buildrelease.models.db_enitity.PermissionsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CustomerDetailActivity extends AppCompatActivity {

    /**
     * Log tag taken from the runtime class name.
     */
    String TAG=this.getClass().getSimpleName();
    TextView tv_lco_code, tv_lco_name, tv_customer_id, tv_customer_name, tv_customer_status, tv_auto_renew, tv_address;
    LinearLayout ll_profile, ll_uploadkyc, ll_update, ll_bottom;
    ApiRequest apiRequest = new ApiRequest(this);
    APIInterface apiInterface;
    RecyclerView recyclerView;
    CustomerDetail customerDetail;
    CustomerVCListAdapter mAdapter;
    /**
     * Backing list handed to each new CustomerVCListAdapter. It is refilled in place, so the
     * adapter sees new contents without being given a new list.
     */
    List<CustomerDetail.AccountList> accountLists = new ArrayList<>();
    private String mobile_no = "", customer_id = "", smartcardno = "", stbno = "", uid = "";
    /**
     * Fetched once when the activity object is created; connectUI reads it to decide whether the
     * account list is visible.
     */
    PermissionsHelper permissionsHelper = MyApplication.getPermissionshelper();
    /**
     * Query parameters for the customer lookup. They are empty unless parseIntent found both a key
     * and a value extra.
     */
    HashMap<String, String> query = new HashMap<>();

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete1:  "+data);
            // Stored in a field so the click handlers can later read the customer id from it.
            customerDetail = new Gson().fromJson(data, CustomerDetail.class);
            updateUI(customerDetail);

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CustomerDetailActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerDetailActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        apiInterface = APIClient.getClient(CustomerDetailActivity.this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Customer Details");
        }
        parseIntent();
        connectUI();
        // Runs after connectUI so that ll_update is already bound when it may be hidden.
        managePermissin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("OnResume", "onResume: ");

        // The search is sent from onResume, not onCreate, so it also runs on first display and
        // again after every return to this screen.
        searchCustomer();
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

    private void parseIntent() {
        Intent intent = getIntent();
        // Both extras are required. For example, key "customer_id" produces the map entry
        // "filter[customer_id]" mapped to the value extra.
        if (intent.hasExtra("key") && intent.hasExtra("value")) {
            query.clear();
            query.put("filter[" + intent.getStringExtra("key") + "]", intent.getStringExtra("value"));
        }
    }

    public void connectUI() {

        tv_lco_code = findViewById(R.id.tv_lco_code);
        tv_lco_name = findViewById(R.id.tv_lco_name);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_customer_id = findViewById(R.id.tv_customer_id);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_status = findViewById(R.id.tv_customer_status);
        ll_profile = findViewById(R.id.ll_profile);
        ll_uploadkyc = findViewById(R.id.ll_uploadkyc);
        ll_update = findViewById(R.id.ll_update);
        tv_auto_renew = findViewById(R.id.tv_auto_renew);
        recyclerView = findViewById(R.id.recyclerView);
        tv_address = findViewById(R.id.tv_address);
        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // customerDetail is set only after a response arrives, so these taps do nothing
                // before the first lookup completes. accountLists is never null, because it is
                // initialised at declaration.
                if (customerDetail != null && accountLists != null) {
                    Intent intent = new Intent(CustomerDetailActivity.this, CustomerProfileActivity.class);
                    // The first customer in the response supplies the id that each child screen
                    // receives as "subid".
                    intent.putExtra("subid", customerDetail.getData().get(0).getId());
                    startActivity(intent);
                }
            }
        });

        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerDetail != null && accountLists != null) {
                    Intent intent = new Intent(CustomerDetailActivity.this, UpdateCustomerNewAcitivity.class);
                    intent.putExtra("subid", customerDetail.getData().get(0).getId());
                    startActivity(intent);
                }
            }
        });

        ll_uploadkyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerDetail != null && accountLists != null) {
                    Intent intent = new Intent(CustomerDetailActivity.this, CustomerKYCUploadActivity.class);
                    intent.putExtra("subid", customerDetail.getData().get(0).getId());
                    startActivity(intent);
                }
            }
        });

        // Without this permission the account list is hidden, although updateUI still fills it.
        if (!permissionsHelper.isSubscriber_dc()) {

            recyclerView.setVisibility(View.GONE);

        }

    }

    public void updateUI(CustomerDetail customerDetail) {
        // An empty data list hides the bottom action bar and shows an error toast instead of
        // details.
        if (customerDetail != null && customerDetail.getData().size() > 0) {
            ll_bottom.setVisibility(View.VISIBLE);
            // A new adapter is built on every response, bound to the same accountLists and to the
            // first customer's name, customer id and id.
            mAdapter = new CustomerVCListAdapter(CustomerDetailActivity.this, accountLists, customerDetail.getData().get(0).getName(), customerDetail.getData().get(0).getCustomerId(), customerDetail.getData().get(0).getId());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CustomerDetailActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            tv_customer_id.setText(customerDetail.getData().get(0).getCustomerId());
            tv_customer_name.setText(customerDetail.getData().get(0).getName());
            // The status view is set to the customer's mobile number.
            tv_customer_status.setText(customerDetail.getData().get(0).getMobile_no());
            tv_lco_name.setText(customerDetail.getData().get(0).getOperator_lbl());
            tv_lco_code.setText(customerDetail.getData().get(0).getOperator_code_lbl());
            tv_address.setText(customerDetail.getData().get(0).getAddress());
            // Clear then addAll replaces the contents in place, so repeated resumes do not add
            // duplicate accounts.
            accountLists.clear();
            accountLists.addAll(customerDetail.getData().get(0).getAccountList());
            Log.d(TAG, "updateUI: " + accountLists.size());
            mAdapter.notifyDataSetChanged();

        } else {
            ll_bottom.setVisibility(View.GONE);
            CommonUtils.showToasty(CustomerDetailActivity.this, "No data found for data", "error");
        }
    }



    public void searchCustomer() {

        // Sends the saved auth value with the filter map. An empty map sends the request with no
        // filter parameters.
        Call<JsonObject> customerDetailCall = apiInterface.getCustomerDetail(UtilPref.getAuth(CustomerDetailActivity.this), query);
        apiRequest.request(customerDetailCall, fetchDataListener);

    }

    public void managePermissin() {

        // Only users with this permission flag see the update action.
        if (!MyApplication.getPermissionshelper().getSubscriber_e()) {
            ll_update.setVisibility(View.GONE);
        }
    }




}

/*
 * Displays a read-only customer profile for the subscriber id passed in the "subid" intent extra.
 * onCreate sets up the action bar and views, then requests the profile, but only when the intent
 * carries extras. ApiRequest drives fetchDataListener2: onFetchStart shows a progress dialog, and
 * the completion callback dismisses it, parses the JSON into CustomerProfileData with Gson and
 * fills the text views through updateProfile. On failure the dialog is dismissed and the fields
 * are left as the layout defines them.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CustomerProfileData;

import retrofit2.Call;

public class CustomerProfileActivity extends AppCompatActivity {
    APIInterface apiInterface;
    String subid;
    /**
     * Built from the runtime class's simple name and used only as the log tag.
     */
    String TAG = getClass().getSimpleName();
    TextView tv_email, tv_name, tv_formno, tv_customer_id, tv_address, tv_mobile, tv_Gender, tv_birthdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        // Without extras, neither connectUI nor getProfile runs, so the screen shows the bare
        // layout with no title or up button.
        if (getIntent().getExtras() != null) {
            subid = getIntent().getExtras().getString("subid");
            connectUI();
            getProfile();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void connectUI() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("My Profile");
        }
        tv_name = findViewById(R.id.tv_name);
        tv_customer_id = findViewById(R.id.tv_customer_id);
        tv_Gender = findViewById(R.id.tv_Gender);
        tv_email = findViewById(R.id.tv_email);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_address = findViewById(R.id.tv_address);
        tv_birthdate = findViewById(R.id.tv_birthdate);
        tv_formno = findViewById(R.id.tv_formno);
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

    /**
     * Created during instance construction, before onCreate runs, and reused by getProfile.
     */
    ApiRequest apiRequest = new ApiRequest(this);

    public void getProfile() {

        // The auth value comes from UtilPref and is sent along with subid; ApiRequest then calls
        // the listener's start, complete or failure method.
        Call<JsonObject> call = apiInterface.getCustomerProfile(UtilPref.getAuth(CustomerProfileActivity.this), subid);
        apiRequest.request(call, fetchDataListener2);
    }

    FetchDataListener fetchDataListener2 = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            // Closes the dialog opened in onFetchStart before the response is handled.
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            Gson gson = new Gson();
            CustomerProfileData customerProfileData = gson.fromJson(data, CustomerProfileData.class);
            updateProfile(customerProfileData);
            Log.d(TAG, "onFetchComplete: " + customerProfileData.getData().getProfile().getMobileNo());
        }

        @Override
        public void onFetchFailure(String msg) {
            // No message is shown on failure; the text views keep whatever the layout defines.
            RequestQueueService.cancelProgressDialog();
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerProfileActivity.this);
        }
    };

    private void updateProfile(CustomerProfileData customerProfileData) {


        // Email is the only text field checked for null before it is set.
        if (customerProfileData.getData().getProfile().getEmail() != null) {
            tv_email.setText(customerProfileData.getData().getProfile().getEmail());
        }
        tv_name.setText(customerProfileData.getData().getProfile().getName());
        // Concatenating with "" turns the value into text whatever its type, so a null would
        // appear as the word null.
        tv_formno.setText(customerProfileData.getData().getProfile().getFormno() + "");
        tv_customer_id.setText(customerProfileData.getData().getProfile().getCustomerId() + "");
        // The address line is the billing address text and its pincode, joined by a single space.
        tv_address.setText(customerProfileData.getData().getProfile().getBillingAddress().getAddr() + " " + customerProfileData.getData().getProfile().getBillingAddress().getPincode());
        tv_mobile.setText(customerProfileData.getData().getProfile().getMobileNo());

        tv_Gender.setText(customerProfileData.getData().getProfile().getGender());


        // A present date of birth is reformatted with CommonUtils.dateFormat; a missing one shows
        // "NA".
        if (customerProfileData.getData().getProfile().getDob() != null) {
            tv_birthdate.setText(CommonUtils.dateFormat(customerProfileData.getData().getProfile().getDob()));
        } else {
            tv_birthdate.setText("NA");

        }
    }
}

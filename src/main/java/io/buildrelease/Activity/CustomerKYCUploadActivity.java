package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.SubscriberUpdateModalResponse;

/**
 * KYC details of the subscriber in the "subid" extra, as the subscriber record (getSubDetails)
 * carries them. The back end has no document endpoint, so nothing is uploaded from here.
 */
public class CustomerKYCUploadActivity extends AppCompatActivity {

    APIInterface apiInterface;
    String subid;
    TextView tv_formno, tv_name, tv_dob, tv_mobile, tv_email, tv_installation_address, tv_billing_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_kycupload);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("KYC");
        }
        tv_formno = findViewById(R.id.tv_formno);
        tv_name = findViewById(R.id.tv_name);
        tv_dob = findViewById(R.id.tv_dob);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_installation_address = findViewById(R.id.tv_installation_address);
        tv_billing_address = findViewById(R.id.tv_billing_address);
        subid = getIntent().getStringExtra("subid");
        getSubDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getSubDetails() {
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getSubDetails(UtilPref.getAuth(this), subid), getSubDetailsListener);
    }

    FetchDataListener getSubDetailsListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerKYCUploadActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            SubscriberUpdateModalResponse.Data sub = new Gson().fromJson(data, SubscriberUpdateModalResponse.class).getData();
            tv_formno.setText(sub.getFormno());
            tv_name.setText(sub.getFname() + " " + (CommonUtils.isNonEmpty(sub.getMname()) ? sub.getMname() + " " : "") + sub.getLname());
            tv_dob.setText(sub.getDob() != null ? CommonUtils.dateFormat(sub.getDob()) : "NA");
            tv_mobile.setText(sub.getMobileNo());
            tv_email.setText(sub.getEmail());
            tv_installation_address.setText(sub.getInstallationAddress());
            if (sub.getBillingAddress() != null) {
                tv_billing_address.setText(sub.getBillingAddress().getAddr() + " " + sub.getBillingAddress().getPincode());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CustomerKYCUploadActivity.this, msg, "error");
        }
    };
}

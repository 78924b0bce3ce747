/*
 * Lets a customer edit their profile for the "subid" intent extra. When the intent has extras,
 * onCreate binds the edit fields and fetches the current profile; fetchDataListener2 parses it
 * with Gson and pre-fills the fields through updateProfile. update(View) reads every field back
 * into an EditProfielPayload and sends it through editProfile. On success, fetchDataListeneredit
 * shows a message and closes the screen; on failure it shows an error and stays open. Both
 * requests go through the one apiRequest field, and each listener shows and dismisses the shared
 * progress dialog.
 */
package io.buildrelease.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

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
import io.buildrelease.models.EditProfielPayload;

import java.util.Calendar;

import retrofit2.Call;

public class CustomerProfileEditActivity extends AppCompatActivity {
    APIInterface apiInterface;
    String subid;
    String TAG = getClass().getSimpleName();
    /**
     * Holds the most recently parsed server profile; assigned in fetchDataListener2.
     */
    CustomerProfileData profile;
    EditText et_email, et_firstname, et_lastname, et_mobile, et_pincode, et_formno, et_address, et_dob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile_edit);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Profile Edit");
        }
        if (getIntent().getExtras() != null) {
            subid = getIntent().getExtras().getString("subid");
            connectUI();
            getProfile();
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

    /**
     * Created at construction and shared by the profile fetch and the update call.
     */
    ApiRequest apiRequest = new ApiRequest(this);

    public void connectUI() {
        et_firstname = findViewById(R.id.et_firstname);
        et_lastname = findViewById(R.id.et_lastname);
        et_email = findViewById(R.id.et_email);
        et_mobile = findViewById(R.id.et_mobile);
        et_address = findViewById(R.id.et_address);
        et_pincode = findViewById(R.id.et_pincode);
        et_formno = findViewById(R.id.et_formno);
        et_dob = findViewById(R.id.et_dob);
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(CustomerProfileEditActivity.this,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is 0-based, hence the +1. Parts are not zero-padded,
                                // so day 5 of the third month is written with month 3 and day 5 as
                                // single digits.
                                et_dob.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    public void getProfile() {
        // This is the same profile request as the read-only screen; its result pre-fills the form.
        Call<JsonObject> call = apiInterface.getCustomerProfile(UtilPref.getAuth(CustomerProfileEditActivity.this), subid);
        apiRequest.request(call, fetchDataListener2);
    }

    FetchDataListener fetchDataListener2 = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            Gson gson = new Gson();
            profile = gson.fromJson(data, CustomerProfileData.class);
            updateProfile(profile);
            // This logs the mobile number after the fields are filled.
            Log.d(TAG, "onFetchComplete: " + profile.getData().getProfile().getMobileNo());
        }

        @Override
        public void onFetchFailure(String msg) {
            // On a failed fetch, only the dialog is closed, so the form stays empty but editable.
            RequestQueueService.cancelProgressDialog();
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerProfileEditActivity.this);
        }
    };

    private void updateProfile(CustomerProfileData customerProfileData) {

        if (customerProfileData.getData().getProfile().getEmail() != null) {
            et_email.setText(customerProfileData.getData().getProfile().getEmail());
        }
        et_firstname.setText(customerProfileData.getData().getProfile().getFname());
        et_lastname.setText(customerProfileData.getData().getProfile().getLname());
        // The pincode field takes the top-level profile pincode, while the address field shows the
        // billing address text with the billing pincode appended.
        et_pincode.setText(customerProfileData.getData().getProfile().getPincode());
        et_formno.setText(customerProfileData.getData().getProfile().getFormno() + "");
        et_address.setText(customerProfileData.getData().getProfile().getBillingAddress().getAddr() + " " +
                customerProfileData.getData().getProfile().getBillingAddress().getPincode());
        et_mobile.setText(customerProfileData.getData().getProfile().getMobileNo());
        // The date of birth is set exactly as the server sends it, without CommonUtils.dateFormat,
        // so the field shows the server's form until a date is picked.
        et_dob.setText(customerProfileData.getData().getProfile().getDob());
    }

    public void editProfile(EditProfielPayload editProfielPayload) {

        // The auth value, subid and the filled payload are sent together; the result goes to
        // fetchDataListeneredit.
        Call<JsonObject> call = apiInterface.updateProfile(UtilPref.getAuth(CustomerProfileEditActivity.this), subid, editProfielPayload);
        apiRequest.request(call, fetchDataListeneredit);
    }

    FetchDataListener fetchDataListeneredit = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // The success message is shown, and then finish returns straight to the previous
            // screen.
            CommonUtils.showSuccessMessage(CustomerProfileEditActivity.this, "Profile Updated Successfully", "Profile Updated Successfully");
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The activity stays open on failure, so the user can correct the fields and try
            // again.
            CommonUtils.showFailureMessage(CustomerProfileEditActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerProfileEditActivity.this);


        }
    };

    /**
     * The View parameter lets this method act as a click handler; the method does not read it.
     */
    public void update(View view) {
        EditProfielPayload editProfielPayload = new EditProfielPayload();
        EditProfielPayload.BillingAddress billingAddress = new EditProfielPayload.BillingAddress();
        EditProfielPayload.UploadProof mUploadProof = new EditProfielPayload.UploadProof();
        billingAddress.setAddr(et_address.getText().toString());
        // The one pincode field feeds both the billing address and the top-level pincode below.
        billingAddress.setPincode(et_pincode.getText().toString());
        editProfielPayload.setBillingAddress(billingAddress);
        // Each field is sent as its current text, empty strings included; no validation happens
        // before the request.
        editProfielPayload.setDob(et_dob.getText().toString());
        editProfielPayload.setEmail(et_email.getText().toString());
        editProfielPayload.setFname(et_firstname.getText().toString());
        editProfielPayload.setLname(et_lastname.getText().toString());
        editProfielPayload.setMobileNo(et_mobile.getText().toString());
        editProfielPayload.setFormno(et_formno.getText().toString());
        editProfielPayload.setPincode(et_pincode.getText().toString());
        editProfile(editProfielPayload);
    }
}

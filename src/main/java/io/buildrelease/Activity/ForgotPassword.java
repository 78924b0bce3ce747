/*
 * Drives a two-step password reset screen: the user asks for a one-time code by username, then
 * submits username, code and a new password twice. Each click handler validates its fields with
 * warning toasts, then builds a payload and hands a Retrofit call plus a listener to the shared
 * ApiRequest, which reports start, completion or failure back to that listener. Both listeners
 * show a progress dialog on start and cancel it on either outcome. A successful password change
 * clears stored preferences and replaces this screen with LoginActivity, while an optional "title"
 * extra switches between the standalone and the titled in-app presentation.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import io.buildrelease.models.ForgotPasswordPayload;
import io.buildrelease.models.OTPPayload;

import retrofit2.Call;

public class ForgotPassword extends AppCompatActivity {
    EditText tv_username, tv_otp, tv_password, tv_confirm;
    TextView tv_tologin, tv_title;
    String TAG = getClass().getSimpleName();
    APIInterface apiInterface;
    /**
     * Built during field initialisation with this activity as its context; both the code request
     * and the password change go through this one instance.
     */
    ApiRequest apiRequest = new ApiRequest(this);
    /**
     * Stays null unless the launching intent carries a "title" extra; null selects the
     * forgot-password presentation in onCreate.
     */
    String title = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        setContentView(R.layout.activity_forgot_password);
        connectUI();

        // With no extras at all, the heading and login link keep their layout defaults and title
        // stays null, so the action bar below is hidden.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title", null);
            if (title == null) {
                tv_title.setText("Forgot Password");
                tv_tologin.setVisibility(View.VISIBLE);
            } else {
                tv_title.setText(title);
                tv_tologin.setVisibility(View.GONE);
            }
        }


        // A null title hides the action bar and relies on the layout's own heading; a supplied
        // title is shown in the action bar with an up arrow that onOptionsItemSelected maps to
        // finish().
        if (getSupportActionBar() != null) {
            if (title == null) {
                getSupportActionBar().setTitle("Forgot Password");
                getSupportActionBar().hide();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setTitle(title);
                getSupportActionBar().show();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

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

    public void connectUI() {
        tv_username = findViewById(R.id.tv_username);
        tv_otp = findViewById(R.id.tv_otp);
        tv_password = findViewById(R.id.tv_password);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_tologin = findViewById(R.id.tv_tologin);
        tv_title = findViewById(R.id.tv_title);
    }

    /**
     * Sends only the trimmed username together with the auth value from UtilPref; otpListener
     * receives the outcome.
     */
    public void getOtp() {

        OTPPayload payload = new OTPPayload();
        payload.setUsername(tv_username.getText().toString().trim());
        Log.d(TAG, "getOtp: " + new Gson().toJson(payload));
        Call<JsonObject> otp = apiInterface.getOtp(UtilPref.getAuth(this), payload);
        apiRequest.request(otp, otpListener);
    }

    /**
     * Precondition for the click handler: only the username is required, and it must be non-empty
     * after trimming.
     */
    public boolean validateOtp() {

        if (!CommonUtils.isNonEmpty(tv_username.getText().toString().trim())) {
            CommonUtils.showToasty(this, "Please enter the username", "warning");
            return false;
        }

        return true;

    }

    /**
     * Checks fields in order and returns at the first problem, so only one warning shows.
     * Emptiness is tested on trimmed text but the match test compares raw text, so "abc " and
     * "abc" count as different.
     */
    public boolean validate() {

        if (!CommonUtils.isNonEmpty(tv_username.getText().toString().trim())) {
            CommonUtils.showToasty(this, "Please enter username", "warning");
            return false;
        } else if (!CommonUtils.isNonEmpty(tv_otp.getText().toString().trim())) {
            CommonUtils.showToasty(this, "Please enter the OTP", "warning");
            return false;
        } else if (!CommonUtils.isNonEmpty(tv_password.getText().toString().trim())) {
            CommonUtils.showToasty(this, "Please enter the Password", "warning");
            return false;
        } else if (!CommonUtils.isNonEmpty(tv_confirm.getText().toString().trim())) {
            CommonUtils.showToasty(this, "Please enter the Confirm Password", "warning");
            return false;
        } else if (!tv_confirm.getText().toString().equals(tv_password.getText().toString())) {
            CommonUtils.showToasty(this, "Password and Confirm Password dont match", "warning");
            return false;
        }

        return true;

    }

    /**
     * Sends the field values untrimmed, so spaces around the code or passwords reach the server as
     * typed; fetchDataListener receives the reply.
     */
    public void signup() {
        ForgotPasswordPayload payload = new ForgotPasswordPayload();
        payload.setUsername(tv_username.getText().toString());
        payload.setOtp(tv_otp.getText().toString());
        payload.setPassword(tv_password.getText().toString());
        payload.setConfirm_password(tv_confirm.getText().toString());

        Call<JsonObject> call = apiInterface.changePassword(UtilPref.getAuth(this), payload);
        apiRequest.request(call, fetchDataListener);
    }

    public void getOtp(View view) {
        if (validateOtp()) {
            getOtp();
        }
    }

    public void gotToLogin(View view) {

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Click handler for the reset button; runs the full validate() before calling signup().
     */
    public void newpass(View view) {

        if (validate()) {
            signup();
        }
    }

    FetchDataListener otpListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ForgotPassword.this);
        }

        @Override
        public void onFetchComplete(String data) {

            RequestQueueService.cancelProgressDialog();
            // The screen stays open after the code is requested, so the same form is then used to
            // enter it with the new password.
            CommonUtils.showSuccessMessage(ForgotPassword.this, data, "OTP is sent ");
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);

            CommonUtils.showFailureMessage(ForgotPassword.this, msg, "Something went wrong, Please try  sometime  later");

        }
    };

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ForgotPassword.this);
        }

        @Override
        public void onFetchComplete(String data) {

            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // Stored preferences are cleared before LoginActivity opens, and finish() then removes
            // this screen from the back stack.
            CommonUtils.clearPrefs(ForgotPassword.this);
            startActivity(new Intent(ForgotPassword.this, LoginActivity.class));
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            // A failed change only cancels the dialog and logs the message; nothing is shown from
            // here and the form keeps its values.
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);
        }
    };

}

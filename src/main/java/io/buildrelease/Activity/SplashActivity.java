/*
 * Fires one app-status request as soon as the splash screen is created, with the action bar
 * hidden, and routes both outcomes of fetchDataListener to openNextScreen. The response body is
 * only logged and a failure is also shown as an error toast, so the status never keeps the user on
 * this screen. openNextScreen picks the next screen from the stored auth token alone and finishes
 * the splash, so back does not return to it.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivitySplashBinding;

/**
 * Launcher. Asks the server for the app status (a call without token), then opens MainActivity
 * when a login token is stored and LoginActivity otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    final String TAG = this.getClass().getSimpleName();
    ActivitySplashBinding activitySplashBinding;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        apiInterface = APIClient.getClient(SplashActivity.this).create(APIInterface.class);
        // Started from onCreate, so each new creation of this activity repeats the status call.
        new ApiRequest(SplashActivity.this).request(apiInterface.getAppStatus(), fetchDataListener);
    }

    /**
     * The next screen opens whatever the status call returns.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        // No progress dialog is shown; the splash layout is all the user sees while waiting.
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data) {
            Log.d(TAG, "onFetchComplete: " + data);
            openNextScreen();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            CommonUtils.showToasty(SplashActivity.this, msg, "error");
            openNextScreen();
        }
    };

    /**
     * ApiRequest reports a 401 twice, so a second call after finish() is ignored.
     */
    public void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        // Any token that CommonUtils.isNonEmpty accepts counts as logged in; it is not checked
        // against the server here.
        if (CommonUtils.isNonEmpty(UtilPref.getAuth(SplashActivity.this))) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        // Finishing takes the splash off the back stack and makes isFinishing true for the guard
        // above.
        finish();
    }
}

/*
 * Opens a JavaScript-enabled WebView on the payment base URL read from the build configuration,
 * but only after one form-encoded POST that sends the stored auth token to that same URL. The
 * request runs through ApiRequest with setCookieListener, which shows a progress dialog while it
 * runs and, on success or failure alike, hides it and loads the page. paymentURL is set in
 * onCreate before setCookie runs and is read again by the listener, so both calls address the same
 * URL.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Online wallet recharge: the operator's payment page on the payment base URL, shown in a WebView
 * after the session token is posted there. The app takes no payment itself.
 */
public class RechargeActivity extends AppCompatActivity {

    String TAG = "RechargeActivity";
    WebView webView;
    String paymentURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Recharge");
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the pages the site navigates to inside this WebView instead
        // of handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        paymentURL = APIClient.getBaseURLPaymentFromBuildConfig(this);
        setCookie();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCookie() {
        APIInterface apiInterface = APIClient.getClient(this).create(APIInterface.class);
        // The body is the single form field token=<auth>, e.g. token=abc when the stored token is
        // abc.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "token=" + UtilPref.getAuth(this));
        new ApiRequest(this).request(apiInterface.setCookie(paymentURL, body), setCookieListener);
    }

    FetchDataListener setCookieListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(RechargeActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // The page is loaded only once the post has finished, so the two requests never
            // overlap.
            webView.loadUrl(paymentURL);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The page itself tells the user what it can do, so it opens either way.
            Log.d(TAG, "onFetchFailure: " + msg);
            webView.loadUrl(paymentURL);
        }
    };
}

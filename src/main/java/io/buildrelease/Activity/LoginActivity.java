/*
 * Login screen that posts the entered username and password as JSON. On success it passes the
 * response to CommonUtils.loginSuccess and opens MainActivity. Saved credentials from UtilPref
 * prefill the fields, and the layout's click handlers callLogin and ForgotPassword start the two
 * flows.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.Login;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity {

    String TAG = this.getClass().getSimpleName();

    ImageView company_logo;
    TextView title;
    EditText username;
    TextInputEditText password;
    ApiRequest apiRequest;
    APIInterface apiInterface;

    /**
     * ApiRequest is built in the constructor, before onCreate, so it exists before any click can
     * trigger requestLogin.
     */
    public LoginActivity() {
        apiRequest = new ApiRequest(LoginActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        company_logo = findViewById(R.id.company_logo);
        title = findViewById(R.id.title);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);

        apiInterface = APIClient.getClient(LoginActivity.this).create(APIInterface.class);

        setDetails();
        setLoginStatus();


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void setDetails() {
        title.setText(getResources().getString(R.string.app_name) + " App");
    }

    /**
     * The fields are prefilled only when a stored password exists; otherwise both are cleared.
     */
    private void setLoginStatus() {
        if(UtilPref.getPassword(LoginActivity.this) != null){
            username.setText(UtilPref.getUserName(LoginActivity.this));
            password.setText(UtilPref.getPassword(LoginActivity.this));
        }else {
            username.setText("");
            password.setText("");
        }
    }

    public void requestLogin(){
        // Input made only of whitespace counts as empty and stops the request with a warning
        // toast.
        if (username.getText().toString().trim().isEmpty() || password.getText().toString().trim().isEmpty()){
            CommonUtils.showToasty(LoginActivity.this,"All fields are compulsory", "warning");
            return;
        }


        Login login = new Login();
        Login.LoginForm loginForm = new Login.LoginForm();
        loginForm.setUsername(username.getText().toString().trim());
        loginForm.setPassword(password.getText().toString().trim());

        login.setLoginForm(loginForm);


        // The Login object is serialized with Gson and parsed again into a JsonObject, the body
        // type the login call takes.
        JsonElement jsonElement = new JsonParser().parse(new Gson().toJson(login));

        Call<JsonObject> loginCall = apiInterface.login(jsonElement.getAsJsonObject());
        apiRequest.request(loginCall, fetchDataListener);

    }
    /**
     * The progress dialog is shown on start and cancelled on both outcomes; a failure shows its
     * message as an error toast and leaves the fields as typed.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String response) {
            RequestQueueService.cancelProgressDialog();
            // The login response carries session credentials, so only its size is logged
            Log.d(TAG, "onFetchComplete: response length "+ response.length());
            // The entered credentials go to loginSuccess along with the response, and the login
            // screen is then finished so Back from MainActivity does not return to it.
            CommonUtils.loginSuccess(LoginActivity.this,response,username.getText().toString().trim(), password.getText().toString());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.e(TAG, "onFetchFailure: "+msg );
            CommonUtils.showToasty(LoginActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(LoginActivity.this);
        }
    };


    /**
     * Takes a View so the layout can bind it as an onClick handler.
     */
    public void callLogin(View view) {
        requestLogin();
    }

    public void ForgotPassword(View view) {
        Intent intent = new Intent(LoginActivity.this, ForgotPassword.class);
        startActivity(intent);
        // Finishing here means the forgot-password screen replaces login rather than stacking
        // above it.
        finish();
    }
}

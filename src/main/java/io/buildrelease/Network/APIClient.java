/*
 * Builds the Retrofit client from which the app's API interfaces are created, and picks the server
 * root from a saved login preference. getClient reads the base URL, adds an HTTP logging
 * interceptor and long timeouts, and stores the result in a static field that each call
 * overwrites.
 */
package io.buildrelease.Network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import io.buildrelease.Utility.UtilPref;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        // Relies on the platform's default certificate and hostname checks.
        return new OkHttpClient.Builder();
    }

    public static Retrofit getClient(Context context) {
        String baseURL = APIClient.getBaseURLFromBuildConfig(context);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise logging is switched off.
        logging.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        retrofit = new Retrofit.Builder()
                .baseUrl(Objects.requireNonNull(baseURL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getUnsafeOkHttpClient().addInterceptor(logging).callTimeout(300, TimeUnit.SECONDS).connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build())
                .build();
        return retrofit;
    }

    public static String getBaseURLFromBuildConfig(Context context) {
        String baseURL;
        // This method and the payment variant below use the same preference flag, so both roots
        // point at the same host.
        if (UtilPref.getSkynetDefaultLogin(context)){
            baseURL = "http://primary.example/api/index.php/";
        }else {
            baseURL = "http://secondary.example/api/index.php/";
        }
        Log.d("baseurl", "getBaseURLFromBuildConfig: "+baseURL);
        return baseURL;
    }

    public static String getBaseURLPaymentFromBuildConfig(Context context) {
        String baseURL;
        // Returns only the scheme and host, without the /api/index.php/ path that
        // getBaseURLFromBuildConfig adds.
        if (UtilPref.getSkynetDefaultLogin(context)){
            baseURL = "http://primary.example";
        }else {
            baseURL = "http://secondary.example";
        }
        Log.d("baseurl", "getBaseURLFromBuildConfig: "+baseURL);
        return baseURL;
    }
}

/*
 * Runs a Retrofit call asynchronously and reports the outcome to a listener as plain strings. Both
 * overloads follow the same path: notify start and queue the call. On success the JSON body text
 * goes to onFetchComplete; on an HTTP error ErrorService turns the error body into a message; on a
 * transport failure the exception text is passed on. The paginated overload also hands over the
 * X-Pagination-Total-Count header.
 */
package io.buildrelease.Network;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.buildrelease.Utility.CommonUtils;

import java.util.Objects;

import okhttp3.Headers;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequest {
    String TAG = this.getClass().getSimpleName();

    /**
     * May be null; a 401 reply then reports failure without clearing preferences.
     */
    private Context context = null;

    public ApiRequest(Context c) {
        this.context = c;
    }

    public void request(Call<JsonObject> call, FetchDataListener listener) {

        // Called synchronously on the caller's thread before the call is queued, so a progress
        // dialog can appear before any reply.
        listener.onFetchStart();

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if(response != null && response.isSuccessful()) {

                    Headers headers = response.headers();
                    // Null when the server sends no such header; this overload only logs it.
                    String totalPages = headers.get("X-Pagination-Total-Count");
                    Log.d("Headers Test", headers.toString());
                    Log.d("Page Count", totalPages+"");

                    if (response.body() != null) {
                        Log.d(TAG, "onResponse: " + response.code() + "  " + response.body().toString());
                        // Only a non-null body is forwarded; the JsonObject's toString supplies
                        // the JSON text that the listeners parse.
                        listener.onFetchComplete(response.body().toString());
                    }

                } else {
                    // 401 is handled before the error body is read, so the listener always gets
                    // the fixed text "Session Expired", whatever the server sent.
                    if (response.code() == 401 ) {
                        if (context != null)
                            CommonUtils.clearPrefs(context);
                        else
                            Log.d(TAG, "onResponse:");
                        listener.onFetchFailure("Session Expired");
                        return;
                    }
                    JsonParser parser = new JsonParser();
                    String message;
                    try {
                        // The error body can be read only once. A missing body, non-JSON text, or
                        // JSON that is not an object throws here or in the JSONObject constructor,
                        // and the catch falls back to a generic message.
                        JsonElement mJson = parser.parse(Objects.requireNonNull(response.errorBody()).string());
                        Log.d(TAG, "onResponse: " + mJson.toString());
                        JSONObject obj = new JSONObject(mJson.toString());
                        // Gson's tree is turned back into text because ErrorService takes an
                        // org.json JSONObject; the message it returns may be empty.
                        message = new ErrorService(obj, context).checkError();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        message = "Network call failed";
                    }
                    Log.d(TAG, "onResponseerror: " + response.raw());
                    listener.onFetchFailure(message);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {
                // Reached on connection errors and timeouts rather than HTTP error codes; the
                // listener gets the Throwable's toString, its class name plus message.
                listener.onFetchFailure(error.toString());
            }
        });
    }

    public void request(Call<JsonObject> call, FetchDataPaginatedListener listener) {

        listener.onFetchStart();

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if(response != null && response.isSuccessful()) {

                    Headers headers = response.headers();
                    String totalPages = headers.get("X-Pagination-Total-Count");
                    Log.d("Headers Test", headers.toString());
                    Log.d("Page Count", totalPages+"");

                    if (response.body() != null) {
                        Log.d(TAG, "onResponse: " + response.code() + "  " + response.body().toString());
                        // totalPages is passed as the raw header string, possibly null, and left
                        // for the listener to parse.
                        listener.onFetchComplete(response.body().toString(), totalPages);
                    }

                } else {

                    if (response.code() == 401) {
                        if (context != null)
                            CommonUtils.clearPrefs(context);
                        listener.onFetchFailure("Session Expired");
                        return;
                    }
                    JsonParser parser = new JsonParser();
                    String message;
                    try {
                        JsonElement mJson = parser.parse(Objects.requireNonNull(response.errorBody()).string());
                        Log.d(TAG, "onResponse: " + mJson.toString());
                        JSONObject obj = new JSONObject(mJson.toString());
                        ErrorService errorService = new ErrorService(obj, context);
                        message = errorService.checkError();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        message = "Network call failed";
                    }
                    Log.d(TAG, "onResponseerror: " + response.raw());
                    listener.onFetchFailure(message);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable error) {
                listener.onFetchFailure(error.toString());
            }
        });
    }
}

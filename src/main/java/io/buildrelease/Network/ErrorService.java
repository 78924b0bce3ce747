/*
 * Turns an API error JSON object into a user-facing message. When the status field is the string
 * 401, it clears stored preferences instead.
 */
package io.buildrelease.Network;

import android.content.Context;
import android.view.View;

import io.buildrelease.Utility.CommonUtils;

import org.json.JSONObject;

public class ErrorService {

    View view = null;
    private final JSONObject obj;
    private final Context context;

    public ErrorService(JSONObject obj, Context context) {

        this.obj = obj;
        this.context = context;
    }

    public ErrorService(JSONObject obj, Context context, View view) {

        this.obj = obj;
        this.context = context;
        this.view = view;
    }

    /**
     * Returns an empty string when there is no status field, when status is 401, or when reading
     * the object throws. Any other status yields CommonUtils.getResponseMessage applied to the
     * whole JSON text.
     */
    public String checkError() {
        String message = "";

        try {

            if (obj.has("status")) {
                String status = obj.getString("status");
                switch (status) {
                    case "401":
                        CommonUtils.clearPrefs(context);
                        break;
                    default:
                        message = CommonUtils.getResponseMessage(obj.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return message;
    }

}

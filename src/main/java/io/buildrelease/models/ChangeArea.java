/*
 * Reads the server's reply to an area change through Gson. Only data.msg is kept, and getData() is
 * null if the reply has no "data" object.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of changeAreaCommand (POST v1/account/{account_id}/change-area).
 */
public class ChangeArea {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("msg")
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}

/*
 * Each Datum is one audit entry: who changed the account and when sit in Metadata, and the changed
 * fields sit in nData. Gson fills the entries and exposes only getters. The request also asks for
 * id and model, but only name, _metadata and nData are mapped, so the other keys are dropped.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getAccountHistory (GET v1/account/{account_id}/audit?fields=id,name,_metadata,model,_remark&expand=nData).
 * A Datum travels to AccountHistoryStatusActivity as Gson JSON.
 */
public class AccountHistory {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("name")
        private String name;
        @SerializedName("_metadata")
        private Metadata metadata;
        /**
         * Null when the key is absent, so loops over the changes must check for null first.
         */
        @SerializedName("nData")
        private List<NDatum> nData;

        public String getName() {
            return name;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public List<NDatum> getNData() {
            return nData;
        }
    }

    public static class Metadata {

        @SerializedName("createdby")
        private String createdby;
        @SerializedName("created_on")
        private String createdOn;

        public String getCreatedby() {
            return createdby;
        }

        public String getCreatedOn() {
            return createdOn;
        }
    }

    /**
     * One changed field. The values are whatever JSON the server sent (text, number, object), so
     * callers show them with toString.
     */
    public static class NDatum {

        @SerializedName("key")
        private String key;
        /**
         * new is a Java keyword, so the field is named _new and its getter getNew.
         */
        @SerializedName("new")
        private Object _new;
        @SerializedName("old")
        private Object old;

        public String getKey() {
            return key;
        }

        /**
         * With Gson's default settings the value is a String, a Boolean, a list, a map or, for any
         * number, a Double; a JSON 5 therefore shows as "5.0" through toString.
         */
        public Object getNew() {
            return _new;
        }

        public Object getOld() {
            return old;
        }
    }
}

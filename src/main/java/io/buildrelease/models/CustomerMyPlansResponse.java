/*
 * Gson maps the account's plan list onto these objects: the top-level "data" array becomes a list
 * of DataBean rows, and each row is read only through its getters, since nothing here sets a value
 * after parsing.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the account's plans (GET v1/account-bouque?expand=created_by_lbl,boxtype_lbl,type_lbl,status_lbl,...).
 */
public class CustomerMyPlansResponse {

    /**
     * Null when the response has no "data" key, while an empty array gives an empty list, so
     * callers have to tell the two cases apart.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent or null "id" leaves 0, because Gson does not write a null into a primitive
         * field.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("boxtype_lbl")
        private String boxtype_lbl;
        @SerializedName("type_lbl")
        private String type_lbl;
        @SerializedName("status_lbl")
        private String status_lbl;
        /**
         * Kept as the raw text the server sends; no date parsing happens here.
         */
        @SerializedName("deactivation_date")
        private String deactivation_date;
        /**
         * Below 1 when the row has no bouquet to refresh.
         */
        @SerializedName("bouque_id")
        private int bouque_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBoxtype_lbl() {
            return boxtype_lbl;
        }

        public String getType_lbl() {
            return type_lbl;
        }

        public String getStatus_lbl() {
            return status_lbl;
        }

        public String getDeactivation_date() {
            return deactivation_date;
        }

        public int getBouque_id() {
            return bouque_id;
        }
    }
}

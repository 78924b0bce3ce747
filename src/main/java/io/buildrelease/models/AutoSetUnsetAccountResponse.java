/*
 * Holds account rows parsed by Gson. The outer object wraps the list under the "data" key, and
 * each DataBean maps one row's snake_case keys onto read-only fields. Nothing is set after
 * parsing, so every value comes from the response, and a key missing from a row leaves its field
 * null.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Account rows of v1/account for the auto-renew set/unset lists (filter[autorenew]=0|1).
 */
public class AutoSetUnsetAccountResponse {

    /**
     * Gson leaves this unset when the response has no "data" key, so getData() then returns null
     * rather than an empty list.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text, as the selection lists hold String ids.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("address")
        private String address;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("smartcardno")
        private String smartcardno;
        /**
         * Unlike BulkSubcriberAccountResponse.DataBean, this row also reads the set-top box
         * number.
         */
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("status_lbl")
        private String statusLbl;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        /**
         * Kept as the server's raw string; nothing here parses it, so its format is whatever the
         * response carries.
         */
        @SerializedName("deactivation_date")
        private String deactivationDate;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getAddress() {
            return address;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getStbno() {
            return stbno;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }
    }
}

/*
 * Maps collection report rows through Gson. The outer object holds the list under "data", and each
 * Data row holds the operator, customer, card and box labels plus the receipt, end date, time and
 * amount. Every field, the amount included, is a String as sent, so any sum or sort must parse it
 * first.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getCollectionData (GET v1/subscriber-transaction?expand=...&filter[collection]=1): collection rows.
 */
public class CollectionReportDayWise {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * These _lbl fields keep their wire names in both the field and the getter, unlike the
         * camelCase fields below.
         */
        @SerializedName("operator_lbl")
        private String operator_lbl;
        @SerializedName("operator_code_lbl")
        private String operator_code_lbl;
        @SerializedName("customer_lbl")
        private String customer_lbl;
        @SerializedName("customerid_lbl")
        private String customerid_lbl;
        @SerializedName("smartcardno_lbl")
        private String smartcardno_lbl;
        @SerializedName("stbno_lbl")
        private String stbno_lbl;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("reciept_no")
        private String recieptNo;
        /**
         * "yyyy-MM-dd HH:mm:ss"; the adapter splits it at the space.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Text, not a number. A value such as "150.00" must be parsed before any arithmetic, and a
         * missing key leaves it null.
         */
        @SerializedName("total_amount")
        private String totalAmount;

        public String getOperator_lbl() {
            return operator_lbl;
        }

        public String getOperator_code_lbl() {
            return operator_code_lbl;
        }

        public String getCustomer_lbl() {
            return customer_lbl;
        }

        public String getCustomerid_lbl() {
            return customerid_lbl;
        }

        public String getSmartcardno_lbl() {
            return smartcardno_lbl;
        }

        public String getStbno_lbl() {
            return stbno_lbl;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRecieptNo() {
            return recieptNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}

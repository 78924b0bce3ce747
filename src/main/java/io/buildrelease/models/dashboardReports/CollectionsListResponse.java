/*
 * Gson reads each collection in data into a DataBean with an amount, a remark, a creation time and
 * a creator label, exposed only by getters.
 */
package io.buildrelease.models.dashboardReports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the collections list (GET v1/subscriber-transaction?filter[type]=20&expand=...,created_by_lbl,...).
 */
public class CollectionsListResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as a double, unlike the string amounts of the other list models. A missing key
         * reads as 0.0, the same as a real zero amount.
         */
        @SerializedName("total_amount")
        private double totalAmount;
        @SerializedName("remark")
        private String remark;
        /**
         * Raw text; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("created_by_lbl")
        private String createdByLbl;

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedByLbl() {
            return createdByLbl;
        }
    }
}

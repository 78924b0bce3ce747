/*
 * Maps a list of operator-account entries from "data", one DataBean per transaction, with
 * credited_by brought in by the expand query.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entries of getOperatorAccountTransactions (GET v1/operator-account?expand=...,credited_by,...).
 */
public class OperatorAccountTransactionsResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        /**
         * The amount is a String, so summing entries means parsing each one and skipping any null
         * amount.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("credited_by")
        private String creditedBy;
        @SerializedName("remark")
        private String remark;
        /**
         * Timestamp kept as raw server text, with no parsing.
         */
        @SerializedName("updated_at")
        private String updatedAt;

        public int getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreditedBy() {
            return creditedBy;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}

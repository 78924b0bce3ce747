/*
 * Gson-mapped request body made of a list of account ids plus one MetaDatum per stored collection.
 * Each field is written under the snake_case key in its @SerializedName annotation, not under its
 * Java name. MetaDatum has setters and no getters, so callers fill it and Gson serializes its
 * fields directly.
 */
package io.buildrelease.offlinefeature.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of addCollections (POST v1/subscriber-transaction/wallet-payment) when the offline
 * collections are synced; the same keys as AddCollectionsRequestBody.
 */
public class CollectionPayload {

    /**
     * The annotation string is the wire key: renaming the Java field keeps the JSON the same, but
     * editing the string changes what the server receives.
     */
    @SerializedName("account_ids")
    private List<Integer> accountIds;
    @SerializedName("meta_data")
    private List<MetaDatum> metaData;

    public List<Integer> getAccountIds() {
        return accountIds;
    }

    public List<MetaDatum> getMetaData() {
        return metaData;
    }

    public void setAccountIds(List<Integer> accountIds) {
        this.accountIds = accountIds;
    }

    public void setMetaData(List<MetaDatum> metaData) {
        this.metaData = metaData;
    }

    /**
     * One stored collection.
     */
    public static class MetaDatum {

        @SerializedName("account_id")
        private int accountId;
        /**
         * amount is text, not a number, so a value such as "500.00" is sent exactly as it was set,
         * trailing zeros included.
         */
        @SerializedName("amount")
        private String amount;
        /**
         * payment_mode is an int, while the bank and instrument fields and remark are free strings
         * that may be null, and Gson leaves null fields out by default.
         */
        @SerializedName("payment_mode")
        private int paymentMode;
        @SerializedName("instrument_date")
        private String instrumentDate;
        @SerializedName("instrument_no")
        private String instrumentNo;
        /**
         * The key here is "bankname" without an underscore, unlike the other multi-word keys.
         */
        @SerializedName("bankname")
        private String bankname;
        @SerializedName("remark")
        private String remark;

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPaymentMode(int paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setInstrumentDate(String instrumentDate) {
            this.instrumentDate = instrumentDate;
        }

        public void setInstrumentNo(String instrumentNo) {
            this.instrumentNo = instrumentNo;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

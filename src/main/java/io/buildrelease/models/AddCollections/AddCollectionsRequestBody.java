/*
 * Holds one remark, the account ids and one MetaDataBean per payment, all set in constructors, and
 * Gson turns it into the request JSON. Only remark and metaData have getters; accountIds is
 * written out but can't be read back through this class.
 */
package io.buildrelease.models.AddCollections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of addCollections (POST v1/subscriber-transaction/wallet-payment), sent as Gson JSON. The
 * offline screen keeps it locally instead.
 */
public class AddCollectionsRequestBody {

    /**
     * The body-level remark. Each MetaDataBean carries its own remark too, and both are sent.
     */
    @SerializedName("remark")
    private String remark;
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("meta_data")
    private List<MetaDataBean> metaData;

    public AddCollectionsRequestBody(String remark, List<String> accountIds, List<MetaDataBean> metaData) {
        this.remark = remark;
        this.accountIds = accountIds;
        this.metaData = metaData;
    }

    public String getRemark() {
        return remark;
    }

    public List<MetaDataBean> getMetaData() {
        return metaData;
    }

    /**
     * One payment. The cheque fields stay null (and are left out of the JSON) for cash.
     */
    public static class MetaDataBean {

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("amount")
        private String amount;
        /**
         * A primitive int, so the mode is always written, as a JSON number.
         */
        @SerializedName("payment_mode")
        private int paymentMode;
        @SerializedName("instrument_date")
        private String instrumentDate;
        @SerializedName("instrument_no")
        private String instrumentNo;
        @SerializedName("bankname")
        private String bankname;
        @SerializedName("bad_debt_amt")
        private String badDebtAmt;
        @SerializedName("remark")
        private String remark;

        /**
         * Amount and bad debt are text, so "500" and "0" go out as JSON strings while paymentMode
         * goes out as a number.
         */
        public MetaDataBean(String accountId, String amount, int paymentMode, String badDebtAmt, String remark) {
            this.accountId = accountId;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.badDebtAmt = badDebtAmt;
            this.remark = remark;
        }

        public MetaDataBean(String accountId, String amount, int paymentMode, String instrumentDate, String instrumentNo,
                            String bankname, String badDebtAmt, String remark) {
            // Calls the shorter constructor first, so the five shared fields are set in one place
            // and only the three instrument fields are added here.
            this(accountId, amount, paymentMode, badDebtAmt, remark);
            this.instrumentDate = instrumentDate;
            this.instrumentNo = instrumentNo;
            this.bankname = bankname;
        }

        /**
         * Getters cover the account, amount, mode and the three instrument fields; badDebtAmt and
         * remark have none.
         */
        public String getAccountId() {
            return accountId;
        }

        public String getAmount() {
            return amount;
        }

        public int getPaymentMode() {
            return paymentMode;
        }

        public String getInstrumentDate() {
            return instrumentDate;
        }

        public String getInstrumentNo() {
            return instrumentNo;
        }

        public String getBankname() {
            return bankname;
        }
    }
}

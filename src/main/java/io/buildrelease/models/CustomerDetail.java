/*
 * Maps subscribers and their accounts through Gson. The outer object holds a list of Datum under
 * "data", and each Datum nests its accounts as AccountList entries. Only AccountList has setters,
 * so a caller can change an account's box number, card number, status label and status in place
 * after parsing. Customer ids, account ids and card numbers are all kept as text.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getCustomerDetail (GET v1/subscriber?expand=addr,...,account_list&fields=id,customer_id,name,mobile_no).
 * An AccountList travels to CustomerVCDetailActivity as Gson JSON.
 */
public class CustomerDetail {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One subscriber with its accounts.
     */
    public static class Datum {

        /**
         * The subscriber id, passed on as the "subid" String extra.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("name")
        private String name;
        /**
         * mobile_no, operator_lbl and operator_code_lbl keep their wire names in both the field
         * and the getter.
         */
        @SerializedName("mobile_no")
        private String mobile_no;
        @SerializedName("operator_lbl")
        private String operator_lbl;
        @SerializedName("operator_code_lbl")
        private String operator_code_lbl;
        /**
         * The subscriber address (expand=addr).
         */
        @SerializedName("addr")
        private String address;
        /**
         * Null when the row has no "account_list" key. Each entry is one account, and a subscriber
         * with none may give an empty list.
         */
        @SerializedName("account_list")
        private List<AccountList> accountList;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getName() {
            return name;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getOperator_lbl() {
            return operator_lbl;
        }

        public String getOperator_code_lbl() {
            return operator_code_lbl;
        }

        public String getAddress() {
            return address;
        }

        public List<AccountList> getAccountList() {
            return accountList;
        }
    }

    /**
     * One account (STB / smart card) of the subscriber.
     */
    public static class AccountList {

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("boxtype_lbl")
        private String boxtypeLbl;
        @SerializedName("status_lbl")
        private String statusLbl;
        /**
         * The account state code (e.g. 1 active, 0, -2, -6), which picks the actions shown.
         */
        @SerializedName("status")
        private int status;
        /**
         * A primitive int, so a missing key reads as 0, the same as a brand id of 0.
         */
        @SerializedName("stbbrand_id")
        private int stbbrandId;

        public String getAccountId() {
            return accountId;
        }

        public String getStbno() {
            return stbno;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getBoxtypeLbl() {
            return boxtypeLbl;
        }

        public String getStatusLbl() {
            return statusLbl;
        }

        /**
         * A row without a "status" key also returns 0 here, because the field is a primitive int,
         * so it cannot be told apart from a real state of 0.
         */
        public int getStatus() {
            return status;
        }

        public int getStbbrandId() {
            return stbbrandId;
        }

        /**
         * These setters edit the parsed object in place. Nothing here keeps status and statusLbl
         * in step, so changing one leaves the other as parsed.
         */
        public void setStbno(String stbno) {
            this.stbno = stbno;
        }

        public void setSmartcardno(String smartcardno) {
            this.smartcardno = smartcardno;
        }

        public void setStatusLbl(String statusLbl) {
            this.statusLbl = statusLbl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

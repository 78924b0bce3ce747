/*
 * Lists receipts. Each Datum holds its number, amount, times, payer, distributor, payment mode and
 * the operator's header, all as text except id. Gson fills the fields from the keys named in the
 * annotations. A key missing from the response leaves its field null, or 0 for id.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getAddCollectionReceipt (GET v1/subscriber-transaction?expand=...,opt_bill_header): the receipt rows.
 */
public class AddCollectionReceipt {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * A primitive int, so a missing id reads as 0.
         */
        @SerializedName("id")
        private int id;
        /**
         * The key really is spelled reciept_no, and the field and getter follow that spelling.
         * Correcting the spelling in the annotation would stop the value from being read.
         */
        @SerializedName("reciept_no")
        private String recieptNo;
        /**
         * The total is text, so adding up receipts means parsing each value first.
         */
        @SerializedName("total_amount")
        private String totalAmount;
        @SerializedName("remark")
        private String remark;
        /**
         * created_at and updated_at stay as response text; no dates are parsed here.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("operator_lbl")
        private String operatorLbl;
        @SerializedName("customer_lbl")
        private String customerLbl;
        /**
         * customer_lbl and customerid_lbl are separate keys; the second is read through
         * getCustomeridLbl.
         */
        @SerializedName("customerid_lbl")
        private String customeridLbl;
        @SerializedName("distributor_lbl")
        private String distributorLbl;
        @SerializedName("distributor_code_lbl")
        private String distributorCodeLbl;
        @SerializedName("payment_mode_lbl")
        private String paymentModeLbl;
        /**
         * Null when the response has no opt_bill_header object, so code must check for null before
         * reading the address or mobile number.
         */
        @SerializedName("opt_bill_header")
        private OptBillHeader optBillHeader;

        public int getId() {
            return id;
        }

        public String getRecieptNo() {
            return recieptNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getOperatorLbl() {
            return operatorLbl;
        }

        public String getCustomerLbl() {
            return customerLbl;
        }

        public String getCustomeridLbl() {
            return customeridLbl;
        }

        public String getDistributorLbl() {
            return distributorLbl;
        }

        public String getDistributorCodeLbl() {
            return distributorCodeLbl;
        }

        public String getPaymentModeLbl() {
            return paymentModeLbl;
        }

        public OptBillHeader getOptBillHeader() {
            return optBillHeader;
        }
    }

    /**
     * The operator's bill header printed on the receipt.
     */
    public static class OptBillHeader {

        @SerializedName("address")
        private String address;
        @SerializedName("mobile_no")
        private String mobileNo;

        public String getAddress() {
            return address;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}

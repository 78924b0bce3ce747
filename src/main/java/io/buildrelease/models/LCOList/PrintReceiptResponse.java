/*
 * Models each receipt entry as a row with nested objects: cr_operator carries contact, address and
 * code fields, dr_operator only a name, payment_details a mode and print_details the fy_lbl text.
 * Gson builds a nested object only when its key is present. So each getter for those objects can
 * return null, and code that prints has to null-check before reading deeper.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operator-account entry for a printed receipt (GET v1/operator-account?expand=...,dr_operator,print_details,cr_operator,...).
 */
public class PrintReceiptResponse {

    /**
     * An empty array gives an empty list, so reading index 0 needs a size check first.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("name")
        private String name;
        @SerializedName("remark")
        private String remark;
        @SerializedName("amount")
        private String amount;
        /**
         * The JSON key is spelled reciept_no, and the field and getter keep that spelling.
         */
        @SerializedName("reciept_no")
        private String recieptNo;
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * Null when cr_operator is absent, in which case chaining getCrOperator().getAddr() throws
         * NullPointerException.
         */
        @SerializedName("cr_operator")
        private CrOperatorBean crOperator;
        @SerializedName("dr_operator")
        private DrOperatorBean drOperator;
        @SerializedName("payment_details")
        private PaymentDetailsBean paymentDetails;
        @SerializedName("print_details")
        private PrintDetailsBean printDetails;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getAmount() {
            return amount;
        }

        public String getRecieptNo() {
            return recieptNo;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public CrOperatorBean getCrOperator() {
            return crOperator;
        }

        public DrOperatorBean getDrOperator() {
            return drOperator;
        }

        public PaymentDetailsBean getPaymentDetails() {
            return paymentDetails;
        }

        public PrintDetailsBean getPrintDetails() {
            return printDetails;
        }
    }

    /**
     * The address comes in separate fields (addr, city_lbl, district_lbl, pincode), so the caller
     * assembles a printed address and any part may be null.
     */
    public static class CrOperatorBean {

        @SerializedName("contact_person")
        private String contactPerson;
        @SerializedName("addr")
        private String addr;
        @SerializedName("city_lbl")
        private String cityLbl;
        @SerializedName("district_lbl")
        private String districtLbl;
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("code")
        private String code;
        @SerializedName("mobile_no")
        private String mobileNo;

        public String getContactPerson() {
            return contactPerson;
        }

        public String getAddr() {
            return addr;
        }

        public String getCityLbl() {
            return cityLbl;
        }

        public String getDistrictLbl() {
            return districtLbl;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCode() {
            return code;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }

    public static class DrOperatorBean {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A single text field; this mode is not an id and is not tied to PaymentModesResponse here.
     */
    public static class PaymentDetailsBean {

        @SerializedName("mode")
        private String mode;

        public String getMode() {
            return mode;
        }
    }

    /**
     * Wraps one label so that the print_details key maps to an object rather than a string.
     */
    public static class PrintDetailsBean {

        @SerializedName("fy_lbl")
        private String fyLbl;

        public String getFyLbl() {
            return fyLbl;
        }
    }
}

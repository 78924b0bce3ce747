/*
 * Unwraps a single operator account object, not a list, from "data", together with the balance the
 * expand query adds.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getOperatorAccountDetails (GET v1/operator-account/{id}?expand=...,name,balance).
 */
public class OperatorAccountDetailsResponse {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("contact_person")
        private String contactPerson;
        /**
         * Kept as text, so leading zeros survive when the server sends the number as a string.
         */
        @SerializedName("mobile_no")
        private String mobileNo;
        /**
         * The balance is text, so 1250.50 arrives as "1250.50" and has to be parsed before any
         * sum; it is null when absent.
         */
        @SerializedName("balance")
        private String balance;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getBalance() {
            return balance;
        }
    }
}

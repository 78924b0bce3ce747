/*
 * Unwraps the subscriber profile in three levels: the root holds "data", that holds "profile", and
 * "profile" holds the personal fields plus a nested "billing_address" object. Gson fills every
 * field from the JSON keys, and a caller reaches a value by chaining getData().getProfile() and so
 * on. Any level whose key is missing comes back null, so each step needs a null check before the
 * next one.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getCustomerProfile (GET v1/subscriber/profile/{id}).
 */
public class CustomerProfileData {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("profile")
        private Profile profile;

        public Profile getProfile() {
            return profile;
        }
    }

    public static class Profile {

        @SerializedName("name")
        private String name;
        @SerializedName("fname")
        private String fname;
        @SerializedName("lname")
        private String lname;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("gender")
        private String gender;
        @SerializedName("dob")
        private String dob;
        /**
         * This pincode belongs to the profile itself; BillingAddress carries a second one under
         * the same key, and the two are read independently.
         */
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("formno")
        private String formno;
        /**
         * Declared as String, so a numeric customer_id in the JSON is read as its digits, e.g.
         * 1042 becomes "1042".
         */
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("billing_address")
        private BillingAddress billingAddress;

        public String getName() {
            return name;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getGender() {
            return gender;
        }

        public String getDob() {
            return dob;
        }

        public String getPincode() {
            return pincode;
        }

        public String getFormno() {
            return formno;
        }

        public String getCustomerId() {
            return customerId;
        }

        public BillingAddress getBillingAddress() {
            return billingAddress;
        }
    }

    /**
     * Same two keys as EditProfielPayload.BillingAddress, but read-only and a different class, so
     * values are copied over field by field to send an edit.
     */
    public static class BillingAddress {

        @SerializedName("addr")
        private String addr;
        @SerializedName("pincode")
        private String pincode;

        public String getAddr() {
            return addr;
        }

        public String getPincode() {
            return pincode;
        }
    }
}

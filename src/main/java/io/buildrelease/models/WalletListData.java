/*
 * Gson maps each operator in the data array to a Datum holding a name, contact fields and a
 * balance, all read only through getters.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Operators of getWalletListData (GET v1/operator?expand=balance,distributor,status).
 */
public class WalletListData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile_no")
        private String mobileNo;
        /**
         * The balance is text, so sums or comparisons need parsing first; a missing key leaves it
         * null.
         */
        @SerializedName("balance")
        private String balance;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getBalance() {
            return balance;
        }
    }
}

/*
 * Reads the periods listed under data.rp0. Each Rp0 gives an id, a name and four double amounts.
 * Gson fills them, and callers only read them.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of v1/recharge-period/{plan_ids}/appmultiview, as read by AddRechargPeriodActivity
 * (the same payload RechargeResponse reads elsewhere).
 */
public class AddRechargePeriodPlan {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Only the rp0 key is mapped; any other key inside data is dropped.
         */
        @SerializedName("rp0")
        private List<Rp0> rp0;

        public List<Rp0> getRp0() {
            return rp0;
        }
    }

    /**
     * One recharge period; a tapped row goes back to the caller as Gson JSON.
     */
    public static class Rp0 {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * price, rental, tax and amount are primitive doubles, so a missing key reads as 0.0, not
         * null.
         */
        @SerializedName("price")
        private double price;
        @SerializedName("rental")
        private double rental;
        @SerializedName("tax")
        private double tax;
        @SerializedName("amount")
        private double amount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getRental() {
            return rental;
        }

        public double getTax() {
            return tax;
        }

        public double getAmount() {
            return amount;
        }
    }
}

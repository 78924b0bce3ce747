/*
 * Maps each bouquet row of the 7-day expiry count, where a row has both a flat "name" and a nested
 * "bouque" object that carries its own name.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getExpiredSevenDaysBouquets (GET v1/account-bouque/bouque-count): bouquets with the count of
 * accounts expiring within 7 days.
 */
public class ExpiredSevenDaysBouques {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("name")
        private String name;
        /**
         * Text, not a number: a JSON count of 3 arrives as "3", and an absent key gives null.
         */
        @SerializedName("counts")
        private String counts;
        /**
         * Kept as String, unlike the int bouque_id in CustomerMyPlansResponse, so comparing the
         * two needs a conversion.
         */
        @SerializedName("bouque_id")
        private String bouqueId;
        @SerializedName("bouque")
        private Bouque bouque;

        public String getName() {
            return name;
        }

        public String getCounts() {
            return counts;
        }

        public String getBouqueId() {
            return bouqueId;
        }

        public Bouque getBouque() {
            return bouque;
        }
    }

    public static class Bouque {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}

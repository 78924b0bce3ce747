/*
 * Maps CAS command log rows through Gson. The outer object holds the list under "data"; each Datum
 * holds one command with its card, box, status, time and author, and may carry a list of Product
 * entries. Product is Serializable, so a row's product list can be put whole into a Bundle. Datum
 * is not Serializable, so only the product list goes in that way.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getCommandLogs / filterCommandLogs (GET v1/{code}/command?expand=...): CAS command
 * log rows. Keys are camelCase like the filters (filter[commandType]).
 */
public class CommandLog {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("commandType")
        private String commandType;
        @SerializedName("customerId")
        private String customerId;
        @SerializedName("smartcardno")
        private String smartcardno;
        @SerializedName("stbno")
        private String stbno;
        @SerializedName("status")
        private String status;
        @SerializedName("createdOn")
        private String createdOn;
        @SerializedName("createdBy")
        private String createdBy;
        /**
         * Null when the row has no "products" key, and an empty list when the server sends [];
         * readers should handle both.
         */
        @SerializedName("products")
        private List<Product> products;

        public String getCommandType() {
            return commandType;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getSmartcardno() {
            return smartcardno;
        }

        public String getStbno() {
            return stbno;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public List<Product> getProducts() {
            return products;
        }
    }

    /**
     * An entitled product of the command; Serializable as the list goes into a Bundle.
     */
    public static class Product implements Serializable {

        @SerializedName("productNumber")
        private String productNumber;
        @SerializedName("productName")
        private String productName;
        /**
         * Begin and end times stay raw strings, so comparing them or checking a product's validity
         * needs parsing first.
         */
        @SerializedName("productBeginTime")
        private String productBeginTime;
        @SerializedName("productEndTime")
        private String productEndTime;
        @SerializedName("description")
        private String description;

        public String getProductNumber() {
            return productNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductBeginTime() {
            return productBeginTime;
        }

        public String getProductEndTime() {
            return productEndTime;
        }

        public String getDescription() {
            return description;
        }
    }
}

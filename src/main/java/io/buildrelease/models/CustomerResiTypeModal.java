/*
 * Gson reads the "data" array of id/name pairs into Datum rows; nothing changes them after
 * parsing.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the customer type list (GET v1/list/customertype?fields=id,name).
 */
public class CustomerResiTypeModal {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * An absent id leaves 0, which cannot be told apart from a real id 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Parses the base-plan list reply into id and name string pairs; getData is null if the reply has
 * no data key.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Base plans of getNewBasePlan (GET v1/bouque/list?fields=id,name&filter[type]=1).
 */
public class NewBasePlan {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

package io.buildrelease.models.VCHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Operators of v1/operator/list (id, name).
 */
public class TrackSTBSearchLCOResponse {

    /**
     * Starts empty: FilterFragment lists the names of a fresh instance before any answer.
     */
    @SerializedName("data")
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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

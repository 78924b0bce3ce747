package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Accounts expiring within 7 days, as DashboardListingActivity parses them; no row member is read.
 */
public class Expire7DaysData {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

    }
}

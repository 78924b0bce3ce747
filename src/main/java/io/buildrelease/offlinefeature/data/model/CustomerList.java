package io.buildrelease.offlinefeature.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the offline customer download (GET v1/account?filter[off_assing]=1&expand=...); its
 * rows are stored as CollectionCustomerList.
 */
public class CustomerList {

    @SerializedName("data")
    private List<CollectionCustomerList> data;

    public List<CollectionCustomerList> getData() {
        return data;
    }
}

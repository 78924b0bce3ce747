/*
 * Builds the bulk bouquet-removal body in a single constructor call. It has no getters or setters,
 * so its values are fixed at creation and only Gson reads them when serializing.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bulkBouquetRemove (POST v1/account-bouque/0/remove).
 */
public class BulkRemoveBouqetPayload {

    /**
     * Integer lists here, unlike the String id lists of the renewal payloads.
     */
    @SerializedName("account_ids")
    private List<Integer> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("bouque_ids")
    private List<Integer> bouqueIds;

    public BulkRemoveBouqetPayload(List<Integer> accountIds, String remark, List<Integer> bouqueIds) {
        this.accountIds = accountIds;
        this.remark = remark;
        this.bouqueIds = bouqueIds;
    }
}

/*
 * Request body for removing bouquets from one account, filled through setters with the account, a
 * remark and the subscription ids.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of removeSingleBouquets (POST v1/account-bouque/0/remove).
 */
public class RemovebouqePayload {

    @SerializedName("account_id")
    private String accountId;
    @SerializedName("remark")
    private String remark;
    /**
     * A single string rather than a list, so the caller must join several ids before calling
     * setSubsTranIds.
     */
    @SerializedName("subs_tran_ids")
    private String subsTranIds;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubsTranIds(String subsTranIds) {
        this.subsTranIds = subsTranIds;
    }
}

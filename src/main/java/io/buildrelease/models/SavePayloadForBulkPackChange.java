/*
 * Request body filled only through setters and serialised by Gson: many account ids, but one new
 * id held as an int.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bulkreplaceBasePlan (POST v1/account/0/replace-bouque).
 */
public class SavePayloadForBulkPackChange {

    @SerializedName("account_ids")
    private List<Integer> accountIds;
    @SerializedName("remark")
    private String remark;
    @SerializedName("rperiod_id")
    private String rperiodId;
    /**
     * One base-plan id; same key as SavePayloadForPackChange on this endpoint.
     */
    @SerializedName("new_bouque_id")
    private int newbouqueIds;

    public void setAccountIds(List<Integer> accountIds) {
        this.accountIds = accountIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }

    /**
     * Despite the plural name, this sets one int; because a primitive int has no null, an unset
     * value still goes out as 0.
     */
    public void setNewbouqueIds(int newbouqueIds) {
        this.newbouqueIds = newbouqueIds;
    }
}

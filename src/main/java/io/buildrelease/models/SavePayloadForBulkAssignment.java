/*
 * Request body that is only ever written: callers fill it through setters and Gson turns it into
 * JSON under the annotated snake_case keys. There are no getters, so nothing reads a body back
 * once it is built.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bulkAssign (POST v1/account-bouque) and saveAutoRenew / unSetAutoRenew (POST / PUT v1/account/auto-renew).
 */
public class SavePayloadForBulkAssignment {

    @SerializedName("account_ids")
    private List<Integer> accountIds;
    /**
     * The key is newbouque_ids, with no underscore after new, unlike new_bouque_id in
     * SavePayloadForBulkPackChange.
     */
    @SerializedName("newbouque_ids")
    private List<Integer> newbouqueIds;
    @SerializedName("remark")
    private String remark;
    /**
     * Sent as text, while both id lists are sent as lists of numbers.
     */
    @SerializedName("rperiod_id")
    private String rperiodId;
    /**
     * "1" renews the whole account, "" only the chosen bouquets.
     */
    @SerializedName("all_bouque")
    private String all_bouque;

    public void setAccountIds(List<Integer> accountIds) {
        this.accountIds = accountIds;
    }

    public void setNewbouqueIds(List<Integer> newbouqueIds) {
        this.newbouqueIds = newbouqueIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRperiodId(String rperiodId) {
        this.rperiodId = rperiodId;
    }

    public void setAll_bouque(String all_bouque) {
        this.all_bouque = all_bouque;
    }
}

/*
 * Sends the chosen account ids with one remark. The setters fill fields that Gson reads when it
 * builds the body.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bulkSuspend / bulkResume (PUT v1/account/0/suspend|resume).
 */
public class ActionPayload {

    /**
     * The ids are Strings, the same type as ActiveAccountData's id.
     */
    @SerializedName("account_ids")
    private List<String> accountIds;
    @SerializedName("remark")
    private String remark;

    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

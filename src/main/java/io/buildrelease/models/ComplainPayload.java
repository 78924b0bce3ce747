package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of replyComplain / closeComplaint (PUT v1/complaint/{id}); the keys are those of the
 * JsonObject that DashboardListingActivity sends to the same endpoint.
 */
public class ComplainPayload {

    @SerializedName("closing_remark")
    private String closingRemark;
    @SerializedName("status")
    private int status;

    public void setClosingRemark(String closingRemark) {
        this.closingRemark = closingRemark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

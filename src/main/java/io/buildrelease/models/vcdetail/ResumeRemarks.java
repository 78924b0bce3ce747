/*
 * Request body with a single remark, set through its setter and serialised by Gson.
 */
package io.buildrelease.models.vcdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of singleResume (PUT v1/account/{id}/resume).
 */
public class ResumeRemarks {
    @Expose
    @SerializedName("remark")
    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

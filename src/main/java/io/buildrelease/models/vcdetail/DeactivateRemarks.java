/*
 * Plain data holder for a refund type and a remark, which Gson maps to and from the JSON keys
 * refund_type and remark through the annotations on each field.
 */
package io.buildrelease.models.vcdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeactivateRemarks {
    @Expose
    @SerializedName("refund_type")
    private String refund_type;

    @Expose
    @SerializedName("remark")
    private String remark;

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

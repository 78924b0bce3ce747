/*
 * Holds one remark entry: an account id, a numeric status, the remark text and a refund type. Gson
 * maps each field to the snake_case JSON key named in its annotation.
 */
package io.buildrelease.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remarks {

    @Expose
    @SerializedName("account_id")
    private Integer account_id;
    /**
     * A boxed Integer, so it can be null, and Gson's default output leaves out null fields instead
     * of writing 0.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("refund_type")
    private String refund_type;

    public Integer getAccount_id() {
        return account_id;
    }

    public void setAccount_id(Integer account_id) {
        this.account_id = account_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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

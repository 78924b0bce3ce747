/*
 * Request body for adding an extra NCF charge to accounts, filled through setters and written
 * under the keys on each field. Its five keys match the discount body, discount_amount and
 * discount_label included, so the amount and label setters here carry the charge.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ExtraNCF (POST v1/account/add-extra-ncf).
 */
public class MetaDataExtraNCF {

    @SerializedName("remark")
    private String remark;
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("discount_label")
    private String discountLabel;
    @SerializedName("is_recurring")
    private int isRecurring;
    @SerializedName("ids")
    private List<String> ids;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setIsRecurring(int isRecurring) {
        this.isRecurring = isRecurring;
    }

    /**
     * Only the reference is stored, so changes made to the passed list before serialization show
     * up in the body.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}

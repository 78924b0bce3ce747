/*
 * Holds the body for opening a complaint, filled through setters and read by Gson when
 * serializing. categoryId and subcategoryId are Integer, so if left unset they are dropped from
 * the JSON. accountId is an int and always goes out, as 0 if never set.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of postComplain (POST v1/complaint).
 */
public class CreateComplainPayload {

    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("subcategory_id")
    private Integer subcategoryId;
    @SerializedName("opening_remark")
    private String openingRemark;
    @SerializedName("account_id")
    private int accountId;

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubcategoryId(Integer subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setOpeningRemark(String openingRemark) {
        this.openingRemark = openingRemark;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}

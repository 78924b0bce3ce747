/*
 * Request body holding only the account id, filled by setAccountId before the renewal request is
 * sent.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getRechargeRenewal (POST v1/recharge-period/{id}/appmultiview).
 */
public class RechargePayload {

    @SerializedName("account_id")
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}

/*
 * Request body for modifying an account's set-top box. Action, status and pairing id are ints, so
 * any left unset go out as 0 alongside the account id and remark.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of replaceSTB (POST v1/account/0/modify).
 */
public class ReplaceStbPayload {

    @SerializedName("account_id")
    private String accountId;
    @SerializedName("action")
    private int action;
    /**
     * Id of the chosen STB action; 0 while none is chosen.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("remark")
    private String remark;
    /**
     * An int, while account_id is a String, so a pairing id held as text must be parsed before
     * setPairingId.
     */
    @SerializedName("pairing_id")
    private int pairingId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPairingId(int pairingId) {
        this.pairingId = pairingId;
    }
}

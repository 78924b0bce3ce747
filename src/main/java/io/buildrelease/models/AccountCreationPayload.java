/*
 * Collects the new account's fields through setters and has no getters, so Gson reads the private
 * fields directly when it writes the body. Each @SerializedName sets the JSON key.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of createAccount (POST v1/account), built by CreateSubscriberActivity: the new
 * subscriber's account on the chosen operator, sub-location, STB pairing, scheme, packs and
 * recharge period.
 */
public class AccountCreationPayload {

    @SerializedName("subscriber_id")
    private String subscriberId;
    @SerializedName("operator_id")
    private String operatorId;
    @SerializedName("sublocation_id")
    private String sublocationId;
    /**
     * The pairing, scheme and period ids are primitive ints, so one that is never set goes out as
     * 0 rather than being left out.
     */
    @SerializedName("pairing_id")
    private int pairingId;
    @SerializedName("scheme_id")
    private int schemeId;
    /**
     * The JSON key is bouque_ids, spelled exactly as here. The list carries the bouquet ids as
     * Integers.
     */
    @SerializedName("bouque_ids")
    private List<Integer> bouqueIds;
    @SerializedName("rperiod_id")
    private int rperiodId;

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setSublocationId(String sublocationId) {
        this.sublocationId = sublocationId;
    }

    public void setPairingId(int pairingId) {
        this.pairingId = pairingId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public void setBouqueIds(List<Integer> bouqueIds) {
        this.bouqueIds = bouqueIds;
    }

    public void setRperiodId(int rperiodId) {
        this.rperiodId = rperiodId;
    }
}

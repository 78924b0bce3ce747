/*
 * Once built, a body does not change: the two constructors are the only place its fields are set,
 * there are no setters, and Gson reads the fields when writing the request.
 */
package io.buildrelease.models.LCOList;

import com.google.gson.annotations.SerializedName;

/**
 * Body of addLcoCredits (POST v1/operator-account), sent as Gson JSON. The bank and cheque fields
 * stay null (left out of the JSON) for cash.
 */
public class AddCreditRequestBody {

    @SerializedName("amount")
    private String amount;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("cheque_date")
    private String chequeDate;
    @SerializedName("cheque_no")
    private String chequeNo;
    /**
     * An int, so payment_mode is always written, as a JSON number, unlike the String amount, which
     * goes out quoted, e.g. "500".
     */
    @SerializedName("payment_mode")
    private int paymentModeId;
    @SerializedName("operator_id")
    private String operatorId;
    @SerializedName("remark")
    private String remark;

    public AddCreditRequestBody(String amount, int paymentModeId, String operatorId, String remark) {
        this.amount = amount;
        this.paymentModeId = paymentModeId;
        this.operatorId = operatorId;
        this.remark = remark;
    }

    public AddCreditRequestBody(String amount, String bankName, String chequeDate, String chequeNo, int paymentModeId,
                                String operatorId, String remark) {
        // Delegating keeps the four shared fields assigned in one place before the cheque details
        // are added.
        this(amount, paymentModeId, operatorId, remark);
        this.bankName = bankName;
        this.chequeDate = chequeDate;
        this.chequeNo = chequeNo;
    }
}

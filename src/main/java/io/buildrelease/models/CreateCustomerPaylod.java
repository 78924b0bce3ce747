/*
 * Holds the body for creating a subscriber, filled through setters and written by Gson under
 * snake_case keys. Unset String and object fields stay null and are left out of the JSON by Gson's
 * default. gender and customerType are ints, so they always go out, as 0 if never set. The billing
 * address reuses EditProfielPayload.BillingAddress, so its keys follow that class. UploadProof is
 * a separate nested type that this body does not hold.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of createCustomer (POST v1/subscriber), built by CreateSubscriberActivity; the keys are the
 * subscriber's wire keys, as in SubscriberUpdateModalResponse.Data. UploadProof is a KYC
 * document, as UpdateCustomerNewAcitivity holds them and CustomerKYCUploadActivity sends them.
 */
public class CreateCustomerPaylod {

    @SerializedName("operator_id")
    private String operatorId;
    @SerializedName("formno")
    private String formno;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("gender")
    private int gender;
    @SerializedName("customer_type")
    private int customerType;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("email")
    private String email;
    @SerializedName("installation_address")
    private String installationAddress;
    @SerializedName("pincode")
    private String pincode;
    /**
     * Written as a nested JSON object under billing_address, or omitted when null.
     */
    @SerializedName("billing_address")
    private EditProfielPayload.BillingAddress billingAddress;

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setFormno(String formno) {
        this.formno = formno;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInstallationAddress(String installationAddress) {
        this.installationAddress = installationAddress;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setBillingAddress(EditProfielPayload.BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /** A KYC document: its type ("ID Proof", "Address Proof", "SAF"), file name and content in Base64. */
    public static class UploadProof {
        @SerializedName("type")
        private String type;
        @SerializedName("file_name")
        private String fileName;
        /**
         * Base64 text is about four thirds the file's size, so a 3 MB scan becomes about 4 MB of
         * text held in memory and sent in the request.
         */
        @SerializedName("content")
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * content has a setter but no getter, so only Gson's serialization reads it back.
         */
        public void setContent(String content) {
            this.content = content;
        }
    }
}

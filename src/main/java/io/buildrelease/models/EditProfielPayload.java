/*
 * Collects edited profile values through setters and is then written by Gson as the update body,
 * with the address nested under "billing_address". A setter left uncalled keeps its field null.
 * With Gson's default settings those keys are left out of the JSON rather than sent as null, so
 * the server only sees the fields that were set.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of updateProfile (PUT v1/subscriber/{id}), built by CustomerProfileEditActivity.
 */
public class EditProfielPayload {

    @SerializedName("billing_address")
    private BillingAddress billingAddress;
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("formno")
    private String formno;
    /**
     * Top-level pincode, separate from the one inside BillingAddress; each has to be set on its
     * own.
     */
    @SerializedName("pincode")
    private String pincode;

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setFormno(String formno) {
        this.formno = formno;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public static class BillingAddress {

        @SerializedName("addr")
        private String addr;
        @SerializedName("pincode")
        private String pincode;

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }
    }

    public static class UploadProof {

    }
}

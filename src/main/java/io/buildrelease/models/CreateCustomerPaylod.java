package io.buildrelease.models;

/**
 * Body of createCustomer (POST v1/subscriber). No caller builds one yet; only UploadProof is
 * instantiated, by UpdateCustomerNewAcitivity.
 */
public class CreateCustomerPaylod {

    public static class UploadProof {
    }
}

package io.buildrelease.models;

/**
 * Body of createAccount (POST v1/account). No caller builds one yet, so it has no fields.
 */
public class AccountCreationPayload {
}

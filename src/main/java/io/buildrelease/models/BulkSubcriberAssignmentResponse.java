package io.buildrelease.models;

/**
 * Account rows of getBulkAssignmentSubscriberList (GET v1/account?...&filter[status]=30), the same
 * rows BulkSubcriberAccountResponse reads.
 */
public class BulkSubcriberAssignmentResponse extends BulkSubcriberAccountResponse {
}

package io.buildrelease.models;

/**
 * Body of validateCoupon (PUT v1/discount/validate-discount). No caller builds one yet, so it has no fields.
 */
public class CouponCodePayload {
}

package io.buildrelease.models;

/**
 * Body of getExtendPeriod (PUT v1/recharge-period/{plan_ids}/mview); nothing fills it.
 */
public class ExtendRechargePeriodPaylod {

}

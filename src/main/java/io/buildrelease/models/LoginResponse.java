/*
 * Gson fills this from the login answer. The root "data" object holds the session values, the CAS
 * list as an untyped JSON array and an app_permission object of feature flags. Nothing is set
 * after parsing, and the getters simply hand the values on. Every nested level can be null when
 * its key is missing, so getData() and getAppPermission() need checks before use.
 */
package io.buildrelease.models;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login (POST v1/user/login), read by CommonUtils.loginSuccess.
 */
public class LoginResponse {

    /**
     * Null if the answer lacks a "data" key, and getData().getAccessToken() then throws
     * NullPointerException.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A missing key gives 0 for the int usertype and null for every other field.
     */
    public static class Data {

        /**
         * Sent as the Authorization header of every later request.
         */
        @SerializedName("access_token")
        private String accessToken;
        /**
         * A String, so a numeric operator_id in the JSON arrives as its digits, e.g. 315 becomes
         * "315".
         */
        @SerializedName("operator_id")
        private String operatorId;
        /**
         * Index into APIURL's URL tables.
         */
        @SerializedName("usertype")
        private int usertype;
        /**
         * CAS systems as [{"name":..,"code":..}], stored as text for CasListAdapter.
         */
        @SerializedName("cas")
        private JsonArray cas;
        /**
         * Null when the key is missing; then no flag can be read, and any getter chained through
         * getAppPermission() throws.
         */
        @SerializedName("app_permission")
        private AppPermission appPermission;

        /**
         * Null when access_token is absent, so callers have to check it before storing or sending
         * it.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public String getOperatorId() {
            return operatorId;
        }

        /**
         * Returns 0 when usertype was absent or null, since Gson leaves a primitive int untouched
         * in those cases; used as an index, 0 picks the first entry.
         */
        public int getUsertype() {
            return usertype;
        }

        /**
         * Returns the parsed tree itself, so changes a caller makes to it show up in this object
         * too; null when "cas" is absent.
         */
        public JsonArray getCas() {
            return cas;
        }

        /**
         * Returns the parsed object itself, whose flags can only be read through its getters since
         * it has no setters.
         */
        public AppPermission getAppPermission() {
            return appPermission;
        }

        /**
         * Feature flags, copied one by one into PermissionsHelper. Boxed, so an absent flag stays null.
         */
        public static class AppPermission {

            /**
             * JSON true or false sets a flag, while an explicit JSON null leaves it null just like
             * a missing key, so null tells the two apart from true and false but not from each
             * other.
             */
            @SerializedName("dashboard_payonline")
            private Boolean dashboardPayonline;
            @SerializedName("subscriber_deact")
            private Boolean subscriberDeact;
            @SerializedName("dashboard_connections")
            private Boolean dashboardConnections;
            /**
             * dashboard_total_connections is a separate key from dashboard_connections above; each
             * is read on its own and neither is derived from the other.
             */
            @SerializedName("dashboard_total_connections")
            private Boolean dashboardTotalConnections;
            @SerializedName("activecustomer_v")
            private Boolean activecustomerV;
            @SerializedName("subscriber_v")
            private Boolean subscriberV;
            @SerializedName("subscriber_dc")
            private Boolean subscriberDc;
            @SerializedName("accrenewal_v")
            private Boolean accrenewalV;
            @SerializedName("subscriber_mo")
            private Boolean subscriberMo;
            @SerializedName("subscriber_amb")
            private Boolean subscriberAmb;
            @SerializedName("subscriber_rpcd")
            private Boolean subscriberRpcd;
            @SerializedName("subscriber_racd")
            private Boolean subscriberRacd;
            @SerializedName("subscriber_rf")
            private Boolean subscriberRf;
            @SerializedName("subscriber_su")
            private Boolean subscriberSu;
            @SerializedName("subscriber_re")
            private Boolean subscriberRe;
            @SerializedName("subscriber_rsp")
            private Boolean subscriberRsp;
            @SerializedName("subscriber_asc")
            private Boolean subscriberAsc;
            @SerializedName("subscriber_vrb")
            private Boolean subscriberVrb;
            @SerializedName("subscriber_rbstb")
            private Boolean subscriberRbstb;
            @SerializedName("subscriber_t")
            private Boolean subscriberT;
            /**
             * lmoledger_v and lmotransaction_v are separate flags, and one being true does not set
             * the other.
             */
            @SerializedName("lmoledger_v")
            private Boolean lmoledgerV;
            @SerializedName("lmotransaction_v")
            private Boolean lmotransactionV;
            @SerializedName("dashboard_inventoryanalysis")
            private Boolean dashboardInventoryanalysis;
            @SerializedName("ticketopen_v")
            private Boolean ticketopenV;
            @SerializedName("ticketclosed_v")
            private Boolean ticketclosedV;
            @SerializedName("commandlogs_v")
            private Boolean commandlogsV;
            @SerializedName("lmocredit_v")
            private Boolean lmocreditV;
            /**
             * track_v and track_h are two distinct keys that differ only in their last letter, so
             * mixing up their getters reads the wrong flag.
             */
            @SerializedName("track_v")
            private Boolean trackV;
            @SerializedName("track_h")
            private Boolean trackH;
            @SerializedName("lmo_v")
            private Boolean lmoV;
            /**
             * Paired with unsetautorenew_v further down, but the two are independent keys, so both
             * may be true, both false, or either null.
             */
            @SerializedName("setautorenew_v")
            private Boolean setautorenewV;
            /**
             * subscriber_da, subscriber_act and subscriber_deact are three separate keys, each
             * with its own getter.
             */
            @SerializedName("subscriber_da")
            private Boolean subscriberDa;
            @SerializedName("subscriber_act")
            private Boolean subscriberAct;
            @SerializedName("subscriber_hardrf")
            private Boolean subscriberHardrf;
            @SerializedName("lmoonlinerecharge_v")
            private Boolean lmoonlinerechargeV;
            @SerializedName("dashboard_subssearch")
            private Boolean dashboardSubssearch;
            @SerializedName("expiredcustomer_v")
            private Boolean expiredcustomerV;
            @SerializedName("inactivecustomer_v")
            private Boolean inactivecustomerV;
            @SerializedName("dashboard_accountbouque")
            private Boolean dashboardAccountbouque;
            @SerializedName("bouqremoval_v")
            private Boolean bouqremovalV;
            @SerializedName("bouqassign_v")
            private Boolean bouqassignV;
            @SerializedName("subscriber_c")
            private Boolean subscriberC;
            @SerializedName("lmo_ac")
            private Boolean lmoAc;
            @SerializedName("unsetautorenew_v")
            private Boolean unsetautorenewV;
            @SerializedName("subscriber_e")
            private Boolean subscriberE;
            @SerializedName("ticketpending_v")
            private Boolean ticketpendingV;
            @SerializedName("bouqreplace_v")
            private Boolean bouqreplaceV;
            /**
             * suspend_v and resume_v are likewise unlinked flags.
             */
            @SerializedName("suspend_v")
            private Boolean suspendV;
            @SerializedName("resume_v")
            private Boolean resumeV;
            /**
             * subscriber_rb, subscriber_rbstb and subscriber_vrb are distinct keys despite the
             * shared letters.
             */
            @SerializedName("subscriber_rb")
            private Boolean subscriberRb;
            @SerializedName("subscriber_aed")
            private Boolean subscriberAed;
            /**
             * This field and subscriber_changearea keep the JSON key as their Java name instead of
             * the camelCase form.
             */
            @SerializedName("show_cust_outstanding")
            private Boolean show_cust_outstanding;
            @SerializedName("subscriber_changearea")
            private Boolean subscriber_changearea;
            /**
             * The last flag mapped; Gson ignores any extra key the server sends rather than
             * failing the parse.
             */
            @SerializedName("subscriber_ah")
            private Boolean subscriberAh;

            /**
             * Each getter returns the boxed value unchanged: using it directly in an if or with !
             * unboxes it and throws NullPointerException when the flag was absent, so
             * Boolean.TRUE.equals(...) is the test that tolerates null.
             */
            public Boolean getDashboardPayonline() {
                return dashboardPayonline;
            }

            public Boolean getSubscriberDeact() {
                return subscriberDeact;
            }

            public Boolean getDashboardConnections() {
                return dashboardConnections;
            }

            public Boolean getDashboardTotalConnections() {
                return dashboardTotalConnections;
            }

            public Boolean getActivecustomerV() {
                return activecustomerV;
            }

            public Boolean getSubscriberV() {
                return subscriberV;
            }

            public Boolean getSubscriberDc() {
                return subscriberDc;
            }

            public Boolean getAccrenewalV() {
                return accrenewalV;
            }

            public Boolean getSubscriberMo() {
                return subscriberMo;
            }

            public Boolean getSubscriberAmb() {
                return subscriberAmb;
            }

            public Boolean getSubscriberRpcd() {
                return subscriberRpcd;
            }

            public Boolean getSubscriberRacd() {
                return subscriberRacd;
            }

            public Boolean getSubscriberRf() {
                return subscriberRf;
            }

            public Boolean getSubscriberSu() {
                return subscriberSu;
            }

            public Boolean getSubscriberRe() {
                return subscriberRe;
            }

            public Boolean getSubscriberRsp() {
                return subscriberRsp;
            }

            public Boolean getSubscriberAsc() {
                return subscriberAsc;
            }

            public Boolean getSubscriberVrb() {
                return subscriberVrb;
            }

            public Boolean getSubscriberRbstb() {
                return subscriberRbstb;
            }

            public Boolean getSubscriberT() {
                return subscriberT;
            }

            public Boolean getLmoledgerV() {
                return lmoledgerV;
            }

            public Boolean getLmotransactionV() {
                return lmotransactionV;
            }

            public Boolean getDashboardInventoryanalysis() {
                return dashboardInventoryanalysis;
            }

            public Boolean getTicketopenV() {
                return ticketopenV;
            }

            public Boolean getTicketclosedV() {
                return ticketclosedV;
            }

            public Boolean getCommandlogsV() {
                return commandlogsV;
            }

            public Boolean getLmocreditV() {
                return lmocreditV;
            }

            public Boolean getTrackV() {
                return trackV;
            }

            public Boolean getTrackH() {
                return trackH;
            }

            public Boolean getLmoV() {
                return lmoV;
            }

            public Boolean getSetautorenewV() {
                return setautorenewV;
            }

            public Boolean getSubscriberDa() {
                return subscriberDa;
            }

            public Boolean getSubscriberAct() {
                return subscriberAct;
            }

            /**
             * Distinct from getSubscriberRf above, because subscriber_hardrf and subscriber_rf are
             * separate keys.
             */
            public Boolean getSubscriberHardrf() {
                return subscriberHardrf;
            }

            public Boolean getLmoonlinerechargeV() {
                return lmoonlinerechargeV;
            }

            public Boolean getDashboardSubssearch() {
                return dashboardSubssearch;
            }

            public Boolean getExpiredcustomerV() {
                return expiredcustomerV;
            }

            public Boolean getInactivecustomerV() {
                return inactivecustomerV;
            }

            public Boolean getDashboardAccountbouque() {
                return dashboardAccountbouque;
            }

            public Boolean getBouqremovalV() {
                return bouqremovalV;
            }

            public Boolean getBouqassignV() {
                return bouqassignV;
            }

            public Boolean getSubscriberC() {
                return subscriberC;
            }

            public Boolean getLmoAc() {
                return lmoAc;
            }

            public Boolean getUnsetautorenewV() {
                return unsetautorenewV;
            }

            public Boolean getSubscriberE() {
                return subscriberE;
            }

            public Boolean getTicketpendingV() {
                return ticketpendingV;
            }

            public Boolean getBouqreplaceV() {
                return bouqreplaceV;
            }

            public Boolean getSuspendV() {
                return suspendV;
            }

            public Boolean getResumeV() {
                return resumeV;
            }

            public Boolean getSubscriberRb() {
                return subscriberRb;
            }

            public Boolean getSubscriberAed() {
                return subscriberAed;
            }

            /**
             * The s after get is lowercase, unlike every other getter here, so callers have to use
             * getshow_cust_outstanding exactly.
             */
            public Boolean getshow_cust_outstanding() {
                return show_cust_outstanding;
            }

            /**
             * The underscore is kept from the field name, so the getter is
             * getSubscriber_changearea rather than a camelCase form.
             */
            public Boolean getSubscriber_changearea() {
                return subscriber_changearea;
            }

            public Boolean getSubscriberAh() {
                return subscriberAh;
            }
        }
    }
}

/*
 * Holds one row of Boolean feature flags in a Realm database, one column per flag, tagged by an
 * indexed type string. The no-argument constructor builds a fallback row with type
 * DEFAULT_PERMISSION and every flag it assigns set to false. The second constructor copies each
 * flag from a LoginResponse.Data.AppPermission and tags the row PERMISSION. After construction,
 * callers read flags through get… methods or through is… methods that return the same fields, and
 * change some of them through setters. The fields are Boolean objects rather than primitives, so
 * any of them can hold null.
 */
package io.buildrelease.models.db_enitity;

import android.util.Log;

import io.buildrelease.models.LoginResponse;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Extends RealmObject, so an instance can be stored as a Realm row whose columns are its
 * non-static fields; the three static constants below are not stored as columns.
 */
public class PermissionsHelper extends RealmObject {

    /**
     * Value of type for rows built from a login permission object by the second constructor.
     */
    public static final String PERMISSION = "PERMISSION";
    /**
     * Value of type for rows built by the no-argument constructor, which carry only the constant
     * defaults rather than values from a login.
     */
    public static final String DEFAULT_PERMISSION = "DEFAULT_PERMISSION";
    /**
     * Flag value the no-argument constructor gives to most fields. The six fields assigned first
     * in that constructor use a literal false instead, so changing this constant leaves those six
     * at false.
     */
    public static final Boolean DEFAULT_PERMISSION_STATE = false;

    @Index
    private String type;

    /**
     * These six flags, and subscriber_aed below, have getters but no setters in this class, so
     * within the class only the two constructors write them.
     */
    Boolean isBulkSuspend;
    Boolean isBulkResume;
    Boolean subscriber_rb;

    Boolean show_cust_outstanding;
    Boolean subscriber_changearea;
    Boolean subscriber_ah;

    /**
     * Only these two flag fields are private. The others have package access, so code in this
     * package can read or write them directly without going through the accessors.
     */
    private Boolean dashboard_connections;
    private Boolean dashboard_total_connections;
    Boolean dashboard_payonline;

    Boolean subscriber_deact;
    Boolean activecustomer_v;

    Boolean subscriber_v;
    Boolean subscriber_dc;

    Boolean accrenewal_v;
    Boolean subscriber_mo;
    Boolean subscriber_amb;
    Boolean subscriber_rpcd;
    Boolean subscriber_racd;
    Boolean subscriber_rf;
    Boolean subscriber_su;
    Boolean subscriber_re;
    Boolean subscriber_rsp;
    Boolean subscriber_asc;
    Boolean subscriber_vrb;
    Boolean subscriber_rbstb;
    Boolean subscriber_t;

    Boolean lmoledger_v;
    Boolean lmotransaction_v;
    Boolean dashboard_inventoryanalysis;
    Boolean ticketopen_v;
    Boolean ticketclosed_v;
    Boolean commandlogs_v;
    Boolean lmocredit_v;
    Boolean track_v;
    Boolean track_h;
    Boolean lmo_v;
    Boolean setautorenew_v;
    Boolean subscriber_da;
    Boolean subscriber_act;
    Boolean subscriber_hardrf;
    Boolean lmoonlinerecharge_v;
    Boolean dashboard_subssearch;
    Boolean expiredcustomer_v;
    Boolean inactivecustomer_v;
    Boolean dashboard_accountbouque;
    Boolean bouqremoval_v;
    Boolean bouqassign_v;
    Boolean subscriber_c;
    Boolean lmo_ac;
    Boolean unsetautorenew_v;
    Boolean subscriber_e;
    Boolean ticketpending_v;
    Boolean bouqreplace_v;
    Boolean subscriber_aed;

    Boolean isBulkExpire7Day;
    Boolean isBulkPockRenew;
    Boolean isBulkPockModification;

    /**
     * Builds the fallback row. For example, with DEFAULT_PERMISSION_STATE false, new
     * PermissionsHelper() answers false from getSubscriber_v() and getBulkSuspend(), and its type
     * is DEFAULT_PERMISSION. Realm also needs a public no-argument constructor to create objects
     * it reads back from the database.
     */
    public PermissionsHelper() {

        // These six take a literal false, not DEFAULT_PERMISSION_STATE, so they match the constant
        // only while it stays false.
        isBulkSuspend = false;
        isBulkResume = false;
        subscriber_rb = false;
        show_cust_outstanding = false;
        subscriber_changearea = false;
        subscriber_ah = false;

        // Marks the row as the fallback kind; the second constructor writes PERMISSION here
        // instead.
        type = DEFAULT_PERMISSION;
        // From here on, each flag takes DEFAULT_PERMISSION_STATE, so changing that one constant
        // changes all of these together in fallback rows.
        dashboard_payonline = DEFAULT_PERMISSION_STATE;
        subscriber_deact = DEFAULT_PERMISSION_STATE;
        dashboard_connections = DEFAULT_PERMISSION_STATE;
        dashboard_total_connections = DEFAULT_PERMISSION_STATE;
        activecustomer_v = DEFAULT_PERMISSION_STATE;
        subscriber_v = DEFAULT_PERMISSION_STATE;
        subscriber_dc = DEFAULT_PERMISSION_STATE;
        accrenewal_v = DEFAULT_PERMISSION_STATE;
        subscriber_mo = DEFAULT_PERMISSION_STATE;
        subscriber_amb = DEFAULT_PERMISSION_STATE;
        subscriber_rpcd = DEFAULT_PERMISSION_STATE;
        subscriber_racd = DEFAULT_PERMISSION_STATE;
        subscriber_rf = DEFAULT_PERMISSION_STATE;
        subscriber_su = DEFAULT_PERMISSION_STATE;
        subscriber_re = DEFAULT_PERMISSION_STATE;
        subscriber_rsp = DEFAULT_PERMISSION_STATE;
        subscriber_asc = DEFAULT_PERMISSION_STATE;
        subscriber_vrb = DEFAULT_PERMISSION_STATE;
        subscriber_rbstb = DEFAULT_PERMISSION_STATE;
        subscriber_t = DEFAULT_PERMISSION_STATE;
        lmoledger_v = DEFAULT_PERMISSION_STATE;
        lmotransaction_v = DEFAULT_PERMISSION_STATE;
        dashboard_inventoryanalysis= DEFAULT_PERMISSION_STATE;
        ticketopen_v = DEFAULT_PERMISSION_STATE;
        ticketclosed_v = DEFAULT_PERMISSION_STATE;
        commandlogs_v = DEFAULT_PERMISSION_STATE;
        lmocredit_v = DEFAULT_PERMISSION_STATE;
        track_v = DEFAULT_PERMISSION_STATE;
        track_h = DEFAULT_PERMISSION_STATE;
        lmo_v =  DEFAULT_PERMISSION_STATE;
        setautorenew_v =  DEFAULT_PERMISSION_STATE;
        subscriber_da =  DEFAULT_PERMISSION_STATE;
        subscriber_act =  DEFAULT_PERMISSION_STATE;
        subscriber_hardrf =  DEFAULT_PERMISSION_STATE;
        lmoonlinerecharge_v =  DEFAULT_PERMISSION_STATE;
        dashboard_subssearch =  DEFAULT_PERMISSION_STATE;
        expiredcustomer_v =  DEFAULT_PERMISSION_STATE;
        inactivecustomer_v =  DEFAULT_PERMISSION_STATE;
        dashboard_accountbouque =  DEFAULT_PERMISSION_STATE;
        bouqremoval_v =  DEFAULT_PERMISSION_STATE;
        bouqassign_v =  DEFAULT_PERMISSION_STATE;
        subscriber_c =  DEFAULT_PERMISSION_STATE;
        lmo_ac =  DEFAULT_PERMISSION_STATE;
        unsetautorenew_v =  DEFAULT_PERMISSION_STATE;
        subscriber_e =  DEFAULT_PERMISSION_STATE;
        ticketpending_v =  DEFAULT_PERMISSION_STATE;
        bouqreplace_v =  DEFAULT_PERMISSION_STATE;
        subscriber_aed =  DEFAULT_PERMISSION_STATE;
    }

    /**
     * Copies the flags from a login permission object into a row tagged PERMISSION. appPermission
     * must not be null, because every step calls a getter on it. Each field takes the getter's
     * Boolean as it is, so a null returned by a getter is stored as null rather than turned into
     * false.
     */
    public PermissionsHelper(LoginResponse.Data.AppPermission appPermission) {
        // These six start at false and are overwritten near the end of this constructor by the
        // appPermission getters, so their final values come from appPermission, not from these
        // lines.
        isBulkSuspend = false;
        isBulkResume = false;
        subscriber_rb = false;
        show_cust_outstanding = false;
        subscriber_changearea = false;
        subscriber_ah = false;
        type = PERMISSION;
        // Each line below pairs a field with the camel-case getter for the same flag. If a pair
        // were misaligned, one flag's value would be stored under another flag without any error.
        dashboard_payonline = appPermission.getDashboardPayonline();
        subscriber_deact = appPermission.getSubscriberDeact();
        dashboard_connections = appPermission.getDashboardConnections();
        dashboard_total_connections = appPermission.getDashboardTotalConnections();
        activecustomer_v = appPermission.getActivecustomerV();
        subscriber_v = appPermission.getSubscriberV();
        subscriber_dc = appPermission.getSubscriberDc();
        accrenewal_v = appPermission.getAccrenewalV();
        subscriber_mo = appPermission.getSubscriberMo();
        subscriber_amb = appPermission.getSubscriberAmb();
        subscriber_rpcd = appPermission.getSubscriberRpcd();
        subscriber_racd = appPermission.getSubscriberRacd();
        subscriber_rf = appPermission.getSubscriberRf();
        subscriber_su = appPermission.getSubscriberSu();
        subscriber_re = appPermission.getSubscriberRe();
        subscriber_rsp = appPermission.getSubscriberRsp();
        subscriber_asc = appPermission.getSubscriberAsc();
        subscriber_vrb = appPermission.getSubscriberVrb();
        subscriber_rbstb = appPermission.getSubscriberRbstb();
        subscriber_t = appPermission.getSubscriberT();
        lmoledger_v = appPermission.getLmoledgerV();
        lmotransaction_v = appPermission.getLmotransactionV();
        dashboard_inventoryanalysis= appPermission.getDashboardInventoryanalysis();
        ticketopen_v = appPermission.getTicketopenV();
        ticketclosed_v = appPermission.getTicketclosedV();
        commandlogs_v = appPermission.getCommandlogsV();
        lmocredit_v = appPermission.getLmocreditV();
        track_v = appPermission.getTrackV();
        track_h = appPermission.getTrackH();
        lmo_v =  appPermission.getLmoV();
        setautorenew_v =  appPermission.getSetautorenewV();
        subscriber_da =  appPermission.getSubscriberDa();
        subscriber_act =  appPermission.getSubscriberAct();
        subscriber_hardrf =  appPermission.getSubscriberHardrf();
        // Writes the online recharge flag to the Android debug log under the tag Permission Helper
        // before it is stored. Removing this line changes no stored value.
        Log.d("Permission Helper", "PermissionsHelper: "+appPermission.getLmoonlinerechargeV());
        lmoonlinerecharge_v =  appPermission.getLmoonlinerechargeV();
        dashboard_subssearch =  appPermission.getDashboardSubssearch();
        expiredcustomer_v =  appPermission.getExpiredcustomerV();
        inactivecustomer_v =  appPermission.getInactivecustomerV();
        dashboard_accountbouque =  appPermission.getDashboardAccountbouque();
        bouqremoval_v =  appPermission.getBouqremovalV();
        bouqassign_v =  appPermission.getBouqassignV();
        subscriber_c =  appPermission.getSubscriberC();
        lmo_ac =  appPermission.getLmoAc();
        unsetautorenew_v =  appPermission.getUnsetautorenewV();
        subscriber_e =  appPermission.getSubscriberE();
        ticketpending_v =  appPermission.getTicketpendingV();
        bouqreplace_v =  appPermission.getBouqreplaceV();
        // Here the getter names differ from the field names: isBulkSuspend comes from getSuspendV
        // and isBulkResume from getResumeV. A rename on either side must keep this mapping.
        isBulkSuspend = appPermission.getSuspendV();
        isBulkResume = appPermission.getResumeV();
        subscriber_rb = appPermission.getSubscriberRb();
        subscriber_aed =  appPermission.getSubscriberAed();
        // show_cust_outstanding and subscriber_changearea read getters spelled with underscores,
        // unlike the rest. Together with the next line, these replace the false values written at
        // the top of this constructor.
        show_cust_outstanding =  appPermission.getshow_cust_outstanding();
        subscriber_changearea =  appPermission.getSubscriber_changearea();
        subscriber_ah =  appPermission.getSubscriberAh();
    }

    /**
     * subscriber_aed has only this getter. In a fallback row it equals DEFAULT_PERMISSION_STATE;
     * otherwise it holds whatever getSubscriberAed returned.
     */
    public Boolean getSubscriber_aed() {
        return subscriber_aed;
    }

    /**
     * The getter and setter pairs from here on each read or write one field with no checks. A
     * setter accepts null, and the paired getter and is… method then return null.
     */
    public Boolean getDashboard_connections() {
        return dashboard_connections;
    }

    /**
     * On a row that Realm already manages, calls to setters must run inside a Realm write
     * transaction; on a plain object they only change the field in memory.
     */
    public void setDashboard_connections(Boolean dashboard_connections) {
        this.dashboard_connections = dashboard_connections;
    }

    public Boolean getDashboard_total_connections() {
        return dashboard_total_connections;
    }

    public void setDashboard_total_connections(Boolean dashboard_total_connections) {
        this.dashboard_total_connections = dashboard_total_connections;
    }

    public Boolean getDashboard_payonline() {
        return dashboard_payonline;
    }

    public void setDashboard_payonline(Boolean dashboard_payonline) {
        this.dashboard_payonline = dashboard_payonline;
    }

    public Boolean getSubscriber_deact() {
        return subscriber_deact;
    }

    public void setSubscriber_deact(Boolean subscriber_deact) {
        this.subscriber_deact = subscriber_deact;
    }

    public Boolean getActivecustomer_v() {
        return activecustomer_v;
    }

    public void setActivecustomer_v(Boolean activecustomer_v) {
        this.activecustomer_v = activecustomer_v;
    }

    public Boolean getSubscriber_v() {
        return subscriber_v;
    }

    public void setSubscriber_v(Boolean subscriber_v) {
        this.subscriber_v = subscriber_v;
    }

    public Boolean getSubscriber_dc() {
        return subscriber_dc;
    }

    public void setSubscriber_dc(Boolean subscriber_dc) {
        this.subscriber_dc = subscriber_dc;
    }

    /**
     * accrenewal_v is also returned by isAccrenewal_v below. Both methods read the same field, so
     * a value written by setAccrenewal_v shows through both.
     */
    public Boolean getAccrenewal_v() {
        return accrenewal_v;
    }

    public void setAccrenewal_v(Boolean accrenewal_v) {
        this.accrenewal_v = accrenewal_v;
    }

    public Boolean getSubscriber_mo() {
        return subscriber_mo;
    }

    public void setSubscriber_mo(Boolean subscriber_mo) {
        this.subscriber_mo = subscriber_mo;
    }

    public Boolean getSubscriber_amb() {
        return subscriber_amb;
    }

    public void setSubscriber_amb(Boolean subscriber_amb) {
        this.subscriber_amb = subscriber_amb;
    }

    public Boolean getSubscriber_rpcd() {
        return subscriber_rpcd;
    }

    public void setSubscriber_rpcd(Boolean subscriber_rpcd) {
        this.subscriber_rpcd = subscriber_rpcd;
    }

    public Boolean getSubscriber_racd() {
        return subscriber_racd;
    }

    public void setSubscriber_racd(Boolean subscriber_racd) {
        this.subscriber_racd = subscriber_racd;
    }

    public Boolean getSubscriber_rf() {
        return subscriber_rf;
    }

    public void setSubscriber_rf(Boolean subscriber_rf) {
        this.subscriber_rf = subscriber_rf;
    }

    public Boolean getSubscriber_su() {
        return subscriber_su;
    }

    public void setSubscriber_su(Boolean subscriber_su) {
        this.subscriber_su = subscriber_su;
    }

    public Boolean getSubscriber_re() {
        return subscriber_re;
    }

    public void setSubscriber_re(Boolean subscriber_re) {
        this.subscriber_re = subscriber_re;
    }

    public Boolean getSubscriber_rsp() {
        return subscriber_rsp;
    }

    public void setSubscriber_rsp(Boolean subscriber_rsp) {
        this.subscriber_rsp = subscriber_rsp;
    }

    public Boolean getSubscriber_asc() {
        return subscriber_asc;
    }

    public void setSubscriber_asc(Boolean subscriber_asc) {
        this.subscriber_asc = subscriber_asc;
    }

    public Boolean getSubscriber_vrb() {
        return subscriber_vrb;
    }

    public void setSubscriber_vrb(Boolean subscriber_vrb) {
        this.subscriber_vrb = subscriber_vrb;
    }

    public Boolean getSubscriber_rbstb() {
        return subscriber_rbstb;
    }

    public void setSubscriber_rbstb(Boolean subscriber_rbstb) {
        this.subscriber_rbstb = subscriber_rbstb;
    }

    public Boolean getSubscriber_t() {
        return subscriber_t;
    }

    public void setSubscriber_t(Boolean subscriber_t) {
        this.subscriber_t = subscriber_t;
    }

    public Boolean getLmoledger_v() {
        return lmoledger_v;
    }

    public void setLmoledger_v(Boolean lmoledger_v) {
        this.lmoledger_v = lmoledger_v;
    }

    public Boolean getLmotransaction_v() {
        return lmotransaction_v;
    }

    public void setLmotransaction_v(Boolean lmotransaction_v) {
        this.lmotransaction_v = lmotransaction_v;
    }

    public Boolean getDashboard_inventoryanalysis() {
        return dashboard_inventoryanalysis;
    }

    public void setDashboard_inventoryanalysis(Boolean dashboard_inventoryanalysis) {
        this.dashboard_inventoryanalysis = dashboard_inventoryanalysis;
    }

    public Boolean getTicketopen_v() {
        return ticketopen_v;
    }

    public void setTicketopen_v(Boolean ticketopen_v) {
        this.ticketopen_v = ticketopen_v;
    }

    public Boolean getTicketclosed_v() {
        return ticketclosed_v;
    }

    public void setTicketclosed_v(Boolean ticketclosed_v) {
        this.ticketclosed_v = ticketclosed_v;
    }

    public Boolean getCommandlogs_v() {
        return commandlogs_v;
    }

    public void setCommandlogs_v(Boolean commandlogs_v) {
        this.commandlogs_v = commandlogs_v;
    }

    public Boolean getLmocredit_v() {
        return lmocredit_v;
    }

    public void setLmocredit_v(Boolean lmocredit_v) {
        this.lmocredit_v = lmocredit_v;
    }

    public Boolean getTrack_v() {
        return track_v;
    }

    public void setTrack_v(Boolean track_v) {
        this.track_v = track_v;
    }

    public Boolean getTrack_h() {
        return track_h;
    }

    public void setTrack_h(Boolean track_h) {
        this.track_h = track_h;
    }

    public Boolean getLmo_v() {
        return lmo_v;
    }

    public void setLmo_v(Boolean lmo_v) {
        this.lmo_v = lmo_v;
    }

    /**
     * setSetautorenew_v and setUnsetautorenew_v write two independent fields, and nothing in this
     * class keeps them from both being true or both being false.
     */
    public Boolean getSetautorenew_v() {
        return setautorenew_v;
    }

    public void setSetautorenew_v(Boolean setautorenew_v) {
        this.setautorenew_v = setautorenew_v;
    }

    public Boolean getSubscriber_da() {
        return subscriber_da;
    }

    public void setSubscriber_da(Boolean subscriber_da) {
        this.subscriber_da = subscriber_da;
    }

    public Boolean getSubscriber_act() {
        return subscriber_act;
    }

    public void setSubscriber_act(Boolean subscriber_act) {
        this.subscriber_act = subscriber_act;
    }

    public Boolean getSubscriber_hardrf() {
        return subscriber_hardrf;
    }

    public void setSubscriber_hardrf(Boolean subscriber_hardrf) {
        this.subscriber_hardrf = subscriber_hardrf;
    }

    /**
     * Returns the value copied from getLmoonlinerechargeV, the same value the second constructor
     * writes to the debug log.
     */
    public Boolean getLmoonlinerecharge_v() {
        return lmoonlinerecharge_v;
    }

    public void setLmoonlinerecharge_v(Boolean lmoonlinerecharge_v) {
        this.lmoonlinerecharge_v = lmoonlinerecharge_v;
    }

    public Boolean getDashboard_subssearch() {
        return dashboard_subssearch;
    }

    public void setDashboard_subssearch(Boolean dashboard_subssearch) {
        this.dashboard_subssearch = dashboard_subssearch;
    }

    public Boolean getExpiredcustomer_v() {
        return expiredcustomer_v;
    }

    public void setExpiredcustomer_v(Boolean expiredcustomer_v) {
        this.expiredcustomer_v = expiredcustomer_v;
    }

    public Boolean getInactivecustomer_v() {
        return inactivecustomer_v;
    }

    public void setInactivecustomer_v(Boolean inactivecustomer_v) {
        this.inactivecustomer_v = inactivecustomer_v;
    }

    public Boolean getDashboard_accountbouque() {
        return dashboard_accountbouque;
    }

    public void setDashboard_accountbouque(Boolean dashboard_accountbouque) {
        this.dashboard_accountbouque = dashboard_accountbouque;
    }

    public Boolean getBouqremoval_v() {
        return bouqremoval_v;
    }

    public void setBouqremoval_v(Boolean bouqremoval_v) {
        this.bouqremoval_v = bouqremoval_v;
    }

    public Boolean getBouqassign_v() {
        return bouqassign_v;
    }

    public void setBouqassign_v(Boolean bouqassign_v) {
        this.bouqassign_v = bouqassign_v;
    }

    public Boolean getSubscriber_c() {
        return subscriber_c;
    }

    public void setSubscriber_c(Boolean subscriber_c) {
        this.subscriber_c = subscriber_c;
    }

    public Boolean getLmo_ac() {
        return lmo_ac;
    }

    public void setLmo_ac(Boolean lmo_ac) {
        this.lmo_ac = lmo_ac;
    }

    public Boolean getUnsetautorenew_v() {
        return unsetautorenew_v;
    }

    public void setUnsetautorenew_v(Boolean unsetautorenew_v) {
        this.unsetautorenew_v = unsetautorenew_v;
    }

    public Boolean getSubscriber_e() {
        return subscriber_e;
    }

    public void setSubscriber_e(Boolean subscriber_e) {
        this.subscriber_e = subscriber_e;
    }

    public Boolean getTicketpending_v() {
        return ticketpending_v;
    }

    public void setTicketpending_v(Boolean ticketpending_v) {
        this.ticketpending_v = ticketpending_v;
    }

    public Boolean getBouqreplace_v() {
        return bouqreplace_v;
    }

    public void setBouqreplace_v(Boolean bouqreplace_v) {
        this.bouqreplace_v = bouqreplace_v;
    }


    /**
     * getBulkSuspend and getBulkResume below drop the is prefix of their fields isBulkSuspend and
     * isBulkResume; the other getters in this group keep the field name.
     */
    public Boolean getSubscriber_ah() {
        return subscriber_ah;
    }

    public Boolean getSubscriber_changearea() {
        return subscriber_changearea;
    }

    public Boolean getShow_cust_outstanding() {
        return show_cust_outstanding;
    }

    public Boolean getBulkSuspend() {
        return isBulkSuspend;
    }

    public Boolean getBulkResume() {
        return isBulkResume;
    }

    public Boolean getSubscriber_rb() {
        return subscriber_rb;
    }

    /**
     * The is… methods from here to the end return the same fields as the get… methods above, so
     * the two names always agree. They cover only some of the flags. A caller that uses the result
     * as a primitive boolean unboxes it, which throws NullPointerException when the field is null.
     */
    public Boolean isDashboard_connections() {
        return dashboard_connections;
    }

    public Boolean isDashboard_total_connections() {
        return dashboard_total_connections;
    }

    public Boolean isActivecustomer_v() {
        return activecustomer_v;
    }

    public Boolean isSubscriber_v() {
        return subscriber_v;
    }

    public Boolean isSubscriber_dc() {
        return subscriber_dc;
    }

    public Boolean isAccrenewal_v() {
        return accrenewal_v;
    }

    public Boolean isSubscriber_mo() {
        return subscriber_mo;
    }

    public Boolean isSubscriber_amb() {
        return subscriber_amb;
    }

    public Boolean isSubscriber_rpcd() {
        return subscriber_rpcd;
    }

    public Boolean isSubscriber_racd() {
        return subscriber_racd;
    }

    public Boolean isSubscriber_rf() {
        return subscriber_rf;
    }

    public Boolean isSubscriber_su() {
        return subscriber_su;
    }

    public Boolean isSubscriber_re() {
        return subscriber_re;
    }

    public Boolean isSubscriber_rsp() {
        return subscriber_rsp;
    }

    public Boolean isSubscriber_asc() {
        return subscriber_asc;
    }

    public Boolean isSubscriber_vrb() {
        return subscriber_vrb;
    }

    public Boolean isSubscriber_rbstb() {
        return subscriber_rbstb;
    }

    public Boolean isSubscriber_t() {
        return subscriber_t;
    }

    public Boolean isLmoledger_v() {
        return lmoledger_v;
    }

    public Boolean isLmotransaction_v() {
        return lmotransaction_v;
    }

    public Boolean isDashboard_inventoryanalysis() {
        return dashboard_inventoryanalysis;
    }

    public Boolean isTicketopen_v() {
        return ticketopen_v;
    }

    public Boolean isTicketclosed_v() {
        return ticketclosed_v;
    }

    public Boolean isCommandlogs_v() {
        return commandlogs_v;
    }

    public Boolean isLmocredit_v() {
        return lmocredit_v;
    }

    public Boolean isTrack_v() {
        return track_v;
    }

    public Boolean isTrack_h() {
        return track_h;
    }

    public Boolean isLmo_v() {
        return lmo_v;
    }

    public Boolean isSetautorenew_v() {
        return setautorenew_v;
    }

    public Boolean isSubscriber_da() {
        return subscriber_da;
    }

    public Boolean isSubscriber_act() {
        return subscriber_act;
    }

    public Boolean isSubscriber_hardrf() {
        return subscriber_hardrf;
    }

    public Boolean isLmoonlinerecharge_v() {
        return lmoonlinerecharge_v;
    }

    /**
     * Returns the same field as getSubscriber_deact. In a fallback row it is
     * DEFAULT_PERMISSION_STATE; in a login row it is the value from getSubscriberDeact.
     */
    public Boolean isSubscriber_deact() {
        return subscriber_deact;
    }

    /**
     * Returns the same field as getDashboard_payonline. In a row from the second constructor it is
     * whatever getDashboardPayonline returned, null included.
     */
    public Boolean isDashboard_payonline() {
        return dashboard_payonline;
    }

}

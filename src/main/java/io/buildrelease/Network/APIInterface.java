/*
 * Declares the Retrofit service contract for the backend: each abstract method describes one HTTP
 * request, and Retrofit builds the implementation at runtime from the annotations. Every method
 * returns an unexecuted Call<JsonObject>, so the caller decides between execute() and enqueue()
 * and reads fields out of the Gson JsonObject itself. Most methods take the session token as a
 * dynamic Authorization header, while static @Headers add the content type and, on many endpoints,
 * a fixed Authkey. Paths are relative and resolve against the base URL of the Retrofit instance
 * that creates the proxy; only setCookie takes a full URL per call.
 */
package io.buildrelease.Network;

import com.google.gson.JsonObject;

import io.buildrelease.models.AccountCreationPayload;
import io.buildrelease.models.ActionPayload;
import io.buildrelease.models.BulkAccountRenewalPayload;
import io.buildrelease.models.BulkBouqoutesRenewalPayload;
import io.buildrelease.models.BulkRemoveBouqetPayload;
import io.buildrelease.models.ComplainPayload;
import io.buildrelease.models.CouponCodePayload;
import io.buildrelease.models.CreateComplainPayload;
import io.buildrelease.models.CreateCustomerPaylod;
import io.buildrelease.models.EditProfielPayload;
import io.buildrelease.models.ExtendRechargePeriodPaylod;
import io.buildrelease.models.ForgotPasswordPayload;
import io.buildrelease.models.MetaDataDiscount;
import io.buildrelease.models.MetaDataExtraNCF;
import io.buildrelease.models.OTPPayload;
import io.buildrelease.models.RechargePayload;
import io.buildrelease.models.RechargePeriod.AutoRenewSingle.SavePayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.AutoRenewSingle.SavePayloadExtendExpiry;
import io.buildrelease.models.RechargePeriod.BulkAccountRenewalPayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.BulkAccountRenewalPayloadExtendExpiry;
import io.buildrelease.models.RechargePeriod.BulkBouqoutesRenewalPayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.BulkBouqoutesRenewalPayloadExtendedExpiry;
import io.buildrelease.models.Remarks;
import io.buildrelease.models.RemovebouqePayload;
import io.buildrelease.models.ReplaceStbPayload;
import io.buildrelease.models.SavePayload;
import io.buildrelease.models.SavePayloadForBulkAssignment;
import io.buildrelease.models.SavePayloadForBulkPackChange;
import io.buildrelease.models.SavePayloadForPackChange;
import io.buildrelease.models.SubscriberUpdateModalResponse;
import io.buildrelease.models.vcdetail.DeactivateRemarks;
import io.buildrelease.models.vcdetail.ResumeRemarks;
import io.buildrelease.offlinefeature.data.model.CollectionPayload;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Methods that share a name are Java overloads told apart by parameter types. Retrofit reads each
 * one's annotations separately, so overloads may target different paths, or send differently
 * shaped JSON to the same path, and the compiler picks one by the static type of the argument
 * passed. A returned Call runs once; use clone() to send the same request again.
 */
public interface APIInterface {
    /**
     * Version marker for paths that have no query string yet, hence the leading question mark;
     * "v1/user/me" plus this gives "v1/user/me?vr=android.8". It must stay a compile-time
     * constant, because annotation values accept only constant expressions.
     */
    public static final String vrQueryNew = "?vr=android.8";
    /**
     * Same marker with a leading ampersand, for paths whose literal already holds a query. Pairing
     * a path with the wrong constant yields a second question mark or a missing separator. Several
     * methods spell "?vr=android.8" out as a literal, so they do not follow edits to these two
     * constants.
     */
    public static final String vrQueryAddtion = "&vr=android.8";

    /**
     * Page 1 and 50 rows are fixed in the literal and the method has no paging parameters, so
     * every call returns the same first page of operator transactions with the listed labels
     * expanded.
     */
    @GET("v1/operator-transaction?expand=operator_lbl,branch_lbl,distributor_lbl,customerid_lbl,smartcardno_lbl,bouque_lbl,activation_lbl,decativation_lbl,created_by_lbl,status_lbl&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getWalletTransactionListData(@Header("Authorization") String token);

    /**
     * Returns at most 200 operators with balance, distributor and status expanded; with page fixed
     * at 1 and no paging arguments, rows past the first 200 are out of reach through this method.
     */
    @GET("v1/operator?expand=balance,distributor,status&page=1&per-page=200"+vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getWalletListData(@Header("Authorization") String token);

    /**
     * The token-less entry point: no Authorization parameter, because this is the request that
     * produces one. The raw JsonObject body leaves the field names of the credentials up to the
     * caller.
     */
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    @POST("v1/user/login" + vrQueryNew)
    Call<JsonObject> login(@Body JsonObject loginPayload);

    /**
     * Inventory summary from the pairing dashboard; the token is the only input.
     */
    @GET("v1/pairing/dashboard" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getInvertoryData(@Header("Authorization") String token);

    /**
     * Pairing allotments with filter[status]=1 and filter[account_id]=0 baked in, first page of
     * 50, labels for CAS, brand, box type and embedded flag expanded.
     */
    @GET("v1/pairing-allotment?expand=created_by_lbl,status_lbl,cas_lbl,brand_lbl,boxtype_lbl,is_embeded_lbl,operator_lbl&filter[status]=1&filter[account_id]=0&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject>  getPairingListData(@Header("Authorization") String token);

    /**
     * Fetches the dStatus list trimmed to id and name, used as the action choices for a box
     * replacement.
     */
    @GET("v1/list/dStatus?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject>  getActionforStbReplacement(@Header("Authorization") String token);

    /**
     * Profile of the signed-in user, resolved from the token alone.
     */
    @GET("v1/user/me"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getProfile(@Header("Authorization") String token);

    /**
     * PUT to one subscriber record with the id in the {id} segment. A null accountId makes
     * Retrofit throw while building the request, since path values may not be null. The version
     * query is a literal here.
     */
    @PUT("v1/subscriber/{id}?vr=android.8")
    @Headers("Content-Type:application/json")
    Call<JsonObject> updateProfile(
            @Header("Authorization") String token,
            @Path("id") String accountId,
            @Body EditProfielPayload editProfielPayload
    );

    /**
     * Same endpoint as the overload above, but the body is a SubscriberUpdateModalResponse.Data,
     * so the JSON keys come from that class; which overload runs depends on the declared type of
     * the object passed.
     */
    @PUT("v1/subscriber/{id}?vr=android.8")
    @Headers("Content-Type:application/json")
    Call<JsonObject> updateProfile(
            @Header("Authorization") String token,
            @Path("id") String accountId,
            @Body SubscriberUpdateModalResponse.Data editProfielPayload
    );


    /**
     * Gender options as id and name pairs.
     */
    @GET("v1/list/gender?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getGenderList(@Header("Authorization") String token);

    /**
     * Customer type options as id and name pairs, requested from the customertype list.
     */
    @GET("v1/list/customertype?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getResTypeList(@Header("Authorization") String token);

    /**
     * Bouquet type options as id and name pairs; getBouquetList and getBulkBouqueList take one of
     * these ids as their type filter.
     */
    @GET("v1/list/bouquetype?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getBouquetType(@Header("Authorization") String token);

    /**
     * Reasons list narrowed by the fixed filter[type]=5 in the path.
     */
    @GET("v1/reason/list?filter[type]=5" + vrQueryAddtion)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getReasonList(@Header("Authorization") String token);

    /**
     * POST to send-otp with a constant 1 in the path segment; the OTPPayload body carries the
     * per-call data, and a null token drops the Authorization header instead of failing.
     */
    @POST("v1/user/send-otp/1?vr=android.8")
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> getOtp(
            @Header("Authorization") String token,
            @Body OTPPayload oTPPayload
    );

    /**
     * Posts a ForgotPasswordPayload to forgot-password; despite the method name it shares that
     * single endpoint, and the version query is written out literally.
     */
    @POST("v1/user/forgot-password?vr=android.8")
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> changePassword(
            @Header("Authorization") String token,
            @Body ForgotPasswordPayload oTPPayload
    );

    /**
     * Takes no token at all, so it can run before login to read the app version status.
     */
    @GET("v1/user/app-version" + vrQueryNew)
    @Headers({"Content-Type:application/json", "Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAppStatus();

    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    @PUT("v1/recharge-period/{plan_ids}/mview"+ vrQueryNew)
    Call<JsonObject> getExtendPeriod(@Header("Authorization") String token,
                                     @Path("plan_ids") String plan_ids, @Query("operator_id") String operatorId, @Body ExtendRechargePeriodPaylod extendRechargePeriodPaylod);

    /**
     * Creates an account from an AccountCreationPayload; the header set has no Authkey, only the
     * content type.
     */
    @POST("v1/account" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> createAccount(
            @Header("Authorization") String token,
            @Body AccountCreationPayload accountCreationPayload
    );

    /**
     * Creates a subscriber; the version marker is a literal.
     */
    @POST("v1/subscriber?vr=android.8")
    @Headers("Content-Type:application/json")
    Call<JsonObject> createCustomer(
            @Header("Authorization") String token,
            @Body CreateCustomerPaylod createCustomerPaylod
    );

    /**
     * Paged search over allotted boxes. After the fixed fields and labels, Retrofit appends
     * filter[operator_id], every entry of both maps and the paging pair, in parameter order.
     * Integer map values are turned into text. A null map, key or value makes Retrofit throw, so
     * pass empty maps instead. Example: operatorId 12, querymap {filter[stbno]=AB1}, empty
     * querymapMaster, page 2, perPage 20 adds filter[operator_id]=12, filter[stbno]=AB1, page=2
     * and per-page=20.
     */
    @GET("v1/pairing-allotment/list?fields=isLocked,id,stbno,smartcardno&expand=cas_lbl,brand_lbl,brand_id,boxtype_lbl,is_embeded_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterSTB(
            @Header("Authorization") String token,
            @Query("filter[operator_id]") int operatorId,
            @QueryMap(encoded = false) Map<String, String> querymap,
            @QueryMap(encoded = false) Map<String, Integer> querymapMaster,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Sublocation search by name with city, state and district labels; a null filterQuery is
     * dropped, so the request goes out with no name filter.
     */
    @GET("v1/sublocation/list?fields=id,name,operator_id&expand=location_lbl,operator_lbl,distributor_lbl,branch_lbl,city_lbl,state_lbl,district_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterSubLocation(
            @Header("Authorization") String token,
            @Query("filter[name]") String filterQuery,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Unfiltered sublocation list, paged, with fewer labels than filterSubLocation.
     */
    @GET("v1/sublocation/list?fields=id,name,operator_id&expand=location_lbl,operator_lbl,distributor_lbl,branch_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSubLocList(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * The operator/list methods from here to getDetailsForFilterLCOList differ only in fixed
     * filters: this one pins status=1 and filter[type]=1, the next pins filter[type]=2, and the
     * LCO variants pin no type. Each caps at 100 rows and offers no page argument.
     */
    @GET("v1/operator/list?filter[_alias][name]=code&status=1&filter[type]=1&per-page=100" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterBranchList(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap
    );

    /**
     * Same as filterBranchList except filter[type]=2; the map adds caller filters and must not
     * contain null keys or values.
     */
    @GET("v1/operator/list?filter[_alias][name]=code&status=1&filter[type]=2&per-page=100" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterDisList(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap
    );

    /**
     * Operator list without status or type filters, aliasing name to code; all narrowing comes
     * from querymap.
     */
    @GET("v1/operator/list?filter[_alias][name]=code&per-page=100" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterLCOList(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap
    );

    /**
     * Asks for id, name and code fields only, without the alias used by the filter variants, so
     * the response carries raw code values.
     */
    @GET("v1/operator/list?fields=id,name,code&per-page=100" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getDetailsForFilterLCOList(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap
    );

    /**
     * Active operators only (status=1) of any type, with the name-to-code alias, for the box
     * tracking filter screen.
     */
    @GET("v1/operator/list?filter[_alias][name]=code&status=1&per-page=100" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterLCOTrackSTB(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap
    );

    /**
     * Paged form of the operator list: per-page is a parameter instead of the fixed 100, and
     * querymap supplies the filters.
     */
    @GET("v1/operator/list?filter[_alias][name]=code&status=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOperatorFilterList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Smart card and box tracking search; getVCHistory hits the same path without the filter map.
     */
    @GET("v1/track-sc-stb?expand=scCurrentStatus,stbCurrentStatus,stb_brand_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterTrackSTB(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Complaints with a wide label set; accountIds goes to filter[account_id], and null drops it,
     * giving complaints with no account filter.
     */
    @GET("v1/complaint?expand=priority_lbl,created_by_lbl,operator_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply_lbl,name_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCMSlist(
            @Header("Authorization") String token,@Query("filter[account_id]") String accountIds,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Closed complaints (filter[status]=3); the literal is split across two lines but concatenates
     * to one string, so the text joins into page=1&per-page=50 before the paging parameters are
     * appended.
     */
    @GET("v1/complaint?filter[status]=3&expand=priority_lbl,created_by_lbl,operator_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply_lbl,name_lbl&pa" +
            "ge=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getClosedComplaintlist(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Open complaints (filter[status]=2), with the expand list split over three concatenated
     * literals that join into one comma list.
     */
    @GET("v1/complaint?filter[status]=2&expand=priority_lbl,created_by_lbl,operator" +
            "_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply" +
            "_lbl,name_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOpenComplaintlist(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same status=2 filter as getOpenComplaintlist, but with operator code, updater, account
     * status, address, mobile and pincode expanded and an account filter that is dropped when
     * null.
     */
    @GET("v1/complaint?filter[status]=2&expand=priority_lbl,created_by_lbl,operator_lbl,operator_code_lbl,location_lbl,sublocation_lbl,category_lbl,subcategory_lbl,smartcard_lbl,stb_lbl,status_lbl,reply_lbl,name_lbl,updated_by_lbl,account_status_lbl,address_lbl,mobile_lbl,pincode" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getPendingTickets(
            @Header("Authorization") String token,
            @Query("filter[account_id]") String account_id,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Creates a complaint; the ticket fields come entirely from CreateComplainPayload.
     */
    @POST("v1/complaint" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> postComplain(
            @Header("Authorization") String token,
            @Body CreateComplainPayload createComplainPayload
    );

    /**
     * Active complaint categories (filter[status]=1) as id and name; no Authkey header on this
     * one.
     */
    @GET("v1/complaint-category/list?filter[status]=1&fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> getMainComplainCategory(
            @Header("Authorization") String token
    );

    /**
     * Active subcategories for one category; categoryId feeds filter[category_id], and null sends
     * no category filter.
     */
    @GET("v1/complaint-subcategory/list?filter[status]=1&fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> getSubComplainCategory(
            @Header("Authorization") String token,
            @Query("filter[category_id]") String categoryId
    );

    /**
     * Paged bouquet list with pricing fields. The Java parameter names do not match the keys: the
     * first int is sent as filter[operator_id] and the second as filter[brand_id]. Being
     * primitives, both are always sent, including 0.
     */
    @GET("v1/bouque/list?fields=id,name,description,rate,mrp,drp,tax&expand=type_lbl,boxtype_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getBaseList(
            @Header("Authorization") String token,
            @Query("filter[operator_id]") int brand_id ,
            @Query("filter[brand_id]") int feature_id,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Base bouquets (filter[type]=1) excluding plan_id via notfilter[id]; operator_id and brand_id
     * go out as plain keys, not filter[...] keys, and all three ints are always present.
     */
    @GET("v1/bouque/list?fields=id,name&filter[type]=1" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getNewBasePlan(
            @Header("Authorization") String token,
            @Query("notfilter[id]") int plan_id ,
            @Query("operator_id") int operator_id ,
            @Query("brand_id") int brand_id
    );

    /**
     * Same base bouquet query as getNewBasePlan minus operator and brand, used to list replacement
     * choices in bulk.
     */
    @GET("v1/bouque/list?fields=id,name&filter[type]=1" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getReplacementBulkBouqueList(
            @Header("Authorization") String token,
            @Query("notfilter[id]") int plan_id
    );

    /**
     * Account bouquets of base type (filter[bouque_type]=1) sorted by creation; the parameter
     * named plan_id is sent as filter[account_id], so pass an account id.
     */
    @GET("v1/account-bouque?filter[bouque_type]=1&expand=boxtype_lbl,type_lbl,status_lbl,refundAble&sort=created_at" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getActiveBasePlan(
            @Header("Authorization") String token,
            @Query("filter[account_id]") String plan_id
    );


    /**
     * Bouquet list with code, rates and type, filtered by filter[account_id]; here too the plan_id
     * parameter carries an account id.
     */
    @GET("v1/bouque/list?fields=code,id,name,description,rate,type,drp&expand=code,type_lbl,boxtype_lbl,mrp,lco_rate,c_rate" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getRenewals(
            @Header("Authorization") String token,
            @Query("filter[account_id]") String plan_id
    );

    /**
     * Add-on catalogue: notfilter[type]=1 excludes base bouquets, results are sorted by sort_by
     * then name, plan_id becomes notfilter[account_id] and brandId becomes filter[brand_id].
     */
    @GET("v1/bouque/list?sort=sort_by,name&fields=id,name,sort_by,code,description,mrp,drp,tax&expand=rate,type_lbl,boxtype_lbl,is_exclusive_lbl,is_promotional_lbl,lco_rate,c_rate&notfilter[type]=1" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getAddoList(
            @Header("Authorization") String token,
            @Query("notfilter[account_id]") String plan_id,
            @Query("filter[brand_id]") String brandId
    );

    /**
     * Active accounts from the account resource, paged, with status pinned to 1.
     */
    @GET("v1/account?expand=cas_lbl,brand_lbl,boxtype_lbl,operator_lbl,branch_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,mobile_no,bouqueD,bouque_lbl,customer_name&filter[status]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getActiveAccountList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Overload that switches to the report/activeCustomers resource and adds estimated renewal MRP
     * and balance labels; the map supplies further filters.
     */
    @GET("v1/report/activeCustomers?expand=estimated_renew_mrp,balance_lbl,cas_lbl,brand_lbl,boxtype_lbl,operator_lbl,branch_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,mobile_no,bouqueD,bouque_lbl,customer_name&filter[status]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getActiveAccountList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> map,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Active account list with a reduced label set for LCO screens; queryMap must hold no nulls.
     */
    @GET("v1/account?expand=estimated_renew_mrp,balance_lbl,,brand_lbl,boxtype_lbl,status_lbl,mobile_no,customer_name&filter[status]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getActiveAccountListLCO(
            @Header("Authorization") String token,
            @QueryMap Map<String,String> queryMap,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Inactive accounts (filter[status]=0) from the account resource; the literal already names
     * page 1 and 50 rows before the paging parameters are appended.
     */
    @GET("v1/account?expand=cas_lbl,brand_lbl,boxtype_lbl,operator_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,mobile_no,bouqueD,bouque_lbl,customer_name&filter[status]=0&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getInactiveAccountList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Inactive accounts from report/inactiveCustomers, with the map adding caller filters.
     */
    @GET("v1/report/inactiveCustomers?expand=cas_lbl,brand_lbl,boxtype_lbl,operator_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,mobile_no,bouqueD,bouque_lbl,customer_name&filter[status]=0&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getInactiveAccountList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> map,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Accounts with status 0 but cas_status 1 and not locked, sorted by deactivation date; the
     * listed filters, not the name, define what counts as suspended here.
     */
    @GET("v1/account?expand=status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl,bouqueD&filter[status]=0&filter[cas_status]=1&filter[notlocked]=1&sort=deactivation_date&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSuspendedAccountList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Account list with no fixed status filter, so the map decides which accounts are offered for
     * a discount.
     */
    @GET("v1/account?expand=cas_lbl,brand_lbl,boxtype_lbl,operator_lbl,branch_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,mobile_no,bouqueD,bouque_lbl,customer_name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCustomerListForDiscount(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> map,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Bouquet count summary; only the token is sent.
     */
    @GET("v1/account-bouque/bouque-count" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getExpiredSevenDaysBouquets(
            @Header("Authorization") String token
    );

    /**
     * Account bouquets whose deactivation date falls between the two strings; the strings go out
     * unchanged, so the caller must use the date format the server expects, and a null bound is
     * dropped.
     */
    @GET("v1/account-bouque?expand=stbno_lbl,smartcardno_lbl,customer_id_lbl,customer_name_lbl,operator_lbl,created_by_lbl ,mobile_no_lb,brand_lbl&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getExpiredTodayAccountList(
            @Header("Authorization") String token,
            @Query("filter[FRM_deactivation_date]") String fromDate,
            @Query("filter[TO_deactivation_date]") String toDate
    );

    /**
     * Account bouquets with filter[expired]=1, paged.
     */
    @GET("v1/account-bouque?filter[expired]=1&expand=stbno_lbl,smartcardno_lbl,customer_id_lbl,customer_name_lbl,operator_lbl,created_by_lbl,mobile_no_lbl&page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getExpiredtList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Overload reading report/expiredCustomers instead of account-bouque; the map holds extra
     * filters.
     */
    @GET("v1/report/expiredCustomers?page=1&per-page=50" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getExpiredtList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> map,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Renewable, unlocked accounts with filter[days_left]=7, sorted by deactivation date, with no
     * status filter.
     */
    @GET("v1/account?filter[days_left]=7&expand=bouqueD,bouque_lbl,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[renewable]=1&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> get7DaysExpireAccountList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same seven-day window but restricted to status 1 and narrowed by the map.
     */
    @GET("v1/account?filter[days_left]=7&expand=bouqueD,bouque_lbl,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[renewable]=1&filter[notlocked]=1&sort=deactivation_date&filter[status]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> get7DaysExpireAccountList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("page") int page,
            @Query("per-page") int perpage
    );

    /**
     * Seven-day window for one bouquet; unlike get7DaysExpireAccountList it omits
     * filter[renewable], and a null bouquetId drops the bouquet filter.
     */
    @GET("v1/account?filter[days_left]=7&expand=bouqueD,bouque_lbl,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date&filter[status]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> get7DaysExpireListBouqoutesWise(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap, @Query("filter[bouque_id]") String bouquetId,
            @Query("page") int page,
            @Query("per-page") int perpage
    );

    /**
     * Every bouquet on one account, with refundability expanded; unlike getActiveBasePlan it has
     * no bouque_type filter.
     */
    @GET("v1/account-bouque?expand=boxtype_lbl,type_lbl,status_lbl,refundAble&sort=created_at" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getAllotedBoques(
            @Header("Authorization") String token,
            @Query("filter[account_id]") String accountId
    );

    /**
     * Paged bouquets of one account with creator labels; the account id is an int here, so it is
     * always sent.
     */
    @GET("v1/account-bouque?expand=created_by_lbl,boxtype_lbl,type_lbl,status_lbl,refundAble&sort=created_at" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getMyPlans(
            @Header("Authorization") String token,
            @Query("filter[account_id]") int accountId,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Recharge periods with a fixed 0 in the id segment, so no selection travels in the path.
     */
    @GET("v1/recharge-period/0/appmultiview"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getRechargePeriodBulkAccount(
            @Header("Authorization") String token
    );

    /**
     * Overload that puts the caller's ids in the path and adds allowmultibase=1; the parameter
     * named accountId fills {bids}.
     */
    @GET("v1/recharge-period/{bids}/appmultiview?allowmultibase=1"+ vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getRechargePeriodBulkAccount(
            @Header("Authorization") String token,
            @Path("bids") String accountId
    );

    /**
     * The next three methods read the same appmultiview path; they differ in id type (String or
     * int) and in whether the Authkey header is sent.
     */
    @GET("v1/recharge-period/{id}/appmultiview"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getRechargePeriodBulkBouquets(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Same endpoint as getRechargePeriodBulkBouquets with an int id and only the content type
     * header.
     */
    @GET("v1/recharge-period/{id}/appmultiview"+ vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getBulkRechargePeriod(
            @Header("Authorization") String token,
            @Path("id") int id
    );

    /**
     * Identical request shape to getBulkRechargePeriod under another name, used when a base plan
     * changes.
     */
    @GET("v1/recharge-period/{id}/appmultiview"+ vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getChangeBasePeriod(
            @Header("Authorization") String token,
            @Path("id") int id
    );

    /**
     * Recharge plans for the ids in planIds, with operator_id always sent because it is a
     * primitive.
     */
    @GET("v1/recharge-period/{plan_ids}/appmultiview"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getRechargePlanList(
            @Header("Authorization") String token,
            @Path("plan_ids")  String planIds,
            @Query("operator_id") int operatorId
    );

    /**
     * POST to the appmultiview path that the GET methods above read, sending a RechargePayload
     * body.
     */
    @POST("v1/recharge-period/{id}/appmultiview"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getRechargeRenewal(
            @Header("Authorization") String token, @Path("id") String id,@Body RechargePayload rechargePayload
    );

    /**
     * One bouquet's id and name with its channels expanded.
     */
    @GET("v1/bouque/{id}?fields=id,name&expand=channels" + vrQueryAddtion)
    @Headers(value = { "Content-Type:application/json" })
    Call<JsonObject> getChannelList(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Currently active scheduled announcements with start, end and template labels; this path
     * carries no version marker.
     */
    @GET("v1/schedule-announcement?expand=start_time_lbl,end_time_lbl,announcement_templ_lbl&filter[current_activemsg]=1")
    @Headers(value = { "Content-Type:application/json","Authkey:YOUR_AUTH_KEY" })
    Call<JsonObject> getDashBoardMessage(@Header("Authorization") String token);

    /**
     * Collection dashboard figures; getCollectionSummary sends the identical request under another
     * name.
     */
    @GET("v1/operator-account/col-dash" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getDashReportsCount(
            @Header("Authorization") String token
    );

    /**
     * Same request as getDashReportsCount.
     */
    @GET("v1/operator-account/col-dash" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCollectionSummary(
            @Header("Authorization") String token
    );

    /**
     * Account dashboard counts for the signed-in user.
     */
    @GET("v1/account/dashboard"+vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getDashCount(
            @Header("Authorization") String token
    );

    /**
     * Subscriber transactions filtered by filter[coldash]; null drops that filter.
     */
    @GET("v1/subscriber-transaction"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject>  getDashBoardReports(
            @Header("Authorization") String token,
            @Query("filter[coldash]") String coldash
    );

    /**
     * Accounts with auto-renew off, status 1, not locked, sorted by deactivation date, for one
     * bouquet.
     */
    @GET("v1/account?filter[autorenew]=0&filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl,mobile_no,address&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getNonAutoRenewedUserList(
            @Header("Authorization") String token,
            @Query("filter[bouque_id]") String bouquet_id,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same list with extra caller filters from the map, inserted between the bouquet filter and
     * paging.
     */
    @GET("v1/account?filter[autorenew]=0&filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl,mobile_no,address&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getNonAutoRenewedUserList(
            @Header("Authorization") String token,
            @Query("filter[bouque_id]") String bouquet_id,
            @QueryMap(encoded = false) Map<String, String> query ,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Accounts with auto-renew on and filter[status]=30; the Direct variants have no bouquet
     * parameter.
     */
    @GET("v1/account?filter[autorenew]=1&filter[status]=30&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAutoRenewedUserListDirect(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same as the previous method plus map filters.
     */
    @GET("v1/account?filter[autorenew]=1&filter[status]=30&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAutoRenewedUserListDirect(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> query,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Auto-renew off, filter[status]=30, paged; the literal also carries an empty-named "=1" pair.
     */
    @GET("v1/account?filter[autorenew]=0&=1&filter[status]=30&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getNonAutoRenewedUserListDirect(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Auto-renew off with filter[status]=30 plus map filters.
     */
    @GET("v1/account?filter[autorenew]=0&filter[status]=30&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getNonAutoRenewedUserListDirect(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> query,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Auto-renew on, status 1, for one bouquet, with mobile number and address expanded.
     */
    @GET("v1/account?filter[autorenew]=1&filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl,mobile_no,address&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAutoRenewedUserList(
            @Header("Authorization") String token,
            @Query("filter[bouque_id]") String bouquet_id,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same as the previous method with map filters added.
     */
    @GET("v1/account?filter[autorenew]=1&filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,operator_code_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl,mobile_no,address&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAutoRenewedUserList(
            @Header("Authorization") String token,
            @Query("filter[bouque_id]") String bouquet_id,
            @QueryMap(encoded = false) Map<String, String> query ,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Accounts at filter[status]=30 whose bouque_id differs from bouquetId, via notfilter, as
     * candidates for bulk assignment.
     */
    @GET("v1/account?expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[status]=30" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getBulkAssignmentSubscriberList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("notfilter[bouque_id]") int bouquetId,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Status 1, unlocked accounts holding one bouquet, sorted by deactivation date.
     */
    @GET("v1/account?filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getBulkSubscriberList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("filter[bouque_id]") int bouquetId,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Overload adding filter[renewable]; as a primitive it is always sent, so 0 is a real filter
     * value rather than an absent one.
     */
    @GET("v1/account?filter[status]=1&expand=bouqueD,status_lbl,boxtype_lbl,brand_lbl,cas_lbl,operator_lbl,location_lbl,sublocation_lbl,customer_name,created_by_lbl&filter[notlocked]=1&sort=deactivation_date" + vrQueryAddtion)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getBulkSubscriberList(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> querymap,
            @Query("filter[bouque_id]") int bouquetId,
            @Query("filter[renewable]") int renewable,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Audit trail of one account with metadata and remarks; getVCHistoryList reaches the same
     * audit route for any model.
     */
    @GET("v1/account/{account_id}/audit?fields=id,name,_metadata,model,_remark&expand=nData" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAccountHistory(
            @Header("Authorization") String token,
            @Path("account_id") String accountId,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Accounts with filter[off_assing]=1 and a large label set including last bill fields, fetched
     * in one unpaged call.
     */
    @GET("v1/account?filter[off_assing]=1&expand=customer_name,cas_lbl,brand_lbl,boxtype_lbl,operator_code_lbl,distributor_lbl,distributor_code_lbl,operator_lbl,branch_lbl,branch_code_lbl,location_lbl,sublocation_lbl,created_by_lbl,status_lbl,bouque_lbl,address,lcid_lbl,rsd_start_date_lbl,bouqueD,mobile_no,address,lastBill,last_bill_amount,last_bill_date,last_bill_no,balance_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLocalCollectionCustomerData(
            @Header("Authorization") String token
    );

    /**
     * Accounts of one subscriber, with CAS code and box labels.
     */
    @GET("v1/account?expand=created_by_lbl,boxtype_lbl,cas_lbl,brand_lbl,status_lbl,cas_code" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSTBDetails(
            @Header("Authorization") String token,
            @Query("filter[subscriber_id]") String subscriberId
    );

    /**
     * Subscriber lookup where each of the five filters is optional: null values are dropped, so
     * passing only a smart card number searches by that alone.
     */
    @GET("v1/subscriber?expand=status_lbl,connection_lbl,operator_lbl,operator_code_lbl,account_list,&page=1&per-page=50&fields=id,customer_id,name,mobile_no" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCustomerDetail(
            @Header("Authorization") String token,
            @Query("filter[customer_id]") String cus_id,
            @Query("filter[smartcardno]") String sc_no,
            @Query("filter[stbno]") String stb_no,
            @Query("filter[mobile_no]") String mobile_no,
            @Query("filter[uid]") String uid
    );
    /**
     * Map-driven overload that also expands addr; the caller builds the filter keys, and a null
     * value throws rather than being skipped.
     */
    @GET("v1/subscriber?expand=addr,status_lbl,connection_lbl,operator_lbl,operator_code_lbl,account_list,&page=1&per-page=50&fields=id,customer_id,name,mobile_no" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCustomerDetail(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> querymap

    );
    /**
     * Profile view of one subscriber by id.
     */
    @GET("v1/subscriber/profile/{id}" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> getCustomerProfile(
            @Header("Authorization") String token,
            @Path("id") String id

    );

    /**
     * Full subscriber record by id; the version query is a literal.
     */
    @GET("v1/subscriber/{id}?vr=android.8")
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSubDetails(
            @Header("Authorization") String token,
            @Path("id") String id

    );

    /**
     * Locks a box allotment through a GET request; only the id in the path changes.
     */
    @GET("v1/pairing-allotment/{id}/lock?vr=android.8")
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> lockStb(
            @Header("Authorization") String token,
            @Path("id") String id
    );
    /**
     * Single account with status, auto-renew, billing, balance and operator labels.
     */
    @GET("v1/account/{id}?expand=status_lbl,auto_renew_lbl,auto_renew,last_bill_amount,balance_lbl,estimated_renew_mrp,operator_code_lbl,operator_lbl,dr_lbl, cr_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getaccountDetails(
            @Header("Authorization") String token,
            @Path("id") String accountId
    );


    /**
     * Paged id and name bouquet list; type goes to filter[type], and null returns all types.
     */
    @GET("v1/bouque/list?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getBouquetList(
            @Header("Authorization") String token,
            @Query("filter[type]") String type,
            @Query("page") int page,
            @Query("per-page") int perPage
    );

    /**
     * Base bouquets only (filter[type]=1), unpaged.
     */
    @GET("v1/bouque/list?fields=id,name&filter[type]=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> getBulkBouqueList(
            @Header("Authorization") String token
    );
    /**
     * Overload with status=1 and a caller type that is always sent.
     */
    @GET("v1/bouque/list?fields=id,name&status=1" + vrQueryAddtion)
    @Headers({"Content-Type:application/json"})
    Call<JsonObject> getBulkBouqueList(
            @Header("Authorization") String token,
            @Query("filter[type]") int type
    );

    /**
     * Bulk suspend: the path has a fixed 0 where a single account id would sit, so all per-call
     * data travels in ActionPayload.
     */
    @PUT("v1/account/0/suspend" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> bulkSuspend(
            @Header("Authorization") String token,
            @Body ActionPayload actionPayload
    );

    /**
     * Bulk resume, shaped like bulkSuspend on the resume route.
     */
    @PUT("v1/account/0/resume" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> bulkResume(
            @Header("Authorization") String token,
            @Body ActionPayload actionPayload
    );

    /**
     * Updates one complaint with a ComplainPayload; the closeComplaint overloads send a PUT to
     * this same path.
     */
    @PUT("v1/complaint/{id}" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> replyComplain(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Body ComplainPayload subscriberDataAddOn
    );

    @Headers("Content-Type:application/json")
    @POST("v1/account/{account_id}/re-add-card" + vrQueryNew)
    Call<JsonObject> readdcard(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Sends the card-pair command for one account.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/{account_id}/card-pair" + vrQueryNew)
    Call<JsonObject> paircard(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Sends the reboot-stb command for one account.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/{account_id}/reboot-stb" + vrQueryNew)
    Call<JsonObject> rebootstb(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Sends the refresh command for one account.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/{account_id}/refresh" + vrQueryNew)
    Call<JsonObject> refreshCommand(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Sends the bouque-refresh command for one account.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/{account_id}/bouque-refresh" + vrQueryNew)
    Call<JsonObject> refreshBouquCommand(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Removes bouquets in bulk; removeSingleBouquets posts to this same route with a different
     * payload class.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account-bouque/0/remove" + vrQueryNew)
    Call<JsonObject> bulkBouquetRemove(
            @Header("Authorization") String token, @Body BulkRemoveBouqetPayload bulkRemoveBouqetPayload
    );

    /**
     * Refreshes one account-bouquet entry; the id is an account-bouque id, not an account id.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account-bouque/{id}/bouque-refresh" + vrQueryNew)
    Call<JsonObject> refreshSubscription(
            @Header("Authorization") String token, @Path("id") String ac_id
    );

    /**
     * Resume as a POST with a Remarks body, while singleResume reaches the same path with PUT.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/{id}/resume" + vrQueryNew)
    Call<JsonObject> activateCommand(
            @Header("Authorization") String token, @Path("id") String ac_id , @Body Remarks suspendPayload
    );

    /**
     * Change-area command with no body and no version marker in the path.
     */
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    @POST("v1/account/{account_id}/change-area")
    Call<JsonObject> changeAreaCommand(
            @Header("Authorization") String token, @Path("account_id") String ac_id
    );

    /**
     * Disconnect with a fixed 0 in the id segment; Remarks is the only per-call data.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account/0/disconnect" + vrQueryNew)
    Call<JsonObject> terminate(
            @Header("Authorization") String token, @Body Remarks suspendPayload
    );
    /**
     * PUT resume with a Remarks body.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/account/{id}/resume?vr=android.8")
    Call<JsonObject> singleResume(
            @Header("Authorization") String token, @Path("id") String ac_id, @Body Remarks suspendPayload
    );

    /**
     * Same PUT resume with a ResumeRemarks body; the argument's type selects the overload.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/account/{id}/resume?vr=android.8")
    Call<JsonObject> singleResume(
            @Header("Authorization") String token, @Path("id") String ac_id, @Body ResumeRemarks suspendPayload
    );

    /**
     * Suspends one account via PUT with Remarks.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/account/{id}/suspend" + vrQueryNew)
    Call<JsonObject> suspend(
            @Header("Authorization") String token, @Path("id") String ac_id , @Body Remarks suspendPayload
    );


    /**
     * Targets the suspend route too, but with a DeactivateRemarks body, so the two names share one
     * endpoint and differ only in body shape.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/account/{id}/suspend?vr=android.8")
    Call<JsonObject> deactivate(
            @Header("Authorization") String token, @Path("id") String ac_id , @Body DeactivateRemarks suspendPayload
    );


    /**
     * The code argument fills the segment right after v1, so one method serves several command-log
     * routes; querymap adds filters.
     */
    @GET("v1/{code}/command?expand=created_by_lbl,operator_lbl,status_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> filterCommandLogs(
            @Header("Authorization") String token,
            @Path("code") String code,
            @QueryMap(encoded = false) Map<String, String> querymap,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Command type list for the route chosen by code.
     */
    @GET("v1/{code}/list/commands" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCommandTypes(
            @Header("Authorization") String token,
            @Path("code") String code
    );

    /**
     * Commands for one account on a fixed CAS route, filtered by command month; a null month is
     * dropped.
     */
    @GET("v1/gospelladvance/command/account/{account_id}?expand=created_by_lbl,operator_lbl,status_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCasCommand(
            @Header("Authorization") String token,
            @Path("account_id") String accountId,
            @Query("filter[command_month]") String commandMonth,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Search keys for the command screen.
     */
    @GET("v1/latens/command/search" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCasCommandSearchKey(
            @Header("Authorization") String token
    );

    /**
     * Transaction type list.
     */
    @GET("v1/list/transactionType" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getTransactionTypes(
            @Header("Authorization") String token
    );

    @GET("v1/{code}/command?expand=created_by_lbl,operator_lbl,status_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCommandLogs(
            @Header("Authorization") String token,
            @Path("code") String code,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Payment modes as id and name pairs.
     */
    @GET("v1/list/paymentMode?fields=id,name" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getPaymentModes(
            @Header("Authorization") String token
    );

    /**
     * Banks with filter[ismso]=0.
     */
    @GET("v1/bank/list?fields=id,name&filter[ismso]=0" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getBankNames(
            @Header("Authorization") String token
    );

    /**
     * Same tracking route as filterTrackSTB, without filters.
     */
    @GET("v1/track-sc-stb?expand=scCurrentStatus,stbCurrentStatus,stb_brand_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getVCHistory(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Generic audit history: model and id fill two path segments, so any model name the server
     * knows can be passed.
     */
    @GET("v1/{model}/{id}/audit?fields=id,name,_metadata,model,_remark&expand=nData" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getVCHistoryList(
            @Header("Authorization") String token,
            @Path("model") String model,
            @Path("id") int id,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Filter options for the tracking search.
     */
    @GET("v1/track-sc-stb/search" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getTrackSTBFilters(
            @Header("Authorization") String token
    );

    /**
     * Subscriber transactions pinned to filter[type]=20, paged.
     */
    @GET("v1/subscriber-transaction?filter[type]=20&expand=operator_lbl,operator_code_lbl,type_lbl,distributor_lbl,distributor_code_lbl,branch_lbl,branch_code_lbl,customerid_lbl,customer_lbl,smartcardno_lbl,created_by_lbl,payment_mode_lbl,bank_lbl,chequeno_lbl,cheque_date" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCollectionsList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page

    );
    /**
     * Transactions with filter[collection]=1, placed after the version marker; type_filter adds
     * caller keys and coldash is dropped when null.
     */
    @GET("v1/subscriber-transaction?expand=operator_lbl,operator_code_lbl,type_lbl,distributor_lbl,distributor_code_lbl,branch_lbl,branch_code_lbl,customerid_lbl,customer_lbl,smartcardno_lbl,stbno_lbl,created_by_lbl,payment_mode_lbl,bank_lbl,chequeno_lbl,cheque_date" + vrQueryAddtion+"&filter[collection]=1")
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getCollectionData(
            @Header("Authorization") String token,
            @QueryMap(encoded = false) Map<String, String> type_filter,
            @Query("filter[coldash]") String coldash,
            @Query("page") int page ,
            @Query("per-page") int per_page

    );
    /**
     * One transaction with bill header, looked up by filter[id], for printing a receipt.
     */
    @GET("v1/subscriber-transaction?expand=operator_lbl,operator_code_lbl,type_lbl,distributor_lbl,distributor_code_lbl,branch_lbl,branch_code_lbl,customerid_lbl,customer_lbl,username_lbl,created_by_lbl,payment_mode_lbl,bank_lbl,chequeno_lbl,cheque_date,opt_bill_header" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getAddCollectionReceipt(
            @Header("Authorization") String token,
            @Query("filter[id]") String id
    );
    /**
     * Wallet payment from a raw JsonObject body, where the caller sets the keys.
     */
    @POST("v1/subscriber-transaction/wallet-payment"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> addCollections(
            @Header("Authorization") String token,
            @Body JsonObject paymentPayLoad
    );

    /**
     * Same endpoint fed by a CollectionPayload.
     */
    @POST("v1/subscriber-transaction/wallet-payment"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> addCollections(
            @Header("Authorization") String token,
            @Body CollectionPayload paymentPayLoad
    );
    /**
     * Credits an operator account from a raw JsonObject.
     */
    @POST("v1/operator-account"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> addLcoCredits(
            @Header("Authorization") String token,
            @Body JsonObject paymentPayLoad
    );
    /**
     * Closes a complaint with a raw JsonObject body on the route replyComplain also updates.
     */
    @PUT("v1/complaint/{id}"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> closeComplaint(
            @Header("Authorization") String token, @Path("id") String id,
            @Body JsonObject endUpdatePayload
    );

    /**
     * Same close request with a ComplainPayload body.
     */
    @PUT("v1/complaint/{id}"+ vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> closeComplaint(
            @Header("Authorization") String token, @Path("id") String id ,
            @Body ComplainPayload endUpdatePayload
    );

    /**
     * Operator account entry by filter[id] with print details.
     */
    @GET("v1/operator-account?expand=type_lbl,cr_operator_lbl,dr_operator_lbl,dr_operator,print_details,cr_operator" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getReceipt(
            @Header("Authorization") String token, @Query("filter[id]") int id
    );
    /**
     * Same lookup with tax, name and balance labels added.
     */
    @GET("v1/operator-account?expand=type_lbl,cr_operator_lbl,dr_operator_lbl,dr_operator,print_details,cr_operator,igst,cgst,sgst,name,balance" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLCOReceipt(
            @Header("Authorization") String token, @Query("filter[id]") int id
    );
    /**
     * One operator account entry by path id, with MSO, branch and distributor labels.
     */
    @GET("v1/operator-account/{id}?expand=type_lbl,mso_lbl,branch_lbl,distributor_lbl,igst,cgst,sgst,name,balance" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOperatorAccountDetails(
            @Header("Authorization") String token, @Path("id") int id
    );
    /**
     * Paged operator account entries for one operator.
     */
    @GET("v1/operator-account?expand=type_lbl,cr_operator_lbl,dr_operator_lbl,credited_by,igst,cgst,sgst,name,balance" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOperatorAccountTransactions(
            @Header("Authorization") String token,
            @Query("filter[operator_id]") int operatorId,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );
    /**
     * Overload adding filter[type], always sent as a primitive.
     */
    @GET("v1/operator-account?expand=type_lbl,cr_operator_lbl,dr_operator_lbl,credited_by,igst,cgst,sgst,name,balance" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOperatorAccountTransactions(
            @Header("Authorization") String token,
            @Query("filter[operator_id]") int operatorId,
            @Query("filter[type]") int type,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );
    /**
     * Requests only the balance field of one operator account.
     */
    @GET("v1/operator-account/{operator_id}?fields=balance" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getOperatorBalance(
            @Header("Authorization") String token, @Path("operator_id") String operatorId
    );
    /**
     * LCO credit entries (filter[islmocredit]=1), paged.
     */
    @GET("v1/operator-account?filter[islmocredit]=1&expand=branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,cr_contact_person_lbl,cr_code_lbl,cr_operator_lbl,receiptno_lbl,type_lbl,mso_lbl,payment_details_lbl,created_by_lbl,status_lbl,payment_mode_lbl,bank_lbl,chequeno_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLCOReport(
            @Header("Authorization") String token, @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Same report with map filters appended after paging.
     */
    @GET("v1/operator-account?filter[islmocredit]=1&expand=branch_lbl,branch_code_lbl,distributor_lbl,distributor_code_lbl,cr_contact_person_lbl,cr_code_lbl,cr_operator_lbl,receiptno_lbl,type_lbl,mso_lbl,payment_details_lbl,created_by_lbl,status_lbl,payment_mode_lbl,bank_lbl,chequeno_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLCOReport(
            @Header("Authorization") String token, @Query("page") int page ,
            @Query("per-page") int per_page, @QueryMap(encoded = false) Map<String,String> map
    );

    /**
     * Operator ledger report; this overload also expands expiry.
     */
    @GET("v1/report/operatorLedger?expand=receiptno_lbl,bouque_type_lbl,payment_details_lbl,created_by_lbl,status_lbl,payment_for,receiptno_lbl,customer_id_lbl,customer_name_lbl,customer_address_lbl,bouquename_lbl,smartcardno_lbl,stbno_lbl,cr_operator_lbl,cr_code_lbl,name,expiry"+ vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLastTransactions(
            @Header("Authorization") String token, @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Ledger without the expiry label, plus map filters.
     */
    @GET("v1/report/operatorLedger?expand=receiptno_lbl,bouque_type_lbl,payment_details_lbl,created_by_lbl,status_lbl,payment_for,receiptno_lbl,customer_id_lbl,customer_name_lbl,customer_address_lbl,bouquename_lbl,smartcardno_lbl,stbno_lbl,cr_operator_lbl,cr_code_lbl,name"+ vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLastTransactions(
            @Header("Authorization") String token, @Query("page") int page ,
            @Query("per-page") int per_page, @QueryMap(encoded = false) Map<String,String> map
    );

    /**
     * Operators pinned to filter[type]=3, paged.
     */
    @GET("v1/operator?expand=balance,reg_phase_lbl,created_by_lbl,distributor_lbl,status_lbl,branch_lbl,state_lbl,district_lbl,city_lbl,username&filter[type]=3" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLcoList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );

    /**
     * Operators of any type, narrowed by the map.
     */
    @GET("v1/operator?expand=balance,reg_phase_lbl,created_by_lbl,distributor_lbl,status_lbl,branch_lbl,state_lbl,district_lbl,city_lbl,username" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getLcoList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page,
            @QueryMap(encoded = false) Map<String,String> query
    );

    /**
     * Paged box allotments for one operator, using the same fields as filterSTB.
     */
    @GET("v1/pairing-allotment/list?fields=isLocked,id,stbno,smartcardno&expand=cas_lbl,brand_lbl,brand_id,boxtype_lbl,is_embeded_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSTBList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page,
            @Query("filter[operator_id]") int dId

    );
    /**
     * Inventory report from the pairing route, filtered by the map.
     */
    @GET("v1/pairing/invent-report" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getStbReport(
            @Header("Authorization") String token,
            @QueryMap Map<String, String> map,
            @Query("page") int page ,
            @Query("per-page") int per_page
    );
    /**
     * Schemes with charges and taxes for one operator and brand; both ints are always sent.
     */
    @GET("v1/scheme/list?fields=id,name,description,hardware_charge,installation_charge,hardware_tax,installation_tax,amount,stbbrands&expand=boxtype_lbl" + vrQueryAddtion)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSchemeList(
            @Header("Authorization") String token,
            @Query("page") int page ,
            @Query("per-page") int per_page,
            @Query("filter[operator_id]") int dId,
            @Query("filter[brand_id]") int brandId

    );
    /**
     * Search criteria definitions for subscriber search.
     */
    @GET("v1/subscriber/search/adminapp" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> getSearchCriteriaData(
            @Header("Authorization") String token
    );

    /**
     * Adds extra NCF from a MetaDataExtraNCF body.
     */
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    @POST("v1/account/add-extra-ncf" + vrQueryNew)
    Call<JsonObject> ExtraNCF(
            @Header("Authorization") String token,
            @Body MetaDataExtraNCF extraNCF
    );

    /**
     * Adds a discount from a MetaDataDiscount body.
     */
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    @POST("v1/account/add-discount" + vrQueryNew)
    Call<JsonObject> discount(
            @Header("Authorization") String token,
            @Body MetaDataDiscount metaDataDiscount
    );

    /**
     * Validates a coupon code via PUT.
     */
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    @PUT("v1/discount/validate-discount" + vrQueryNew)
    Call<JsonObject> validateCoupon(
            @Header("Authorization") String token,
            @Body CouponCodePayload couponCodePayload
    );


    /**
     * The three saveBouquets overloads post to one route; the payload class chosen at the call
     * site sets the JSON shape sent.
     */
    @POST("v1/account-bouque" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> saveBouquets(
            @Header("Authorization") String token,
            @Body SavePayloadChangeExpiry savePayload
    );

    /**
     * Plain SavePayload variant of the same post.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/account-bouque" + vrQueryNew)
    Call<JsonObject> saveBouquets(
            @Header("Authorization") String token,
            @Body SavePayload savePayload
    );

    /**
     * Extend-expiry variant of the same post.
     */
    @POST("v1/account-bouque" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> saveBouquets(
            @Header("Authorization") String token,
            @Body SavePayloadExtendExpiry savePayload
    );


    /**
     * Bulk assignment also posts to account-bouque, with its own payload class.
     */
    @POST("v1/account-bouque"+vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> bulkAssign(
            @Header("Authorization") String token,
            @Body SavePayloadForBulkAssignment savePayloadForBulkAssignment
    );

    /**
     * POST to auto-renew with a bulk payload.
     */
    @POST("v1/account/auto-renew" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> saveAutoRenew(
            @Header("Authorization") String token,
            @Body SavePayloadForBulkAssignment savePayloadForBulkAssignment
    );

    /**
     * PUT to the same auto-renew route with the same payload type; the HTTP verb is the only
     * difference from saveAutoRenew.
     */
    @PUT("v1/account/auto-renew" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> unSetAutoRenew(
            @Header("Authorization") String token,
            @Body SavePayloadForBulkAssignment savePayloadForBulkAssignment
    );

    /**
     * POST to auto-renew with a prebuilt String body, so the caller composes the payload text.
     */
    @POST("v1/account/auto-renew"+ vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> autoRenewAccount(
            @Header("Authorization") String token,
            @Body String body
    );

    /**
     * Bulk bouquet renewal via PUT with a fixed 0 id; three overloads differ only by payload
     * class.
     */
    @PUT("v1/account-bouque/0" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> bulkBouqueRenewal(
            @Header("Authorization") String token,
            @Body BulkBouqoutesRenewalPayload savePayload
    );

    /**
     * Change-expiry form of the bulk bouquet renewal.
     */
    @PUT("v1/account-bouque/0" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> bulkBouqueRenewal(
            @Header("Authorization") String token,
            @Body BulkBouqoutesRenewalPayloadChangeExpiry savePayload
    );

    /**
     * Extended-expiry form of the bulk bouquet renewal.
     */
    @PUT("v1/account-bouque/0" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> bulkBouqueRenewal(
            @Header("Authorization") String token,
            @Body BulkBouqoutesRenewalPayloadExtendedExpiry savePayload
    );


    /**
     * Replaces the base bouquet of accounts through a fixed 0 id segment.
     */
    @POST("v1/account/0/replace-bouque" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> changeBasePlan(
            @Header("Authorization") String token,
            @Body SavePayloadForPackChange savePayload
    );

    /**
     * Bulk form of the same replace-bouque route with another payload.
     */
    @POST("v1/account/0/replace-bouque" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> bulkreplaceBasePlan(
            @Header("Authorization") String token,
            @Body SavePayloadForBulkPackChange savePayload
    );

    /**
     * Posts to the account modify route with box replacement data.
     */
    @POST("v1/account/0/modify"+ vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> replaceSTB(
            @Header("Authorization") String token,
            @Body ReplaceStbPayload savePayload
    );

    /**
     * Bulk account renewal; three overloads share this route and differ by payload.
     */
    @POST("v1/account/0/renew" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> renewBulkAccounts(
            @Header("Authorization") String token,
            @Body BulkAccountRenewalPayload savePayload
    );

    /**
     * Change-expiry form of the bulk account renewal.
     */
    @POST("v1/account/0/renew" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> renewBulkAccounts(
            @Header("Authorization") String token,
            @Body BulkAccountRenewalPayloadChangeExpiry savePayload
    );

    /**
     * Extend-expiry form of the bulk account renewal.
     */
    @POST("v1/account/0/renew" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> renewBulkAccounts(
            @Header("Authorization") String token,
            @Body BulkAccountRenewalPayloadExtendExpiry savePayload
    );

    /**
     * Single bouquet removal on the bulk remove route.
     */
    @POST("v1/account-bouque/0/remove" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> removeSingleBouquets(
            @Header("Authorization") String token,
            @Body RemovebouqePayload savePayload
    );

    /**
     * Resets the PIN of one account; no body.
     */
    @POST("v1/account/{account_id}/resetpin" + vrQueryNew)
    @Headers("Content-Type:application/json")
    Call<JsonObject> resetPin(
            @Header("Authorization") String token,
            @Path("account_id") String accountId
    );

    /**
     * Posts the eff-refresh command for one account.
     */
    @POST("v1/account/{account_id}/eff-refresh" + vrQueryNew)
    @Headers({"Content-Type:application/json","Authkey:YOUR_AUTH_KEY"})
    Call<JsonObject> hardResetAccount(
            @Header("Authorization") String token,
            @Path("account_id") String accountId
    );

    @POST
    Call<JsonObject> setCookie(
            @Url String url,
            @Body RequestBody body
    );

}

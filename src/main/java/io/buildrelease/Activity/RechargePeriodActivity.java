/*
 * Lists the recharge periods for one renewal mode, taken from the intent's "type" extra, and
 * submits the user's choice to the matching endpoint. onCreate reads the extras and, for the two
 * bulk modes, parses a JSON payload with Gson. Each onStart rebuilds the list and the confirm
 * dialog in connectUI, then fetches periods through callRechargePeriod. fetchDataListener refills
 * the shared dataList and refreshes the adapter for the current mode. The adapter calls
 * selectedID, which fills the payload and opens the dialog, or posts a base plan change directly;
 * confirm runs submitRechargeConfirmation, and fetchDataListenerSave reports the outcome and
 * closes the task.
 */
package io.buildrelease.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.RechargeListAdapter;
import io.buildrelease.Adapters.RechargeListAdapterBulkAccountRenewal;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.DialogRenewExtendedBinding;
import io.buildrelease.interfaces.SelectedPeriodInterfaceAddon;
import io.buildrelease.models.BulkAccountRenewalPayload;
import io.buildrelease.models.BulkBouqoutesRenewalPayload;
import io.buildrelease.models.RechargePayload;
import io.buildrelease.models.RechargePeriod.AutoRenewSingle.SavePayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.AutoRenewSingle.SavePayloadExtendExpiry;
import io.buildrelease.models.RechargePeriod.BulkAccountRenewalPayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.BulkAccountRenewalPayloadExtendExpiry;
import io.buildrelease.models.RechargePeriod.BulkBouqoutesRenewalPayloadChangeExpiry;
import io.buildrelease.models.RechargePeriod.BulkBouqoutesRenewalPayloadExtendedExpiry;
import io.buildrelease.models.RechargeResponse;
import io.buildrelease.models.SavePayload;
import io.buildrelease.models.SavePayloadForPackChange;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class RechargePeriodActivity extends AppCompatActivity implements SelectedPeriodInterfaceAddon {

    /**
     * Log tag for every message here; getSimpleName yields the runtime class name without its
     * package.
     */
    final String TAG = getClass().getSimpleName();
    /**
     * Shared request helper; every fetch and every save goes through its request method with one
     * of the two listeners below.
     */
    ApiRequest apiRequest = new ApiRequest(this);
    /**
     * Rows shown by the list; fetchDataListener clears and refills this same object in place and
     * never reassigns it.
     */
    List<RechargeResponse.Data.Rp0> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RechargeListAdapter mAdapter;
    private RechargeListAdapterBulkAccountRenewal mAdapterBulkRenewal;
    /**
     * From the "id" extra. In RENEWAL and ADDONS it is a dash-separated list of bouquet ids; in
     * CHANGE_BASE_PLAN it is parsed as one int, used both to fetch periods and as the new bouquet
     * id.
     */
    String ids = "";
/**
 * Account id from the "accno" extra; it is sent as text in the renewal payloads and parsed to an
 * int for a base plan change.
 */
String accno = "";
    Boolean addon = false;
    String url = "";
    APIInterface apiInterface;
    SavePayload savePayload = new SavePayload();
    DialogRenewExtendedBinding renewExtendedBinding;
    /**
     * Starts at 1, is set to 0 when the extend switch is turned off, and otherwise holds the last
     * parsed spinner value; it is sent as extended days or as day of month depending on
     * extendType.
     */
    private int daysOfMonth = 1;
    /**
     * Empty means a plain renewal. Otherwise it holds the action spinner's text, and "Extend
     * Expiry" or "Change Expiry", compared ignoring case, picks the payload wrapper.
     */
    private String extendType = "";
    AlertDialog alertDialog ;
    /**
     * Mode string from the intent. It chooses the adapter, the visible dialog fields, the fetch
     * endpoint, the submit endpoint and the success handling, so it must be set before onStart.
     */
    String type ;
    BulkAccountRenewalPayload bulkAccountRenewalPayload;
    /**
     * Raw "bids" extra, passed unchanged to the bulk-account period fetch.
     */
    String bouqedIdsBulkAccountRenewal="";
    /**
     * Handed only to the bulk adapter; it stays 0.0 when the extra is absent or the mode is not
     * bulk.
     */
    double estimatedRenewalAmount =0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_period);

        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Recharge Period");
        }
        if (getIntent().getExtras() != null) {
            ids = getIntent().getExtras().getString("id");
            accno = getIntent().getExtras().getString("accno");
            type= getIntent().getExtras().getString("type");
            if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")){
                String bulkaccount = getIntent().getExtras().getString("bulkaccount");
                // The parsed payload is kept whole; selectedID only adds the period id to it
                // before it is submitted.
                bulkAccountRenewalPayload = new Gson().fromJson(bulkaccount,BulkAccountRenewalPayload.class);
                bouqedIdsBulkAccountRenewal =  getIntent().getExtras().getString("bids");
                estimatedRenewalAmount =  getIntent().getExtras().getDouble("estimatedRenewalAmount",0.0);
            }else if(type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){
                String bulkbouquets = getIntent().getExtras().getString("bulkbouquets");
                bulkBouqoutesRenewalPayload = new Gson().fromJson(bulkbouquets,BulkBouqoutesRenewalPayload.class);
                estimatedRenewalAmount =  getIntent().getExtras().getDouble("estimatedRenewalAmount",0.0);
            }

        }
    }

    @Override
    protected void onStart() {
        // onStart runs every time the activity becomes visible again, so the UI, the dialog and
        // the period fetch are all rebuilt on each return.
        super.onStart();
        connectUI();
        callRechargePeriod();
    }

    /**
     * Compares ignoring case. Any value other than the three named modes, RENEWAL and ADDONS
     * included, uses the generic RechargePeriod fetch.
     */
    public void callRechargePeriod(){
        if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")){
            RechargePeriodBulkAccount();
        }else if(type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){
            RechargePeriodBulkBouqoutes();
        }else if(type.equalsIgnoreCase("CHANGE_BASE_PLAN")){
            RechargePeriodChangeBasePlan();
        } else{
            RechargePeriod();
        }
    }

    /**
     * Builds a form-encoded body with each value URL-encoded, e.g. ids "5", type "RENEWAL", period
     * "3", remark "ok" and bouquets ["1","2"] give
     * "account_ids=5&rperiod_id=3&remark=ok&type=RENEWAL&bouque_ids[]=1&bouque_ids[]=2". An
     * encoding exception is logged and whatever was built so far is returned.
     */
    public String getPostData(String account_ids,String type, String rperiod_id, String remark,List<String> bouquet_ids) {
        String postData = "";
        try {
            // UTF-8 is always available. See the documentation of Charset
            postData = "account_ids=" + URLEncoder.encode(account_ids, "UTF-8") +
                    "&rperiod_id=" +  URLEncoder.encode(rperiod_id, "UTF-8")+
                    "&remark=" + URLEncoder.encode(remark, "UTF-8")+
                    "&type=" + URLEncoder.encode(type, "UTF-8");
            // Each id repeats the bracketed key, so the server receives an array; an empty list
            // adds nothing.
            for(String temp : bouquet_ids){
                postData+="&bouque_ids[]="+ URLEncoder.encode(temp, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
           Log.d(TAG, "getpaymentUrl: "+e);
        }

        Log.d(TAG, "getPostData: "+postData);
        return postData;
    }
    /**
     * Stores the checkout URL in the url field instead of returning it; the type query value comes
     * from the type field, not from a parameter.
     */
    public void buildURL(String rperiod_id, List<String> bouquet_ids,String account_id) {
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme("http")
                .authority("billing.example/api/index.php")
                .appendPath("portal")
                .appendPath("index.php")
                .appendQueryParameter("rperiod_id", rperiod_id)
                .appendQueryParameter("account_id", account_id)
                .appendQueryParameter("type", type)
                .appendQueryParameter("r", "portal/online-pay/checkout");

        // Repeated bouque_id[] parameters carry the bouquet list as an array.
        for(String temp : bouquet_ids){
            uriBuilder.appendQueryParameter("bouque_id[]", temp);
        }
        url = uriBuilder.build().toString();

        Log.d(TAG, "buildURL: "+url);

    }

    public void connectUI() {
        recyclerView =  findViewById(R.id.recyclerView);
        mAdapter = new RechargeListAdapter(this, dataList,this);
        // Both adapters are built on every call, but only one is attached; the bulk one also
        // receives estimatedRenewalAmount.
        mAdapterBulkRenewal = new RechargeListAdapterBulkAccountRenewal(this,dataList,this,estimatedRenewalAmount);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")){
            recyclerView.setAdapter(mAdapterBulkRenewal);
        }else if(type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){
            recyclerView.setAdapter(mAdapterBulkRenewal);
        }else{
            recyclerView.setAdapter(mAdapter);
        }


        // connectUI runs on every onStart and replaces alertDialog, so any dialog still showing is
        // dismissed before its reference is lost.
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
         renewExtendedBinding =  DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_renew_extended,viewGroup,false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(renewExtendedBinding.getRoot());

        //finally creating the alert dialog
         alertDialog = builder.create();

        // ADDONS hides the extend switch, and modes other than RENEWAL and ADDONS hide the remarks
        // fields. The permission check at the end of this method sets the switch's visibility
        // again, whatever was set here.
        if(type.equals("ADDONS")){
            renewExtendedBinding.switchExtend.setVisibility(View.GONE);
        }else if(!type.equals("RENEWAL")){
            renewExtendedBinding.tvRemarksTitle.setVisibility(View.GONE);
            renewExtendedBinding.tvRequired.setVisibility(View.GONE);
            renewExtendedBinding.etRemarks.setVisibility(View.GONE);
        }

        // Turning the switch off clears the extend state, so submit falls through to the plain
        // payload, and puts both spinners back at their first entry.
        renewExtendedBinding.switchExtend.setOnCheckedChangeListener((compoundButton, b) -> {
            renewExtendedBinding.group.setVisibility(b ? View.VISIBLE : View.GONE);
            if(!b){
                extendType = "";
                daysOfMonth = 0;
                renewExtendedBinding.spinnerAction.setSelection(0);
                renewExtendedBinding.spinnerDayOfMonth.setSelection(0);
            }
        });

        renewExtendedBinding.btnDismiss.setOnClickListener((l) -> {
            if(alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        });

        renewExtendedBinding.spinnerAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Stores the displayed text of the chosen entry; submit matches it against the
                    // two action labels.
                    extendType = parent.getItemAtPosition(position).toString();
                }catch (Exception e){
                    Log.e(TAG, "connectUI: ",e );
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        renewExtendedBinding.spinnerDayOfMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Parses the chosen entry as an int; text that is not a number throws, is
                    // logged, and leaves the previous value in place.
                    daysOfMonth = Integer.valueOf(parent.getItemAtPosition(position).toString());
                }catch (Exception e){
                    Log.e(TAG, "connectUI: ",e );
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both branches make the same call; submitRechargeConfirmation itself branches on type.
        renewExtendedBinding.btnConfirm.setOnClickListener(l -> {
            if(type.equals("RENEWAL")| type.equals("ADDONS")){
                submitRechargeConfirmation();
            }else{
                submitRechargeConfirmation();
            }
        });

        // The permission flag alone decides whether the extend switch is shown in every mode.
        if(MyApplication.getPermissionshelper().getSubscriber_aed())
        { Log.e(TAG, "connectUI: visible");
            renewExtendedBinding.switchExtend.setVisibility(View.VISIBLE);
        }
        else {
            Log.e(TAG, "connectUI: gone");
            renewExtendedBinding.switchExtend.setVisibility(View.GONE);
        }

    }

    /**
     * RENEWAL and ADDONS send savePayload with the typed remark, BULKBOUQUETSRENEWAL sends the
     * bulk bouquet payload, and every other mode uses the bulk account endpoint. In each case
     * extendType picks the wrapper, and every request reports to fetchDataListenerSave.
     */
    private void submitRechargeConfirmation() {
        if(type.equals("RENEWAL") || type.equals("ADDONS")){
            savePayload.setRemark(renewExtendedBinding.etRemarks.getText().toString());
            if(extendType.equalsIgnoreCase("Extend Expiry")){
                // The wrapper is built from savePayload and adds the day count, e.g. choosing
                // Extend Expiry with 15 sends extendeddays 15.
                SavePayloadExtendExpiry payloadExtendExpiry = new SavePayloadExtendExpiry(savePayload);
                payloadExtendExpiry.setExtendeddays(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.saveBouquets(UtilPref.getAuth(this),payloadExtendExpiry);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else if(extendType.equalsIgnoreCase("Change Expiry")){
                // Here the same number is sent as the day of the month rather than as a count of
                // added days.
                SavePayloadChangeExpiry payloadChangeExpiray = new SavePayloadChangeExpiry(savePayload);
                payloadChangeExpiray.setDayofmonth(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.saveBouquets(UtilPref.getAuth(this),payloadChangeExpiray);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else{
                Call<JsonObject> successMessage = apiInterface.saveBouquets(UtilPref.getAuth(this),savePayload);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }
        }else{
        if(type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){

            if(extendType.equalsIgnoreCase("Extend Expiry")){
                BulkBouqoutesRenewalPayloadExtendedExpiry payloadExtendExpiry = new BulkBouqoutesRenewalPayloadExtendedExpiry(bulkBouqoutesRenewalPayload);
                payloadExtendExpiry.setExtendeddays(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.bulkBouqueRenewal(UtilPref.getAuth(this),payloadExtendExpiry);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else if(extendType.equalsIgnoreCase("Change Expiry")){
                BulkBouqoutesRenewalPayloadChangeExpiry payloadChangeExpiry =new BulkBouqoutesRenewalPayloadChangeExpiry(bulkBouqoutesRenewalPayload);
                payloadChangeExpiry.setDayofmonth(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.bulkBouqueRenewal(UtilPref.getAuth(this),payloadChangeExpiry);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else{
                Call<JsonObject> successMessage = apiInterface.bulkBouqueRenewal(UtilPref.getAuth(this),bulkBouqoutesRenewalPayload);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }

        }else {



            // In practice this branch serves BULKACCOUNTRENEWAL, because CHANGE_BASE_PLAN posts
            // from selectedID without opening the dialog.
            if(extendType.equalsIgnoreCase("Extend Expiry")){
                BulkAccountRenewalPayloadExtendExpiry payloadExtendExpiry = new BulkAccountRenewalPayloadExtendExpiry(bulkAccountRenewalPayload);
                payloadExtendExpiry.setExtendeddays(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.renewBulkAccounts(UtilPref.getAuth(this),payloadExtendExpiry);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else if(extendType.equalsIgnoreCase("Change Expiry")){
                BulkAccountRenewalPayloadChangeExpiry payloadChangeExpiry = new BulkAccountRenewalPayloadChangeExpiry(bulkAccountRenewalPayload);
                payloadChangeExpiry.setDayofmonth(daysOfMonth);
                Call<JsonObject> successMessage = apiInterface.renewBulkAccounts(UtilPref.getAuth(this),payloadChangeExpiry);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }else{
                Call<JsonObject> successMessage = apiInterface.renewBulkAccounts(UtilPref.getAuth(this),bulkAccountRenewalPayload);
                apiRequest.request(successMessage, fetchDataListenerSave);
            }
        }
    }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Matches the adapter choice made in connectUI, so the refresh reaches the adapter that is
     * actually attached.
     */
    public void notifyDataChangedAdapter(){
        if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")|type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){
            mAdapterBulkRenewal.notifyDataSetChanged();
        }else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        int id = item.getItemId();
        //respond to menu item selection
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Shows the progress dialog on start and hides it on both completion and failure. On success
     * it parses a RechargeResponse and takes its getData().getRp0() list as the new rows.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: "+data);
            RechargeResponse result = new Gson().fromJson(data, RechargeResponse.class);
            // Clear and addAll keep the same list object while replacing every row.
            dataList.clear();
            dataList.addAll(result.getData().getRp0());
            notifyDataChangedAdapter();
        }



        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: "+msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(RechargePeriodActivity.this,msg,"Something went wrong, Please try  sometime  later");

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(RechargePeriodActivity.this);
        }
    };



    /**
     * A non-numeric ids makes parseInt throw; this is caught and logged, and no request is sent.
     */
    public void   RechargePeriodChangeBasePlan(){

        try {


            Call<JsonObject>  bouquetrenewalPlancall = apiInterface.getChangeBasePeriod(UtilPref.getAuth(this),Integer.parseInt(ids));
            apiRequest.request(bouquetrenewalPlancall,fetchDataListener);


        }catch (Exception e){

            Log.e(TAG, "RechargePeriodChangeBasePlan: ",e );

        }



    }

    /**
     * The bulk account fetch passes the "bids" string as it arrived.
     */
    public void  RechargePeriodBulkAccount(){

        Call<JsonObject> bouquetrenewalPlancall = apiInterface.getRechargePeriodBulkAccount(UtilPref.getAuth(this),bouqedIdsBulkAccountRenewal);

        apiRequest.request(bouquetrenewalPlancall,fetchDataListener);
    }

    /**
     * Only the first bouquet id fetches the periods, so the payload's bouquet list must not be
     * empty.
     */
    public void  RechargePeriodBulkBouqoutes(){

        Call<JsonObject> bouquetrenewalPlancall = apiInterface.getRechargePeriodBulkBouquets(UtilPref.getAuth(this),bulkBouqoutesRenewalPayload.getBouqueIds().get(0));

        apiRequest.request(bouquetrenewalPlancall,fetchDataListener);
    }

    /**
     * Passes ids as its own argument and carries the account number inside a RechargePayload body.
     */
    public void RechargePeriod() {
        RechargePayload payload = new RechargePayload();
        payload.setAccountId(accno);
        Call<JsonObject> bouquetrenewalPlancall = apiInterface.getRechargeRenewal(UtilPref.getAuth(this),ids,payload);
        apiRequest.request(bouquetrenewalPlancall,fetchDataListener);
    }

    /**
     * Parsed from the "bulkbouquets" extra in onCreate; it is null in every other mode.
     */
    BulkBouqoutesRenewalPayload bulkBouqoutesRenewalPayload;
    /**
     * On success it shows the server reply, dismisses the dialog and calls finishAffinity, which
     * finishes this activity and the ones below it in the task. If that path throws a
     * NullPointerException, the catch shows a mode-specific fallback text and still finishes.
     */
    FetchDataListener fetchDataListenerSave = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: "+data);
            if(type.equals("RENEWAL") || type.equals("ADDONS")){
               CommonUtils.showSuccessMessage(RechargePeriodActivity.this,data,"Your request is saved");
                if(alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
                finishAffinity();
            }else{
                if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")){
                        try {
                            CommonUtils.showSuccessMessage(RechargePeriodActivity.this,data,"Your request is saved");
                            if(alertDialog.isShowing()){
                                alertDialog.dismiss();
                            }
                            finishAffinity();
                        }catch (NullPointerException e){
                            CommonUtils.showSuccessMessage(RechargePeriodActivity.this,data,"Renewed Successfully");
                            if(alertDialog.isShowing()){
                                alertDialog.dismiss();
                            }
                            finishAffinity();
                        }
                }else{
                    try {
                        CommonUtils.showSuccessMessage(RechargePeriodActivity.this,data,"Your request is saved");
                        if(alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        finishAffinity();
                    }catch (NullPointerException e){
                        // This catch covers modes other than the two bulk ones reaching this else,
                        // chiefly CHANGE_BASE_PLAN, and it finishes without touching the dialog.
                        CommonUtils.showSuccessMessage(RechargePeriodActivity.this,data,"Changed Base Plan Successfully");
                        finishAffinity();
                    }


                }

            }


        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: "+msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(RechargePeriodActivity.this,msg,"Something went wrong, Please try  sometime  later");

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(RechargePeriodActivity.this);
        }
    };
    /**
     * Called by the adapters with the chosen period id. The renewal and bulk modes only fill their
     * payload and open the dialog, while a base plan change is posted at once.
     */
    @Override
    public void selectedID(String rperiod_id) {

            if(type.equals("RENEWAL")|type.equals("ADDONS")) {
                // The regex splits on hyphens with any surrounding whitespace, e.g. "12 - 7" gives
                // ["12","7"] and then [12, 7]. parseInt throws on any non-numeric piece, and
                // nothing here catches it.
                List<String> items = Arrays.asList(ids.split("\\s*-\\s*"));
                List<Integer> bouqueIds = new ArrayList<Integer>();
                savePayload.setAccountId(accno);
                savePayload.setRperiodId(rperiod_id);
                for(String temp: items){
                    bouqueIds.add(Integer.parseInt(temp));
                }
                savePayload.setBouqueIds(bouqueIds);


                showCustomDialog();



            }else if(type.equalsIgnoreCase("BULKACCOUNTRENEWAL")){
                // Only the period id is added; the accounts and other fields came from the intent.
                bulkAccountRenewalPayload.setRperiodId(rperiod_id);



                showCustomDialog();

            }else if(type.equalsIgnoreCase("BULKBOUQUETSRENEWAL")){
                bulkBouqoutesRenewalPayload.setRperiodId(rperiod_id);


                showCustomDialog();
            }else{

                // Builds a one-account list, a fixed remark, the period id and the new bouquet id
                // from ids. If parsing fails it is logged, and the request is still sent with
                // whatever fields were set before the failure.
                Log.d(TAG, "selectedID: THIS IS CHANGE BASE PACK");
                SavePayloadForPackChange savePayloadForPackChange = new SavePayloadForPackChange();
                try {
                    List<Integer> list = new ArrayList<>();
                    list.add(Integer.parseInt(accno));
                    savePayloadForPackChange.setAccount_ids(list);
                    savePayloadForPackChange.setRemark("CHANGE_BASE_PLAN");
                    savePayloadForPackChange.setRperiod_id(Integer.parseInt(rperiod_id));
                    savePayloadForPackChange.setNew_bouque_id(Integer.parseInt(ids));
                }catch (Exception e){
                    Log.e(TAG, "selectedID: ",e );
                }



                Call<JsonObject> successMessage = apiInterface.changeBasePlan(UtilPref.getAuth(this),savePayloadForPackChange);
                apiRequest.request(successMessage, fetchDataListenerSave);


            }


    }

    /**
     * Shows the dialog built in connectUI; nothing is submitted until its confirm button is
     * pressed.
     */
    private void showCustomDialog() {
        alertDialog.show();

    }
}

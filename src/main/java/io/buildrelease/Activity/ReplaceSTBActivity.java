/*
 * Lets the user replace the set-top box paired with an account by another box. onCreate reads the
 * current box from the intent extras, seeds the shared payload, and fetches the action and reason
 * lists; each fetch callback fills its own spinner. Picking a replacement opens AddSTBActivity for
 * a result. The returned box is shown, its id goes into the payload, and a lock request is sent
 * for it. Saving checks the reason and then the action, writes the remark and posts the payload;
 * on success a toast is shown and the screen closes.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.AddSTBListModal;
import io.buildrelease.models.ReplaceStbPayload;
import io.buildrelease.models.StbActionResponse;

import java.util.ArrayList;
import java.util.List;

public class ReplaceSTBActivity extends AppCompatActivity {

    String TAG=getClass().getSimpleName();
    Button btn_replace,btn_save;
    /**
     * Current-box values come from the intent extras, with "" when a key is absent;
     * selected_stb_id is filled only once a replacement box comes back in onActivityResult.
     */
    String subid, stbno, smartcardno, boxtype,accid,selected_stb_id;

    /**
     * Built up across the screen: accountId and action in onCreate, status from the action
     * spinner, remark from the reason spinner and again in validateSwitch, pairingId from the
     * picked box. replace() sends it as it stands at that moment.
     */
    ReplaceStbPayload payload=new ReplaceStbPayload();
    TextView tv_isembedded,tv_brand,tv_cas,tv_stb_no,tv_box_type,tv_smartcard_lbl;
    TextView tv_isembedded2,tv_brand2,tv_cas2,tv_stb_no2,tv_box_type2,tv_smartcard_lbl2;
    CardView cv_newstb;
    AppCompatSpinner sp_action,sp_reason;
    SwitchCompat sc_otherReason;
    RelativeLayout rr_action,rr_reason;
    EditText tv_reason;
    TextView tv_action_heading,tv_reason_heading;
    APIInterface apiInterface;
    /**
     * Hold the chosen item's id as a string, or null while the placeholder entry is selected.
     */
    String selectedActionId,selectedReasonId;

    /**
     * Both are parsed as StbActionResponse and stay null until their own fetch completes, so the
     * spinner setup methods depend on that callback having run first.
     */
    StbActionResponse actionresponse,reasonresponse;
    /**
     * Index 0 of each list is a placeholder, so spinner position p maps to getData() index p-1.
     */
    List<String> actionList = new ArrayList<>();
    List<String> reasonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_stb);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        // Without extras, the current-box fields stay null and accountId and action are never set
        // on the payload.
        if (getIntent().getExtras() != null) {
            subid = getIntent().getExtras().getString("subid", "");
            stbno = getIntent().getExtras().getString("stbno", "");
            smartcardno = getIntent().getExtras().getString("smartcardno", "");
            boxtype = getIntent().getExtras().getString("boxtype","");
            accid = getIntent().getExtras().getString("accid", "");
            payload.setAccountId(accid);
            // Every request from this screen carries action 1; the spinner choice goes into status
            // instead.
            payload.setAction(1);
            Log.d(TAG, "onCreate: "+subid);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Replace STB");
        }
        // connectUI must run after the extras are read, because it writes stbno, smartcardno and
        // boxtype into the labels. It must also run before the fetches, because their callbacks
        // fill spinners that it looks up.
        connectUI();
        getActionList();
        getReasonList();
    }

    public void connectUI(){
        tv_isembedded = findViewById(R.id.tv_isembedded);
        tv_brand = findViewById(R.id.tv_brand);
        tv_cas = findViewById(R.id.tv_cas);
        tv_stb_no = findViewById(R.id.tv_stb_no);
        tv_box_type= findViewById(R.id.tv_box_type);
        tv_smartcard_lbl = findViewById(R.id.tv_smartcard_lbl);

        //toBeReplace
        tv_isembedded2 = findViewById(R.id.tv_isembedded2);
        tv_brand2 = findViewById(R.id.tv_brand2);
        tv_cas2 = findViewById(R.id.tv_cas2);
        tv_stb_no2 = findViewById(R.id.tv_stb_no2);
        tv_box_type2 = findViewById(R.id.tv_box_type2);
        tv_smartcard_lbl2 = findViewById(R.id.tv_smartcard_lbl2);

        cv_newstb = findViewById(R.id.cv_newstb);
        sp_action = findViewById(R.id.sp_action);
        sp_reason = findViewById(R.id.sp_reason);
        sc_otherReason = findViewById(R.id.sc_otherReason);
        tv_reason = findViewById(R.id.tv_reason);
        btn_replace = findViewById(R.id.btn_replace);
        btn_save= findViewById(R.id.btn_save);
        rr_action = findViewById(R.id.rr_action);
        rr_reason = findViewById(R.id.rr_reason);
        tv_action_heading = findViewById(R.id.tv_action_heading);
        tv_reason_heading = findViewById(R.id.tv_reason_heading);

        //make invisible first
        cv_newstb.setVisibility(View.GONE);
        sp_action.setVisibility(View.GONE);
        sp_reason.setVisibility(View.GONE);
        sc_otherReason.setVisibility(View.GONE);
        tv_reason.setVisibility(View.GONE);
        rr_action.setVisibility(View.GONE);
        rr_reason.setVisibility(View.GONE);
        tv_action_heading.setVisibility(View.GONE);
        tv_reason_heading.setVisibility(View.GONE);

        // Each toggle clears the typed text, and the field can be edited only while the switch is
        // on, so free text never outlives a switch change.
        sc_otherReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_reason.setText("");
                if(isChecked)
                {
                    tv_reason.setEnabled(true);
                }else{
                    tv_reason.setEnabled(false);
                }
            }
        });

        tv_stb_no.setText(stbno);
        tv_smartcard_lbl.setText(smartcardno);
        tv_box_type.setText(boxtype);
    }

    /**
     * Rebuilds the list from actionresponse. Example: data holding actions A and B gives the list
     * [placeholder, A, B], and selecting position 2 reads data index 1, so status becomes B's id.
     */
    public void setUpSpinnerAction(){
        actionList.clear();
        actionList.add("--Select Action--");
        if (actionresponse.getData().size() > 0) {
            for (StbActionResponse.Datum datum : actionresponse.getData())
                actionList.add(datum.getName());
        }

        ArrayAdapter dataAdapter = new ArrayAdapter(ReplaceSTBActivity.this, android.R.layout.simple_spinner_item, actionList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_action.setAdapter(dataAdapter);
        sp_action.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Going back to the placeholder resets status to 0, which validateSwitch rejects
                // through the position check.
                if (position !=  0){
                    selectedActionId = ""+actionresponse.getData().get(position-1).getId();
                    payload.setStatus(actionresponse.getData().get(position-1).getId());
                }
                else{
                    selectedActionId = null;
                    payload.setStatus(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * When the server returns no reasons, the switch is forced on and hidden, and the spinner row
     * is removed. The free-text field then becomes the only source of a reason, and validateSwitch
     * always takes its typed-text branch.
     */
    public void setUpSpinnerReason(){
        reasonList.clear();
        reasonList.add("--Select Reason--");
        Log.d(TAG, "setUpSpinnerReason: size "+reasonresponse.getData().size());
        if(reasonresponse.getData().size()==0){
            sc_otherReason.setChecked(true);
            sc_otherReason.setVisibility(View.INVISIBLE);
            sp_reason.setVisibility(View.GONE);
            rr_reason.setVisibility(View.GONE);
            tv_reason.setEnabled(true);
        }
        else if(reasonresponse.getData().size()>0){
            for (StbActionResponse.Datum datum : reasonresponse.getData())
                reasonList.add(datum.getName());
        }

        // With no reasons, the adapter holds only the placeholder.
        ArrayAdapter dataAdapter = new ArrayAdapter(ReplaceSTBActivity.this, android.R.layout.simple_spinner_item, reasonList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_reason.setAdapter(dataAdapter);
        sp_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position !=  0)
                {
                    // The remark set here is provisional; validateSwitch sets it again from the
                    // current state just before sending.
                    selectedReasonId = ""+reasonresponse.getData().get(position-1).getId();
                    payload.setRemark(reasonresponse.getData().get(position-1).getName());
                }
                else{
                    selectedReasonId = null;
                    payload.setRemark("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the new-box card, the action controls and the free-text field; the reason spinner, its
     * row and the switch are shown separately, only when reasons exist.
     */
    public void makeVisible(){
        cv_newstb.setVisibility(View.VISIBLE);
        sp_action.setVisibility(View.VISIBLE);
        rr_action.setVisibility(View.VISIBLE);
        tv_action_heading.setVisibility(View.VISIBLE);
        tv_reason_heading.setVisibility(View.VISIBLE);
        tv_reason.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The View overload is the click handler that opens AddSTBActivity with the operator id under
     * request code 4, which onActivityResult matches. The no-argument replace() overload is the
     * one that sends the request.
     */
    public void replace(View view){
        Intent i=new Intent(ReplaceSTBActivity.this,AddSTBActivity.class);
        i.putExtra("operatorId", UtilPref.getOperatorID(ReplaceSTBActivity.this));
        startActivityForResult(i,4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the screen unchanged.
        if(requestCode==4 && resultCode== RESULT_OK){
            String stbResp= data.getStringExtra("data");
            // The "data" extra carries one AddSTBListModal.Datum as JSON.
            AddSTBListModal.Datum datum=new Gson().fromJson(stbResp,AddSTBListModal.Datum.class);
                makeVisible();
                // the first entry is the "--Select Reason--" placeholder
                if(reasonList.size()>1)
                {
                    sp_reason.setVisibility(View.VISIBLE);
                    rr_reason.setVisibility(View.VISIBLE);
                    sc_otherReason.setVisibility(View.VISIBLE);
                }

                // Concatenating with "" makes setText receive text whatever type the getter
                // returns.
                tv_stb_no2.setText(""+datum.getStbno());
                tv_smartcard_lbl2.setText(""+datum.getSmartcardno());
                tv_box_type2.setText(datum.getBoxtypeLbl());

                //selected STB
                selected_stb_id = ""+datum.getId();
                // Choosing another box later overwrites the pairing id and sends a new lock for
                // that box.
                payload.setPairingId(datum.getId());
                btn_replace.setText("Choose other STB");
                btn_save.setVisibility(View.VISIBLE);

                //lock stb
                lockStb();
        }
    }

    /**
     * Sends selected_stb_id, so it must only be called after onActivityResult has set it; the
     * listener only logs the outcome.
     */
    public void lockStb(){
        new ApiRequest(ReplaceSTBActivity.this).request(apiInterface.lockStb(UtilPref.getAuth(ReplaceSTBActivity.this),selected_stb_id), locStbLisener);
    }

    public void getActionList(){
        new ApiRequest(ReplaceSTBActivity.this).request(apiInterface.getActionforStbReplacement(UtilPref.getAuth(ReplaceSTBActivity.this)), getActionListLisener);
    }

    public void getReasonList(){
        new ApiRequest(ReplaceSTBActivity.this).request(apiInterface.getReasonList(UtilPref.getAuth(ReplaceSTBActivity.this)), getReasonListLisener);
    }

    /**
     * Posts the payload exactly as the earlier steps left it.
     */
    public void replace(){
        new ApiRequest(ReplaceSTBActivity.this).request(apiInterface.replaceSTB(UtilPref.getAuth(ReplaceSTBActivity.this),payload), replaceLisener);
    }

    public  void save(View v){
        validateSwitch();
    }

    /**
     * The reason is checked before the action, and only the first failing check shows a warning.
     * Example: with the switch off and the reason spinner at 0, only "Please select the reason"
     * appears. With the switch on, the text "damaged" and the action at position 2, the remark
     * becomes "damaged" and the request is sent.
     */
    public void validateSwitch(){
        boolean isValid1, isValid2;

        if(sc_otherReason.isChecked()){
            isValid1=false;
            // An empty field is rejected, but isEmpty lets whitespace-only text through.
            if(tv_reason.getText()!=null && !tv_reason.getText().toString().isEmpty()){
                isValid1=true;
            }else{
                Toasty.warning(ReplaceSTBActivity.this, "Please enter the reason").show();
            }

        }else{
            isValid1=false;

            // Position 0 is the placeholder; a negative value means nothing is selected, and both
            // cases fail.
            if(sp_reason.getSelectedItemPosition() <= 0){
                Toasty.warning(ReplaceSTBActivity.this, "Please select the reason").show();
            }else{
                isValid1=true;
            }
        }

        if(isValid1){
            isValid2=false;

            if(sp_action.getSelectedItemPosition() <= 0){
                Toasty.warning(ReplaceSTBActivity.this, "Please select the action").show();
            }else{
                isValid2=true;
            }
            if(isValid2){
                // The remark is taken again from the live state so that it matches whatever
                // source, typed text or spinner, is active at the moment of saving.
                if(sc_otherReason.isChecked()){
                    payload.setRemark(tv_reason.getText().toString());
                }else{
                    // This uses the same p-1 mapping as the spinner listener, because of the
                    // placeholder at index 0.
                    payload.setRemark(reasonresponse.getData().get(sp_reason.getSelectedItemPosition()-1).getName());
                }
                replace();
            }
        }
    }

    /**
     * The lock result does not change the screen; it only drives the progress dialog and the log.
     */
    FetchDataPaginatedListener locStbLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ReplaceSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String jsonArray, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + jsonArray);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);
        }
    };

    FetchDataPaginatedListener getActionListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ReplaceSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String jsonArray, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + jsonArray);
            // The response is parsed first, because setUpSpinnerAction reads actionresponse
            // directly.
            actionresponse =  new Gson().fromJson(jsonArray, StbActionResponse.class);
            setUpSpinnerAction();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);
        }
    };

    FetchDataPaginatedListener getReasonListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ReplaceSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String jsonArray, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + jsonArray);
            // The response is parsed first, because setUpSpinnerReason reads reasonresponse
            // directly.
            reasonresponse =  new Gson().fromJson(jsonArray, StbActionResponse.class);
            setUpSpinnerReason();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);
        }
    };

    FetchDataPaginatedListener replaceLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(ReplaceSTBActivity.this);
        }

        @Override
        public void onFetchComplete(String jsonArray, String totalCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + jsonArray);
            // The old numbers come from the extras and the new ones from the labels filled in
            // onActivityResult.
            Toasty.success(ReplaceSTBActivity.this, "Account ("+smartcardno+", "+stbno+") pairing replaced successfully with ("+tv_smartcard_lbl2.getText().toString()+","+tv_stb_no2.getText().toString()+")").show();
            CommonUtils.setRefreshToken(ReplaceSTBActivity.this);
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);
            // On failure the screen stays open with its choices intact, so the user can save
            // again.
            CommonUtils.showToasty(ReplaceSTBActivity.this,msg,"error");
        }
    };



}

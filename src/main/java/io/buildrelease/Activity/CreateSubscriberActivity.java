/*
 * Collects a new subscriber's details and the picks for its first account, then creates both on
 * the server in two requests. Each picker is another activity started for a result under a REQ_
 * code; onActivityResult decodes the extra it returns into a field and redraws that field's label.
 * The picks form a chain: operator, then STB, whose brand limits scheme and packs, then packs,
 * which the recharge period is chosen for. Changing an earlier pick therefore clears the later
 * ones. save validates every field, sends createCustomer, keeps the returned subscriber id and
 * then calls createAccount, reusing that id if only the account step has to be retried.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.CreateSubscriber_AddPackAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedIdIntegerListInterface;
import io.buildrelease.models.AccountCreationPayload;
import io.buildrelease.models.AddPackModal;
import io.buildrelease.models.AddRechargePeriodPlan;
import io.buildrelease.models.AddSTBListModal;
import io.buildrelease.models.AddSchemeModal;
import io.buildrelease.models.CreateCustomerPaylod;
import io.buildrelease.models.CustomerResiTypeModal;
import io.buildrelease.models.EditProfielPayload;
import io.buildrelease.models.GenderModal;
import io.buildrelease.models.LCOListModal;
import io.buildrelease.models.SubscriberUpdateModalResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a subscriber (createCustomer) and then its account (createAccount) with the operator,
 * sub-location, STB, scheme, packs and recharge period chosen in the pickers.
 */
public class CreateSubscriberActivity extends AppCompatActivity implements View.OnClickListener, SelectedIdIntegerListInterface {

    /**
     * onActivityResult uses these request codes to tell which picker returned, so each must be
     * distinct.
     */
    private static final int REQ_OPERATOR = 1, REQ_SUBLOCATION = 2, REQ_STB = 3, REQ_SCHEME = 4, REQ_PACKS = 5, REQ_PERIOD = 6;
    String TAG = "CreateSubscriber";
    APIInterface apiInterface;

    TextView tv_operator, tv_sublocation, tv_stb, tv_scheme, tv_recharge_period;
    EditText et_safno, et_first_name, et_last_name, et_mobile, et_email, et_installation_address, et_billing_address, et_pincode;
    Spinner sp_gender, sp_sub_type;
    RecyclerView recyclerView;
    CreateSubscriber_AddPackAdapter mAdapter;

    /**
     * Server ids for the spinner entries, offset by one because position 0 of each spinner is a
     * prompt: spinner position p maps to genderIds.get(p - 1), and the same holds for subTypeIds.
     */
    List<Integer> genderIds = new ArrayList<>();
    List<Integer> subTypeIds = new ArrayList<>();
    /**
     * The chosen packs, shared with the adapter by reference, so this list is only cleared and
     * refilled, never reassigned.
     */
    List<AddPackModal.Datum> packList = new ArrayList<>();
    String operatorId;
    LCOListModal.Datum sublocation;
    AddSTBListModal.Datum stb;
    AddSchemeModal.Datum scheme;
    AddRechargePeriodPlan.Rp0 rechargePeriod;
    /**
     * Set once createCustomer succeeds; while it is non-null, save skips creating the customer
     * again and goes straight to the account.
     */
    String createdSubscriberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_subscriber);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Create Subscriber");
        }
        connectUI();
        // The logged-in operator is the starting choice. setOperator writes to tv_operator and the
        // adapter, which is why connectUI must run before it.
        setOperator(UtilPref.getOperatorID(this));
        // The two lookup lists load independently. Until a list answers, its spinner has no
        // adapter, its selected position is below 1, and validation stops there.
        new ApiRequest(this).request(apiInterface.getGenderList(UtilPref.getAuth(this)), getGenderListener);
        new ApiRequest(this).request(apiInterface.getResTypeList(UtilPref.getAuth(this)), getResTypeListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void connectUI() {
        tv_operator = findViewById(R.id.tv_operator);
        tv_sublocation = findViewById(R.id.tv_sublocation);
        tv_stb = findViewById(R.id.tv_stb);
        tv_scheme = findViewById(R.id.tv_scheme);
        tv_recharge_period = findViewById(R.id.tv_recharge_period);
        et_safno = findViewById(R.id.et_safno);
        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_installation_address = findViewById(R.id.et_installation_address);
        et_billing_address = findViewById(R.id.et_billing_address);
        et_pincode = findViewById(R.id.et_pincode);
        sp_gender = findViewById(R.id.sp_gender);
        sp_sub_type = findViewById(R.id.sp_sub_type);
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new CreateSubscriber_AddPackAdapter(this, packList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // One listener handles all seven buttons; onClick branches on the view id.
        int[] buttons = {R.id.btn_operator, R.id.btn_sublocation, R.id.btn_stb, R.id.btn_scheme, R.id.btn_packs, R.id.btn_recharge_period, R.id.btn_save};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Operator, sub-location, STB and save work without an STB; every branch after the stb ==
        // null check needs one, because brandIntent reads its brand.
        if (id == R.id.btn_operator) {
            startActivityForResult(new Intent(this, OperatorFilterList.class), REQ_OPERATOR);
        } else if (id == R.id.btn_sublocation) {
            startActivityForResult(new Intent(this, SublocationActivity.class), REQ_SUBLOCATION);
        } else if (id == R.id.btn_stb) {
            // The STB picker is scoped to the operator id that is current when the button is
            // tapped.
            startActivityForResult(new Intent(this, AddSTBActivity.class).putExtra("operatorId", operatorId), REQ_STB);
        } else if (id == R.id.btn_save) {
            save();
        } else if (stb == null) {
            // Schemes, packs and recharge periods depend on the STB's brand.
            CommonUtils.showToasty(this, "Please select STB first", "warning");
        } else if (id == R.id.btn_scheme) {
            startActivityForResult(brandIntent(AddSchemeActivity.class), REQ_SCHEME);
        } else if (id == R.id.btn_packs) {
            startActivityForResult(brandIntent(AddBaseActivity.class), REQ_PACKS);
        } else if (id == R.id.btn_recharge_period) {
            if (packList.isEmpty()) {
                CommonUtils.showToasty(this, "Please select Packs first", "warning");
            } else {
                // Recharge periods are requested for the chosen packs; for example, packs 12 and
                // 40 send plan_ids "12-40".
                startActivityForResult(brandIntent(AddRechargPeriodActivity.class).putExtra("plan_ids", planIds()), REQ_PERIOD);
            }
        }
    }

    /**
     * Only reached after onClick has checked that stb is non-null.
     */
    private Intent brandIntent(Class<?> picker) {
        return new Intent(this, picker).putExtra("operatorId", operatorId).putExtra("brandId", stb.getBrandId());
    }

    /**
     * The chosen pack ids joined by "-", the form the recharge-period path takes.
     */
    private String planIds() {
        // onClick calls this only when at least one pack is chosen, so the joined string is never
        // empty there.
        List<String> ids = new ArrayList<>();
        for (AddPackModal.Datum pack : packList) {
            ids.add(String.valueOf(pack.getId()));
        }
        return TextUtils.join("-", ids);
    }

    /**
     * STB, scheme, packs and recharge period belong to one operator, so a new operator clears them.
     */
    private void setOperator(String id) {
        operatorId = id;
        tv_operator.setText("Operator ID: " + id);
        // The sub-location is kept; only the picks that hang on the operator are reset.
        stb = null;
        scheme = null;
        tv_stb.setText("");
        tv_scheme.setText("");
        packList.clear();
        mAdapter.notifyDataSetChanged();
        setRechargePeriod(null);
    }

    private void setRechargePeriod(AddRechargePeriodPlan.Rp0 period) {
        rechargePeriod = period;
        // Shows the name, two spaces, the rupee sign and the amount as format2decimal renders it;
        // a null period empties the label.
        tv_recharge_period.setText(period == null ? "" : period.getName() + "  " + CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(period.getAmount()));
    }

    public void removePack(int position) {
        // The position indexes packList; an index outside the list makes List.remove throw
        // IndexOutOfBoundsException.
        packList.remove(position);
        mAdapter.notifyDataSetChanged();
        // The recharge period was chosen for the old set of packs.
        setRechargePeriod(null);
    }

    @Override
    public void selectedIds(List<Integer> ids) {
        // The chosen-packs list has no selection of its own; packs are removed through removePack.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves every current pick unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Gson gson = new Gson();
        if (requestCode == REQ_OPERATOR) {
            // Any operator result, even the same id again, resets the STB, scheme, packs and
            // period.
            setOperator(data.getStringExtra("result"));
        } else if (requestCode == REQ_SUBLOCATION) {
            sublocation = gson.fromJson(data.getStringExtra("data"), LCOListModal.Datum.class);
            tv_sublocation.setText(sublocation.getName());
        } else if (requestCode == REQ_STB) {
            stb = gson.fromJson(data.getStringExtra("data"), AddSTBListModal.Datum.class);
            tv_stb.setText("STB: " + stb.getStbno() + "\nSmart card: " + stb.getSmartcardno());
            // The scheme and packs of another brand no longer fit.
            scheme = null;
            tv_scheme.setText("");
            packList.clear();
            mAdapter.notifyDataSetChanged();
            setRechargePeriod(null);
            // The new STB is locked on the server. lockStbListener only logs the answer, so a
            // failed lock does not block the rest of the form.
            new ApiRequest(this).request(apiInterface.lockStb(UtilPref.getAuth(this), "" + stb.getId()), lockStbListener);
        } else if (requestCode == REQ_SCHEME) {
            scheme = gson.fromJson(data.getStringExtra("data"), AddSchemeModal.Datum.class);
            tv_scheme.setText(scheme.getName());
        } else if (requestCode == REQ_PACKS) {
            // The picker's list replaces the old packs rather than adding to them, and the period
            // is cleared because it was chosen for the old set.
            packList.clear();
            // Packs arrive as a Serializable ArrayList under "data", not as a JSON string like the
            // other pickers.
            packList.addAll((ArrayList<AddPackModal.Datum>) data.getExtras().getSerializable("data"));
            mAdapter.notifyDataSetChanged();
            setRechargePeriod(null);
        } else if (requestCode == REQ_PERIOD) {
            setRechargePeriod(gson.fromJson(data.getStringExtra("data"), AddRechargePeriodPlan.Rp0.class));
        }
    }

    /**
     * Toasts the first missing field and returns false; email is optional.
     */
    public boolean validateMandatoryFields() {
        // Checks run in form order and stop at the first gap, so only one message shows at a time.
        // For example, with no sub-location and no first name, only the sub-location message
        // appears. For the spinners, "< 1" covers both the prompt at position 0 and the position
        // of a spinner that has no adapter yet.
        String missing = null;
        if (sublocation == null) missing = "Please select Sub-location";
        else if (et_safno.getText().toString().isEmpty()) missing = "Please enter Form/SAF number";
        else if (et_first_name.getText().toString().isEmpty()) missing = "Please enter First Name";
        else if (et_last_name.getText().toString().isEmpty()) missing = "Please enter Last Name";
        else if (sp_gender.getSelectedItemPosition() < 1) missing = "Please Select Gender";
        else if (sp_sub_type.getSelectedItemPosition() < 1) missing = "Please select Customer Type";
        else if (et_mobile.getText().toString().isEmpty()) missing = "Please enter Mobile Number";
        else if (et_installation_address.getText().toString().isEmpty()) missing = "Please enter Installation Address";
        else if (et_billing_address.getText().toString().isEmpty()) missing = "Please enter Billing Address";
        else if (et_pincode.getText().toString().isEmpty()) missing = "Please enter Pincode";
        else if (stb == null) missing = "Please select STB";
        else if (scheme == null) missing = "Please select Scheme";
        else if (packList.isEmpty()) missing = "Please select Packs";
        else if (rechargePeriod == null) missing = "Please select Recharge Period";
        if (missing != null) {
            CommonUtils.showToasty(this, missing, "error");
        }
        return missing == null;
    }

    public void save() {
        if (!validateMandatoryFields()) {
            return;
        }
        if (createdSubscriberId != null) {
            // The subscriber already exists; only its account is still to be created.
            createAccount(createdSubscriberId);
            return;
        }
        CreateCustomerPaylod payload = new CreateCustomerPaylod();
        payload.setOperatorId(operatorId);
        payload.setFormno(et_safno.getText().toString());
        payload.setFname(et_first_name.getText().toString());
        payload.setLname(et_last_name.getText().toString());
        // Subtracting one undoes the prompt offset; for example, the second real gender at
        // position 2 sends genderIds.get(1).
        payload.setGender(genderIds.get(sp_gender.getSelectedItemPosition() - 1));
        payload.setCustomerType(subTypeIds.get(sp_sub_type.getSelectedItemPosition() - 1));
        payload.setMobileNo(et_mobile.getText().toString());
        // Email is sent as typed, possibly empty, since validation does not require it.
        payload.setEmail(et_email.getText().toString());
        payload.setInstallationAddress(et_installation_address.getText().toString());
        payload.setPincode(et_pincode.getText().toString());
        // The billing address takes the same pincode as the installation address, because the form
        // has a single pincode field.
        EditProfielPayload.BillingAddress billingAddress = new EditProfielPayload.BillingAddress();
        billingAddress.setAddr(et_billing_address.getText().toString());
        billingAddress.setPincode(et_pincode.getText().toString());
        payload.setBillingAddress(billingAddress);
        new ApiRequest(this).request(apiInterface.createCustomer(UtilPref.getAuth(this), payload), createCustomerListener);
    }

    public void createAccount(String subscriberId) {
        AccountCreationPayload payload = new AccountCreationPayload();
        // Every pick is read here without a null check; both callers reach this only after
        // validateMandatoryFields has passed in save.
        payload.setSubscriberId(subscriberId);
        payload.setOperatorId(operatorId);
        payload.setSublocationId(sublocation.getId());
        payload.setPairingId(stb.getId());
        payload.setSchemeId(scheme.getId());
        List<Integer> bouqueIds = new ArrayList<>();
        // Packs are sent as their ids, in the order they appear in packList.
        for (AddPackModal.Datum pack : packList) {
            bouqueIds.add(pack.getId());
        }
        payload.setBouqueIds(bouqueIds);
        payload.setRperiodId(rechargePeriod.getId());
        new ApiRequest(this).request(apiInterface.createAccount(UtilPref.getAuth(this), payload), createAccountListener);
    }

    FetchDataListener createCustomerListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CreateSubscriberActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // The answer carries the new subscriber, whose id the account is created under.
            createdSubscriberId = new Gson().fromJson(data, SubscriberUpdateModalResponse.class).getData().getId();
            // If createAccount then fails, createdSubscriberId stays set, so the next save retries
            // only the account.
            createAccount(createdSubscriberId);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CreateSubscriberActivity.this, msg, "error");
        }
    };

    FetchDataListener createAccountListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CreateSubscriberActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // The server answer is passed to showSuccessMessage as it is, and the screen then
            // closes.
            CommonUtils.showSuccessMessage(CreateSubscriberActivity.this, data, "Subscriber created");
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CreateSubscriberActivity.this, msg, "error");
        }
    };

    /**
     * The lock result is only logged, as on the replace-STB screen.
     */
    FetchDataListener lockStbListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data) {
            Log.d(TAG, "lockStb: " + data);
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "lockStb: " + msg);
        }
    };

    FetchDataListener getGenderListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data) {
            // Position 0 is a prompt with no id, which is why genderIds runs one behind
            // spinnerData.
            List<String> spinnerData = new ArrayList<>();
            spinnerData.add("Select Gender");
            // Cleared before refilling so that a repeated answer does not double the ids and shift
            // the offset.
            genderIds.clear();
            for (GenderModal.Datum datum : new Gson().fromJson(data, GenderModal.class).getData()) {
                spinnerData.add(datum.getName());
                genderIds.add(datum.getId());
            }
            setSpinner(sp_gender, spinnerData);
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(CreateSubscriberActivity.this, msg, "error");
        }
    };

    FetchDataListener getResTypeListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data) {
            List<String> spinnerData = new ArrayList<>();
            spinnerData.add("Select Customer Type");
            // Same prompt offset as the gender list: subTypeIds.get(p - 1) belongs to spinner
            // position p.
            subTypeIds.clear();
            for (CustomerResiTypeModal.Datum datum : new Gson().fromJson(data, CustomerResiTypeModal.class).getData()) {
                spinnerData.add(datum.getName());
                subTypeIds.add(datum.getId());
            }
            setSpinner(sp_sub_type, spinnerData);
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(CreateSubscriberActivity.this, msg, "error");
        }
    };

    /**
     * Used by both lookup listeners: simple_spinner_item for the closed view and
     * simple_spinner_dropdown_item for the open list.
     */
    private void setSpinner(Spinner spinner, List<String> spinnerData) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerData);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }
}

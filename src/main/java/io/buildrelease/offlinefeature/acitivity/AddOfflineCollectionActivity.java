/*
 * Records a collection against one account while offline. The account and customer details come
 * from intent extras, the payment mode and bank lists come from LocalDataGenerator, and the months
 * picked in a dialog become the remark. Spinner listeners keep paymentModeId and bankId in step
 * with the selection. checkErrors gates the Add button, and sendAddCreditsRequest builds an
 * AddCollectionsRequestBody that addCreditsLocal copies into an LCOCollection. InsertCollection
 * writes that row through the Repository on a background thread and then closes the screen. Month
 * selection lives on the shared monthTags objects, which MonthAdapter toggles and getBadDebtRmk
 * reads.
 */
package io.buildrelease.offlinefeature.acitivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Activity.AddCollectionActivity;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.models.AddCollections.AddCollectionsRequestBody;
import io.buildrelease.offlinefeature.data.LocalDataGenerator;
import io.buildrelease.offlinefeature.data.model.BankList;
import io.buildrelease.offlinefeature.data.model.LCOCollection;
import io.buildrelease.offlinefeature.data.model.PaymentMode;
import io.buildrelease.offlinefeature.data.repository.Repository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AddOfflineCollectionActivity extends AppCompatActivity {

    Group groupCheque;
    Spinner spBankName, spPaymentMode;
    Button btnAddCredits;
    EditText etCreditAmount, etChequeNumber, etChequeDate;
    EditText etBadAmt, etBadRmk;
    /**
     * Spinner labels. Index 0 is the placeholder, so label p pairs with paymentModeIds.get(p - 1).
     */
    List<String> paymentModes;
    ChipGroup chip_months;
    private List<Integer> paymentModeIds = new ArrayList<>();
    /**
     * Bank ids as strings, offset by one from the bank spinner positions because of the
     * placeholder.
     */
    private List<String> bankIds = new ArrayList<>();
    /**
     * Null while no bank is chosen. checkErrors treats null as missing for any mode other than 0.
     */
    private String bankId = null;
    /**
     * Holds -1 before any selection and -2 when the placeholder is picked; otherwise it holds the
     * chosen mode's id. An id of 0 selects the shorter flow without bank or cheque fields.
     */
    private int paymentModeId = -1;
    /**
     * Cleared at the start of each submit, so every body carries exactly one account and one
     * metadata bean.
     */
    ArrayList<String> accId = new ArrayList<>();

    List<AddCollectionsRequestBody.MetaDataBean> metaDataBeans = new ArrayList<>();
    List<LCOCollection> lcoCollections;
    Repository repository;
    String name = "";
    String customer_id = "";
    String mobile = "";
    String paymentModeName = "";
    /**
     * Must hold a decimal integer for the save to succeed, because addCreditsLocal parses it.
     */
    String accountId = "";


    /**
     * The progress dialog opened on start is closed in both the completion and the failure
     * callback.
     */
    private FetchDataListener getAccountDataListener3 = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddOfflineCollectionActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // Walks data.details.sucess.<accountId>.success. Each absent level is replaced by an
            // empty object, so a missing key leaves msg empty instead of throwing. Malformed JSON
            // or a null accountId ends in the catch, and the screen stays open.
            try {
                String msg = "";
                JSONObject jsonObject = new JSONObject(data);
                JSONObject data2 = new JSONObject();
                if (jsonObject.has("data")) {
                    data2 = jsonObject.getJSONObject("data");
                }
                JSONObject details = new JSONObject();
                if (data2.has("details")) {
                    details = data2.getJSONObject("details");
                }
                JSONObject success = new JSONObject();
                if (details.has("sucess")) {
                    success = details.getJSONObject("sucess");

                }
                JSONObject oBj = new JSONObject();
                // The key is the trimmed account id, e.g. an extra of " 42 " looks up "42".
                if (success.has("" + accountId.trim())) {
                    oBj = success.getJSONObject("" + accountId.trim());

                }
                if (oBj.has("success")) {
                    msg = oBj.getString("success");
                }
                Log.d("XXXXXXXXXX", "onFetchComplete: " + msg);
                Toasty.success(
                        AddOfflineCollectionActivity.this,
                        msg, Toast.LENGTH_LONG).show();
                // The token is refreshed and the screen closed only after a response that parsed.
                CommonUtils.setRefreshToken(AddOfflineCollectionActivity.this);
                finish();
            } catch (Exception e) {
                Toasty.success(
                        AddOfflineCollectionActivity.this,
                        e.toString(), Toast.LENGTH_LONG).show();
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(AddOfflineCollectionActivity.this, msg, "error");
        }

    };

    List<AddCollectionActivity.MonthTag> selectedMonths = new ArrayList<>();
    MonthAdapter monthAdapter = new AddOfflineCollectionActivity.MonthAdapter();
    List<AddCollectionActivity.MonthTag> monthTags = AddCollectionActivity.getMonth();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_offline_collection);
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Missing extras are read as null. accountId must later parse as an integer.
        accountId = getIntent().getStringExtra("accountId");
        name = getIntent().getStringExtra("name");
        customer_id = getIntent().getStringExtra("customer_id");
        mobile = getIntent().getStringExtra("mobile");
        repository = MyApplication.getRepository(getApplication());
        Log.d("ACCID", "onCreate: " + accountId);
        getSupportActionBar().setTitle("Add Collection");
        // connectUI must run first so the spinner fields are bound before getPaymentModes and
        // getBankNames attach adapters.
        connectUI();
        getPaymentModes();
        getBankNames();


    }

    private void connectUI() {
        lcoCollections = new ArrayList<>();
        groupCheque = findViewById(R.id.group_cheque);
        spBankName = findViewById(R.id.sp_bank_name);
        spPaymentMode = findViewById(R.id.sp_payment_mode);
        btnAddCredits = findViewById(R.id.btn_add_credits);
        etChequeDate = findViewById(R.id.et_cheque_date);
        chip_months = findViewById(R.id.chip_months);
        etCreditAmount = findViewById(R.id.et_credit_amount);
        etChequeNumber = findViewById(R.id.et_cheque_number);
        etBadAmt = findViewById(R.id.et_bad_debt_amt);
        etBadRmk = findViewById(R.id.et_bad_debt_rmk);
        spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the placeholder, e.g. position 3 maps to bankIds.get(2).
                if (pos != 0) {
                    bankId = "" + bankIds.get(pos - 1);

                } else {
                    bankId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // paymentModeName takes the label even when the placeholder is picked.
                paymentModeName = paymentModes.get(pos);
                if (pos != 0) {
                    Log.d("XXXXXXXXXX", "onItemSelected: position : " + pos + " paymentId : " + paymentModeIds.get(pos - 1) + "payment Mode" + paymentModes.get(pos));
                    paymentModeId = paymentModeIds.get(pos - 1);
                    // Mode id 0 hides the cheque group. Any other id reloads the bank list and
                    // shows the group.
                    if (paymentModeId != 0) {
                        getBankNames();
                        groupCheque.setVisibility(View.VISIBLE);
                    } else {
                        groupCheque.setVisibility(View.GONE);
                    }
                } else {
                    // -2 marks the placeholder so that checkErrors rejects submission.
                    paymentModeId = -2;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnAddCredits.setOnClickListener(view -> {
            sendAddCreditsRequest();
        });

        etChequeDate.setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(AddOfflineCollectionActivity.this,
                    (datePicker, i, i1, i2) -> {
                        // DatePicker months are zero-based, hence i1 + 1. Parts are not
                        // zero-padded, e.g. month index 2 and day 5 give year-3-5.
                        etChequeDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }, year, month, day);
            datePickerDialog.show();
        });

    }

    /**
     * Rebuilds the two parallel lists with the placeholder first. The id kept is getId(), not
     * getPayment_id().
     */
    private void getPaymentModes() {
        paymentModes = new ArrayList<>();
        paymentModes.clear();
        paymentModeIds.clear();
        paymentModes.add("Select Payment Mode");
        for (PaymentMode paymentMode : LocalDataGenerator.getPaymentModeList()) {
            Log.d("XXXXXXXXXX", "getPaymentModes: name : " + paymentMode.getName() + " id : " + paymentMode.getPayment_id() + " primary id " + paymentMode.getId());
            paymentModes.add(paymentMode.getName());
            paymentModeIds.add(paymentMode.getId());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, paymentModes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPaymentMode.setAdapter(arrayAdapter);
    }

    /**
     * Called from onCreate and again on each non-zero mode selection. Each call sets a fresh
     * adapter that replaces the previous list. Only ids are kept here; the bank name sent later is
     * read from the spinner's selected text.
     */
    private void getBankNames() {
        List<String> bankNames = new ArrayList<>();
        bankNames.clear();
        bankIds.clear();
        bankNames.add("Select Bank");
        for (BankList bankList : LocalDataGenerator.getBankList()) {
            Log.d("XXXXXXXXXX", "getBankNames: name : " + bankList.getName() + " id : " + bankList.getId() + " primary id : " + bankList.getId());
            bankNames.add(bankList.getName());
            bankIds.add(bankList.getId() + "");
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBankName.setAdapter(arrayAdapter);
    }

    private void sendAddCreditsRequest() {
        // If checkErrors reports a gap, the only effect is an error toast.
        if (!checkErrors()) {
            AddCollectionsRequestBody body = null;
            accId.clear();
            metaDataBeans.clear();
            // Mode 0 uses the bean constructor without instrument date, number and bank. Other
            // modes include them, taking the bank name from the selected spinner label.
            if (paymentModeId == 0) {
                accId.add(accountId);
                metaDataBeans.add(new AddCollectionsRequestBody.MetaDataBean(accountId, etCreditAmount.getText().toString(), paymentModeId, etBadAmt.getText().toString(), etBadRmk.getText().toString()));
                body = new AddCollectionsRequestBody(getBadDebtRmk(), accId, metaDataBeans);
            } else {
                accId.add(accountId);
                metaDataBeans.add(new AddCollectionsRequestBody.MetaDataBean(accountId, etCreditAmount.getText().toString(), paymentModeId, etChequeDate.getText().toString(), etChequeNumber.getText().toString(), spBankName.getSelectedItem().toString(), etBadAmt.getText().toString(), etBadRmk.getText().toString()));
                body = new AddCollectionsRequestBody(getBadDebtRmk(), accId, metaDataBeans);
            }
            try {
                // Serializing, reparsing and saving share one try. A failure in any of them,
                // including a non-integer account id in addCreditsLocal, is only logged, and the
                // screen stays open.
                String requestBody = new GsonBuilder().create().toJson(body);

                JsonParser parser = new JsonParser();
                JsonObject requestBodyJson = (JsonObject) parser.parse(requestBody);
                addCreditsLocal(body);

            } catch (Exception e) {
                Log.e("XXXXXXXXXX", "sendAddCreditsRequest: ", e);
            }

        } else {
            Toasty.error(AddOfflineCollectionActivity.this, "Please fill in all the details").show();
        }
    }

    /**
     * Returns true when the form is incomplete. Once a mode is chosen, the month remark and the
     * amount are always required. Non-zero modes also need a cheque date, a cheque number and a
     * bank. The bad-debt amount and remark fields are never checked. While paymentModeId is still
     * -1, the last branch applies.
     */
    private boolean checkErrors() {
        boolean error = false;
        if (paymentModeId == -2) {
            error = true;
        } else if (paymentModeId == 0) {
            error = getBadDebtRmk().isEmpty() || etCreditAmount.getText().toString().isEmpty();
        } else {
            error = getBadDebtRmk().isEmpty() || etChequeDate.getText().toString().isEmpty() || etChequeNumber.getText().toString().isEmpty() || etCreditAmount.getText().toString().isEmpty() || bankId == null;
        }
        return error;
    }

    private void addCredits(JsonObject requestBodyJson) {
        new LCOCollection();
    }

    /**
     * Copies the first metadata bean plus the customer extras into a new LCOCollection. Both the
     * account id and the collection id are parsed from accountId, so a non-integer value throws
     * NumberFormatException here.
     */
    private void addCreditsLocal(AddCollectionsRequestBody body) {
        LCOCollection lcoCollection = new LCOCollection();
        Log.d("XXXXXXXXXX", "addCreditsLocal: account id" + body.getMetaData().get(0).getAccountId());
        lcoCollection.setAccount_id(Integer.parseInt(body.getMetaData().get(0).getAccountId()));
        lcoCollection.setAmount(body.getMetaData().get(0).getAmount());
        lcoCollection.setBankname(body.getMetaData().get(0).getBankname());
        lcoCollection.setInstrument_date(body.getMetaData().get(0).getInstrumentDate());
        lcoCollection.setInstrument_no(body.getMetaData().get(0).getInstrumentNo());
        lcoCollection.setPayment_mode(body.getMetaData().get(0).getPaymentMode());
        // The remark is the comma-joined month string from getBadDebtRmk.
        lcoCollection.setRemark(body.getRemark());
        lcoCollection.setCustomerID(customer_id);
        lcoCollection.setCustomerName(name);
        lcoCollection.setMobile(mobile);
        lcoCollection.setPaymentModeName(paymentModeName);
        lcoCollection.setCollection_id(Integer.parseInt(accountId));
        Log.d("XXXXXXXXXX", "addCreditsLocal: json" + new Gson().toJson(lcoCollections).toString());
        // The insert runs off the main thread. Finishing the screen waits for onPostExecute.
        new InsertCollection().execute(lcoCollection);

    }


    /**
     * doInBackground inserts the single row on a worker thread. onPostExecute then runs on the
     * main thread, where it toasts and closes the screen.
     */
    private class InsertCollection extends AsyncTask<LCOCollection, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected Void doInBackground(LCOCollection... lcoCollectionsAsync) {
            repository.insertCollection(lcoCollectionsAsync[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            CommonUtils.showToasty(AddOfflineCollectionActivity.this, "Collection Added", "success");
            finish();
            Log.d("XXXXXXXXXX", "onPostExecute: data inserted ");
        }
    }


    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onMonthClick(View view) {
        showAlertDialogButtonClicked();
    }

    /**
     * Reuses the single monthAdapter, so ticks made earlier persist across openings of the dialog.
     * Only OK copies the ticked tags into selectedMonths and redraws the chips. Closing the dialog
     * any other way leaves the ticks on monthTags, which getBadDebtRmk still reads.
     */
    public void showAlertDialogButtonClicked() {

        // Builder variable create
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        // Set the dialog title
        builder.setTitle("Select Months");

        // Inflate the xml file in your view
        View view = getLayoutInflater().inflate(R.layout.dialog_months, null);
        builder.setView(view);

        RecyclerView monthList = view.findViewById(R.id.month_rv);
        monthList.setLayoutManager(new LinearLayoutManager(this));
        monthList.setAdapter(monthAdapter);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedMonths.clear();
                selectedMonths.addAll(monthAdapter.getSelected());
                setCategoryChips();

            }
        });

        // Create the Alert dialog
        android.app.AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();

    }

    /**
     * Replaces all chips with one per entry in selectedMonths. The 10dp padding is converted to
     * pixels, e.g. 20px at a density of 2. Closing a chip removes it and clears its tag's
     * selection by matching the chip text.
     */
    public void setCategoryChips() {
        chip_months.removeAllViews();
        for (AddCollectionActivity.MonthTag planTag : selectedMonths) {
            Chip mChip = (Chip) this.getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
            mChip.setText(planTag.months);
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            mChip.setPadding(paddingDp, 0, paddingDp, 0);
            mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(mChip.getText().toString());
                    chip_months.removeView(v);
                }
            });
            chip_months.addView(mChip);
        }
    }

    /**
     * Joins the ticked month labels with commas, then drops the trailing comma, e.g. A and B give
     * "A,B," and then "A,B". With nothing ticked it returns an empty string, which checkErrors
     * treats as missing.
     */
    public String getBadDebtRmk() {
        String monthS = "";
        if (monthAdapter.getSelected().size() > 0) {
            for (AddCollectionActivity.MonthTag selected : monthAdapter.getSelected()) {
                monthS = monthS + selected.months + ",";
            }

            monthS = monthS.substring(0, monthS.length() - 1);
        }
        return monthS;
    }

    /**
     * Drops the first selectedMonths entry with this label, breaking right after removal so the
     * loop never continues over a list changed under it. It then clears the flag on every
     * monthTags entry with the label, so the adapter and getBadDebtRmk stop counting it.
     */
    void remove(String text) {
        for (AddCollectionActivity.MonthTag planTag : selectedMonths) {
            if (planTag.months.equals(text)) {
                selectedMonths.remove(planTag);
                break;
            }
        }
        for (int i = 0; i < monthTags.size(); i++) {
            AddCollectionActivity.MonthTag planTag = monthTags.get(i);
            if (planTag.months.equals(text)) {
                planTag.setSelected(false);
                monthTags.set(i, planTag);
            }
        }

    }

    /**
     * Shows each entry of the activity's monthTags with a checkbox. Selection is stored on the
     * MonthTag objects, not in the adapter. monthTags is read only when rows are bound or queried,
     * which happens after all field initializers have run.
     */
    class MonthAdapter extends RecyclerView.Adapter<AddOfflineCollectionActivity.MonthAdapter.MonthViewHolder> {

        public MonthAdapter() {
        }

        @NonNull
        @Override
        public AddOfflineCollectionActivity.MonthAdapter.MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month, parent, false);
            return new AddOfflineCollectionActivity.MonthAdapter.MonthViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AddOfflineCollectionActivity.MonthAdapter.MonthViewHolder holder, int position) {
            final AddCollectionActivity.MonthTag planTag = monthTags.get(position);
            holder.checkBox.setChecked(planTag.isSelected);
            holder.txtMonth.setText(planTag.months);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the tag's flag and rebinds all rows so each checkbox reflects its
                    // tag.
                    boolean selected = !planTag.isSelected;
                    planTag.setSelected(selected);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Scans monthTags in list order, so the remark lists months in that order whatever order
         * they were ticked in.
         */
        List<AddCollectionActivity.MonthTag> getSelected() {
            List<AddCollectionActivity.MonthTag> selectedList = new ArrayList<>();
            for (AddCollectionActivity.MonthTag planSelected : monthTags) {
                if (planSelected.isSelected) {
                    selectedList.add(planSelected);
                }
            }
            return selectedList;
        }

        @Override
        public int getItemCount() {
            return monthTags.size();
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {

            TextView txtMonth;
            CheckBox checkBox;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                txtMonth = itemView.findViewById(R.id.txt_month);
                checkBox = itemView.findViewById(R.id.month_check);
            }
        }
    }


}

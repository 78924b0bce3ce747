/*
 * Records a collection payment for the account whose id arrives in the "accountId" intent extra.
 * On creation it fetches payment modes and bank names into two spinners, keeping lists in parallel
 * where spinner position minus one indexes the list, because position 0 is a placeholder. A
 * non-zero payment mode reveals the cheque fields and reloads banks. Months are ticked in a dialog
 * backed by MonthAdapter over the shared monthTags list, with a free-text remark, and chips mirror
 * the confirmed months. Submitting runs checkErrors, builds an AddCollectionsRequestBody, posts it
 * as a JsonObject, and on success opens AddCollectionResultActivity with the raw response and
 * closes.
 */
package io.buildrelease.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityAddCollectionBinding;
import io.buildrelease.models.AddCollections.AddCollectionsRequestBody;
import io.buildrelease.models.LCOList.BankNamesResponse;
import io.buildrelease.models.LCOList.PaymentModesResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AddCollectionActivity extends AppCompatActivity {
    /**
     * Bound in onCreate before connectUI, so every listener and handler that reads views through
     * it runs only after the layout exists.
     */
    ActivityAddCollectionBinding addCollectionBinding;
    /**
     * Built in onCreate after connectUI and read by the three request helpers, so requests cannot
     * start earlier.
     */
    APIInterface apiInterface;
    /**
     * Sent as the single entry of the account list and also used, trimmed, as the key looked up in
     * the success response.
     */
    private String accountId = "";
    /**
     * Aligned with the payment spinner offset by one: spinner position i reads
     * paymentModeIds.get(i - 1).
     */
    private List<Integer> paymentModeIds = new ArrayList<>();
    /**
     * Holds bank names, in the same offset-by-one order as the bank spinner entries.
     */
    private List<String> bankIds = new ArrayList<>();

    
    /**
     * Null while the bank placeholder is chosen; checkErrors treats null as missing for non-zero
     * modes.
     */
    private String bankId = null;
    /**
     * -1 means no mode chosen, 0 is the mode without cheque fields, and any other value requires
     * cheque date, number and bank.
     */
    private int paymentModeId = -1;
    /**
     * Cleared and refilled on each submit, so repeated taps still send one account.
     */
    ArrayList<String> accId = new ArrayList<>();
    ArrayList<AddCollectionsRequestBody.MetaDataBean> metaDataBeans = new ArrayList<>();



    /**
     * Handles the payment-mode response by rebuilding the mode spinner and its id list together.
     */
    private FetchDataListener getAccountDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(AddCollectionActivity.this));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                Gson gson = new Gson();
                PaymentModesResponse paymentModesResponse = gson.fromJson(data, PaymentModesResponse.class);
                List<String> set = new ArrayList<>();
                set.clear();
                // Clearing keeps the ids aligned with the new adapter when the request runs again.
                paymentModeIds.clear();


                // Placeholder at position 0. With modes A (id 0) and B (id 3) the spinner reads
                // placeholder, A, B, and picking position 2 gives paymentModeIds.get(1) = 3.
                set.add("Select Payment Mode");
                // A null parse leaves the previous adapter in place.
                if (paymentModesResponse != null) {
                    for (PaymentModesResponse.DataBean dataBean : paymentModesResponse.getData()) {
                        set.add(dataBean.getName());
                        paymentModeIds.add(dataBean.getId());

                    }
                    ArrayAdapter<String> accountListAdapter = new ArrayAdapter<>(Objects.requireNonNull(AddCollectionActivity.this), android.R.layout.simple_spinner_item, set);
                    accountListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addCollectionBinding.spPaymentMode.setAdapter(accountListAdapter);
                }


            } catch (Exception e) {
           // Parse errors are only logged; the spinner keeps whatever it showed before.
           Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(Objects.requireNonNull(AddCollectionActivity.this), msg, "error");
        }
    };
    /**
     * Same pattern as the mode listener, filling the bank spinner and bankIds.
     */
    private FetchDataListener getAccountDataListener2 = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(AddCollectionActivity.this));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                Gson gson = new Gson();
                BankNamesResponse bankNamesResponse = gson.fromJson(data, BankNamesResponse.class);
                List<String> set = new ArrayList<>();
                set.clear();
                bankIds.clear();


                set.add("Select Bank");
                if (bankNamesResponse != null) {
                    for (BankNamesResponse.DataBean dataBean : bankNamesResponse.getData()) {
                        set.add(dataBean.getName());
                        // The name itself is stored, so selecting a bank sets bankId to its
                        // display name.
                        bankIds.add(dataBean.getName());

                    }
                    ArrayAdapter<String> accountListAdapter = new ArrayAdapter<>(Objects.requireNonNull(AddCollectionActivity.this), android.R.layout.simple_spinner_item, set);
                    accountListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addCollectionBinding.spBankName.setAdapter(accountListAdapter);
                }


            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(Objects.requireNonNull(AddCollectionActivity.this), msg, "error");
        }
    };

    /**
     * Handles the add-collection response.
     */
    private FetchDataListener getAccountDataListener3 = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddCollectionActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {


                // Walks data, details, sucess, the account id, then success. Each step swaps in
                // the child only when the key exists, so a missing level yields an empty
                // availableLimit rather than an exception.
                JSONObject jsonObj = new JSONObject(data);
                JSONObject data0 = new JSONObject();

                if (jsonObj.has("data")) {

                    data0 = jsonObj.getJSONObject("data");
                }

                JSONObject details = new JSONObject();
                if (data0.has("details")) {

                    details = data0.getJSONObject("details");
                }

                JSONObject sucess = new JSONObject();
                if (details.has("sucess")) {

                    sucess = details.getJSONObject("sucess");
                }

                JSONObject accountId = new JSONObject();
                // The lookup key is the trimmed account id, matching the value placed in the
                // request.
                if (sucess.has("" + AddCollectionActivity.this.accountId.trim())) {

                    accountId = sucess.getJSONObject("" + AddCollectionActivity.this.accountId.trim());
                }

                String availableLimit = "";
                if (accountId.has("success")) {

                    availableLimit = accountId.getString("success");
                }



                Log.d("XXXXXXXXXX", "onFetchComplete: success result--> " + availableLimit);

                // Shows the extracted message, which can be an empty string when any level was
                // absent.
                Toasty.success(AddCollectionActivity.this, availableLimit, Toasty.LENGTH_LONG).show();
                CommonUtils.setRefreshToken(AddCollectionActivity.this);
                // Passes the full raw response as the "data" extra; finish removes this form, so
                // Back does not return to it.
                startActivity(new Intent(AddCollectionActivity.this, AddCollectionResultActivity.class).putExtra("data",data));
                finish();


            } catch (Exception e) {
                // Malformed JSON is reported in a toast and the screen stays open without
                // navigating.
                Toasty.error(AddCollectionActivity.this, e.toString(), Toasty.LENGTH_LONG).show();
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(AddCollectionActivity.this, msg, "error");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before connectUI, which attaches listeners through this binding.
        addCollectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_collection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        accountId = getIntent().getStringExtra("accountId");


        Log.d("ACCID", "onCreate: " + accountId);
        getSupportActionBar().setTitle("Add Collection");


        connectUI();



        // Created before getPaymentModes and getBankNames, which both dereference it.
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        // Starts both requests, and each listener shows and then cancels the progress dialog.
        getPaymentModes();
        getBankNames();


    }

    /**
     * Wires spinner selection, submit, and the cheque-date picker.
     */
    private void connectUI() {
        addCollectionBinding.spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so it resets bankId to null instead of indexing
                // bankIds.
                if (i != 0) {
                    bankId = "" + bankIds.get(i - 1);

                } else {
                    bankId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        addCollectionBinding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    paymentModeId = paymentModeIds.get(i - 1);

                    // Non-zero modes reload the bank list and show the cheque group; mode 0 hides
                    // it, so its fields are not required.
                    if (paymentModeId != 0) {
                        getBankNames();
                        addCollectionBinding.groupCheque.setVisibility(View.VISIBLE);

                    } else {
                        addCollectionBinding.groupCheque.setVisibility(View.GONE);

                    }
                } else {
                    // Placeholder selection makes checkErrors reject any submit; the cheque
                    // group's visibility is left as it was.
                    paymentModeId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        addCollectionBinding.btnAddCredits.setOnClickListener(v -> sendAddCreditsRequest());
        // Opens a date picker preset to today.
        addCollectionBinding.etChequeDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, year, monthOfYear, dayOfMonth) -> addCollectionBinding.etChequeDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth), mYear, mMonth, mDay);
            datePickerDialog.show();
        });
    }

    /**
     * The result arrives in getAccountDataListener.
     */
    private void getPaymentModes() {
        new ApiRequest(this).request(apiInterface.getPaymentModes(UtilPref.getAuth(this)), getAccountDataListener);
    }

    /**
     * The result arrives in getAccountDataListener2; also called again on each non-zero mode pick.
     */
    private void getBankNames() {
        new ApiRequest(this).request(apiInterface.getBankNames(UtilPref.getAuth(this)), getAccountDataListener2);
    }

    /**
     * Validates, builds the request body for the chosen mode, and hands it to addCredits.
     */
    private void sendAddCreditsRequest() {
        if (!checkErrors()) {

            accId.clear();
            metaDataBeans.clear();
            AddCollectionsRequestBody addCreditsRequestBody;
            // Mode 0 uses the short MetaDataBean constructor, which takes its remark from the
            // bad-debt remark field, while the body's top-level remark is the combined month text
            // from getBadDebtRmk.
            if(paymentModeId==0) {

                accId.add(accountId);
                metaDataBeans.add(new AddCollectionsRequestBody.MetaDataBean(accountId, addCollectionBinding.etCreditAmount.getText().toString(), paymentModeId,
                        addCollectionBinding.etBadDebtAmt.getText().toString(), addCollectionBinding.etBadDebtRmk.getText().toString()));
                addCreditsRequestBody = new AddCollectionsRequestBody(getBadDebtRmk(), accId, metaDataBeans);
            }else {
                accId.add(accountId);
                // Non-zero modes add cheque date, cheque number and the bank spinner's text, and
                // use getBadDebtRmk as the metadata remark too.
                metaDataBeans.add(new AddCollectionsRequestBody.MetaDataBean(accountId, addCollectionBinding.etCreditAmount.getText().toString(), paymentModeId,
                        addCollectionBinding.etChequeDate.getText().toString(),
                        addCollectionBinding.etChequeNumber.getText().toString(),
                        addCollectionBinding.spBankName.getSelectedItem().toString(),
                        addCollectionBinding.etBadDebtAmt.getText().toString(), getBadDebtRmk()));
                addCreditsRequestBody = new AddCollectionsRequestBody(getBadDebtRmk(), accId, metaDataBeans);
            }
            // Round-trips through a JSON string to get the Gson JsonObject that addCollections
            // accepts.
            Gson gson = new GsonBuilder().create();
            try {
                String jsonString = gson.toJson(addCreditsRequestBody);
                JsonParser parser = new JsonParser();
                JsonObject mJson = (JsonObject) parser.parse(jsonString);
                addCredits(mJson);
            } catch (Exception e) {
                // A failure here is only logged: nothing is sent and no message is shown.
                Log.e("XXXXXXXXXX", "sendAddCreditsRequest: ", e);
            }


        } else {
            Toasty.error(this, "Please fill in all the details").show();

        }
    }

    /**
     * Returns true when something is missing. Either a month or a remark is needed, plus an
     * amount; non-zero modes also need cheque date, number and a chosen bank. Example: mode 3, no
     * months, remark "x", date, number, amount and bankId all set gives false, so the request
     * proceeds.
     */
    private boolean checkErrors() {
        if (paymentModeId == -1) {
            return true;
        } else if (paymentModeId == 0) {
            return (monthAdapter.getSelected().isEmpty() && remark.isEmpty()) || addCollectionBinding.etCreditAmount.getText().toString().isEmpty();


        } else {
            return ((monthAdapter.getSelected().isEmpty() && remark.isEmpty()) || addCollectionBinding.etChequeDate.getText().toString().isEmpty()
                    || addCollectionBinding.etChequeNumber.getText().toString().isEmpty() || addCollectionBinding.etCreditAmount.getText().toString().isEmpty()
                    || bankId == null);

        }
    }

    private void addCredits(JsonObject mJson) {
        new ApiRequest(this).request(apiInterface.addCollections(UtilPref.getAuth(this), mJson), getAccountDataListener3);
    }

    /**
     * The toolbar Up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the shared monthAdapter in a dialog. Checkbox taps change monthTags at once and the
     * remark updates on every keystroke, so closing without OK keeps both; only the chips wait for
     * OK.
     */
    public void showAlertDialogButtonClicked() {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Months");

        // Set Custom View
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_months, null);
        builder.setView(dialogView);
        RecyclerView rvMonths = dialogView.findViewById(R.id.month_rv);
        EditText etRemark = dialogView.findViewById(R.id.et_remark);
        // Prefills the last remark so reopening keeps earlier text.
        etRemark.setText(remark);
        rvMonths.setLayoutManager(new LinearLayoutManager(this));
        rvMonths.setAdapter(monthAdapter);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Written live, so checkErrors and getBadDebtRmk see the text even if the dialog
                // is dismissed.
                remark = s.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // add OK button

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user clicked OK
                selectedMonths.clear();
                // Snapshots the current ticks into selectedMonths before rebuilding the chips from
                // it.
                selectedMonths.addAll(monthAdapter.getSelected());
                setCategoryChips();

            }
        });


        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Rebuilds the chip group from selectedMonths, one closable chip per month.
     */
    public void setCategoryChips() {

        addCollectionBinding.chipMonths.removeAllViews();

        for (MonthTag s : selectedMonths) {
            Chip mChip = (Chip) this.getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
            mChip.setText(s.months);
            int paddingDp = 10;// horizontal padding in dp
            // Converts 10 dp to pixels for the current density; at density 2.0 that is 20 px.
            int paddingPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, this.getResources().getDisplayMetrics());
            mChip.setPadding(paddingPixel, 0, paddingPixel, 0);
            mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing a chip drops the month from selectedMonths and unticks it in
                    // monthTags, so getSelected, checkErrors and the remark no longer include it.
                    remove(mChip.getText().toString());
                    addCollectionBinding.chipMonths.removeView(view);

                }


            });

            addCollectionBinding.chipMonths.addView(mChip);
        }
    }

    public void onMonthClick(View view) {
        showAlertDialogButtonClicked();
    }

    /**
     * Joins ticked month names with commas, then appends " ," and the remark. January and March
     * with remark "late" gives "January,March ,late"; no months and no remark gives " ,".
     */
    public String getBadDebtRmk() {
        String rmk = "";
        if (monthAdapter.getSelected().size() > 0) {
            for (MonthTag s : monthAdapter.getSelected()) {
                rmk = rmk + s.months + ",";
            }

            // Removes the trailing comma; the size check ensures the string is non-empty here.
            rmk = rmk.substring(0, rmk.length() - 1);
        }
        return rmk + " ," + remark;
    }

    /**
     * A month name with a mutable tick flag. The same instances sit in monthTags, selectedMonths
     * and getSelected results, so changing the flag is seen everywhere.
     */
    public static class MonthTag {
        public boolean isSelected;
        public String months;

        public MonthTag(boolean isSelected, String months) {
            this.isSelected = isSelected;
            this.months = months;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getMonths() {
            return months;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Months confirmed with the dialog's OK. Chips are built from this list, so it can lag behind
     * monthTags.
     */
    List<MonthTag> selectedMonths = new ArrayList<>();
    public String remark = "";
    /**
     * As an inner class it reads this activity's monthTags at bind time, so declaring it before
     * monthTags is harmless.
     */
    MonthAdapter monthAdapter = new MonthAdapter();
    List<MonthTag> monthTags = getMonth();

    /**
     * Returns a new list of twelve unticked months, January to December.
     */
    public static List<MonthTag> getMonth() {

        List<MonthTag> tags = new ArrayList<>();
        tags.add(new MonthTag(false, "January"));
        tags.add(new MonthTag(false, "February"));
        tags.add(new MonthTag(false, "March"));
        tags.add(new MonthTag(false, "April"));
        tags.add(new MonthTag(false, "May"));
        tags.add(new MonthTag(false, "June"));
        tags.add(new MonthTag(false, "July"));
        tags.add(new MonthTag(false, "August"));
        tags.add(new MonthTag(false, "September"));
        tags.add(new MonthTag(false, "October"));
        tags.add(new MonthTag(false, "November"));
        tags.add(new MonthTag(false, "December"));
        return tags;
    }

    /**
     * Drops the first tag named s from selectedMonths; the break ends iteration right after
     * removal, so the loop never continues over a list it just modified. Then it unticks every
     * matching tag in monthTags.
     */
    void remove(String s) {
        for (MonthTag filter : selectedMonths) {
            if (filter.months.equals(s)) {
                selectedMonths.remove(filter);
                break;
            }

        }
        for (int i = 0; i < monthTags.size(); i++) {
            MonthTag filter = monthTags.get(i);
            if (filter.months.equals(s)) {
                filter.setSelected(false);
                monthTags.set(i, filter);
            }

        }

    }


    /**
     * Lists every entry of monthTags as a row with a checkbox and a name.
     */
    class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

        public MonthAdapter() {
        }

        @Override
        public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month, parent, false);
            return new MonthViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MonthViewHolder holder, int position) {
            // The tag is captured by the click listener below, so a click toggles the tag for this
            // bind.
            MonthTag monthTag = monthTags.get(position);
            holder.checkBox.setChecked(monthTag.isSelected);
            holder.txtMonth.setText(monthTag.months);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthTag.setSelected(!monthTag.isSelected);
                    // Rebinding every row resets each checkbox from its tag's flag.
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Builds a new list on each call, in month order, from the tags currently ticked.
         */
        List<MonthTag> getSelected() {
            List<MonthTag> monthTags1 = new ArrayList<>();
            for (MonthTag monthTag : monthTags) {
                if (monthTag.isSelected) {
                    monthTags1.add(monthTag);
                }
            }
            return monthTags1;
        }

        @Override
        public int getItemCount() {
            return monthTags.size();
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {
            TextView txtMonth;
            CheckBox checkBox;

            public MonthViewHolder(View itemView) {
                super(itemView);
                txtMonth = itemView.findViewById(R.id.txt_month);
                checkBox = itemView.findViewById(R.id.month_check);
            }
        }
    }


}

/*
 * Shows a paged, searchable list of customer accounts and applies a bulk discount or an extra NCF
 * charge to the rows the user selects. The "type" extra picks the mode, which sets the title, the
 * dialog labels and the endpoint used. List requests send the shared query filters with pageno and
 * pageCount, and newData decides whether a response replaces the list or is appended to it.
 * Selection reaches the activity through selectedIds, the action button opens the dialog, and a
 * validated submit posts the chosen ids, then reloads from page one.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.buildrelease.Adapters.ActiveListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.ActiveAccountData;
import io.buildrelease.models.MetaDataDiscount;
import io.buildrelease.models.MetaDataExtraNCF;
import io.buildrelease.models.SearchCriteriaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the adapter's SelectedIdListInterface, so row selection changes arrive in selectedIds.
 */
public class DiscountNCFListActivity extends AppCompatActivity implements SelectedIdListInterface {
    RecyclerView recyclerView;
    LinearLayout no_data_ll;
    LinearLayoutManager layoutManager;
    APIInterface apiInterface;
    ActiveListAdapter mAdapter;
    Button btn_suspend, searchBTN, clear_btn;
    EditText search_et;
    Spinner spinner;
    /**
     * Filter parameters sent with every list request, keyed as "filter[key]"; they persist across
     * pages until the clear button empties them.
     */
    Map<String, String> query = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called, never reassigned.
     */
    List<ActiveAccountData.Datum> datumArrayListActive = new ArrayList<>();
    /**
     * Holds the reference last passed to selectedIds; null until the adapter first reports a
     * selection.
     */
    List<String> ids = null;
    /**
     * Set by a drag gesture and cleared once loadmoreData acts on it, so one drag leads to at most
     * one page request.
     */
    boolean isScrolled = false;
    /**
     * Total reported by the last successful list response, kept as a string and parsed only in
     * loadmoreData.
     */
    String totalPageCount = "0";
    int pageno = 1;
    int pageCount = 50;
    /**
     * True when the next response should replace the list, false when it should be appended as a
     * further page.
     */
    boolean newData = true;
    boolean searchdone = false;
    /**
     * Label and key of the current spinner choice, taken from the same position in two parallel
     * lists.
     */
    String spinnerSelected = "", spinnerKeySelected = "";
    /**
     * One metadata object per mode is reused across submits; each submit overwrites its fields
     * before sending.
     */
    MetaDataDiscount metaDataDiscount = new MetaDataDiscount();
    MetaDataExtraNCF metaDataExtraNCF = new MetaDataExtraNCF();
    /**
     * Any value other than "discount" selects extra NCF mode everywhere it is tested.
     */
    String Type = "discount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        // The API client must exist before connnectUI and the two fetches below, which all use it.
        apiInterface = APIClient.getClient(DiscountNCFListActivity.this).create(APIInterface.class);
        if (getIntent().getExtras() != null){
            // When extras are present this replaces the default with the "type" extra.
            Type = getIntent().getStringExtra("type");
        }

        // Views and the adapter must be set up first, because both fetch listeners write into the
        // spinner, the adapter and the layout.
        connnectUI();
        getSearchCriteriaData();
        getactiveListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first launch makes this page-one request
        // as well as the one in onCreate; on later returns it refreshes the list from page one.
        pageno = 1;
        newData = true;
        getactiveListData();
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
     * Applies the mode to the action bar title and the action button text, e.g. a type of "ncf"
     * gives "Extra NCF".
     */
    public void setTypeData() {
        String title = "Discount";
        if (Type.equals("discount")){
            title = "Discount";
        }else {
            title = "Extra NCF";
        }
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        btn_suspend.setText(title);

    }

    public void connnectUI() {

        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_activeList);
        btn_suspend = findViewById(R.id.btn_suspend);
        searchBTN = findViewById(R.id.search_btn);

        spinner = findViewById(R.id.spinner_dashboard);
        search_et = findViewById(R.id.et_search);
        clear_btn = findViewById(R.id.clear_btn);

        // Stays hidden until selectedIds reports at least one selected id.
        btn_suspend.setVisibility(View.GONE);

        mAdapter = new ActiveListAdapter(this, datumArrayListActive, DiscountNCFListActivity.this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag triggers the end-of-list check; settling and idle
                // states do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().isEmpty()) {
                }
            }
        });
        searchBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Index 0 of the spinner is the "Select criteria" placeholder, so choosing it
                // counts as no criterion.
                if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")) {
                    CommonUtils.showToasty(DiscountNCFListActivity.this, "Please select search criteria", "info");

                } else {
                    if (search_et.getText() != null && !search_et.getText().toString().isEmpty()) {

                        // A criterion key of "name", for example, becomes the parameter
                        // "filter[name]"; filters set earlier under other keys remain in the
                        // query.
                        String keyToSet = "filter[" + spinnerKeySelected + "]";
                        query.put(keyToSet, search_et.getText().toString());
                        // A new search restarts paging so the response replaces the current rows
                        // instead of being appended.
                        isScrolled = false;
                        totalPageCount = "0";
                        pageno = 1;
                        pageCount = 50;
                        newData = true;
                        getactiveListData();
                    } else {
                        CommonUtils.showToasty(DiscountNCFListActivity.this, "Please enter value to search", "info");
                    }
                }

            }
        });
        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops every filter and restarts paging, so the unfiltered first page replaces
                // the list.
                query.clear();
                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;
                getactiveListData();
                search_et.setText("");
            }
        });
        setTypeData();
    }

    /**
     * Loads the criteria offered in the spinner; the response is handled by fetchDataListener.
     */
    public void getSearchCriteriaData() {
        ApiRequest upcomingRequest;

        upcomingRequest = new ApiRequest(DiscountNCFListActivity.this);

        upcomingRequest.request(apiInterface.getSearchCriteriaData(UtilPref.getAuth(DiscountNCFListActivity.this)), fetchDataListener);

    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data) {
            List<String> strings = new ArrayList<String>();
            List<String> strings1 = new ArrayList<String>();

            // The two lists are parallel: position 0 holds the placeholder label and the key
            // "default", and every later position pairs a server label with its key.
            strings.add(0, "Select criteria");
            strings1.add(0, "default");

            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            Gson gson = new Gson();
            SearchCriteriaData searchCriteriaData = gson.fromJson(data, SearchCriteriaData.class);

            for (SearchCriteriaData.Datum datum : searchCriteriaData.getData()) {
                strings.add(datum.getLabel());
                strings1.add(datum.getKey());
            }
            fillSpinner(strings, strings1);
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(Objects.requireNonNull(DiscountNCFListActivity.this), msg, "error");
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);

        }
    };

    /**
     * The selection listener reads the same position from both lists, so they must stay the same
     * length and order.
     */
    private void fillSpinner(List<String> spinneritems, List<String> spinnnerkey) {
        final List<String> spinnerdata = spinneritems;
        final List<String> spinnerKeydata = spinnnerkey;
        ArrayAdapter<String> spinnerArrayAdapter = null;
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinneritems);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelected = spinnerdata.get(position);
                spinnerKeySelected = spinnerKeydata.get(position);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Index 1 is the first server-supplied criterion, so a criterion is preselected instead of
        // the placeholder.
        spinner.setSelection(1);
    }

    /**
     * Requests page pageno of size pageCount with the current filters; how the result is merged
     * depends on newData at the time the response arrives.
     */
    public void getactiveListData() {
        ApiRequest upcomingRequest;

        upcomingRequest = new ApiRequest(DiscountNCFListActivity.this);

        upcomingRequest.request(apiInterface.getCustomerListForDiscount(UtilPref.getAuth(DiscountNCFListActivity.this), query, pageno, pageCount), getactiveListDataListener);

    }

    FetchDataPaginatedListener getactiveListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(DiscountNCFListActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalPage) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            Gson gson = new Gson();
            ActiveAccountData uodComingOrderData = gson.fromJson(data, ActiveAccountData.class);
            // Kept for loadmoreData, which compares it with pageno * pageCount to decide whether
            // another page exists.
            totalPageCount = totalPage;
            inflatePairingAdapter(uodComingOrderData);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // A failed load-more request rolls the page back, e.g. pageno 3 returns to 2, so the
            // next drag asks for page 3 again; page-one failures leave pageno unchanged.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(DiscountNCFListActivity.this, msg, "error");

        }
    };

    /**
     * With newData true the rows replace the list, otherwise they are added after the rows already
     * shown.
     */
    public void inflatePairingAdapter(ActiveAccountData uodComingOrderData) {

        Log.d("XXXXXXXXXX", "inflatePairingAdapter: state " + newData);
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: size " + uodComingOrderData.getData().size());

        if (newData) {
            datumArrayListActive.clear();
            datumArrayListActive.addAll(uodComingOrderData.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            datumArrayListActive.addAll(uodComingOrderData.getData());
            mAdapter.notifyDataSetChanged();
        }


        // The empty view is chosen from the size of this response alone, not from the size of the
        // whole list.
        if (uodComingOrderData.getData() != null && uodComingOrderData.getData().size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a "Remark" input dialog that accepts 0 to 255 characters; its input callback and
     * cancel handler change no activity state.
     */
    public void showRemarkDialog() {

        try {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.autoDismiss(true);
            builder.cancelable(true);
            builder.title("Remark")
                    .inputRange(0, 255)
                    .positiveColor(this.getResources().getColor(R.color.colorPrimary))
                    .negativeColor(this.getResources().getColor(R.color.colorPrimary))
                    .input("Type your comment here", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .positiveText("Submit")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            builder.cancelable(true);
                        }
                    })
                    .canceledOnTouchOutside(true)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both modes share one dialog layout; the extra NCF branch relabels its headings and sends a
     * different metadata object.
     */
    public void showPopupDialog() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_bulk_discount, null);
        Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
        TextView tv_heading = dialogView.findViewById(R.id.tv_heading);
        TextView tv_amount_heading = dialogView.findViewById(R.id.tv_amount_heading);
        TextView tv_discount_heading = dialogView.findViewById(R.id.tv_discount_heading);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        final EditText et_discount_label = dialogView.findViewById(R.id.tv_discount_label);
        final EditText et_discount_amount = dialogView.findViewById(R.id.tv_discount_amount);
        final EditText remark = dialogView.findViewById(R.id.edt_comment);
        final CheckBox chk_isrecurring = dialogView.findViewById(R.id.chk_isrecurring);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        // The mode is read once, when the dialog is built, to decide which submit handler is
        // attached.
        if (Type.equals("discount")){
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Fields are copied into the shared metadata before validation, so a rejected
                    // attempt leaves its values there until the next submit overwrites them.
                    metaDataDiscount.setRemark(remark.getText().toString());
                    metaDataDiscount.setDiscountAmount(et_discount_amount.getText().toString());
                    metaDataDiscount.setDiscountLabel(et_discount_label.getText().toString());
                    // The recurring flag is sent as 1 when checked and 0 otherwise.
                    if (chk_isrecurring.isChecked()){
                        metaDataDiscount.setIsRecurring(1);
                    }else{
                        metaDataDiscount.setIsRecurring(0);
                    }

                    // Submit dismisses the dialog only once validation passes, so a failed
                    // validation leaves the input in place.
                    if (validate(metaDataDiscount.getRemark(),metaDataDiscount.getDiscountLabel(),metaDataDiscount.getDiscountAmount())) {
                        performBulkOperation();
                        dialogBuilder.dismiss();
                    }

                }
            });
        }else{
            tv_heading.setText("Extra NCF");
            tv_amount_heading.setText("Amount *");
            tv_discount_heading.setText("Label *");
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    metaDataExtraNCF.setRemark(remark.getText().toString());
                    metaDataExtraNCF.setDiscountAmount(et_discount_amount.getText().toString());
                    metaDataExtraNCF.setDiscountLabel(et_discount_label.getText().toString());
                    if (chk_isrecurring.isChecked()){
                        metaDataExtraNCF.setIsRecurring(1);
                    }else{
                        metaDataExtraNCF.setIsRecurring(0);
                    }

                    if (validate(metaDataExtraNCF.getRemark(),metaDataExtraNCF.getDiscountLabel(),metaDataExtraNCF.getDiscountAmount())) {
                        performBulkOperation();
                        dialogBuilder.dismiss();
                    }

                }
            });
        }

        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Checks label, then amount, then remark, and reports only the first empty or null field; the
     * amount is checked for presence only, not for being a number.
     */
    public boolean validate(String remark, String label, String Amount ) {

        if (label == null || label.isEmpty()) {
            CommonUtils.showToasty(DiscountNCFListActivity.this, "Please Enter the Label", "warning");
           return false;
        }else if (Amount == null || Amount.isEmpty()){
            CommonUtils.showToasty(DiscountNCFListActivity.this, "Please Enter the Amount", "warning");
            return false;
        }else if (remark == null || remark.isEmpty()){
            CommonUtils.showToasty(DiscountNCFListActivity.this, "Please Enter the Remark", "warning");
            return false;
        }

        return true;
    }

    /**
     * Shared by both bulk endpoints; a success shows the server's message and reloads the list.
     */
    FetchDataListener bulkOperationListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {

            RequestQueueService.showProgressDialog(DiscountNCFListActivity.this);

        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
           // The server's own message is shown, after which the list reloads.
           CommonUtils.showSuccessMessage(DiscountNCFListActivity.this, data, null);


            reload();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The server's message is passed together with a fallback text for the failure
            // display.
            CommonUtils.showFailureMessage(DiscountNCFListActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }

        // Resets paging and selection, then fetches the first page again
        public void reload() {
            newData = true;
            pageno = 1;
            // Selection is cleared and the action button hidden, so no ids from before the
            // operation stay selected.
            mAdapter.clearSelectedList();
            btn_suspend.setVisibility(View.GONE);
            datumArrayListActive.clear();
            mAdapter.notifyDataSetChanged();
            getactiveListData();

        }
    };


    /**
     * Attaches the current selection to both metadata objects, then sends only the one for the
     * active mode; the outcome is handled by bulkOperationListener.
     */
    private void performBulkOperation() {

        try {
            ApiRequest mApiRequest = new ApiRequest(DiscountNCFListActivity.this);
            metaDataDiscount.setIds(ids);
            metaDataExtraNCF.setIds(ids);



            if (Type.equals("discount")){
                mApiRequest.request(apiInterface.discount(UtilPref.getAuth(DiscountNCFListActivity.this), metaDataDiscount), bulkOperationListener);
            }else{
                mApiRequest.request(apiInterface.ExtraNCF(UtilPref.getAuth(DiscountNCFListActivity.this), metaDataExtraNCF), bulkOperationListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectedIds(List<String> ids) {
        // Stores the adapter's list reference and shows the action button only while it holds at
        // least one id.
        this.ids = ids;
        if (ids.size() > 0) {
            btn_suspend.setVisibility(View.VISIBLE);

        } else {
            btn_suspend.setVisibility(View.GONE);

        }
    }

    /**
     * Its single View parameter is the signature a layout click handler needs; it only opens the
     * bulk dialog.
     */
    public void suspend(View view) {
        showPopupDialog();
    }

    // Requests the next page once the list has been scrolled to its end
    public void loadmoreData() {
        // Despite their names, the second value is the number of attached child views and the
        // third is the first visible position.
        int totalItemCountA = layoutManager.getItemCount();
        int findLastCompletelyVisibleItemPo = layoutManager.getChildCount();
        int lastCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // The end counts as reached when first visible position plus child count reaches the item
        // count, e.g. 42 + 8 >= 50.
        if (isScrolled && (findLastCompletelyVisibleItemPo + lastCompletelyVisibleItemPosition) >= totalItemCountA) {
            // Cleared before any request, so further checks wait for the next drag.
            isScrolled = false;
            if (totalPageCount != null) {
                int count = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + count + " pageno " + pageno + " pagecount " + pageCount);

                // With a total of 120 and pageCount 50, pageno 2 gives 120 > 100 and page 3 is
                // requested; at pageno 3, 120 > 150 fails and loading stops.
                if (count > pageno * pageCount) {

                    pageno = pageno + 1;
                    // The next response is appended rather than replacing the rows already loaded.
                    newData = false;
                    getactiveListData();

                }
            }
        }

    }
}

/*
 * Shows a server-side collection report one page at a time, with filters, for the report kind
 * given in the "collection" intent extra. Filters from the two date pickers and from the criterion
 * spinner with its search box collect in the shared query map, and every request sends that map
 * with pageno and pageCount. getdata sends the request, and listener stores the total and passes
 * the parsed rows to inflatePairingAdapter. That method replaces or appends to dataList depending
 * on newData. Each filter change resets to page 1 in replace mode, while scrolling to the end
 * calls loadmoreData to switch to append mode for the next page.
 */
package io.buildrelease.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.CollectionDayWiseAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CollectionReportDayWise;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReportActivity extends AppCompatActivity {


    APIInterface apiInterface;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    LinearLayout no_data_ll;
    /**
     * The adapter holds this same list object, so rows are changed in place and followed by
     * notifyDataSetChanged rather than by giving the adapter a new list.
     */
    List<CollectionReportDayWise.Data> dataList = new ArrayList<>();
    CollectionDayWiseAdapter mAdapater;
    /**
     * Parsed with Integer.parseInt and compared with pageno * pageCount, so it works as a total
     * row count, not a number of pages.
     */
    String totalPageCount = "0";
    Spinner spinner;
    Button search_btn,clear_btn,btn_fromdate,btn_todate;
    EditText et_search;
    String reportFor;
    String spinnerSelected = "";
    /**
     * Label and key of the chosen spinner entry, taken from the same position of two parallel
     * lists.
     */
    String spinnerKeySelected = "";


    /**
     * pageno counts from 1, and each request asks for pageCount rows.
     */
    int pageno = 1;
    int pageCount = 50;
    /**
     * True means the next response replaces dataList, and false means it is appended.
     */
    boolean newData = true;
    /**
     * Set when a drag starts and cleared once a load-more check passes, so one drag can trigger at
     * most one page request.
     */
    boolean isScrolled = false;
    /**
     * Keys here have the form "filter[...]" and stay until the clear button runs. A second search
     * with a different criterion adds a key alongside the first rather than replacing it.
     */
    Map<String,String> query = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_report);
        // Must run before the adapter setup below because it assigns recyclerView. It also builds
        // the spinner and preselects its first real criterion.
        connnectUI();

        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        mAdapater = new CollectionDayWiseAdapter(this, dataList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapater);
        mAdapater.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Compared with the AbsListView constant, which has the same value as
                // RecyclerView's dragging state, so this fires when the user starts a touch drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });


        Intent intent = getIntent();
        // With no extras nothing is requested and only the empty view shows. reportFor then stays
        // null, so the title is left unchanged.
        if (intent.getExtras() != null)
        {
            reportFor = intent.getExtras().getString("collection");
            getdata();
        } else
        {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (reportFor != null)
            {
                // Makes the report key readable, for example "day_wise" becomes "DAY WISE".
                getSupportActionBar().setTitle(reportFor.replace("_"," ").toUpperCase());
            }
        }
    }


    /**
     * The dialog opens on today's date and cannot go past now. A picked date both updates the
     * button label and sets the from filter before fetching again.
     */
    public void fromDate()
    {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months count from 0, hence the +1. The label is in
                        // day-month-year order, while the filter value on the next line is in
                        // year-month-day order.
                        btn_fromdate.setText(CommonUtils.getFormatedDay(dayOfMonth)
                                + "-" + CommonUtils.getFormatedMonth(monthOfYear + 1) + "-" + year);

                        query.put("filter[FRM_created_at]",year+"-" + CommonUtils.getFormatedMonth(monthOfYear + 1) + "-" + CommonUtils.getFormatedDay(dayOfMonth));

                        // Refetches from page 1 in replace mode.
                        pageno = 1;
                        newData = true;
                        getdata();


                    }
                }, mYear, mMonth, mDay);
        // Blocks future dates by capping the picker at the current time.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Mirrors fromDate but writes the filter[TO_created_at] key and the to-date button label.
     */
    public void toDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        btn_todate.setText(CommonUtils.getFormatedDay(dayOfMonth)
                                + "-" + CommonUtils.getFormatedMonth(monthOfYear + 1) + "-" + year);

                        query.put("filter[TO_created_at]",year+"-" + CommonUtils.getFormatedMonth(monthOfYear + 1) + "-" + CommonUtils.getFormatedDay(dayOfMonth));
                        pageno = 1;
                        newData = true;
                        getdata();

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Looks up views and wires listeners. It must run after setContentView, since findViewById
     * needs the inflated layout.
     */
    public void connnectUI()
    {
        recyclerView = findViewById(R.id.recyclerView);
        no_data_ll = findViewById(R.id.no_data_ll);

        spinner = findViewById(R.id.spinner_dashboard);
        search_btn = findViewById(R.id.search_btn);
        clear_btn = findViewById(R.id.clear_btn);
        et_search = findViewById(R.id.et_search);
        btn_fromdate = findViewById(R.id.btn_fromdate);
        btn_todate = findViewById(R.id.btn_todate);

        btn_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate();
            }
        });

        btn_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDate();

            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder entry is at index 0. Since the spinner starts at index 1, this
                // check only fails if the user picks the placeholder.
                if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria"))
                {
                    CommonUtils.showToasty(CollectionReportActivity.this, "Please select search criteria", "info");
                }else if (et_search.getText() == null || et_search.getText().toString().isEmpty())
                {
                    CommonUtils.showToasty(CollectionReportActivity.this, "Please enter value to search", "info");
                }else
                {
                    // For example the "SmartCard Number" entry gives the key filter[smartcard].
                    String keyString = "filter[" + spinnerKeySelected + "]";
                    query.put(keyString,et_search.getText().toString());

                    // A new search starts over: page 1, replace mode, and no pending scroll.
                    isScrolled = false;
                    totalPageCount = "0";
                    pageno = 1;
                    pageCount = 50;
                    newData = true;
                    getdata();
                }
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_fromdate.setText("From Date");
                btn_todate.setText("To Date");
                // Removes the date filters and any search filters together. The spinner choice is
                // kept.
                query.clear();

                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;
                getdata();
                // Cleared after the request is sent. The text watcher does nothing, so clearing
                // does not trigger another fetch.
                et_search.setText("");
            }
        });



        setUpFilterSpinner();
    }


    /**
     * Builds two lists that must stay index-aligned: labels for display and server filter keys.
     * Index 0 is the placeholder paired with "default".
     */
    public void setUpFilterSpinner()
    {
        List<String> spinnerDataList = new ArrayList<>();
        List<String> spinnerKeyList = new ArrayList<>();
        spinnerDataList.add(0, "Select criteria");
        spinnerKeyList.add(0, "default");

        spinnerKeyList.add("reciept_no");
        spinnerKeyList.add("smartcard");
        spinnerKeyList.add("stb");
        spinnerKeyList.add("customer_id");
        spinnerKeyList.add("uid");

        spinnerDataList.add("Reciept number");
        spinnerDataList.add("SmartCard Number");
        spinnerDataList.add("Stb Number");
        spinnerDataList.add("Customer Id");
        spinnerDataList.add("User Id");

        fillSpinner(spinnerDataList,spinnerKeyList);
    }


    /**
     * Shows the labels in the spinner. On each selection the listener copies the label and key at
     * the chosen position into spinnerSelected and spinnerKeySelected.
     */
    private void fillSpinner(List<String> spinnerDataList,List<String> spinnerKeyList)
    {
        ArrayAdapter<String> spinner_adapter = new ArrayAdapter<String>((Context) this, android.R.layout.simple_spinner_item, spinnerDataList);
        spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinner_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelected = spinnerDataList.get(position);
                spinnerKeySelected = spinnerKeyList.get(position);

                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects "Reciept number", so a search works without first picking a criterion.
        spinner.setSelection(1);
    }



    /**
     * Sends the stored auth token, the current filters, the report kind and the page window. The
     * result comes back through listener, not as a return value.
     */
    public void getdata()
    {
        new ApiRequest(this)
                .request(apiInterface.getCollectionData(UtilPref.getAuth(this), query, reportFor,pageno,pageCount), listener);
    }

    /**
     * In replace mode the old rows are dropped first. Otherwise the new page is added after the
     * loaded rows.
     */
    public void inflatePairingAdapter(CollectionReportDayWise collectionReportDayWise)
    {
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: state " + newData);
        Log.d("XXXXXXXXXX", "inflatePairingAdapter: size " + collectionReportDayWise.getData().size());

        if (newData)
        {
            dataList.clear();
            dataList.addAll(collectionReportDayWise.getData());
            mAdapater.notifyDataSetChanged();

        }else
        {
            dataList.addAll(collectionReportDayWise.getData());
            mAdapater.notifyDataSetChanged();
        }


        // Visibility follows the size of this response's data, not the size of dataList.
        if (collectionReportDayWise.getData() != null && collectionReportDayWise.getData().size() == 0)
        {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else
        {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs only after a drag, and only when the last loaded row is on screen. It requests the next
     * page if the total exceeds the rows covered so far.
     */
    public void loadmoreData() {
        int pastVisiblesItems, visibleItemCount, totalItemCount;

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (pastVisiblesItems + visibleItemCount) >= totalItemCount) {
            isScrolled = false;
            if (totalPageCount != null) {
                int t = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + t + " pageno " + pageno + " pagecount " + pageCount);
                // For example, with a total of 120, pageno 2 and pageCount 50, 120 > 100, so page
                // 3 is requested. With a total of 100 it stops.
                if (t > pageno * pageCount) {
                    pageno = pageno + 1;
                    newData = false;
                    getdata();

                }
            }
        }
    }


    /**
     * Shows a progress dialog for each request and cancels it on success or failure.
     */
    FetchDataPaginatedListener listener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CollectionReportActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            CollectionReportDayWise collectionReportDayWise = new Gson().fromJson(data, CollectionReportDayWise.class);
            // Stored before inflation so the next loadmoreData check uses the latest total.
            CollectionReportActivity.this.totalPageCount = totalPageCount;
            inflatePairingAdapter(collectionReportDayWise);

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Rolls back a page that failed in append mode, so the next scroll asks for the same
            // page again.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            CommonUtils.showToasty(CollectionReportActivity.this, msg, "error");
        }
    };
}

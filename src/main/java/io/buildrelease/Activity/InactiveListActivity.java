/*
 * Shows a paged, searchable list of inactive accounts in a RecyclerView. On start it loads search
 * criteria from the server into a spinner, and every list load sends the current filter map with a
 * page number and page size. The paginated listener parses each reply, stores the total that came
 * with it, and either replaces or extends the adapter's backing list depending on newData.
 * Dragging at the end of the list requests the next page while the total exceeds the items already
 * requested, and Search and Clear both restart from page 1.
 */
package io.buildrelease.Activity;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.InactiveListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.InactiveAccountData;
import io.buildrelease.models.SearchCriteriaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;

public class InactiveListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    InactiveListAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; it is only changed in place, each time followed by
     * notifyDataSetChanged.
     */
    List<InactiveAccountData.Datum> datumArrayListInactive = new ArrayList<>();
    APIInterface apiInterface;
    /**
     * Set when a drag starts and reset by loadmoreData once the end is reached, so one drag
     * triggers at most one page request.
     */
    boolean isScrolled = false;
    /**
     * Total reported with the last successful page, kept as a string and parsed only when paging;
     * "0" until the first reply.
     */
    String totalPageCount = "0";
    /**
     * Page number sent with each request, starting at 1; incremented for append loads and moved
     * back if one fails.
     */
    int pageno = 1;
    int pageCount = 50;
    /**
     * True when the next reply should replace the list, false when it should be appended.
     */
    boolean newData = true;
    LinearLayout no_data_ll;
    Button searchBTN, clear_btn;
    boolean searchdone = false;
    EditText search_et;
    Spinner spinner;
    /**
     * Query parameters of the form filter[key] mapped to the typed value, sent with every list
     * request.
     */
    Map<String, String> query = new HashMap<>();
    /**
     * Label and key of the current spinner choice, taken from the same index of two parallel
     * lists.
     */
    String spinnerSelected = "";
    String spinnerKeySelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inactive_list);
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_inactiveList);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Inactive List");
        }
        connnectUI();
        getSearchCriteriaData();
        getinactiveListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 again with the current query and replaces the list, including straight
        // after onCreate.
        pageno = 1;
        newData = true;
        getinactiveListData();
    }

    private void connnectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_inactiveList);
        mAdapter = new InactiveListAdapter(datumArrayListInactive,getSupportFragmentManager(),this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Only the start of a user drag runs the check; this constant equals RecyclerView's
        // dragging state, so a fling that reaches the end loads nothing until the next touch.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled= true;
                    loadmoreData();
                }
            }
        });

        searchBTN = findViewById(R.id.search_btn);
        spinner = findViewById(R.id.spinner_dashboard);
        search_et = findViewById(R.id.et_search);
        clear_btn = findViewById(R.id.clear_btn);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



                if (charSequence.toString().isEmpty()) {

                } else {


                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        searchBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is attempted only with a criterion chosen and a non-empty value.
                if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")) {
                    CommonUtils.showToasty(InactiveListActivity.this, "Please select search criteria", "info");

                } else if (search_et.getText() == null || search_et.getText().toString().isEmpty()) {
                    CommonUtils.showToasty(InactiveListActivity.this, "Please enter value to search", "info");

                } else {

                    // The map is not cleared here, so filters from earlier searches on other
                    // criteria stay and combine with this one until Clear; searching the same
                    // criterion again overwrites its value.
                    String queryKey = "filter[" + spinnerKeySelected + "]";
                    query.put(queryKey, search_et.getText().toString());
                    // Paging is reset so the filtered result replaces the list from page 1.
                    isScrolled = false;
                    totalPageCount = "0";
                    pageno = 1;
                    pageCount = 50;
                    newData = true;

                    getinactiveListData();
                }
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops every filter and reloads page 1 unfiltered.
                query.clear();
                isScrolled = false;
                totalPageCount = "0";
                pageno = 1;
                pageCount = 50;
                newData = true;

                getinactiveListData();
                search_et.setText("");

            }
        });
    }


    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data) {


            List<String> spinnerDataList = new ArrayList<>();
            List<String> spinnerKeyList = new ArrayList<>();
            // Index 0 is a placeholder pair that the search button rejects by its label; server
            // criteria follow, so labels and keys stay aligned by index.
            spinnerDataList.add(0, "Select criteria");
            spinnerKeyList.add(0, "default");
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            SearchCriteriaData searchCriteriaData = new Gson().fromJson(data, SearchCriteriaData.class);
            List<SearchCriteriaData.Datum> criteriaDatumList = searchCriteriaData.getData();
            for (SearchCriteriaData.Datum criteriaDatum : criteriaDatumList) {
                spinnerDataList.add(criteriaDatum.getLabel());
                spinnerKeyList.add(criteriaDatum.getKey());
            }

            fillSpinner(spinnerDataList, spinnerKeyList);

        }

        @Override
        public void onFetchFailure(String msg) {

            CommonUtils.showToasty(Objects.requireNonNull(InactiveListActivity.this), msg, "error");
            Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);

        }
    };

    public void getSearchCriteriaData() {
        ApiRequest apiRequest = new ApiRequest(this);
        Call<JsonObject> call = apiInterface.getSearchCriteriaData(UtilPref.getAuth(this));
        apiRequest.request(call, fetchDataListener);
    }

    private void fillSpinner(List<String> spinnerDataList, List<String> spinnerKeyList) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>((Context) this, android.R.layout.simple_spinner_item, spinnerDataList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Position i indexes both lists, keeping spinnerSelected and spinnerKeySelected in step.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerSelected = spinnerDataList.get(i);
                spinnerKeySelected = spinnerKeyList.get(i);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the first server criterion rather than the placeholder, so a search works
        // without touching the spinner.
        spinner.setSelection(1);
    }

    /**
     * The end test adds visible rows to the first visible index: with 50 items, 8 visible and
     * first index 42, 8 + 42 >= 50 passes.
     */
    private void loadmoreData() {

        int totalItemCount = layoutManager.getItemCount();
        int currentItemCount = layoutManager.getChildCount();
        int currentIndex = layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of the list is visible and more items remain
        if (isScrolled == true && (currentItemCount + currentIndex) >= totalItemCount) {
            isScrolled = false;
            // The total is compared with the items already requested: total 120 at page 2 with
            // size 50 gives 120 > 100, so page 3 is requested; total 100 gives 100 > 100, false,
            // and paging stops.
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                if (total > pageno * pageCount) {
                    pageno++;
                    newData = false;
                    getinactiveListData();
                }
            }

        }
    }

    /**
     * Reads query, pageno and pageCount at call time, so callers set those fields before calling.
     */
    public void getinactiveListData() {
        ApiRequest apiRequest = new ApiRequest(this);
        Call<JsonObject> inactiveData = apiInterface.getInactiveAccountList(UtilPref.getAuth(this),query, pageno, pageCount);
        apiRequest.request(inactiveData, getinactiveListDataListener);
    }


    FetchDataPaginatedListener getinactiveListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(InactiveListActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            RequestQueueService.cancelProgressDialog();

            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);

            InactiveAccountData inactiveAccountData = new Gson().fromJson(data, InactiveAccountData.class);
            // Overwrites the activity field with the total from this reply, which loadmoreData
            // compares on the next drag.
            InactiveListActivity.this.totalPageCount = totalPageCount;

            inflateInactiveAdapter(inactiveAccountData);

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Only a failed append moves the page back, e.g. page 3 failing returns pageno to 2 so
            // the next drag asks for page 3 again; a failed fresh load leaves pageno at 1.
            if (!newData && pageno > 1) {
                pageno--;
            }

            CommonUtils.showToasty(InactiveListActivity.this, msg, "error");

        }
    };

    /**
     * Replaces or appends depending on newData; a null data list adds nothing, though a fresh load
     * still clears the old rows.
     */
    public void inflateInactiveAdapter(InactiveAccountData inactiveAccountData) {
        if (newData == true) {

            datumArrayListInactive.clear();
            if (inactiveAccountData.getData() != null) {
                datumArrayListInactive.addAll(inactiveAccountData.getData());
            }

            mAdapter.notifyDataSetChanged();

        } else {
            if (inactiveAccountData.getData() != null) {
                datumArrayListInactive.addAll(inactiveAccountData.getData());
            }
            mAdapter.notifyDataSetChanged();

        }

        // An empty data list in the reply shows the no-data view; a null list keeps the
        // RecyclerView visible.
        if (inactiveAccountData.getData() != null && inactiveAccountData.getData().size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

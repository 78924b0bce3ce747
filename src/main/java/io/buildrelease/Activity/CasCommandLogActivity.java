/*
 * Shows a paged log of CAS commands for the account given in the intent, filtered by a month and
 * year picked from two spinners. onCreate requests the search criteria. fetchDataListener stores
 * the months, and loadData builds the distinct month and year choices, then loads the first
 * month's log. The search button resets paging and resolves a month id through getMonthId.
 * getCasCommandData tags each request with casRequestId and drops completions from superseded
 * searches. fetchCasDataListener appends each page to casData, which the inner CasCommandAdapter
 * renders. Touch-scrolling to the end fetches the next page while the server count allows.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CasCommand;
import io.buildrelease.models.CasCommandSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class CasCommandLogActivity extends AppCompatActivity {
    private final String TAG = CasCommandLogActivity.class.getSimpleName();
    Button search_btn;
    RecyclerView recyclerView;
    AppCompatSpinner spinner_dashboard, spinner_years;
    String accountList = "";
    String monthId = "";
    APIInterface apiInterface;
    String totalPageCount = "0";
    /**
     * A search generation counter. Each search-button press increments it, and a page response is
     * accepted only if it was requested under the current value.
     */
    int casRequestId = 0;
    int pageno = 1;
    int pageCount = 50;
    LinearLayoutManager linearLayoutManager;
    boolean isScrolled = false;
    CasCommandAdapter casCommandAdapter;
    LinearLayout noData;
    /**
     * Month entries from the search criteria, each with a name and id. Their names supply the
     * spinner choices, and getMonthId reads them to turn a choice back into an id.
     */
    List<CasCommandSearch.Datum> searchMonths = new ArrayList<>();
    List<CasCommand.Datum> casData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_command_log);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("CAS Command Log");
        apiInterface = APIClient.getClient(CasCommandLogActivity.this).create(APIInterface.class);
        accountList = getIntent().getStringExtra("account_id");
        connectUI();
        getSearchCriteriaData();

    }

    private void connectUI() {
        recyclerView = findViewById(R.id.rv_cas_command);
        spinner_dashboard = findViewById(R.id.spinner_dashboard);
        spinner_years = findViewById(R.id.spinner_years);
        search_btn = findViewById(R.id.search_btn);
        noData = findViewById(R.id.no_data_ll);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        casCommandAdapter = new CasCommandAdapter();
        recyclerView.setAdapter(casCommandAdapter);
        casCommandAdapter.notifyDataSetChanged();
        search_btn.setOnClickListener(view -> {
            // Until loadData has filled both spinners, there is nothing selected and the button
            // does nothing.
            if (spinner_dashboard.getSelectedItem() == null || spinner_years.getSelectedItem() == null) {
                return;
            }
            pageno = 1;
            pageCount = 50;
            // The list is cleared and the generation is bumped before the new request is sent. A
            // slower response from the previous search is then discarded instead of being mixed
            // into the fresh results.
            casRequestId++;
            casData.clear();
            casCommandAdapter.notifyDataSetChanged();
            // Month and year are rejoined with a single space, matching the "first word second
            // word" form that loadData split the entry names from.
            monthId = getMonthId(spinner_dashboard.getSelectedItem().toString() +" "+ spinner_years.getSelectedItem().toString());

            getCasCommandData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    CasCommandLogActivity.this.loadmoreData();
                }
            }
        });
    }




    private void loadData() {
        List<String> dashboardsize = new ArrayList<>();
        List<String> yearsize = new ArrayList<>();
        // With no month entries, the spinners stay empty and no log request is sent, so the screen
        // stays blank until criteria arrive.
        if (searchMonths.size() > 0) {
            for (CasCommandSearch.Datum commandSearch : searchMonths) {
                // Each name must contain a space. The first word goes to the month spinner and the
                // second to the year spinner, each added once in first-seen order. A name without
                // a space throws ArrayIndexOutOfBoundsException at index 1.
                if (!dashboardsize.contains(commandSearch.getName().split(" ")[0])) {
                    dashboardsize.add(commandSearch.getName().split(" ")[0]);
                }
                if (!yearsize.contains(commandSearch.getName().split(" ")[1])) {
                    yearsize.add(commandSearch.getName().split(" ")[1]);
                }
            }
            ArrayAdapter monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dashboardsize);
            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_dashboard.setAdapter(monthAdapter);
            ArrayAdapter yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearsize);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_years.setAdapter(yearAdapter);
            // The first entry's id is used directly for the initial load, without reading the
            // spinners, which start on their first items.
            monthId = searchMonths.get(0).getId().toString();
            getCasCommandData();
        }

    }

    /**
     * Returns the id of the entry whose full name equals the given text, stopping at the first
     * match.
     */
    private String getMonthId(String name) {
        int id = 0;
        for (int i = 0; i < searchMonths.size(); i++) {
            if (searchMonths.get(i).getName().equals(name)){
                id = searchMonths.get(i).getId();
                break;
            }
        }
        // When no entry matches, or the matched entry's id is 0, the value is instead built from
        // the year text followed by CommonUtils.getMonth of the month text.
        if(id == 0){
            return spinner_years.getSelectedItem().toString() + CommonUtils.getMonth(spinner_dashboard.getSelectedItem().toString());
        }
        return String.valueOf(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the home arrow, finishes the activity before the superclass
        // handles it.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void loadmoreData() {
        int currentItems = linearLayoutManager.getItemCount();
        int scrollOutItems = linearLayoutManager.getChildCount();
        int scrollItems = linearLayoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (scrollOutItems + scrollItems >= currentItems)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                // The same last-row check and arithmetic as in the complaint list. With total 120
                // and 50 per page, pages 2 and 3 load, and then 120 > 150 stops further requests.
                if (total > (pageCount * pageno)) {
                    {
                        pageno = pageno + 1;
                    }
                    getCasCommandData();
                }
            }
        }
    }

    public void getSearchCriteriaData() {
        Call<JsonObject> call = apiInterface.getCasCommandSearchKey(UtilPref.getAuth(CasCommandLogActivity.this));
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(call, fetchDataListener);
    }

    public void getCasCommandData() {
        Call<JsonObject> call = apiInterface.getCasCommand(UtilPref.getAuth(CasCommandLogActivity.this), accountList, monthId, pageno, pageCount);
        ApiRequest apiRequest = new ApiRequest(this);
        // The generation is captured when the request is made, so the callback can compare it with
        // the value current at the time the response arrives.
        final int requestId = casRequestId;
        apiRequest.request(call, new FetchDataPaginatedListener() {
            @Override
            public void onFetchComplete(String data, String countStatus) {
                // Only completions are filtered by generation. Failure and start events are always
                // forwarded, so a stale failure can still lower pageno and show a toast.
                if (requestId == casRequestId) {
                    fetchCasDataListener.onFetchComplete(data, countStatus);
                }
            }

            @Override
            public void onFetchFailure(String msg) {
                fetchCasDataListener.onFetchFailure(msg);
            }

            @Override
            public void onFetchStart() {
                fetchCasDataListener.onFetchStart();
            }
        });
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            CasCommandSearch casCommandSearch = new Gson().fromJson(data, CasCommandSearch.class);
            searchMonths.clear();
            searchMonths.addAll(casCommandSearch.getData().getCommandMonth().getData());
            loadData();
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(CasCommandLogActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {

        }
    };
    FetchDataPaginatedListener fetchCasDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String countStatus) {
            CasCommand casCommand = new Gson().fromJson(data, CasCommand.class);
            // Pages are always appended here. Clearing happens only in the search button handler,
            // before the first page of a new search.
            casData.addAll(casCommand.getData());
            totalPageCount = countStatus;
            // The empty view shows only when the server reports a count of "0" and the page has no
            // rows. Any non-empty page, or a non-zero count, hides it.
            if(countStatus.equals("0") && casCommand.getData().size() == 0){
                noData.setVisibility(View.VISIBLE);
            }else{
                noData.setVisibility(View.GONE);
            }
            casCommandAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFetchFailure(String msg) {
            // pageno is lowered after a failed page so the next scroll to the end requests the
            // same page again. It never drops below 1.
            if (pageno > 1)
                pageno = pageno - 1;
            CommonUtils.showToasty(CasCommandLogActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {

        }
    };

    /**
     * An inner class, so it reads the activity's casData directly. getItemCount follows that list,
     * which is why the activity notifies the adapter after every change to it.
     */
    class CasCommandAdapter extends RecyclerView.Adapter<CasCommandAdapter.CasCommandViewHolder> {

        @Override
        public CasCommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cas_command, parent, false);
            return new CasCommandViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CasCommandViewHolder holder, int position) {
            CasCommand.Datum data = casData.get(position);
            holder.tvSmartCard.setText(data.getSmartcardno());
            holder.tvSTBNo.setText(data.getStbno());
            holder.tvCas.setText(data.getCasName());
            holder.tvActionTaken.setText(data.getAction());
            holder.tvCommandType.setText(data.getCommandType());
            holder.tvCustomerId.setText(data.getCustomerId());
            holder.tvCreatedOn.setText(data.getCreatedOn());
            holder.tvSendOn.setText(data.getSendOn());
            holder.tvCommandStatus.setText(data.getStatus());
            holder.tvCreatedBy.setText(data.getCreatedBy());
            // The status text is trimmed and must equal "Success" exactly to be shown in green.
            // Any other value, including a different letter case, is shown in red.
            if(data.getStatus().trim().equals("Success")){
                holder.tvCommandStatus.setTextColor(getResources().getColor(R.color.green));
            }else{
                holder.tvCommandStatus.setTextColor(getResources().getColor(R.color.colorRed));
            }
        }

        @Override
        public int getItemCount() {
            return casData.size();
        }

        class CasCommandViewHolder extends RecyclerView.ViewHolder {
            TextView tvSmartCard,tvSTBNo,tvCas,tvActionTaken,tvCommandType,tvCustomerId,tvCreatedOn,tvSendOn,tvCommandStatus,tvCreatedBy;

            public CasCommandViewHolder(View itemView) {
                super(itemView);
                tvSmartCard = itemView.findViewById(R.id.tv_smartcard_no);
                tvSTBNo = itemView.findViewById(R.id.tv_stb_no);
                tvCas = itemView.findViewById(R.id.tv_cas);
                tvActionTaken = itemView.findViewById(R.id.tv_action_taken);
                tvCommandType = itemView.findViewById(R.id.tv_command_type);
                tvCustomerId = itemView.findViewById(R.id.tv_customer_id);
                tvCreatedOn = itemView.findViewById(R.id.tv_created_on);
                tvSendOn = itemView.findViewById(R.id.tv_send_on);
                tvCommandStatus = itemView.findViewById(R.id.tv_command_status);
                tvCreatedBy = itemView.findViewById(R.id.tv_created_by);
            }
        }
    }
}

/*
 * Shows a paginated list of command logs for the type passed in the "code" extra, and can narrow
 * that list with filters chosen in a side drawer fragment. Pages load through the API as the user
 * drags the list, and each response goes through one of two listeners into inflateInactiveAdapter,
 * which replaces or extends dataList. The filter fragment calls filterCommands. That method resets
 * paging and switches between the plain endpoint (getListData) and the filtered one
 * (getUpdatedCommandLogs). The flags pageno, newData, filtered and totalPageCount are shared by
 * the scroll listener, both request paths and both response listeners.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.CommandLogAdapter;
import io.buildrelease.Fragments.CommandLogsNavigationDrawerFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SearchCasLogInterface;
import io.buildrelease.models.CommandLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommandLogsActivity extends AppCompatActivity implements SearchCasLogInterface {

    /**
     * Serves both as the log tag and as the tag under which the drawer fragment is added in
     * onCreate.
     */
    private static final String TAG = "XXXXXXXXXX";

    APIInterface apiInterface;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * The four filter values below are set only by filterCommands; an empty string or a status of
     * 0 means that filter is not applied.
     */
    String commandType = "";
    String smartcardNo = "";
    String stbNo = "";
    int commandStatus;
    /**
     * Page numbers start at 1, and pageCount is the page size sent with every request. So page n
     * covers items (n-1)*50+1 to n*50.
     */
    int pageno = 1;
    CommandLogAdapter adapter;
    int pageCount = 50;
    /**
     * True means the next response replaces dataList, false means it is appended; only
     * loadmoreData sets it, to false.
     */
    boolean newData = true;
    boolean isScrolled = false;
    /**
     * Overwritten by each successful response and compared in loadmoreData with pageno *
     * pageCount, which is the number of items requested so far.
     */
    String totalPageCount = "0";
    TextView no_data_ll;
    String code = "";
    /**
     * Decides which endpoint loadmoreData uses for the next page, so paging stays on the filtered
     * or unfiltered query that produced page 1.
     */
    boolean filtered = false;
    NavigationView navigationView;
    DrawerLayout navDrawer;
    /**
     * The same list instance is handed to the adapter, so it is only ever mutated in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    List<CommandLog.Datum> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_logs);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        navDrawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nv_cas_list);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Command Logs");
        }
        connectUI();
        // Only when extras exist is code read and page 1 requested; otherwise code stays "" and
        // nothing loads until a filter is applied.
        if (getIntent().getExtras() != null) {
            code = getIntent().getStringExtra("code");
            Log.d(TAG, "onCreate: " + code);
            getListData(code);
        }

        // On recreation the fragment manager restores the drawer fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            CommandLogsNavigationDrawerFragment navigationDrawerFragment = CommandLogsNavigationDrawerFragment.newInstance(code);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.nv_cas_list, navigationDrawerFragment, TAG)
                    .commit();
        }

    }

    public void connectUI() {
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter is bound to dataList before any data arrives, so later responses only have
        // to fill the list and notify.
        adapter = new CommandLogAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 1 is SCROLL_STATE_DRAGGING
                if (newState == 1) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
    }

    /**
     * Runs when a drag starts and asks for the next page only if the last item is already on
     * screen.
     */
    private void loadmoreData() {
        int visibleItemCount = layoutManager.getItemCount();
        int pastVisibleItem = layoutManager.getChildCount();
        int firstChild = layoutManager.findFirstVisibleItemPosition();
        // getItemCount is the total number of rows and getChildCount is the number of rows on
        // screen. For example, 50 rows with the first visible at 42 and 8 on screen gives 42 + 8
        // >= 50, so the end is reached.
        if (isScrolled && (firstChild + pastVisibleItem) >= visibleItemCount) {
            // Cleared before requesting so that the same drag cannot trigger a second request.
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d(TAG, "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // With a total of 120: page 1 gives 120 > 50, so page 2 loads; then 120 > 100, so
                // page 3 loads; then 120 > 150 is false and loading stops.
                if (total > (pageno * pageCount)) {
                    pageno = pageno + 1;
                    newData = false;
                    if (filtered)
                        getUpdatedCommandLogs();
                    else
                        getListData(code);
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_filter:
                // The filter action toggles the end-side drawer that holds the filter fragment.
                if (!navDrawer.isDrawerOpen(GravityCompat.END)) {
                    navDrawer.openDrawer(GravityCompat.END);
                } else {
                    navDrawer.closeDrawer(GravityCompat.END);
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    /**
     * Handles unfiltered responses; its behaviour matches getFilterListDataListener.
     */
    FetchDataPaginatedListener getGetListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CommandLogsActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // Stored before parsing, so the total is updated even if the body then fails to parse.
            totalPageCount = pageCount;
            try {
                Gson gson = new Gson();
                CommandLog commandLog = gson.fromJson(data, CommandLog.class);
                inflateInactiveAdapter(commandLog.getData());
            } catch (Exception e) {
                Log.d(TAG, "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CommandLogsActivity.this, msg, "error");
            // Undoes the increment made in loadmoreData, so the next drag asks for the same page
            // again instead of skipping it.
            if (!newData && pageno > 1)
                pageno = pageno - 1;
        }
    };

    public void getListData(String type) {
        ApiRequest apiRequest = new ApiRequest(this);
        Call<JsonObject> complainLogCall =
                apiInterface.getCommandLogs(UtilPref.getAuth(this), type.toLowerCase(), pageno, pageCount);
        apiRequest.request(complainLogCall, getGetListDataListener);
    }

    /**
     * Replaces the list for a first page and appends for later pages, then switches between the
     * list and the empty-state view based on the final size.
     */
    public void inflateInactiveAdapter(List<CommandLog.Datum> allComplains) {
        if (newData) {
            no_data_ll.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(allComplains);
            adapter.notifyDataSetChanged();
        } else {
            no_data_ll.setVisibility(View.GONE);

            dataList.addAll(allComplains);
            adapter.notifyDataSetChanged();
        }
        // An empty result after replacing (for example, a filter with no matches) shows the
        // empty-state view and hides the list.
        if (dataList != null && dataList.size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    void getUpdatedCommandLogs() {
        ApiRequest apiRequest = new ApiRequest(this);

        Map<String, String> params = new HashMap<>();
        // A status of 0 sends no success filter at all, so only values the user actually set
        // become query parameters, e.g. an STB number alone yields just filter[stbno].
        if (commandStatus != 0)
            params.put("filter[success]", String.valueOf(commandStatus));

        if (!commandType.isEmpty())
            params.put("filter[commandType]", commandType);
        if (!stbNo.isEmpty())
            params.put("filter[stbno]", stbNo);
        if (!smartcardNo.isEmpty())
            params.put("filter[smartcardno]", smartcardNo);

        Call<JsonObject> complainLogCall =
                apiInterface.filterCommandLogs(UtilPref.getAuth(this), code.toLowerCase(), params, pageno, pageCount);
        apiRequest.request(complainLogCall, getFilterListDataListener);
    }

    @Override
    public void filterCommands(String smartcardNo, String stbNo, String commandType,
                               int commandStatus) {
        // Stored in fields so that getUpdatedCommandLogs can rebuild the same filter for each
        // later page.
        this.commandStatus = commandStatus;
        this.commandType = commandType;
        this.stbNo = stbNo;
        this.smartcardNo = smartcardNo;
        navDrawer.closeDrawer(GravityCompat.END);

        Log.d(TAG, "filter: " + commandStatus);
        Log.d(TAG, "filter: " + commandType);
        Log.d(TAG, "filter: " + smartcardNo);
        Log.d(TAG, "filter: " + stbNo);

        // When every filter is blank, the activity returns to the unfiltered endpoint; in both
        // branches paging restarts at page 1 and the old rows are cleared before the request.
        if (smartcardNo.isEmpty() && stbNo.isEmpty() && commandType.isEmpty() && commandStatus == 0) {
            filtered = false;
            pageno = 1;
            totalPageCount = "0";
            Log.d(TAG, "getUpdatedCommandLogs:Filter Clearing");
            dataList.clear();
            adapter.notifyDataSetChanged();
            getListData(code.toLowerCase());
        } else {
            pageno = 1;
            filtered = true;
            totalPageCount = "0";
            Log.d(TAG, "getUpdatedCommandLogs: Clearing");
            dataList.clear();
            adapter.notifyDataSetChanged();
            getUpdatedCommandLogs();
        }
    }

    /**
     * Handles filtered responses; it parses, updates the total and rolls back pageno on failure
     * exactly as the unfiltered listener does.
     */
    FetchDataPaginatedListener getFilterListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CommandLogsActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            totalPageCount = pageCount;
            try {
                Gson gson = new Gson();
                CommandLog commandLog = gson.fromJson(data, CommandLog.class);
                inflateInactiveAdapter(commandLog.getData());
            } catch (Exception e) {
                Log.d(TAG, "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CommandLogsActivity.this, msg, "error");
            if (!newData && pageno > 1)
                pageno = pageno - 1;
        }
    };
}

/*
 * Shows one account or complaint listing in a RecyclerView, picked by the "listingType" extra of
 * the starting Intent. onCreate builds the API interface and calls getIntentData, which stores the
 * type and calls getListingData to send a paged request. getListDataListener receives the response
 * and passes it to parseData, which turns it into the model for the current type with Gson and
 * hands it to the matching inflate method. The type, the API interface, the selected ids, the bulk
 * button and an activity reference are static, so the static bulkOperation can change the type and
 * show the button without an instance. The bulk and complaint-closing listeners reload the listing
 * after a successful request.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.ActiveListAdapter;
import io.buildrelease.Adapters.ClosedComplaintAdapter;
import io.buildrelease.Adapters.Expire7DaysListAdapter;
import io.buildrelease.Adapters.InactiveListAdapter;
import io.buildrelease.Adapters.OpenComplaintAdapter;
import io.buildrelease.Adapters.RecentlyExpiredListAdapter;
import io.buildrelease.Adapters.SuspendedListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ActiveAccountData;
import io.buildrelease.models.ClosedComplaintsData;
import io.buildrelease.models.Expire7DaysData;
import io.buildrelease.models.InactiveAccountData;
import io.buildrelease.models.OpenComplaintsData;
import io.buildrelease.models.RecentlyExpiredData;
import io.buildrelease.models.SuspendedAccountData;

import java.util.ArrayList;
import java.util.List;

public class DashboardListingActivity extends AppCompatActivity {
    private LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Page size sent with page_no on every list request.
     */
    int per_page = 100;
    List<ActiveAccountData.Datum> datumArrayListActive = new ArrayList<>();
    List<InactiveAccountData.Datum> datumArrayListInactive = new ArrayList<>();
    List<SuspendedAccountData.Datum> datumArrayListSuspended = new ArrayList<>();
    List<Expire7DaysData.Datum> datumArrayListExp7 = new ArrayList<>();
    List<RecentlyExpiredData.Datum> datumArrayListRExp = new ArrayList<>();
    List<OpenComplaintsData.Datum> datumArrayListOpenC = new ArrayList<>();
    List<ClosedComplaintsData.Datum> datumArrayListClosedC = new ArrayList<>();
    /**
     * Shared by every instance and changed by bulkOperation and closeComplaintListener. The empty
     * default matches no case, so both switches fall through to their no-data branch.
     */
    static String listingType = "";
    static APIInterface apiInterface;
    LinearLayout no_data_ll;
    TextView no_data_tv;
    /**
     * Replaced, not merged, by each bulkOperation call, and it keeps the caller's list object.
     */
    static ArrayList<String> accountIdList = new ArrayList<>();
    /**
     * Set in onCreate and onResume and cleared in onDestroy only when it still points to that
     * instance. closeComplaint and closeComplaintListener read it for the auth token and for
     * dialogs.
     */
    static DashboardListingActivity dashboardListingActivity;
    private String comment = "";
    /**
     * loadmoreData asks for the next page only while this is true and resets it at once, so a
     * burst of scroll events yields one request until it is set true again.
     */
    boolean isScrolled = false;
    /**
     * Set to false when loadmoreData requests a further page.
     */
    boolean loadNewData = true;
    /**
     * Starts at 1. loadmoreData increments it, and getListingData sends its current value.
     */
    int page_no = 1;
    ActionBar toolbar;
    /**
     * Public and static so the static bulkOperation can relabel and show it. It is null-checked
     * there because onDestroy may have cleared it.
     */
    public static Button bulk_button;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_listing);
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_activeList);
        no_data_tv = findViewById(R.id.no_data_tv);

        // Created before getIntentData runs, because getListingData uses apiInterface straight
        // away.
        apiInterface = APIClient.getClient(DashboardListingActivity.this).create(APIInterface.class);
        bulk_button = findViewById(R.id.bulk_button);
        dashboardListingActivity = DashboardListingActivity.this;

        // getSupportActionBar returns null when the theme has no action bar. toolbar then stays
        // null.
        if(getSupportActionBar() != null) {
            toolbar = getSupportActionBar();
            toolbar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts the first fetch during onCreate, before the bulk button is hidden below.
        getIntentData();

        // The button stays hidden until bulkOperation shows it. Clicking it opens the remark
        // dialog.
        bulk_button.setVisibility(View.GONE);
        bulk_button.setOnClickListener(bulkButtonListener);
    }

    /**
     * When the extra is absent, the static listingType keeps whatever value an earlier instance or
     * call left in it.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("listingType")) {
                listingType = intent.getStringExtra("listingType");
            }
        }
        getListingData();
    }

    /**
     * Picks the endpoint from listingType and passes the stored auth token, page_no and per_page.
     * Every response goes to getListDataListener.
     */
    public void getListingData() {
        ApiRequest apiRequest = new ApiRequest(this);
        // A String switch compares with equals, so the match is case-sensitive, unlike the
        // equalsIgnoreCase checks in bulkOperation.
        switch (listingType) {
            case "LIST_ACTIVE": {
                apiRequest.request(apiInterface.getActiveAccountList(UtilPref.getAuth(this),page_no,per_page), getListDataListener);

                break;
            }
            case "LIST_INACTIVE": {
                apiRequest.request(apiInterface.getInactiveAccountList(UtilPref.getAuth(this),page_no,per_page), getListDataListener);

                break;
            }
            case "LIST_EXPIREDTODAY": {
                apiRequest.request(apiInterface.getExpiredtList(UtilPref.getAuth(this),page_no,per_page), getListDataListener);

                break;
            }
            case "LIST_EXPIRED7DAYS": {

                break;
            }
            case "LIST_SUSPENDED": {
                apiRequest.request(apiInterface.getSuspendedAccountList(UtilPref.getAuth(this),page_no,per_page), getListDataListener);

                break;
            }
            case "LIST_OPEN_COMPLAINTS": {

                break;
            }
            case "LIST_CLOSED_COMPLAINTS": {
                apiRequest.request(apiInterface.getClosedComplaintlist(UtilPref.getAuth(this),page_no,per_page), getListDataListener);
                // This is the only type that sets the action bar title.
                toolbar.setTitle("Closed Complaints");

                break;
            }
            default: {
                // An unknown type shows the no-data view without sending a request. The
                // RecyclerView's visibility is left as it was.
                no_data_ll.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Shared by all list requests. onFetchStart shows the progress dialog, and both completion and
     * failure dismiss it. On failure the message is shown as an error toast and the list is left
     * unchanged.
     */
    FetchDataListener getListDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);
            // parseData reads listingType at callback time, not at request time. If bulkOperation
            // or closeComplaintListener changes it in between, the body is parsed as the new type.
            parseData(data);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(DashboardListingActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(DashboardListingActivity.this);
        }
    };

    View.OnClickListener bulkButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showRemarkDialog();
        }
    };

    /**
     * Each branch parses the body into its own model, toggles the list and no-data views, then
     * builds a new adapter. Only LIST_ACTIVE keeps earlier pages and catches exceptions. The other
     * branches show only the latest response, and a parse error or null data list there escapes
     * this method.
     */
    private void parseData(String data) {
        switch (listingType) {
            case "LIST_ACTIVE": {
                try{
                    ActiveAccountData activeAccountData = new Gson().fromJson(data, ActiveAccountData.class);
                    // Keeps every active item fetched so far, across pages. The adapter below
                    // receives all of them.
                    datumArrayListActive.addAll(activeAccountData.getData());
                    // An empty response hides the list and shows the no-data view only when no
                    // page has returned items.
                    if (activeAccountData.getData().size() > 0) {

                        recyclerView.setVisibility(View.VISIBLE);
                        no_data_ll.setVisibility(View.GONE);
                        // The full accumulated list is passed in. For example, a 100-item first
                        // page followed by a 40-item second page gives an adapter with 140 rows.
                        inflateActiveAdapter(datumArrayListActive);
                    } else if (datumArrayListActive.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        no_data_ll.setVisibility(View.VISIBLE);

                    }
                }catch (Exception e){
                    // A failed parse here is only logged. The views keep their previous state, and
                    // the progress dialog has already been dismissed.
                    e.printStackTrace();
                }

                break;
            }
            case "LIST_INACTIVE": {
                InactiveAccountData inactiveAccountData = new Gson().fromJson(data, InactiveAccountData.class);

                // In this branch and those below, an empty response hides the list even when an
                // earlier page showed rows.
                if (inactiveAccountData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateInactiveAdapter(inactiveAccountData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "LIST_EXPIREDTODAY": {
                RecentlyExpiredData recentlyExpiredData = new Gson().fromJson(data, RecentlyExpiredData.class);
                if (recentlyExpiredData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateRecentlyExpiredAdapter(recentlyExpiredData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "LIST_EXPIRED7DAYS": {
                Expire7DaysData expire7DaysData = new Gson().fromJson(data, Expire7DaysData.class);
                if (expire7DaysData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateExpiration7Adapter(expire7DaysData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "LIST_SUSPENDED": {
                SuspendedAccountData suspendedAccountData = new Gson().fromJson(data, SuspendedAccountData.class);
                if (suspendedAccountData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateSuspendedAdapter(suspendedAccountData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "LIST_OPEN_COMPLAINTS": {
                OpenComplaintsData openComplaintsData = new Gson().fromJson(data, OpenComplaintsData.class);
                if (openComplaintsData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateOpenComplaintAdapter(openComplaintsData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "LIST_CLOSED_COMPLAINTS": {
                ClosedComplaintsData closedComplaintsData = new Gson().fromJson(data, ClosedComplaintsData.class);
                if (closedComplaintsData.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                    inflateCloseComplaintAdapter(closedComplaintsData);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.VISIBLE);

                }
                break;
            }
            default: {
                no_data_ll.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Builds a new adapter and a new LinearLayoutManager on every call, so the list starts again
     * from its first item. The layoutManager field that loadmoreData reads is replaced. The
     * adapter also receives the fragment manager, the RecyclerView and this activity.
     */
    public void inflateActiveAdapter(List<ActiveAccountData.Datum> datumArrayList) {
        ActiveListAdapter activeListAdapter = new ActiveListAdapter(datumArrayList, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(activeListAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        activeListAdapter.notifyDataSetChanged();
    }

    /**
     * Like the other inflate methods below, this one takes the whole response model rather than a
     * list, so each call shows only that one response.
     */
    public void inflateInactiveAdapter(InactiveAccountData datum) {
        InactiveListAdapter inactiveListAdapter = new InactiveListAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(inactiveListAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        inactiveListAdapter.notifyDataSetChanged();

    }

    public void inflateRecentlyExpiredAdapter(RecentlyExpiredData datum) {
        RecentlyExpiredListAdapter recentlyExpiredListAdapter = new RecentlyExpiredListAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(recentlyExpiredListAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recentlyExpiredListAdapter.notifyDataSetChanged();
    }

    public void inflateSuspendedAdapter(SuspendedAccountData datum) {
        SuspendedListAdapter suspendedListAdapter = new SuspendedListAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(suspendedListAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        suspendedListAdapter.notifyDataSetChanged();

    }

    public void inflateExpiration7Adapter(Expire7DaysData datum) {
        Expire7DaysListAdapter expire7DaysListAdapter = new Expire7DaysListAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(expire7DaysListAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        expire7DaysListAdapter.notifyDataSetChanged();

    }

    public void inflateOpenComplaintAdapter(OpenComplaintsData datum) {
        OpenComplaintAdapter openComplaintAdapter = new OpenComplaintAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(openComplaintAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        openComplaintAdapter.notifyDataSetChanged();

    }

    public void inflateCloseComplaintAdapter(ClosedComplaintsData datum) {
        ClosedComplaintAdapter closedComplaintAdapter = new ClosedComplaintAdapter(datum, getSupportFragmentManager(), recyclerView, DashboardListingActivity.this);
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(closedComplaintAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        closedComplaintAdapter.notifyDataSetChanged();

    }

    /**
     * Must run after an inflate method has set layoutManager. The next page is requested once the
     * last visible row reaches the end. For example, with 100 items, 8 visible and the first
     * visible at position 92: 8 + 92 = 100 >= 100, so page_no becomes 2.
     */
    public void loadmoreData() {
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();
        int firstVisibleItemCount = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {
            if ((visibleItemCount + firstVisibleItemCount) >= totalItemCount) {
                // Cleared before the request so further scroll checks do not queue the same page
                // again.
                isScrolled = false;
                page_no++;
                loadNewData = false;
                getListingData();
            }
        }


    }


    /**
     * Sets the shared listingType and id list, so the next getListingData and parseData use this
     * type. Active lists label the button "Suspend" and suspended lists label it "Resume", matched
     * ignoring case. For other types the button's text and visibility are left unchanged.
     */
    public static void bulkOperation(String type,ArrayList<String> arrayList) {
        listingType = type;
        accountIdList = arrayList;
        if(type.equalsIgnoreCase("LIST_ACTIVE")) {
            if (bulk_button != null) {
                bulk_button.setText("Suspend");
                bulk_button.setVisibility(View.VISIBLE);
            }
        }else if(type.equalsIgnoreCase("LIST_SUSPENDED")) {
            if (bulk_button != null) {
                bulk_button.setText("Resume");
                bulk_button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Submit passes the typed text to performBulkOperation through onInput. inputRange caps the
     * remark at 255 characters, and passing false for empty input stops Submit from accepting an
     * empty remark. autoDismiss closes the dialog after either button.
     */
    public void showRemarkDialog() {
        try {
            MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(this);
            alertDialog.autoDismiss(true);
            alertDialog.cancelable(true);
            alertDialog
                    .title("Remark")
                    .inputRange(0, 255)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .input("Type your comment here", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            performBulkOperation(input.toString());
                        }
                    }).positiveText("Submit")
                    .negativeText("Cancel").onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    alertDialog.cancelable(true);
                }
            })
                    .canceledOnTouchOutside(true)
                    .show();

        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, and no dialog
            // appears.
            e.printStackTrace();
        }

    }

    private void performBulkOperation(String comment) {
    }

    /**
     * Converts the values in order. For example, ["12", "ab", "7"] gives [12, 7], and an empty
     * list gives an empty list.
     */
    private ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<>();

        for (String value : stringArray) {
            try {
                result.add(Integer.parseInt(value));
            } catch (NumberFormatException nfe) {
                // Values that are not integers are skipped
                Log.w("NumberFormat", "Parsing failed! " + value + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * After a success the progress dialog stays up for another 1000 ms. The delayed task then
     * dismisses it, hides the bulk button and reloads with the current listingType and page_no.
     */
    FetchDataListener bulkOperationListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            // new Handler() binds to the looper of the thread that builds this listener. That is
            // the thread creating the activity, so the delayed task runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RequestQueueService.cancelProgressDialog();
                    bulk_button.setVisibility(View.GONE);
                    getListingData();
                }
            }, 1000);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(DashboardListingActivity.this, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(DashboardListingActivity.this);
        }
    };
    /**
     * Uses the static activity reference for the progress dialog and the toast, so they attach to
     * the most recently created or resumed instance.
     */
    FetchDataListener closeComplaintListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            // Changes the shared type before reloading, so the reload and the parseData that
            // follows handle the open-complaints type.
            listingType = "LIST_OPEN_COMPLAINTS";
            getListingData();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(dashboardListingActivity, msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(dashboardListingActivity);
        }
    };

    /**
     * Sends a JSON body holding closing_remark and a status of 3, along with the complaint id. The
     * auth token comes from the static activity reference. Errors while building or sending the
     * request are only logged.
     */
    public void closeComplaint(String remark,String id) {
        try {
            ApiRequest apiRequest = new ApiRequest(this);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("closing_remark", remark);
            jsonObject.addProperty("status", 3);
            apiRequest.request(apiInterface.closeComplaint(UtilPref.getAuth(dashboardListingActivity),id,jsonObject), closeComplaintListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repoints the static reference to this instance whenever it comes back to the foreground,
        // so static callers reach the visible screen.
        dashboardListingActivity = DashboardListingActivity.this;

    }

    @Override
    protected void onDestroy() {
        // Compares against this instance's own view so that destroying an older instance does not
        // clear a newer instance's button or activity reference.
        if (bulk_button == findViewById(R.id.bulk_button)) {
            bulk_button = null;
        }
        if (dashboardListingActivity == this) {
            dashboardListingActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

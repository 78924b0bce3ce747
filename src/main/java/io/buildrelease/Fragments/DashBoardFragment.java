/*
 * Drives the main dashboard screen: onCreateView looks up the layout's views, wires tiles and
 * buttons to the activities they open, then hides entries the stored permissions deny. Each
 * onResume calls fragmentReload, which sends the profile, message, count and report requests
 * through ApiRequest; each response arrives in its own FetchDataListener field, which parses the
 * JSON with Gson and fills the matching views. The profile response then requests the search
 * criteria, which fill the spinner whose selected label and key the search button reads.
 * Announcement messages are split into a scrolling marquee and a dialog that pages through shared
 * lists using the alertCount index. The toggle button flips a stored login preference and logs in
 * again, reloading the dashboard on success and logging out on failure.
 */
package io.buildrelease.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.buildrelease.Activity.ActiveListActivity;
import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.Activity.BulkOperationsActivity;
import io.buildrelease.Activity.CasListActivity;
import io.buildrelease.Activity.ClosedComplainActivity;
import io.buildrelease.Activity.CollectionsListActivity;
import io.buildrelease.Activity.CreateSubscriberActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.DashBoardReportsDetail;
import io.buildrelease.Activity.DashboardListingActivity;
import io.buildrelease.Activity.DiscountNCFListActivity;
import io.buildrelease.Activity.Expire7DaysActivity;
import io.buildrelease.Activity.ForgotPassword;
import io.buildrelease.Activity.InactiveListActivity;
import io.buildrelease.Activity.LCOListActivity;
import io.buildrelease.Activity.LCOPaymentActivity;
import io.buildrelease.Activity.LastLcoTransaction;
import io.buildrelease.Activity.OpenComplainActivity;
import io.buildrelease.Activity.RecentlyExpiredListActivity;
import io.buildrelease.Activity.RechargeActivity;
import io.buildrelease.Activity.SuspendedListActivity;
import io.buildrelease.Activity.TrackSTBActivity;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.DashBoardCountModal;
import io.buildrelease.models.Login;
import io.buildrelease.models.MessageData;
import io.buildrelease.models.ProfileData;
import io.buildrelease.models.SearchCriteriaData;
import io.buildrelease.models.SearchResponse;
import io.buildrelease.models.dashboardReports.DashboardReportsResponse;
import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.buildrelease.offlinefeature.acitivity.OfflineModeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * View fields stay null until onCreateView assigns them. The listeners that write to them depend
 * on onResume, and so fragmentReload, running after onCreateView, which is the normal fragment
 * lifecycle order.
 */
public class DashBoardFragment extends Fragment {

    private Button rechargeBTN, searchBTN, btn_change_password, btn_offline, toggle_login_btn;
    private TextView name_tv, email_tv, balance_tv, mobile_tv, txt_message_click, txt_version;
    private WebView txt_message;
    EditText search_et;
    Spinner spinner;
    LinearLayout ll_search;
    ViewGroup.LayoutParams layoutparams;
    /**
     * Resolved from the runtime class, so a subclass would log under its own simple name.
     */
    String TAG = getClass().getSimpleName();
    private TextView tv_expired_count, tv_inactive_count, tv_active_count, tv_yesterday_count, tv_7_days_count, tv_last_month_count, tv_today_count, tv_expired, tv_lco_name, tv_contact_person;
    /**
     * Both are built in onCreateView. apiInterface is built again in skynetChangeAccount after the
     * login flag flips, and the request methods read this field at call time, so later requests
     * use whichever instance is current.
     */
    APIInterface apiInterface;
    ApiRequest apiRequest;
    /**
     * Period values sent as the "type" extra to DashBoardReportsDetail by showReportsScreen; each
     * of the four report tiles passes one of them.
     */
    public static final String TODAYREPORTS = "today";
    public static final String YESTERDAYREPORTS = "yesterday";
    public static final String LASTMONTHREPORTS = "last_month";
    public static final String SEVENDAYSREPORTS = "last_7_days";
    /**
     * Assigned in onAttach; the profile listener uses it for its progress dialog and error toast
     * instead of getActivity.
     */
    FragmentActivity fragmentActivity;

    /**
     * Label and key of the current spinner item, written together by the spinner's selection
     * listener. The empty defaults make the search button show its warning until criteria have
     * loaded and an item is selected.
     */
    String spinnerSelected = "";
    String spinnerKeySelected = "";


    boolean afterFilterSearch = false;


    /**
     * fragmentActivity is assigned here, when this fragment attaches to its activity. The profile
     * and search listeners check it for null and skip their toast and progress dialog while it is
     * unset.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            fragmentActivity = getActivity();

        }
    }

    /**
     * Holds the scrolling announcement WebView. The message response hides it first and shows it
     * again only when at least one non-alert message exists.
     */
    FrameLayout message_container;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The API objects are created before any view lookup because onResume, which follows,
        // sends every dashboard request through them.
        apiRequest = new ApiRequest(getActivity());
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        btn_offline = view.findViewById(R.id.btn_offline);
        complaint_report_closed = view.findViewById(R.id.complaint_report_closed);
        ll_customer_list = view.findViewById(R.id.ll_customer_list);
        complaint_report_open = view.findViewById(R.id.complaint_report_open);
        tv_contact_person = view.findViewById(R.id.tv_contact_person);
        tv_today_count = view.findViewById(R.id.tv_today_count);
        tv_yesterday_count = view.findViewById(R.id.tv_yesterday_count);
        ll_collection_list = view.findViewById(R.id.ll_collection_list);
        tv_7_days_count = view.findViewById(R.id.tv_7_days_count);
        tv_last_month_count = view.findViewById(R.id.tv_last_month_count);
        ll_today_reports = view.findViewById(R.id.ll_today_reports);
        ll_last_month_reports = view.findViewById(R.id.ll_last_month_reports);
        ll_7_days_reports = view.findViewById(R.id.ll_7_days_reports);
        ll_yesterday_reports = view.findViewById(R.id.ll_yesterday_reports);
        subscriber_report_active = view.findViewById(R.id.subscriber_report_active);
        subscriber_report_inactive = view.findViewById(R.id.subscriber_report_inactive);
        subscriber_report_suspended = view.findViewById(R.id.subscriber_report_suspended);
        subscriber_report_ex7 = view.findViewById(R.id.subscriber_report_ex7);
        subscriber_report_rEx = view.findViewById(R.id.subscriber_report_rEx);
        ll_create_subscriber = view.findViewById(R.id.ll_create_subscriber);
        ll_auto_renewal = view.findViewById(R.id.ll_auto_renewal);
        card_reports = view.findViewById(R.id.card_reports);
        ll_vc_history = view.findViewById(R.id.ll_vc_history);
        ll_lco_list = view.findViewById(R.id.ll_lco_list);
        tv_lco_name = view.findViewById(R.id.tv_lco_name);
        ll_lastlco_transcations = view.findViewById(R.id.ll_lastlco_transcations);
        ll_commandLogs = view.findViewById(R.id.ll_commandLogs);
        ll_set_auto_renew = view.findViewById(R.id.ll_set_auto_renew);
        ll_unset_auto_renew = view.findViewById(R.id.ll_unset_auto_renew);
        ll_lco_payment_report = view.findViewById(R.id.ll_lco_payment_report);
        subscriber_report_bulk_removal = view.findViewById(R.id.subscriber_report_bulk_removal);
        subscriber_report_bulk_replacement = view.findViewById(R.id.subscriber_report_bulk_replacement);
        subscriber_report_bulk_assignment = view.findViewById(R.id.subscriber_report_bulk_assignment);
        ll_discount = view.findViewById(R.id.ll_discount);
        ll_extra_ncf = view.findViewById(R.id.ll_extra_ncf);
        txt_message = view.findViewById(R.id.txt_message);
        txt_message_click = view.findViewById(R.id.txt_message_click);
        ll_search = view.findViewById(R.id.ll_search);
        message_container = view.findViewById(R.id.message_container);
        txt_version = view.findViewById(R.id.txt_version);
        txt_version.setText("v1.8");
        btn_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline entry has no permission check: setVisibilityAccordingToPermissions
                // never touches btn_offline.
                getActivity().startActivity(new Intent(getActivity(), OfflineModeActivity.class));
            }
        });
        // The discount and extra NCF tiles open the same list activity and differ only in the
        // "type" extra they pass, "discount" or "ncf".
        ll_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiscountNCFListActivity.class);
                intent.putExtra("type", "discount");
                getActivity().startActivity(intent);
            }
        });
        ll_extra_ncf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiscountNCFListActivity.class);
                intent.putExtra("type", "ncf");
                getActivity().startActivity(intent);
            }
        });

        rechargeBTN = view.findViewById(R.id.rechange_btn);
        searchBTN = view.findViewById(R.id.search_btn);
        btn_change_password = view.findViewById(R.id.btn_change_password);
        search_et = view.findViewById(R.id.search_et);
        spinner = view.findViewById(R.id.spinner_dashboard);
        name_tv = view.findViewById(R.id.name_tv);
        balance_tv = view.findViewById(R.id.balance_value_tv);
        mobile_tv = view.findViewById(R.id.mobile_tv);
        email_tv = view.findViewById(R.id.email_tv);
        tv_expired_count = view.findViewById(R.id.tv_expired_count);
        tv_inactive_count = view.findViewById(R.id.tv_inactive_count);
        tv_active_count = view.findViewById(R.id.tv_active_count);
        tv_expired = view.findViewById(R.id.tv_expired);
        card_auto_renew = view.findViewById(R.id.card_auto_renew);
        // The count labels start hidden; the count response makes the active and inactive ones
        // visible once values arrive.
        tv_expired_count.setVisibility(View.GONE);
        tv_active_count.setVisibility(View.GONE);
        tv_inactive_count.setVisibility(View.GONE);
        toggle_login_btn = view.findViewById(R.id.toggle_login_btn);
        // Sets the toggle label from the stored default-login flag before the click listener is
        // attached and can flip that flag.
        skynetButtonName();
        toggle_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skynetChangeAccount();
            }
        });
        rechargeBTN.setOnClickListener(rechargeBTNListeners);
        searchBTN.setOnClickListener(searchBTNListener);
        // Each report tile opens the reports detail screen with its own period constant.
        ll_today_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportsScreen(TODAYREPORTS);
            }
        });
        ll_last_month_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportsScreen(LASTMONTHREPORTS);
            }
        });
        ll_7_days_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportsScreen(SEVENDAYSREPORTS);
            }
        });
        ll_yesterday_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportsScreen(YESTERDAYREPORTS);
            }
        });


        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change password reuses the ForgotPassword screen and passes a "title" extra with
                // it.
                Intent intent = new Intent(getActivity(), ForgotPassword.class);
                intent.putExtra("title", "Change Password");
                getActivity().startActivity(intent);
            }
        });
        ll_lco_payment_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LCOPaymentActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // The customer-list tile and the active-subscriber tile both open ActiveListActivity.
        ll_customer_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ActiveListActivity.class));
            }
        });
        ll_create_subscriber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateSubscriberActivity.class);
                getActivity().startActivity(intent);
            }
        });
        ll_lco_list.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LCOListActivity.class);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        });
        // Set and unset auto renewal open the same screen and are told apart by the boolean
        // "autorenew" extra: true for set, false for unset.
        ll_set_auto_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AutoRenewalActivity.class);
                intent.putExtra("autorenew", true);
                getActivity().startActivity(intent);
            }
        });
        ll_unset_auto_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AutoRenewalActivity.class);
                intent.putExtra("autorenew", false);
                getActivity().startActivity(intent);
            }
        });
        ll_lastlco_transcations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), LastLcoTransaction.class));
            }
        });
        ll_vc_history.setOnClickListener(v -> {
            Objects.requireNonNull(getActivity()).startActivity(new Intent(getActivity(), TrackSTBActivity.class));
        });
        ll_commandLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), CasListActivity.class));
            }
        });
        // Each subscriber and complaint tile below opens its own list activity without extras.
        subscriber_report_suspended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), SuspendedListActivity.class));
            }
        });
        subscriber_report_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ActiveListActivity.class));
            }
        });
        subscriber_report_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), InactiveListActivity.class));
            }
        });
        subscriber_report_ex7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), Expire7DaysActivity.class));
            }
        });
        subscriber_report_rEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), RecentlyExpiredListActivity.class));
            }
        });
        complaint_report_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ClosedComplainActivity.class));
            }
        });
        complaint_report_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), OpenComplainActivity.class));
            }
        });
        ll_collection_list.setOnClickListener(v -> {
            getActivity().startActivity(new Intent(getActivity(), CollectionsListActivity.class));
        });
        // The three bulk tiles open BulkOperationsActivity and differ only in the operation name
        // sent as "type". They use the fragment's own startActivity, not the activity's.
        subscriber_report_bulk_removal.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BulkOperationsActivity.class);
            intent.putExtra("type", "BULKBOUQUETREMOVAL");
            startActivity(intent);
        });
        subscriber_report_bulk_replacement.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BulkOperationsActivity.class);
            intent.putExtra("type", "BULKBOUQUETSREPLACEMENT");
            startActivity(intent);
        });
        subscriber_report_bulk_assignment.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BulkOperationsActivity.class);
            intent.putExtra("type", "BULKBOUQUETSASSIGNMENT");
            startActivity(intent);
        });
        // Runs last because it reads view fields that are assigned above; calling it earlier would
        // dereference null fields.
        setVisibilityAccordingToPermissions();
        return view;
    }

    /**
     * Only ever hides views and never shows them, so a view stays hidden if any of its checks
     * fails. Several views are checked more than once (active, VC history), which is
     * harmless because hiding twice has the same result.
     */
    private void setVisibilityAccordingToPermissions() {

        PermissionsHelper permissionsHelper = MyApplication.getPermissionshelper();
        // If either connection flag is false, both the active and the suspended tiles are hidden.
        // The active tile can also be hidden by the active-customer checks further down.
        if (!permissionsHelper.isDashboard_connections() || !permissionsHelper.isDashboard_total_connections()) {
            subscriber_report_active.setVisibility(View.GONE);
            subscriber_report_suspended.setVisibility(View.GONE);
        }
        if (!permissionsHelper.isActivecustomer_v()) {
            subscriber_report_active.setVisibility(View.GONE);
        }
        // Number of hidden report entries; the card is hidden when all of them are
        int count = 0;
        if (!permissionsHelper.isTicketopen_v()) {
            complaint_report_open.setVisibility(View.GONE);
            count++;
        }
        if (!permissionsHelper.isTicketclosed_v()) {
            complaint_report_closed.setVisibility(View.GONE);
            count++;
        }
        if (!permissionsHelper.isLmoledger_v()) {
            ll_lastlco_transcations.setVisibility(View.GONE);
            count++;
        }
        if (!permissionsHelper.isCommandlogs_v()) {
            ll_commandLogs.setVisibility(View.GONE);
            count++;
        }

        if (!permissionsHelper.isLmocredit_v()) {
            ll_lco_payment_report.setVisibility(View.GONE);
            count++;
        }

        if (!permissionsHelper.isTrack_v()) {
            ll_vc_history.setVisibility(View.GONE);
            count++;
        }

        if (!permissionsHelper.isLmo_v()) {
            ll_lco_list.setVisibility(View.GONE);
            count++;
        }
        if (!permissionsHelper.isSetautorenew_v()) {
            card_auto_renew.setVisibility(View.GONE);
        }
        // rechargeBTN is assigned earlier in onCreateView, so this check matters only when the
        // layout has no view with that id.
        if (!permissionsHelper.isDashboard_payonline()) {
            if (rechargeBTN != null)
                rechargeBTN.setVisibility(View.GONE);
        }
        // Example: if only the open-ticket and LMO checks fail, count is 2 and the reports card
        // stays. Count reaches 7 only when every one of the seven counted checks has hidden its
        // entry.
        if (count == 7)
            card_reports.setVisibility(View.GONE);
        if (!permissionsHelper.getActivecustomer_v())
            subscriber_report_active.setVisibility(View.GONE);
        if (!permissionsHelper.getDashboard_subssearch())
            ll_search.setVisibility(View.GONE);

        if (!permissionsHelper.getExpiredcustomer_v())
            subscriber_report_rEx.setVisibility(View.GONE);


        if (!permissionsHelper.getInactivecustomer_v())
            subscriber_report_inactive.setVisibility(View.GONE);


        if (!permissionsHelper.getDashboard_accountbouque())
            subscriber_report_ex7.setVisibility(View.GONE);

        if (!permissionsHelper.getBouqassign_v())
            subscriber_report_bulk_assignment.setVisibility(View.GONE);

        if (!permissionsHelper.getSubscriber_c()) {
            ll_create_subscriber.setVisibility(View.GONE);
        }

        if (!permissionsHelper.isTrack_v()) {
            ll_vc_history.setVisibility(View.GONE);
        }
        if (!permissionsHelper.getUnsetautorenew_v())
            ll_unset_auto_renew.setVisibility(View.GONE);
        if (!permissionsHelper.getSetautorenew_v())
            ll_set_auto_renew.setVisibility(View.GONE);

        // The auto renewal group is hidden only when both the set and the unset permissions are
        // denied; if either one is allowed, the group stays.
        if (!permissionsHelper.getSetautorenew_v() && !permissionsHelper.getUnsetautorenew_v())
            ll_auto_renewal.setVisibility(View.GONE);
        if (!permissionsHelper.getBouqremoval_v()) {
            subscriber_report_bulk_removal.setVisibility(View.GONE);
        }
        if (!permissionsHelper.getBouqreplace_v()) {
            subscriber_report_bulk_replacement.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the period constant as the "type" extra; called only from the four report tile
     * listeners.
     */
    private void showReportsScreen(String reportsType) {
        Intent intent = new Intent(getActivity(), DashBoardReportsDetail.class);
        intent.putExtra("type", reportsType);
        startActivity(intent);

    }

    /**
     * spinnerData and spinnerKeyData are parallel: the label and the key at one index describe the
     * same criterion, and the listener reads both by the selected position. setSelection(1) picks
     * the first real criterion after the placeholder at index 0. Example: labels ["Select
     * criteria", "A", "B"] with keys ["default", "a", "b"] leave spinnerSelected "A" and
     * spinnerKeySelected "a" until the user picks another item.
     */
    private void fillSpinner(List<String> spinnerData, List<String> spinnerKeyData) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, spinnerData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Here you get the current item that is selected by its position
                spinnerSelected = spinnerData.get(position);
                spinnerKeySelected = spinnerKeyData.get(position);
                Log.d(TAG, "onItemSelected: " + spinnerSelected);
                Log.d(TAG, "onItemSelected: " + spinnerKeySelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setSelection(1);
    }


    View.OnClickListener rechargeBTNListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            moveToRecharge();

        }
    };

    /**
     * Does nothing when the fragment has no activity; the recharge button reaches it through
     * rechargeBTNListeners.
     */
    public void moveToRecharge() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }
    }

    /**
     * Reloads on every resume, so both the first display and every return from an activity
     * launched here refresh the profile, messages, counts and reports.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentReload();


    }

    /**
     * Result of the account switch. Success stores the login response and reloads the whole
     * dashboard; failure shows the error and logs the user out.
     */
    FetchDataListener fetchLoginDataLisener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String resposneJSON) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + resposneJSON);

            // The stored username and password that were sent in the request are passed along with
            // the response.
            CommonUtils.loginSuccess(getActivity(), resposneJSON, UtilPref.getSkynetUsername(getActivity()), UtilPref.getSkynetPassword(getActivity()));
            fragmentReload();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(getActivity(), msg, "error");
            onAccountSwitchError();
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());

        }
    };

    /**
     * Four independent requests. The search criteria are not fetched here; fetchDataListener2
     * requests them only after the profile arrives.
     */
    public void fragmentReload() {
        getProfile();
        getMessage();
        getDashboardCount();
        getDashboardReports();
    }

    /**
     * The label follows the stored default-login flag. It is set on creation and again after each
     * toggle, so the button matches the flag that was just written.
     */
    public void skynetButtonName() {
        if (UtilPref.getSkynetDefaultLogin(getActivity())) {
            toggle_login_btn.setText("Cypto Guard");
        } else {
            toggle_login_btn.setText("NSTV");
        }
    }

    /**
     * Flips the stored flag before relabeling the button and before building the client and
     * sending the login. The request carries the stored username and password rather than values
     * entered by the user.
     */
    public void skynetChangeAccount() {
        if (UtilPref.getSkynetDefaultLogin(getActivity())) {
            UtilPref.setSkynetDefaultLogin(getActivity(), false);
        } else {
            UtilPref.setSkynetDefaultLogin(getActivity(), true);
        }
        skynetButtonName();
        Login login = new Login();
        Login.LoginForm form = new Login.LoginForm();
        form.setUsername(UtilPref.getSkynetUsername(getActivity()));
        form.setPassword(UtilPref.getSkynetPassword(getActivity()));
        login.setLoginForm(form);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        // The Login object is serialized to JSON text by Gson and parsed back into a JsonObject,
        // because the login call takes a JsonObject body.
        Call<JsonObject> call = apiInterface.login(new JsonParser().parse(new Gson().toJson(login)).getAsJsonObject());
        apiRequest.request(call, fetchLoginDataLisener);
    }

    public void onAccountSwitchError() {
        CommonUtils.logout(getActivity());
    }

    /**
     * Uses the stored auth value. The profile listener sends the search-criteria request only
     * after this call succeeds.
     */
    public void getProfile() {
        Call<JsonObject> getProfileCall = apiInterface.getProfile(UtilPref.getAuth(getActivity()));
        apiRequest.request(getProfileCall, fetchDataListener2);
    }

    /**
     * Called from the profile listener rather than from fragmentReload, so criteria are fetched
     * only after a profile response arrives while the activity is still alive.
     */
    public void getSearchCriteriaData() {
        Call<JsonObject> data = apiInterface.getSearchCriteriaData(UtilPref.getAuth(getActivity()));
        apiRequest.request(data, fetchDataListener);
    }

    /**
     * Its listener ignores start and failure, so this request shows no progress dialog and no
     * error toast.
     */
    public void getMessage() {
        Call<JsonObject> call = apiInterface.getDashBoardMessage(UtilPref.getAuth(getActivity()));
        apiRequest.request(call, messageFetchDataListener);

    }

    /**
     * Pages through scrollList in one dialog, using the shared alertCount field as the index. Item
     * 0 is shown on open, each button press moves to the next item, and the dialog closes when the
     * index reaches the list size. Example with three messages: item 0 shows, press → 1, press →
     * 2, press → 3 equals the size, so the dialog is dismissed. The list must not be empty because
     * item 0 is read before show; the marquee click listener checks this before calling.
     */
    private void showSingleMessage() {
        // alertCount is shared with showMessage, so each dialog method resets it and always starts
        // from the first item.
        alertCount = 0;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message, null);


        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Button btn_close_dialog = dialogView.findViewById(R.id.btn_close_dialog);
        TextView txt_message = dialogView.findViewById(R.id.txt_message);

        if (scrollList.size() > 0) {
            btn_close_dialog.setText("OK");
        } else {
            btn_close_dialog.setText("Cancel");
        }

        btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertCount++;

                if (alertCount == scrollList.size()) {
                    dialog.dismiss();
                } else {

                    txt_message.setText(scrollList.get(alertCount).getMsgContent());
                    // Colours must be strings Color.parseColor accepts, such as "#RRGGBB" or
                    // "#AARRGGBB", and the font size must be a decimal integer string; otherwise
                    // parsing throws.
                    txt_message.setBackgroundColor(Color.parseColor(scrollList.get(alertCount).getMsgFontbackgroundcolor()));
                    txt_message.setTextColor(Color.parseColor(scrollList.get(alertCount).getMsgFontcolor()));
                    // The size is applied in scaled pixels, so it follows the user's text-size
                    // setting.
                    txt_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(scrollList.get(alertCount).getMsgFontsize()));

                }
            }
        });
        txt_message.setText(scrollList.get(alertCount).getMsgContent());
        txt_message.setBackgroundColor(Color.parseColor(scrollList.get(alertCount).getMsgFontbackgroundcolor()));
        txt_message.setTextColor(Color.parseColor(scrollList.get(alertCount).getMsgFontcolor()));
        txt_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(scrollList.get(alertCount).getMsgFontsize()));
        dialog.show();
    }

    /**
     * Same paging as showSingleMessage but over alertList. It is reached only from the message
     * listener, after alertList has been checked to be non-empty.
     */
    private void showMessage() {
        alertCount = 0;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message, null);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Button btn_close_dialog = dialogView.findViewById(R.id.btn_close_dialog);
        TextView txt_message = dialogView.findViewById(R.id.txt_message);

        if (alertList.size() > 0) {
            btn_close_dialog.setText("OK");
        } else {
            btn_close_dialog.setText("Cancel");
        }

        btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertCount++;

                if (alertCount == alertList.size()) {
                    dialog.dismiss();
                } else {

                    txt_message.setText(alertList.get(alertCount).getMsgContent());
                    txt_message.setBackgroundColor(Color.parseColor(alertList.get(alertCount).getMsgFontbackgroundcolor()));
                    txt_message.setTextColor(Color.parseColor(alertList.get(alertCount).getMsgFontcolor()));
                    txt_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(alertList.get(alertCount).getMsgFontsize()));

                }
            }
        });
        txt_message.setText(alertList.get(alertCount).getMsgContent());
        txt_message.setBackgroundColor(Color.parseColor(alertList.get(alertCount).getMsgFontbackgroundcolor()));
        txt_message.setTextColor(Color.parseColor(alertList.get(alertCount).getMsgFontcolor()));
        txt_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(alertList.get(alertCount).getMsgFontsize()));
        dialog.show();
    }

    Handler handler = new Handler();
    int delay = 12000;
    int count = 0;
    Animation animFadein;
    String comment = "";
    /**
     * Filled by the message response: alertList takes items whose type equals "Alert" in any
     * letter case, and scrollList takes all other items. Both lists are cleared only when a
     * successful response has at least one item, so an empty success keeps the previous items.
     */
    ArrayList<MessageData.AnnouncementTemplLbl> scrollList = new ArrayList<>();
    ArrayList<MessageData.AnnouncementTemplLbl> alertList = new ArrayList<>();
    boolean isFirstTime = true;


    /**
     * Hides the marquee first, then rebuilds both lists, and shows the marquee only when non-alert
     * items exist. Any exception from parsing or rendering, including from the first render of the
     * alert dialog, is caught and printed. If the failure comes before the marquee is shown, the
     * container stays hidden.
     */
    FetchDataListener messageFetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String msg) {

            try {
                message_container.setVisibility(View.GONE);
                MessageData data = new Gson().fromJson(msg, MessageData.class);
                // Gson returns null for the whole object when the response body is empty, and
                // data.getSuccess() would then throw; the catch below absorbs that case.
                animFadein = AnimationUtils.loadAnimation(getContext(), R.anim.move);
                if (data.getSuccess()) {
                    if (data.getData().size() > 0) {
                        scrollList.clear();
                        alertList.clear();
                        for (int j = 0; j < data.getData().size(); j++) {
                            MessageData.AnnouncementTemplLbl lbl = data.getData().get(j).getAnnouncementTemplLbl();
                            // Example: items typed "ALERT", "Other" and "alert" give alertList two
                            // items and scrollList one.
                            if (lbl.getMsgType().equalsIgnoreCase("Alert")) {
                                alertList.add(lbl);
                            } else {
                                scrollList.add(lbl);
                            }
                        }
                        if (scrollList.size() > 0) {
                            message_container.setVisibility(View.VISIBLE);
                            String text = "";
                            for (MessageData.AnnouncementTemplLbl msgs : scrollList) {
                                // Each message is wrapped in a span with large right padding, so
                                // consecutive messages are spaced apart as they scroll.
                                text += "<span style=color:#111;padding-right:450px;>" + msgs.getMsgContent() + "</span>";
                            }
                            String newstring = "<marquee width:100%;  direction=left>" + text + "</marquee>";
                            // The HTML is loaded with a null base URL and UTF-8 encoding. A tap on
                            // txt_message_click opens the same messages one by one in
                            // showSingleMessage.
                            txt_message.loadDataWithBaseURL(null, newstring, "text/html", "utf-8", null);
                            txt_message_click.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (scrollList.size() > 0) {
                                        showSingleMessage();
                                    }
                                }
                            });

                        }
                        // The first-time flag is held on the MyApplication instance and is cleared
                        // before the dialog opens. Alerts therefore pop up once per application
                        // process, not on every resume or reload.
                        if (alertList.size() > 0 && MyApplication.getInstance().isIsFirstTime()) {
                            MyApplication.getInstance().setIsFirstTime(false);
                            showMessage();
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFetchFailure(String msg) {

        }

        @Override
        public void onFetchStart() {

        }
    };


    /**
     * Index of the item shown in whichever message dialog is open; each dialog method resets it to
     * 0.
     */
    int alertCount = 0;
    /**
     * Search-criteria response: puts the placeholder label "Select criteria" with key "default" at
     * index 0, then appends each criterion's label and key in response order. Both lists end up
     * the same length, which fillSpinner relies on.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();


            List<String> spinnerArray = new ArrayList<>();
            List<String> spinnerKeyArray = new ArrayList<>();

            spinnerArray.add(0, "Select criteria");
            spinnerKeyArray.add(0, "default");
            Log.d(TAG, "onFetchComplete: " + data);
            SearchCriteriaData searchCriteriaData = new Gson().fromJson(data, SearchCriteriaData.class);
            for (SearchCriteriaData.Datum datum : searchCriteriaData.getData()) {

                spinnerArray.add(datum.getLabel());
                spinnerKeyArray.add(datum.getKey());

            }


            fillSpinner(spinnerArray, spinnerKeyArray);


        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();

            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
            Log.d(TAG, "onFetchFailure: " + msg);

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());

        }
    };

    /**
     * Dashboard counts: the active, inactive and expired values are written as the server returns
     * them, and the active and inactive labels become visible only after this succeeds.
     */
    private FetchDataListener getDashboardCountLisener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String response) {
            RequestQueueService.cancelProgressDialog();
            Log.d("dashcount", "onFetchComplete: " + response);

            // The response must contain a data object, because getData() is dereferenced directly
            // for each count.
            DashBoardCountModal countModal = new Gson().fromJson(response, DashBoardCountModal.class);
            tv_active_count.setText(countModal.getData().getActive());
            tv_inactive_count.setText(countModal.getData().getInactive());
            tv_expired.setText(countModal.getData().getExpired());


            tv_active_count.setVisibility(View.VISIBLE);
            tv_inactive_count.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();

            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
            Log.d(TAG, "onFetchFailure: " + msg);

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());

        }
    };

    /**
     * Report totals: a missing data object leaves the report tiles as they were.
     */
    private FetchDataListener getDashboardReportsLisener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String response) {
            RequestQueueService.cancelProgressDialog();
            Log.d("dashreportscount", "onFetchComplete: " + response);


            // Gson leaves fields that are absent from the JSON as null; the check below and the
            // checks in bindReportsToUI handle those nulls.
            DashboardReportsResponse reportsResponse = new Gson().fromJson(response, DashboardReportsResponse.class);
            if (reportsResponse.getData() != null) {
                bindReportsToUI(reportsResponse.getData());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();

            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
            Log.d(TAG, "onFetchFailure: " + msg);

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());

        }
    };
    private LinearLayout complaint_report_open, complaint_report_closed;
    private LinearLayout ll_customer_list;
    private LinearLayout ll_yesterday_reports, ll_today_reports, ll_create_subscriber, ll_auto_renewal, ll_set_auto_renew, ll_unset_auto_renew;
    private LinearLayout ll_7_days_reports, ll_collection_list;
    private LinearLayout ll_last_month_reports;
    private LinearLayout subscriber_report_active, subscriber_report_inactive, subscriber_report_suspended, subscriber_report_ex7, subscriber_report_rEx;
    private CardView card_reports;
    private CardView card_auto_renew;
    private LinearLayout ll_vc_history, ll_lco_list, ll_commandLogs, ll_lco_payment_report, ll_lastlco_transcations;
    private LinearLayout subscriber_report_bulk_removal, subscriber_report_bulk_replacement, subscriber_report_bulk_assignment, ll_discount, ll_extra_ncf;
    /**
     * Profile response: fills the header and then requests the search criteria, but only while the
     * activity exists and is not finishing. Each reload therefore refreshes the spinner after the
     * profile arrives. Start and failure use fragmentActivity from onAttach instead of
     * getActivity.
     */
    FetchDataListener fetchDataListener2 = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();

            Log.d(TAG, "onFetchComplete: " + data);
            ProfileData profileData = new Gson().fromJson(data, ProfileData.class);

            // Reads the mobile number before the activity check, so the parsed profile must
            // include its data object.
            Log.d(TAG, "onFetchComplete: " + profileData.getData().getMobileNo());
            if (getActivity() != null && !getActivity().isFinishing()) {
                setDashboardData(profileData);
                getSearchCriteriaData();
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();

            if (fragmentActivity != null) {
                CommonUtils.showToasty(fragmentActivity, msg, "error");
            }
        }

        @Override
        public void onFetchStart() {
            if (fragmentActivity != null) {
                RequestQueueService.showProgressDialog(fragmentActivity);
            }
        }

    };

    /**
     * A search needs a selected criterion other than the placeholder (compared ignoring case) and
     * a non-blank term. Example: criterion "A" with the term "  123 " opens customer details with
     * key "a" and value "123"; an empty term puts an error on the field instead.
     */
    View.OnClickListener searchBTNListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!spinnerSelected.isEmpty() && !spinnerSelected.equalsIgnoreCase("select criteria")) {
                if (search_et.getText().toString().trim().isEmpty()) {
                    search_et.setError("Cannot be empty");
                } else {
                    moveToCustomerDetails();
                }
            } else {
                if (getActivity() != null)
                    CommonUtils.showToasty(getActivity(), "Select criteria", "warning");
            }
        }
    };

    FetchDataListener callSearchApiListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            SearchResponse searchResponse = new Gson().fromJson(data, SearchResponse.class);


        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (fragmentActivity != null) {
                CommonUtils.showToasty(fragmentActivity, msg, "error");
            }
        }

        @Override
        public void onFetchStart() {
            if (fragmentActivity != null) {
                RequestQueueService.showProgressDialog(fragmentActivity);
            }
        }
    };

    View.OnClickListener reportActiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {


                movetoDashboardListing("LIST_ACTIVE");
            }
        }
    };
    View.OnClickListener reportSuspendedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            movetoDashboardListing("LIST_SUSPENDED");
        }
    };
    View.OnClickListener reportInactiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {


                movetoDashboardListing("LIST_INACTIVE");
            }
        }
    };
    View.OnClickListener reportrExListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            movetoDashboardListing("LIST_EXPIREDTODAY");
        }
    };
    View.OnClickListener reportex7Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            movetoDashboardListing("LIST_EXPIRED7DAYS");
        }
    };
    View.OnClickListener complaintOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            movetoDashboardListing("LIST_OPEN_COMPLAINTS");

        }
    };
    View.OnClickListener complaintClosedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            movetoDashboardListing("LIST_CLOSED_COMPLAINTS");

        }
    };

    /**
     * Requests the active, inactive and expired counts using the stored auth value.
     */
    private void getDashboardCount() {


        Call<JsonObject> call1 = apiInterface.getDashCount(UtilPref.getAuth(getActivity()));
        apiRequest.request(call1, getDashboardCountLisener);
    }

    /**
     * Requests the today, yesterday, last-seven-days and last-month totals using the stored auth
     * value.
     */
    private void getDashboardReports() {


        Call<JsonObject> call1 = apiInterface.getDashReportsCount(UtilPref.getAuth(getActivity()));
        apiRequest.request(call1, getDashboardReportsLisener);
    }

    /**
     * Only non-null, non-empty values are passed through CommonUtils.formatAmountComma and made
     * visible. A missing or empty period leaves that label's text and visibility unchanged.
     */
    private void bindReportsToUI(DashboardReportsResponse.DataBean data) {
        String todays = data.getToday();
        String yesterday = data.getYesterday();
        String sevenDays = data.getLast7Days();
        String lastMonth = data.getLastMonth();

        if (todays != null && !todays.equals("")) {
            tv_today_count.setText(CommonUtils.formatAmountComma(todays));
            tv_today_count.setVisibility(View.VISIBLE);
        }
        if (yesterday != null && !yesterday.equals("")) {
            tv_yesterday_count.setText(CommonUtils.formatAmountComma(yesterday));
            tv_yesterday_count.setVisibility(View.VISIBLE);

        }
        if (sevenDays != null && !sevenDays.equals("")) {
            tv_7_days_count.setText(CommonUtils.formatAmountComma(sevenDays));
            tv_7_days_count.setVisibility(View.VISIBLE);

        }
        if (lastMonth != null && !lastMonth.equals("")) {
            tv_last_month_count.setText(CommonUtils.formatAmountComma(lastMonth));
            tv_last_month_count.setVisibility(View.VISIBLE);

        }


    }


    /**
     * isAdded guards the view writes for responses that arrive after the fragment has been
     * removed. The balance is converted with String.valueOf before display.
     */
    private void setDashboardData(ProfileData data) {
        if (isAdded()) {
            name_tv.setText(data.getData().getName());
            email_tv.setText(data.getData().getEmail());
            balance_tv.setText(String.valueOf(data.getData().getBalance()));
            mobile_tv.setText(data.getData().getMobileNo());
        }
    }


    /**
     * Sends the key of the selected criterion, not its label, together with the trimmed search
     * term.
     */
    private void moveToCustomerDetails() {
        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
        String values = search_et.getText().toString().trim();

        intent.putExtra("key", spinnerKeySelected);
        intent.putExtra("value", values);
        startActivity(intent);
    }

    private void movetoDashboardListing(String listingType) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), DashboardListingActivity.class);
            intent.putExtra("listingType", listingType);
            getActivity().startActivity(intent);
        }
    }

}

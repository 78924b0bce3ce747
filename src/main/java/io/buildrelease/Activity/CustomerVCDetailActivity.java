/*
 * Shows one customer account (set-top box and viewing card) and runs account commands such as
 * renew, suspend, resume, activate, deactivate, terminate, refresh and re-pair against the server.
 * onCreate parses the account passed in the launching Intent, fills the screen with it and then
 * requests fresh account details plus the reason and action lists used by the remark dialog. Every
 * successful command reloads the account details, and that response is copied back into
 * accountList and redrawn through updateUI. Which action buttons appear is decided each time by
 * superAccountStatHandler: status code first, then permission flags. Those flags can hide buttons
 * the status made visible.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.AccountDetail;
import io.buildrelease.models.ChangeArea;
import io.buildrelease.models.CustomerDetail;
import io.buildrelease.models.Remarks;
import io.buildrelease.models.StbActionResponse;
import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.buildrelease.models.vcdetail.DeactivateRemarks;
import io.buildrelease.models.vcdetail.ResumeRemarks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CustomerVCDetailActivity extends AppCompatActivity {
    String TAG = this.getClass().getSimpleName();
    TextView tv_customer_name, tv_customer_id, tv_stb_number, tv_vc_number, tv_current_package, tv_status, tv_auto_renew, tv_account_balance, tv_lco_code, tv_lco_name, tv_last_bill_amount, tv_total_debit, tv_total_credit, tv_end_date, tv_start_date, tv_monthly_rate, tv_balance;
    LinearLayout ll_auto_renew, ll_renew, ll_suspend, ll_terminate, ll_activate_card, ll_deactivate, ll_add_collection, ll_reboot_stb, ll_complaint, ll_cms, ll_repair_card, ll_readd_card, ll_change_bouque, ll_remove_bo, ll_refresh, ll_my_plans, ll_resume, ll_refresh_bouquets, ll_replace_stb, ly_last_bill_amt, ll_debit_credit, ll_lco_extradata1, ll_hard_reset, ll_addon, ll_commandLogs, ll_change_area_command, ll_pending_ticket, ll_user_history;
    RelativeLayout ll_status;
    LinearLayout ll_autorenew;
    LinearLayout ll_reset_pin;
    LinearLayout ll_reason;
    LinearLayout ll_action;
    /**
     * Shared request helper for the command buttons; the loaders at the end of the class build
     * their own ApiRequest instead.
     */
    ApiRequest apiRequest = new ApiRequest(this);
    boolean initialCall = true;
    String subid = "";
    RelativeLayout rr_reason, rr_action;
    /**
     * Parsed action list; stays null until getActionListLisener succeeds, and showReplyDialog
     * refuses to open while it is null.
     */
    StbActionResponse actionresponse;
    /**
     * Parsed reason list; null until getReasonListLisener succeeds, checked by showReplyDialog
     * together with actionresponse.
     */
    StbActionResponse reasonresponse;
    AppCompatSpinner sp_reason, sp_action;
    SwitchCompat sc_otherReason;
    List<String> actionList = new ArrayList<>();
    List<String> reasonList = new ArrayList<>();
    /**
     * Written by the dialog spinners' selection listeners: the server id of the chosen row, or
     * null while the placeholder row is selected.
     */
    String selectedReasonId;
    String selectedActinoId;
    String name;
    String operatorid;
    String custid;
    APIInterface apiInterface;
    /**
     * The account being shown, first parsed from the Intent and later updated in place by
     * updateAccountStatus; the click handlers and loaders read the account id from it.
     */
    CustomerDetail.AccountList accountList;

    // Status label -> the only button left visible by hideAll(String)
    ArrayMap<String, Integer> btnIdsMap = new ArrayMap<>();

    /**
     * Views are bound before the Intent is read because updateUI and the visibility logic write to
     * them and need linearLayoutsArray to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_vcdetail);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Account Details");
        }
        // Status-label-to-button lookup used only by hideAll(String); keys must match the server
        // labels exactly, for example "In-Active".
        btnIdsMap.clear();
        btnIdsMap.put("In-Active", R.id.ll_renew);
        btnIdsMap.put("Deactivated", R.id.ll_activate_card);
        connectUI();
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("name", "");
            custid = getIntent().getExtras().getString("id", "");
            subid = getIntent().getExtras().getString("subid", "");
            // The account arrives as a JSON string in the "data" extra and is parsed with Gson
            // into CustomerDetail.AccountList.
            String data = getIntent().getExtras().getString("data", null);
            if (data != null) {
                accountList = new Gson().fromJson(data, CustomerDetail.AccountList.class);
                updateUI(accountList);
            }
        }
        // getAccountDetails takes the account id from accountList, so it relies on the "data"
        // extra having been parsed above; the two list requests are independent of it.
        getAccountDetails();
        getActionList();
        getReasonList();
    }

    /**
     * Reloads the account only when CommonUtils.getRefresh reports true; this screen calls
     * CommonUtils.setRefreshToken after each successful command.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("OnResume", "onResume: ");
        if (CommonUtils.getRefresh(this)) {
            getAccountDetails();
        }
    }

    /**
     * Decides which action buttons are visible from accountList.getStatus(). Codes 0, -2 and -6
     * start from everything hidden and reveal a fixed few; any other code shows every button and
     * then trims them in handleResumeState. For example, status -2 leaves renew, terminate and
     * replace visible, then the common buttons below are added and permissions may hide some
     * again.
     */
    public void superAccountStatHandler() {
        Log.d(TAG, "superAccountStatHandler: " + accountList.getStatus());
        // The default branch sits between cases, which Java allows; a status only reaches it when
        // it matches none of 0, -2 or -6.
        switch (accountList.getStatus()
        ) {
            case 0:
                hideAll();
                ll_resume.setVisibility(View.VISIBLE);
                ll_replace_stb.setVisibility(View.VISIBLE);
                break;
            default:
                showAll();
                handleResumeState();
                break;
            case -2:
                hideAll();
                ll_renew.setVisibility(View.VISIBLE);
                ll_terminate.setVisibility(View.VISIBLE);
                ll_replace_stb.setVisibility(View.VISIBLE);
                break;
            case -6:
                hideAll();
                ll_activate_card.setVisibility(View.VISIBLE);
                ll_terminate.setVisibility(View.VISIBLE);
                ll_replace_stb.setVisibility(View.VISIBLE);

                break;
        }
        // These buttons are shown for every status, on top of what the switch chose.
        ll_change_bouque.setVisibility(View.VISIBLE);
        ll_remove_bo.setVisibility(View.VISIBLE);
        ll_status.setVisibility(View.VISIBLE);
        ll_refresh.setVisibility(View.VISIBLE);
        ll_my_plans.setVisibility(View.VISIBLE);
        ll_complaint.setVisibility(View.VISIBLE);
        ll_cms.setVisibility(View.VISIBLE);
        ll_add_collection.setVisibility(View.VISIBLE);
        // Runs last so a missing permission always wins over the status-based choice above.
        setVisibilityAccordingToPermissions();
    }

    /**
     * Reduced layout that keeps only collection and the operator extra-data row; the auto-renew
     * row stays INVISIBLE so it still takes up its space, while the status row is removed with
     * GONE.
     */
    public void handleLCOAppState() {
        hideAll();
        ll_add_collection.setVisibility(View.VISIBLE);
        ll_auto_renew.setVisibility(View.INVISIBLE);
        ll_status.setVisibility(View.GONE);
        ll_lco_extradata1.setVisibility(View.VISIBLE);
    }

    /**
     * Second pass after showAll(): terminate is visible only for status -6, then the per-status
     * rules in handleButtonVisibilities hide or show the rest. Does nothing if no account has been
     * parsed yet.
     */
    public void handleResumeState() {
        if (accountList != null) {
            Log.d(TAG, "handleResumeState: " + accountList.getStatusLbl());
            Log.d(TAG, "handleResumeState: " + accountList.getStatus());
            switch (accountList.getStatus()) {
                case -6:
                    ll_terminate.setVisibility(View.VISIBLE);
                    break;
                default:
                    ll_terminate.setVisibility(View.GONE);
            }
            handleButtonVisibilities();
        }
    }

    /**
     * Adjusts single buttons by status without touching the others; codes not listed here keep
     * whatever visibility they already had.
     */
    private void handleButtonVisibilities() {
        int status = accountList.getStatus();
        Log.d(TAG, "handleButtonVisibilities: "+status);
                // For example, status 1 hides resume and activate and shows suspend and
                // deactivate, while status 4 hides terminate, add-on and suspend.
                switch (status) {
            case 1:
                ll_resume.setVisibility(View.GONE);
                ll_activate_card.setVisibility(View.GONE);
                ll_suspend.setVisibility(View.VISIBLE);
                ll_deactivate.setVisibility(View.VISIBLE);
                break;
            case 4:
                ll_terminate.setVisibility(View.GONE);
                ll_addon.setVisibility(View.GONE);
                ll_suspend.setVisibility(View.GONE);
                break;
            case 0:
                ll_resume.setVisibility(View.VISIBLE);
                ll_addon.setVisibility(View.GONE);
                ll_suspend.setVisibility(View.GONE);
                ll_replace_stb.setVisibility(View.VISIBLE);
                break;
            case -6:
                ll_activate_card.setVisibility(View.VISIBLE);
                ll_terminate.setVisibility(View.VISIBLE);
                ll_addon.setVisibility(View.GONE);
                ll_suspend.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Filled by connectUI; hideAll() and showAll() iterate it, so they must not be called before
     * connectUI has run.
     */
    LinearLayout[] linearLayoutsArray = null;

    /**
     * Hides every grouped button except the one mapped to the given status label, then makes that
     * one visible; an unmapped label changes nothing.
     */
    private void hideAll(String s) {
        if (btnIdsMap.containsKey(s)) {
            int id = btnIdsMap.get(s);
            // Null entries in the array are skipped, so a slot whose view was never bound does not
            // throw.
            for (LinearLayout l : linearLayoutsArray) {
                if (l != null) {
                    if (l.getId() != id) {
                        l.setVisibility(View.GONE);
                    }
                }
            }
            // Looked up by id rather than taken from the array, so the mapped view is shown even
            // if it is not one of the grouped buttons.
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every bound button in linearLayoutsArray to GONE; callers then switch back on only the
     * ones they want.
     */
    private void hideAll() {
        for (LinearLayout l : linearLayoutsArray) {
            if (l != null) {
                l.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counterpart of hideAll(): makes every bound grouped button visible, skipping null slots.
     */
    private void showAll() {
        for (LinearLayout l : linearLayoutsArray) {
            if (l != null) {
                l.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared result handler for the one-shot card commands (activate, refresh bouquets, pair,
     * reboot, reset PIN, re-add, hard reset): a progress dialog while the request runs, then a
     * message and a reload of the account.
     */
    FetchDataListener activateLisener = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerVCDetailActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete:  " + data);
            CommonUtils.showSuccessMessage(CustomerVCDetailActivity.this, data, "Command Executed SuccessFully");
            // Raises the refresh flag that onResume checks, then reloads at once so this screen
            // reflects the command result.
            CommonUtils.setRefreshToken(CustomerVCDetailActivity.this);
            getAccountDetails();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The second argument is the fallback text, used when the server message cannot be
            // shown.
            CommonUtils.showFailureMessage(CustomerVCDetailActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }

    };

    /**
     * The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to a
     * parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds every view and attaches click handlers. Most handlers either open another screen and
     * pass the account's card, box and account ids as extras, or send a command through
     * activateLisener. The handlers read accountList when clicked, not when attached, so they
     * always see the latest refreshed values.
     */
    public void connectUI() {
        tv_total_debit = findViewById(R.id.tv_total_debit);
        tv_total_credit = findViewById(R.id.tv_total_credit);
        tv_last_bill_amount = findViewById(R.id.tv_last_bill_amount);
        tv_lco_code = findViewById(R.id.tv_lco_code);
        tv_lco_name = findViewById(R.id.tv_lco_name);
        ll_lco_extradata1 = findViewById(R.id.ll_lco_extradata1);
        ly_last_bill_amt = findViewById(R.id.ly_last_bill_amt);
        // The field is named ll_debit_credit but the layout id is ly_debit_credit; keep both as
        // they are when editing the layout.
        ll_debit_credit = findViewById(R.id.ly_debit_credit);

        // The status area bound to ll_status is a RelativeLayout with the id rr_renew_balance.
        ll_status = findViewById(R.id.rr_renew_balance);
        tv_monthly_rate = findViewById(R.id.monthly_rate);
        tv_balance = findViewById(R.id.outstanding);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_start_date = findViewById(R.id.tv_start_date);
        ll_auto_renew = findViewById(R.id.ll_auto_renew);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        ll_hard_reset = findViewById(R.id.ll_hard_reset);
        tv_status = findViewById(R.id.tv_status);
        tv_auto_renew = findViewById(R.id.tv_auto_renew);
        tv_account_balance = findViewById(R.id.tv_account_balance);
        tv_vc_number = findViewById(R.id.tv_vc_number);
        tv_customer_id = findViewById(R.id.tv_customer_id);
        tv_current_package = findViewById(R.id.tv_current_package);
        tv_stb_number = findViewById(R.id.tv_stb_number);
        ll_renew = findViewById(R.id.ll_renew);
        ll_addon = findViewById(R.id.ll_addon);
        ll_cms = findViewById(R.id.ll_cms);
        ll_suspend = findViewById(R.id.ll_suspend);
        ll_complaint = findViewById(R.id.ll_complaint);
        ll_remove_bo = findViewById(R.id.ll_remove_bo);
        ll_refresh = findViewById(R.id.ll_refresh);
        ll_change_bouque = findViewById(R.id.ll_change_bouque);
        ll_activate_card = findViewById(R.id.ll_activate_card);
        ll_resume = findViewById(R.id.ll_resume);
        ll_my_plans = findViewById(R.id.ll_my_plans);
        ll_refresh_bouquets = findViewById(R.id.ll_refresh_bouquets);
        ll_deactivate = findViewById(R.id.ll_deactivate);
        ll_terminate = findViewById(R.id.ll_terminate);
        ll_replace_stb = findViewById(R.id.ll_replace_stb);
        ll_readd_card = findViewById(R.id.ll_readd_card);
        ll_reboot_stb = findViewById(R.id.ll_reboot_stb);
        ll_reset_pin = findViewById(R.id.ll_reset_pin);
        ll_repair_card = findViewById(R.id.ll_repair_card);
        ll_add_collection = findViewById(R.id.ll_add_collection);
        ll_commandLogs = findViewById(R.id.ll_commandLogs);
        ll_pending_ticket = findViewById(R.id.ll_pending_ticket);
        ll_change_area_command = findViewById(R.id.ll_change_area_command);
        ll_user_history = findViewById(R.id.ll_user_history);

        // Action buttons shown or hidden together by hideAll()/showAll()
        linearLayoutsArray = new LinearLayout[]{ll_replace_stb, ll_autorenew, ll_deactivate, ll_terminate, ll_renew, ll_addon, ll_cms, ll_suspend, ll_complaint, ll_remove_bo, ll_refresh, ll_change_bouque, ll_resume, ll_my_plans, ll_activate_card, ll_refresh_bouquets, ll_repair_card, ll_readd_card, ll_reboot_stb, ll_reset_pin, ll_add_collection, ll_hard_reset};

        // Passes box number, card number, box type label and account id to the replacement screen,
        // together with the subscriber id from the launching Intent.
        ll_replace_stb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ms = new Intent(CustomerVCDetailActivity.this, ReplaceSTBActivity.class);
                ms.putExtra("subid", subid);
                // accountList is not null-checked in this handler, unlike the renew and plans
                // handlers below.
                ms.putExtra("stbno", accountList.getStbno());
                ms.putExtra("smartcardno", accountList.getSmartcardno());
                ms.putExtra("boxtype", accountList.getBoxtypeLbl());
                ms.putExtra("accid", accountList.getAccountId());
                startActivity(ms);
            }
        });
        // Renew and My Plans first check that an account has been parsed; if not, the tap does
        // nothing.
        ll_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountList != null) {
                    Intent intent = new Intent(CustomerVCDetailActivity.this, RenewalActivity.class);
                    intent.putExtra("vc", accountList.getSmartcardno());
                    intent.putExtra("stbno", accountList.getStbno());
                    intent.putExtra("accno", accountList.getAccountId());
                    startActivity(intent);
                }

            }
        });
        ll_my_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountList != null) {
                    Intent intent = new Intent(CustomerVCDetailActivity.this, CustomerMyPlansActivity.class);
                    intent.putExtra("accno", accountList.getAccountId());
                    startActivity(intent);
                }

            }
        });
        ll_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("resume");
            }
        });
        ll_addon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerVCDetailActivity.this, AddonListActivity.class);
                intent.putExtra("vc", accountList.getSmartcardno());
                intent.putExtra("stbno", accountList.getStbno());
                intent.putExtra("accno", accountList.getAccountId());
                // The brand id is turned into a String by concatenating it with "", so the
                // receiving screen must read it as a String extra.
                intent.putExtra("brandid", accountList.getStbbrandId() + "");
                Log.d("brandid", "onClick: " + accountList.getStbbrandId());
                startActivity(intent);
            }
        });
        ll_cms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerVCDetailActivity.this, CMSActivity.class);
                intent.putExtra("accountid", accountList.getAccountId());
                startActivity(intent);
            }
        });

        // Suspend, resume, activate, deactivate and terminate all go through the remark dialog;
        // the string chosen here selects which request showReplyDialog sends.
        ll_suspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("suspend");

            }
        });
        // Hard reset is sent straight away with no confirmation dialog.
        ll_hard_reset.setOnClickListener(v -> hardReset());
        ll_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerVCDetailActivity.this, CreateComplainActivity.class);
                intent.putExtra("vcno", accountList.getSmartcardno());
                intent.putExtra("stbno", accountList.getStbno());
                intent.putExtra("accno", accountList.getAccountId());
                intent.putExtra("brandid", accountList.getStbbrandId() + "");
                startActivity(intent);
            }
        });

        ll_remove_bo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerVCDetailActivity.this, SingleRemoveBouquetsActivity.class);
                intent.putExtra("vc", accountList.getSmartcardno());
                intent.putExtra("stbno", accountList.getStbno());
                intent.putExtra("accno", accountList.getAccountId());
                intent.putExtra("brandid", accountList.getStbbrandId() + "");
                startActivity(intent);
            }
        });

        ll_change_bouque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerVCDetailActivity.this, CustomerChangePackActivity.class);
                intent.putExtra("vc", accountList.getSmartcardno());
                intent.putExtra("stbno", accountList.getStbno());
                intent.putExtra("accno", accountList.getAccountId());
                intent.putExtra("brandid", accountList.getStbbrandId() + "");
                intent.putExtra("operatorid", operatorid);
                startActivity(intent);
            }
        });

        ll_activate_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("activate");
            }
        });

        // The commands from here down send the auth token and account id only, and report through
        // the shared activateLisener.
        ll_refresh_bouquets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.refreshBouquCommand(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, activateLisener);
            }
        });

        ll_repair_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.paircard(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, activateLisener);
            }
        });

        ll_reboot_stb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.rebootstb(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, activateLisener);
            }
        });

        ll_reset_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.resetPin(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, activateLisener);
            }
        });

        ll_readd_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.readdcard(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, activateLisener);
            }
        });

        // Refresh has its own result handler so it can show a different success text; otherwise it
        // behaves like activateLisener.
        ll_refresh.setOnClickListener(new View.OnClickListener() {

            FetchDataListener fetchDataListenerRefresh = new FetchDataListener() {

                @Override
                public void onFetchStart() {
                    RequestQueueService.showProgressDialog(CustomerVCDetailActivity.this);
                }

                @Override
                public void onFetchComplete(String data) {
                    RequestQueueService.cancelProgressDialog();
                    Log.d(TAG, "onFetchComplete:  " + data);
                    CommonUtils.showSuccessMessage(CustomerVCDetailActivity.this, data, "Account Refreshed Sucessfully!");
                    CommonUtils.setRefreshToken(CustomerVCDetailActivity.this);
                    getAccountDetails();
                }

                @Override
                public void onFetchFailure(String msg) {
                    RequestQueueService.cancelProgressDialog();
                    CommonUtils.showFailureMessage(CustomerVCDetailActivity.this, msg, "Something went wrong, Please try  sometime  later");
                }

            };

            @Override
            public void onClick(View v) {
                Call<JsonObject> call = apiInterface.refreshCommand(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId());
                apiRequest.request(call, fetchDataListenerRefresh);
            }
        });
        ll_deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("deactivate");
            }
        });
        ll_terminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("terminate");
            }
        });


        // Each of these screens receives the account id under its own extra key: "accountId" here
        // and "account_id" for the three below.
        ll_add_collection.setOnClickListener(view ->
        {
            Log.d(TAG, "connectUI: " + accountList.getAccountId());
            startActivity(new Intent(this, AddCollectionActivity.class).putExtra("accountId", accountList.getAccountId()));
        });

        ll_commandLogs.setOnClickListener(view -> startActivity(new Intent(this, CasCommandLogActivity.class).putExtra("account_id", accountList.getAccountId())));
        ll_pending_ticket.setOnClickListener(view -> startActivity(new Intent(this, PendingTicketActivity.class).putExtra("account_id", accountList.getAccountId())));
        // Unlike the other commands, change area reports through chanDataListener, which recreates
        // this activity when it succeeds.
        ll_change_area_command.setOnClickListener(view -> changeAreaCommand());
        ll_user_history.setOnClickListener(view -> startActivity(new Intent(this, AccountHistoryActivity.class).putExtra("account_id", accountList.getAccountId())));
    }

    /**
     * Reads the permission flags held by MyApplication and hides action buttons the user may not
     * use. It only hides buttons, except for the three outstanding-balance rows, which it also
     * shows. It must run after the status logic because it overrides it.
     */
    private void setVisibilityAccordingToPermissions() {
        PermissionsHelper permissionshelper = MyApplication.getPermissionshelper();
        if (!permissionshelper.getSubscriber_ah()) {
            ll_user_history.setVisibility(View.GONE);
        }
        if (!permissionshelper.getSubscriber_changearea()) {
            ll_change_area_command.setVisibility(View.GONE);
        }
        if (!permissionshelper.isAccrenewal_v()) {
            ll_renew.setVisibility(View.GONE);
        }
        // One flag governs both change-bouquet and replace-box.
        if (!permissionshelper.isSubscriber_mo()) {
            ll_change_bouque.setVisibility(View.GONE);
            ll_replace_stb.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_amb()) {
            ll_addon.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_rpcd()) {
            ll_repair_card.setVisibility(View.GONE);
        }

        if (!permissionshelper.isSubscriber_racd()) {
            ll_readd_card.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_rf()) {
            ll_refresh.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_su()) {
            ll_suspend.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_re()) {
            ll_resume.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_rsp()) {
            ll_reset_pin.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_asc()) {
            ll_add_collection.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_vrb()) {
            ll_refresh_bouquets.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_rbstb()) {
            ll_reboot_stb.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_t()) {
            // The complaint button is hidden if either this flag or the pending-ticket flag below
            // is false.
            ll_complaint.setVisibility(View.GONE);
        }
        Log.d(TAG, "setVisibilityAccordingToPermissions: deactivate  " + permissionshelper.isSubscriber_deact());
        if (!permissionshelper.isSubscriber_deact()) {
            ll_deactivate.setVisibility(View.GONE);
        }
        Log.d(TAG, "setVisibilityAccordingToPermissions: terminate  " + permissionshelper.isSubscriber_da());
        if (!permissionshelper.isSubscriber_da()) {
            ll_terminate.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_act()) {
            ll_activate_card.setVisibility(View.GONE);
        }
        if (!permissionshelper.isSubscriber_hardrf()) {
            ll_hard_reset.setVisibility(View.GONE);
        }

        if (!permissionshelper.getTicketpending_v()) {
            ll_complaint.setVisibility(View.GONE);
        }
        if (!permissionshelper.getSubscriber_vrb()) {
            ll_remove_bo.setVisibility(View.GONE);
        }
        // The last-bill, debit/credit and operator rows are switched both ways here, so this
        // setting replaces any visibility set earlier for them, including the one in
        // handleLCOAppState.
        if (permissionshelper.getShow_cust_outstanding()) {
            ly_last_bill_amt.setVisibility(View.VISIBLE);
            ll_debit_credit.setVisibility(View.VISIBLE);
            ll_lco_extradata1.setVisibility(View.VISIBLE);
        }
        else
        {
            ly_last_bill_amt.setVisibility(View.GONE);
            ll_debit_credit.setVisibility(View.GONE);
            ll_lco_extradata1.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the hard reset for the current account and reports the result through the shared
     * command listener.
     */
    private void hardReset() {
        Call<JsonObject> call = apiInterface.hardResetAccount(UtilPref.getAuth(this), accountList.getAccountId());
        apiRequest.request(call, activateLisener);
    }

    /**
     * Writes the account's own fields into the header views. Customer name and id come from the
     * Intent extras, not from the account object. It then recomputes button visibility, so every
     * redraw also refreshes the buttons.
     */
    public void updateUI(CustomerDetail.AccountList accountList) {
        tv_current_package.setText(accountList.getBoxtypeLbl());
        tv_vc_number.setText(accountList.getSmartcardno());
        tv_customer_name.setText(name);
        tv_stb_number.setText(accountList.getStbno());
        tv_status.setText(accountList.getStatusLbl());
        tv_customer_id.setText(custid);
        // The label is trimmed and compared ignoring case, so " Active " turns green; every other
        // label, such as "In-Active", turns red. A null label would throw here.
        if (accountList.getStatusLbl().trim().equalsIgnoreCase("active")) {
            tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tv_status.setTextColor(getResources().getColor(R.color.colorRed));
        }
        superAccountStatHandler();
    }

    /**
     * Opens the remark dialog for one command: "suspend", "resume", "activate", "deactivate" or
     * "terminate". The remark comes either from the reason spinner or from free text, and the
     * chosen command decides which request is sent and with which body.
     */
    public void showReplyDialog(String t) {
        // Both lists feed the dialog's spinners, so if either is missing this fetches it again and
        // asks the user to tap once more instead of opening a half-built dialog.
        if (reasonresponse == null || actionresponse == null) {
            if (reasonresponse == null) {
                getReasonList();
            }
            if (actionresponse == null) {
                getActionList();
            }
            CommonUtils.showToasty(CustomerVCDetailActivity.this, "Loading, please try again", "info");
            return;
        }

        AlertDialog dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.commnt_dialog, null);
        final EditText edt = dialogView.findViewById(R.id.edt_comment);
        Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        // These views belong to the freshly inflated dialog but are stored in activity fields, so
        // each dialog that is opened replaces the previous references.
        rr_reason = dialogView.findViewById(R.id.rr_reason);
        rr_action = dialogView.findViewById(R.id.rr_action);
        ll_reason = dialogView.findViewById(R.id.ll_reason);
        ll_action = dialogView.findViewById(R.id.ll_action);
        sp_action = dialogView.findViewById(R.id.sp_action);
        sp_reason = dialogView.findViewById(R.id.sp_reason);
        sc_otherReason = dialogView.findViewById(R.id.sc_otherReason);
        setUpSpinnerReason();
        setUpSpinnerAction();
        sc_otherReason.setOnCheckedChangeListener((buttonView, isChecked) -> edt.setEnabled(isChecked));
        // With no reasons from the server the reason row is hidden and free text is forced on, so
        // submit can still collect a remark.
        if (reasonresponse.getData().size() > 0) {
            ll_reason.setVisibility(View.VISIBLE);
        } else {
            ll_reason.setVisibility(View.GONE);
            sc_otherReason.setChecked(true);
            edt.setEnabled(true);

        }
        if (actionresponse.getData().size() > 0) {
            ll_action.setVisibility(View.VISIBLE);
        } else {
            ll_action.setVisibility(View.GONE);
        }
        // The action spinner is only relevant to terminate; for the other four commands it is
        // hidden even when actions exist.
        if (t.equalsIgnoreCase("suspend") || t.equalsIgnoreCase("resume") || t.equalsIgnoreCase("deactivate") || t.equalsIgnoreCase("activate")) {
            ll_action.setVisibility(View.GONE);
        }

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        // Validation failures return before dismiss(), so the dialog stays open for the user to
        // correct the input; only a request that is sent closes it.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Remarks remarks = new Remarks();
                DeactivateRemarks deactivateRemarks = new DeactivateRemarks();
                // The switch toggles the text field's enabled state, and that state, not the
                // switch itself, decides between typed remark and spinner reason.
                if (edt.isEnabled()) {
                    if (edt.getText().toString().trim().isEmpty()) {
                        Toast.makeText(CustomerVCDetailActivity.this, "Please enter your remark", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        remarks.setRemark(edt.getText().toString());
                        deactivateRemarks.setRemark(edt.getText().toString());
                    }
                } else {
                    // Position 0 is the placeholder, so only positions above 0 count. reasonList
                    // keeps the placeholder at index 0, so the spinner position indexes reasonList
                    // directly: position 2 gives the second reason name.
                    if (sp_reason.getSelectedItemPosition() > 0) {
                        remarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                        deactivateRemarks.setRemark(reasonList.get(sp_reason.getSelectedItemPosition()));
                    } else {
                        CommonUtils.showToasty(CustomerVCDetailActivity.this, "Please select reason", "info");
                        return;
                    }

                }
                // Both remark objects carry the same text; only the one matching the command is
                // sent.
                if (t.equals("suspend")) {
                    Call<JsonObject> call = apiInterface.suspend(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId(), remarks);
                    apiRequest.request(call, fetchDataListenerSuspend);
                } else if (t.equals("deactivate")) {
                    // The refund type is fixed at "2".
                    deactivateRemarks.setRefund_type("2");
                    Call<JsonObject> call = apiInterface.deactivate(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId(), deactivateRemarks);
                    apiRequest.request(call, fetchDataListenerSuspend);
                } else if (t.equals("terminate")) {
                    // Terminate sends the account id inside the body as an int; a non-numeric id
                    // makes Integer.parseInt throw NumberFormatException.
                    remarks.setAccount_id(Integer.parseInt(accountList.getAccountId()));
                    if (actionresponse.getData().size() > 0) {
                        if (sp_action.getSelectedItemPosition() > 0) {
                            // The spinner list has the placeholder first, so the data index is
                            // position minus 1: position 1 picks the first action and sends its id
                            // as the status.
                            remarks.setStatus(actionresponse.getData().get(sp_action.getSelectedItemPosition() - 1).getId());
                        } else {
                            CommonUtils.showToasty(CustomerVCDetailActivity.this, "Please select Action", "info");
                            return;
                        }
                    } else {
                        // With no actions from the server, terminate sends status 1.
                        remarks.setStatus(1);
                    }
                    Call<JsonObject> call = apiInterface.terminate(UtilPref.getAuth(CustomerVCDetailActivity.this), remarks);
                    apiRequest.request(call, fetchDataListenerSuspend);
                } else if (t.equalsIgnoreCase("resume")) {
                    ResumeRemarks resumeRemarks = new ResumeRemarks();
                    resumeRemarks.setRemark(remarks.getRemark());
                    Call<JsonObject> call = apiInterface.singleResume(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId(), resumeRemarks);
                    apiRequest.request(call, fetchDataListenerSuspend);
                } else if (t.equalsIgnoreCase("activate")) {
                    // Activate reports through activateLisener; the other dialog commands use
                    // fetchDataListenerSuspend.
                    Call<JsonObject> call = apiInterface.activateCommand(UtilPref.getAuth(CustomerVCDetailActivity.this), accountList.getAccountId(), remarks);
                    apiRequest.request(call, activateLisener);
                }
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Result handler for the dialog commands except activate. It shows "Action Successful" with
     * the server data, raises the refresh flag and reloads the account.
     */
    FetchDataListener fetchDataListenerSuspend = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerVCDetailActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete:  " + data);
            CommonUtils.showSuccessMessage(CustomerVCDetailActivity.this, data, "Action Successful");
            CommonUtils.setRefreshToken(CustomerVCDetailActivity.this);
            getAccountDetails();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Failures show the server message as an error toast with no fallback text.
            CommonUtils.showToasty(CustomerVCDetailActivity.this, msg, "error");
        }

    };

    /**
     * Rebuilds the reason spinner from reasonresponse with a placeholder row first. reasonresponse
     * must already be loaded, which showReplyDialog ensures before calling this.
     */
    public void setUpSpinnerReason() {
        reasonList.clear();
        reasonList.add("--Select Reason--");
        Log.d(TAG, "setUpSpinnerReason: size " + reasonresponse.getData().size());
        if (reasonresponse.getData().size() > 0) {
            for (StbActionResponse.Datum datum : reasonresponse.getData()) {
                reasonList.add(datum.getName());
            }
        }
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reasonList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        sp_reason.setAdapter(aa);
        sp_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position back to the server id: with data [A id 7, B id 9],
                // position 2 gives "9", and position 0 resets the id to null.
                if (position != 0) {
                    selectedReasonId = reasonresponse.getData().get(position - 1).getId() + "";
                } else {
                    selectedReasonId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same construction as the reason spinner, built from actionresponse, with "--Select Action--"
     * as row 0.
     */
    public void setUpSpinnerAction() {
        actionList.clear();
        actionList.add("--Select Action--");
        Log.d(TAG, "setUpSpinnerReason: size " + actionresponse.getData().size());
        if (actionresponse.getData().size() > 0) {
            for (StbActionResponse.Datum datum : actionresponse.getData()) {
                actionList.add(datum.getName());
            }
        }
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, actionList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        sp_action.setAdapter(aa);
        sp_action.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The selected action id is stored as a String; terminate reads the id again
                    // from actionresponse instead.
                    selectedActinoId = actionresponse.getData().get(position - 1).getId() + "";
                } else {
                    selectedActinoId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Background load with no progress dialog. It stores the parsed actions; failures are only
     * logged and leave actionresponse null, which makes showReplyDialog fetch again.
     */
    FetchDataPaginatedListener getActionListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String responseData, String name) {
            Log.d(TAG, "onFetchComplete: " + responseData);
            actionresponse = new Gson().fromJson(responseData, StbActionResponse.class);
            // Fills actionList without the placeholder; setUpSpinnerAction rebuilds it with the
            // placeholder each time the dialog opens.
            actionList.clear();
            for (StbActionResponse.Datum datum : actionresponse.getData()) {
                actionList.add(datum.getName());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
        }

    };

    /**
     * Background load of the remark reasons; like the action loader, a failure leaves
     * reasonresponse null so the dialog guard retries.
     */
    FetchDataPaginatedListener getReasonListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String responseData, String name) {
            Log.d(TAG, "onFetchComplete: " + responseData);
            reasonresponse = new Gson().fromJson(responseData, StbActionResponse.class);
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
        }

    };

    /**
     * Handles the account-details response: shows the loading dialog, fills the operator, billing,
     * date and auto-renew views, keeps the operator id for change-bouquet, and then copies the
     * account status into accountList through updateAccountStatus.
     */
    FetchDataPaginatedListener accountDataListLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerVCDetailActivity.this);
        }

        @Override
        public void onFetchComplete(String responseData, String name) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + responseData);

            // The whole response is parsed into AccountDetail; everything below reads getData()
            // without a null check.
            AccountDetail detail = new Gson().fromJson(responseData, AccountDetail.class);
            tv_lco_code.setText(detail.getData().getOperator_code_lbl());
            tv_lco_name.setText(detail.getData().getOperator_lbl());
            tv_last_bill_amount.setText(detail.getData().getLastBillAmount() + "");
            tv_total_debit.setText(detail.getData().getDr_lbl());
            tv_total_credit.setText(detail.getData().getCr_lbl());

            tv_start_date.setText(detail.getData().getActivationDate());
            tv_end_date.setText(detail.getData().getDeactivationDate());

            Log.d(TAG, "onFetchComplete: " + detail.getData().getStatusLbl());
            // A missing auto-renew label is shown as "---".
            tv_auto_renew.setText(detail.getData().getAuto_renew_lbl() == null ? "---" : detail.getData().getAuto_renew_lbl());

            // Passed to CustomerChangePackActivity by the change-bouquet button; it stays null
            // until this response arrives.
            operatorid = detail.getData().getOperatorId();
            // Balance and estimated MRP are only written when present, so a null value keeps
            // whatever text the view already showed.
            if (detail.getData().getBalance_lbl() != null) {
                tv_balance.setText(detail.getData().getBalance_lbl());
            }

            if (detail.getData().getEstimated_renew_mrp() != null) {
                tv_monthly_rate.setText(detail.getData().getEstimated_renew_mrp());
            }
            // The exact, case-sensitive "Yes" turns green; anything else, including null, turns
            // red.
            if ("Yes".equals(detail.getData().getAuto_renew_lbl())) {
                tv_auto_renew.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                tv_auto_renew.setTextColor(getResources().getColor(R.color.colorRed));
            }
            // Must run after the views above are filled; it redraws the header and recomputes the
            // buttons from the new status.
            updateAccountStatus(detail);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchFailure: " + msg);

        }

    };

    /**
     * Result of the change-area command: shows the server's message from the parsed ChangeArea
     * response, then recreates the activity.
     */
    FetchDataListener chanDataListener = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerVCDetailActivity.this);
        }

        @Override
        public void onFetchComplete(String responseData) {
            RequestQueueService.cancelProgressDialog();
            ChangeArea changeArea = new Gson().fromJson(responseData, ChangeArea.class);
            Toasty.success(CustomerVCDetailActivity.this, changeArea.getData().getMsg(), Toast.LENGTH_LONG).show();
            // recreate() rebuilds the screen with the same Intent, so onCreate parses the original
            // "data" extra again and then loads fresh details from the server.
            recreate();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The fallback text is empty, so only the server message is available to show.
            CommonUtils.showFailureMessage(CustomerVCDetailActivity.this, msg, "");
        }

    };

    /**
     * Loads the actions offered on the terminate dialog; called from onCreate and again by
     * showReplyDialog while the list is missing.
     */
    public void getActionList() {
        new ApiRequest(this).request(apiInterface.getActionforStbReplacement(UtilPref.getAuth(this)), getActionListLisener);
    }

    public void getReasonList() {
        new ApiRequest(this).request(apiInterface.getReasonList(UtilPref.getAuth(this)), getReasonListLisener);
    }

    /**
     * Requests fresh details for the current account id; the result is handled by
     * accountDataListLisener, which shows a progress dialog while it runs.
     */
    public void getAccountDetails() {
        new ApiRequest(this).request(apiInterface.getaccountDetails(UtilPref.getAuth(this), accountList.getAccountId()), accountDataListLisener);
    }

    /**
     * Sends the change-area command for the current account; see chanDataListener for what happens
     * on success.
     */
    private void changeAreaCommand() {
        new ApiRequest(this).request(apiInterface.changeAreaCommand(UtilPref.getAuth(this), accountList.getAccountId()), chanDataListener);
    }

    /**
     * Copies status label, box number, card number and numeric status from the fresh details into
     * accountList, so the click handlers use current values, then redraws.
     */
    public void updateAccountStatus(AccountDetail detail) {
        accountList.setStatusLbl(detail.getData().getStatusLbl().trim());
        accountList.setStbno(detail.getData().getStbno());
        accountList.setSmartcardno(detail.getData().getSmartcardno());
        // The server sends the status as a String; it is parsed to int here, and non-numeric text
        // throws NumberFormatException.
        accountList.setStatus(Integer.parseInt(detail.getData().getStatus()));
        updateUI(accountList);
    }
}

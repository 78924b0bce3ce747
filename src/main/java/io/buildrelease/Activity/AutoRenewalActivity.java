/*
 * Lets the user turn auto-renewal on or off for chosen subscriber accounts. Subscreen fragments
 * are pushed onto a back stack in one frame, and a locked end-side drawer holds a filter fragment
 * whose filter and reset commands are forwarded to the subscriber list. Two confirmation dialogs
 * collect a remark before sending the shared payload to the set or unset endpoint. The intent's
 * autorenew flag decides which dialog accountsSelected opens, and a successful request, or popping
 * the last subscreen, finishes the activity.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Fragments.AutoRenewBouqListFragment;
import io.buildrelease.Fragments.FilterAutoRenewLCOListNavigationDrawerFragment;
import io.buildrelease.Fragments.SubscriberListFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.ActivityAutoRenewalBinding;
import io.buildrelease.databinding.DialogRenewExtendedBinding;
import io.buildrelease.models.SavePayloadForBulkAssignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class AutoRenewalActivity extends AppCompatActivity implements FilterAutoRenewLCOListNavigationDrawerFragment.FilterLCOAutoRenewInterface, FragmentManager.OnBackStackChangedListener {

    /**
     * Incremented by each addSubscreen call.
     */
    public int subscreensOnTheStack = 0;

    ApiRequest apiRequest = new ApiRequest(this);
    public String accountIds;
    DialogRenewExtendedBinding renewExtendedBinding;
    DialogRenewExtendedBinding renewExtendedBindingRenew;
    public String bouquetId;
    /**
     * When true, getPayload marks the request as covering all bouquets.
     */
    boolean wholeAccountRenewal;
    ActivityAutoRenewalBinding activityAutoRenewalBinding;
    APIInterface apiInterface;
    private AlertDialog alertDialog;
    private AlertDialog alertDialogRenew;
    /**
     * Taken from the intent's autorenew extra, defaulting to true; picks the set dialog over the
     * unset one.
     */
    Boolean autoRenew = true ;
    String TAG = getClass().getSimpleName();
    /**
     * One payload object is shared by every step: bouquetSelected, accountsSelected and the
     * dialogs each fill part of it before getPayload sets the all-bouquet flag.
     */
    SavePayloadForBulkAssignment payload = new SavePayloadForBulkAssignment();

    /**
     * Toolbar title, reapplied after every back stack change.
     */
    String currentScreen = "Auto Renew";

    FragmentManager fragmentManager;
    Fragment fragmentSubscriberList;
    Fragment fragmentBouquetList;
    Fragment fragmentRechargeList;

    /**
     * Chooses the first subscreen in onCreate: the subscriber list when true, the bouquet list
     * when false.
     */
    private boolean isDirect = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAutoRenewalBinding = DataBindingUtil.setContentView(this, R.layout.activity_auto_renewal);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        fragmentManager = getSupportFragmentManager();
        // Registering here makes onBackStackChanged run on every push and pop, which is how the
        // activity notices when the last subscreen is gone.
        fragmentManager.addOnBackStackChangedListener(this);

        activityAutoRenewalBinding.toolbar.setTitle(currentScreen);
        setSupportActionBar(activityAutoRenewalBinding.toolbar);

        //replace the drawer fragment

        replaceDrawerFragment(new FilterAutoRenewLCOListNavigationDrawerFragment());
        // Locked closed, the drawer cannot be swiped open; only the filter menu item or openDrawer
        // open it in code.
        activityAutoRenewalBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The unset dialog uses the same layout as the set dialog, with the extend switch hidden.
        renewExtendedBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_renew_extended, viewGroup, false);
        renewExtendedBinding.tvDialogTitle.setText("Confirm to unset AutoRenewal");
        renewExtendedBinding.switchExtend.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(renewExtendedBinding.getRoot());

        alertDialog = builder.create();
        alertDialogRenew = builder.create();

        renewExtendedBinding.btnDismiss.setOnClickListener(v -> {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });

        renewExtendedBinding.btnConfirm.setOnClickListener(v -> {
            // Unset needs a remark longer than three characters, so "ok" is refused here though
            // the set dialog would accept it.
            if (renewExtendedBinding.etRemarks.getText().toString().length() > 3) {
                payload.setRemark(renewExtendedBinding.etRemarks.getText().toString());
                unSetAutoRenew();

            } else {
                Toasty.warning(this, "Please input remarks", Toast.LENGTH_SHORT).show();
            }

        });

        // A second, separate binding so each dialog keeps its own remark field and buttons.
        renewExtendedBindingRenew = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_renew_extended, viewGroup, false);
        renewExtendedBindingRenew.tvDialogTitle.setText("Confirm to set AutoRenewal");
        renewExtendedBindingRenew.switchExtend.setVisibility(View.GONE);

        builder = new AlertDialog.Builder(this);

        builder.setView(renewExtendedBindingRenew.getRoot());

        alertDialogRenew = builder.create();

        renewExtendedBindingRenew.btnDismiss.setOnClickListener(v -> {
            if (alertDialogRenew.isShowing()) {
                alertDialogRenew.dismiss();
            }
        });

        renewExtendedBindingRenew.btnConfirm.setOnClickListener(v -> {
            // Any non-empty remark is enough to set auto-renewal.
            if (renewExtendedBindingRenew.etRemarks.getText().toString().length() > 0) {

                payload.setRemark(renewExtendedBindingRenew.etRemarks.getText().toString());
                saveAutoRenew();
            } else {
                Toasty.warning(this, "Please input remarks", Toast.LENGTH_SHORT).show();
            }

        });

        // Throws if there is no action bar; setSupportActionBar above supplies one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        if (isDirect) {
            // On recreation the fragment manager restores the back stack itself, so subscreens are
            // added only on a fresh start.
            if (savedInstanceState == null) {
                fragmentSubscriberList = new SubscriberListFragment();
                addSubscreen(fragmentSubscriberList);
            }
            // Direct entry skips the bouquet choice, so the request covers all bouquets.
            wholeAccountRenewal = true;
        } else if (savedInstanceState == null) {
            fragmentBouquetList = new AutoRenewBouqListFragment();
            addSubscreen(fragmentBouquetList);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("AutoRenew");
        }

        if (getIntent().getExtras() != null) {

            // Read after the dialogs are built; the flag is only consulted when accountsSelected
            // runs.
            autoRenew = getIntent().getBooleanExtra("autorenew",true);
            Log.d(TAG, "onCreate: autorenew "+autoRenew);
        }

    }

    public Boolean getAutoRenewStatus(){
        return autoRenew;
    }

    /**
     * Rewrites the all-bouquet flag on the shared payload on every call, "1" for whole-account
     * renewal and an empty string otherwise, and returns that same object.
     */
    public SavePayloadForBulkAssignment getPayload() {
        if (wholeAccountRenewal) {
            payload.setAll_bouque("1");
        } else {
            payload.setAll_bouque("");
        }

        return payload;
    }

    /**
     * Every id is parsed as an integer, so a non-numeric id throws NumberFormatException before
     * any dialog shows. With the ids stored, the set dialog opens when autoRenew is true and the
     * unset dialog otherwise; the request itself waits for the dialog's confirm.
     */
    public void accountsSelected(List<String> ids){
        List<Integer> idList = new ArrayList<>();
        for(String id : ids){
            idList.add(Integer.parseInt(id));
        }
        payload.setAccountIds(idList);

        if (autoRenew){
            alertDialogRenew.show();
            Log.d(TAG, "bouquetSelected: " + ids);
        }else {
            alertDialog.show();
        }


    }

    private FetchDataListener saveAutoRenewLisener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AutoRenewalActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);

            Toast.makeText(AutoRenewalActivity.this, "Auto Renewal Enabled", Toast.LENGTH_SHORT).show();

            if (alertDialogRenew.isShowing()) {
                alertDialogRenew.dismiss();
            }
            finish();

        }

        @Override
        public void onFetchFailure(String msg) {
            // On failure the dialog stays open with its remark, so the user can confirm again.
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(AutoRenewalActivity.this, msg, "Error");
        }

    };

    private void saveAutoRenew() {
        // getPayload runs here, at send time, so the all-bouquet flag reflects the latest
        // autoRenewWholeAccount choice.
        Call<JsonObject> call = apiInterface.saveAutoRenew(UtilPref.getAuth(this), getPayload());
        apiRequest.request(call, saveAutoRenewLisener);
    }

    public void autoRenewWholeAccount(boolean wholeAccount) {
        wholeAccountRenewal = wholeAccount;
    }

    /**
     * Stores a single bouquet id in the payload and pushes the subscriber list. The fixed remark
     * set here is overwritten when either dialog confirms, since both write the typed remark
     * before sending. A non-numeric id throws before the payload is touched or anything is pushed.
     */
    public void bouquetSelected(String bouquetId) {
        this.bouquetId = bouquetId;

        List<Integer> bouquetIds = new ArrayList<>();
        bouquetIds.add(Integer.parseInt(bouquetId));

        payload.setNewbouqueIds(bouquetIds);
        payload.setRemark("remark for auto renew");
        fragmentSubscriberList = new SubscriberListFragment();
        addSubscreen(fragmentSubscriberList);

        Log.d(TAG, "bouquetSelected: " + bouquetId);
    }

    public String getBouquetId() {
        return bouquetId;
    }

    /**
     * Replaces whatever is in the frame and records the swap on the back stack, so Back restores
     * the previous subscreen. The logged count is read right after commit, which is asynchronous,
     * so it does not yet include this entry.
     */
    public void addSubscreen(Fragment addSubscreen) {
        //here add a new subscreen to the backstack
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_back_stack_frame_layout, addSubscreen).
                addToBackStack(null).commit();

        Log.d(TAG, "popOffSubscreens: "+getSupportFragmentManager().getBackStackEntryCount());
        subscreensOnTheStack++;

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
            // Toggles the end-side filter drawer, which is otherwise locked closed.
            case R.id.action_filter:

                if (!activityAutoRenewalBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    activityAutoRenewalBinding.drawerLayout.openDrawer(GravityCompat.END);
                } else {
                    activityAutoRenewalBinding.drawerLayout.closeDrawer(GravityCompat.END);
                }
                return true;
            case android.R.id.home:

                finish();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Always opens the unset dialog, whatever autoRenew holds.
     */
    public void open() {
        alertDialog.show();
    }

    public void unSetAutoRenew() {
        // The local variable is the same shared payload object that getPayload returns.
        SavePayloadForBulkAssignment payload = getPayload();
        Call<JsonObject> call = apiInterface.unSetAutoRenew(UtilPref.getAuth(this), payload);
        apiRequest.request(call, saveAutoRenewLisenerUnset);
    }

    FetchDataListener saveAutoRenewLisenerUnset = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AutoRenewalActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);

            Toast.makeText(AutoRenewalActivity.this, "Auto Renewal Disabled", Toast.LENGTH_SHORT).show();

            // Same flow as the set listener, but closes the unset dialog.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            finish();

        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(AutoRenewalActivity.this, msg, "Error");
        }

    };

    @Override
    public void filterCommands(HashMap<String, String> filterParameters) {
        try {
            // If the frame holds a fragment other than SubscriberListFragment, the cast throws
            // before the keyboard and drawer are closed, and the catch only logs it. A null
            // fragment fails at requireNonNull after the drawer has closed.
            SubscriberListFragment fragment = (SubscriberListFragment)
                    fragmentManager.findFragmentById(activityAutoRenewalBinding.fragmentBackStackFrameLayout.getId());

            CommonUtils.hideKeyboard(this);
            closeDrawer();
            Objects.requireNonNull(fragment).filterSubscribers(filterParameters);
        } catch (Exception e) {
            Log.e(TAG, "filterCommands: ", e);
        }
    }

    @Override
    public void resetCommands() {
        try {
            SubscriberListFragment fragment = (SubscriberListFragment)
                    fragmentManager.findFragmentById(activityAutoRenewalBinding.fragmentBackStackFrameLayout.getId());
            CommonUtils.hideKeyboard(this);
            closeDrawer();
            // Same lookup as filterCommands; the reset reaches the list only when a
            // SubscriberListFragment is on top.
            Objects.requireNonNull(fragment).resetFilter();

        } catch (Exception e) {
            Log.e(TAG, "filterCommands: ", e);
        }
    }

    @Override
    public void onBackStackChanged() {
        // While any subscreen remains, a change just closes an open drawer.
        if (fragmentManager.getBackStackEntryCount() > 0) {

            if (activityAutoRenewalBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                activityAutoRenewalBinding.drawerLayout.closeDrawer(GravityCompat.END);
            }

        } else {

            // Popping the last subscreen ends the activity instead of leaving an empty frame.
            replaceDrawerFragment(new FilterAutoRenewLCOListNavigationDrawerFragment());
            currentScreen = "Auto Renewal";
            finish();
        }

        activityAutoRenewalBinding.toolbar.setTitle(currentScreen);
    }


    public void openDrawer() {
        activityAutoRenewalBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawer() {
        activityAutoRenewalBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public boolean getDrawerStatus() {
        return activityAutoRenewalBinding.drawerLayout.isDrawerOpen(GravityCompat.END);
    }


    public void replaceDrawerFragment(Fragment fragment) {

        // A null fragment is ignored rather than clearing the drawer.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(activityAutoRenewalBinding.navView.getId(), fragment);
            fragmentTransaction.commit();
        }

    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        // Stored as well as shown, so onBackStackChanged can restore it.
        activityAutoRenewalBinding.toolbar.setTitle(this.currentScreen);

    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then pops one subscreen, and falls to the default
        // behavior only when the stack is already empty.
        if (getDrawerStatus())
            closeDrawer();
        else if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStack();
        else super.onBackPressed();

    }
}

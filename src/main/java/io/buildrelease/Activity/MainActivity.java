/*
 * Hosts the main screens in one fragment container, switched by a bottom navigation bar whose
 * items depend on the permission flags from MyApplication. Each switch replaces the container
 * fragment and pushes a back stack entry. Back pops those entries until one is left, then asks for
 * a second press within two seconds before closing. The navigation bar, action bar and current
 * instance sit in static fields so the static helpers can reach them, and onDestroy clears them.
 * The options menu offers logout and, when permitted, recharge.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.buildrelease.Fragments.DashBoardFragment;
import io.buildrelease.Fragments.InventoryFragment;
import io.buildrelease.Fragments.ReportsFragment;
import io.buildrelease.Fragments.WalletFragment;
import io.buildrelease.MyApplication;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.buildrelease.notifications.FirebaseMessaging;

public class MainActivity extends AppCompatActivity {

    boolean doubleBackToExitPressedOnce = false;
    /**
     * Static so that setToolbarTitle, showBottomNav and hideBottomNav can be called without an
     * instance; they only work between onCreate and onDestroy of the current activity.
     */
    private static ActionBar toolbar;
    static BottomNavigationView navigation;
    static MainActivity mainActivity;
    PermissionsHelper permissionsHelper;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The current fragment's class is checked so that tapping the tab already open does
            // not push a duplicate entry.
            Fragment fragment_container = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (!(fragment_container instanceof DashBoardFragment)) {
                        setToolbarTitle("Dashboard");
                        DashBoardFragment fragment = new DashBoardFragment();
                        loadFragment(fragment);
                    }
                    return true;
                case R.id.navigation_account:
                    if (!(fragment_container instanceof WalletFragment)) {
                        setToolbarTitle("Wallet");
                        WalletFragment fragment = new WalletFragment();
                        loadFragment(fragment);
                    }
                    return true;
                case R.id.navigation_history:
                    if (!(fragment_container instanceof InventoryFragment)) {
                        setToolbarTitle("Inventory");
                        InventoryFragment fragment  = new InventoryFragment();
                        loadFragment(fragment);
                    }
                    return true;
                case R.id.reports:
                    if (!(fragment_container instanceof ReportsFragment)) {
                        setToolbarTitle("Reports");
                        ReportsFragment fragment = new ReportsFragment();
                        loadFragment(fragment);
                    }
                    return true;
            }
            // Returning false leaves the tapped item unselected.
            return false;
        }
    };
    FirebaseMessaging firebaseMessaging;


    public static void showBottomNav() {
        navigation.setVisibility(View.VISIBLE);
    }

    public static void hideBottomNav() {
        navigation.setVisibility(View.GONE);
    }

    public static void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The statics must be set before setSelectedItemId below, because that call runs the
        // listener, which uses setToolbarTitle.
        mainActivity = this;
        permissionsHelper = MyApplication.getPermissionshelper();
        toolbar = getSupportActionBar();
        navigation = findViewById(R.id.navigation);
        Log.d("MainActivity", "onCreate:isLmoledger_v "+permissionsHelper.isLmoledger_v());
        Log.d("MainActivity", "onCreate: isDashboard_inventoryanalysis"+permissionsHelper.isDashboard_inventoryanalysis());
        // With neither permission the bar is hidden; with only one, the tab for the missing flag
        // is removed.
        if(!permissionsHelper.isLmoledger_v() && !permissionsHelper.isDashboard_inventoryanalysis()){
            navigation.setVisibility(View.GONE);
        }else {
            if(!permissionsHelper.isLmoledger_v()) navigation.getMenu().removeItem(R.id.navigation_account);
            if (!permissionsHelper.isDashboard_inventoryanalysis()) navigation.getMenu().removeItem(R.id.navigation_history);
        }

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting home fires the listener, which loads DashBoardFragment as the first back stack
        // entry.
        navigation.setSelectedItemId(R.id.navigation_home);
        firebaseMessaging = new FirebaseMessaging();

        firebaseMessaging.init(this);

    }

    @Override
    protected void onDestroy() {
        // Only the instance that set the statics clears them, so a newer MainActivity created
        // before this one is destroyed keeps its references.
        if (mainActivity == this) {
            mainActivity = null;
            navigation = null;
            toolbar = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar_icon_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d("Permissoin", "onPrepareOptionsMenu: "+permissionsHelper.isDashboard_payonline());
        // Hides the recharge action when the online payment flag is off; this runs each time the
        // menu is prepared.
        if (!permissionsHelper.isDashboard_payonline()) menu.findItem(R.id.recharge).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.logout:
                CommonUtils.logout(MainActivity.this);
                return true;
            case R.id.recharge:
                moveToRecharge();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void moveToRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        // Every switch is pushed to the back stack, including the first dashboard load, which is
        // why onBackPressed treats a count of one as the root.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private int backCount;
    @Override
    public void onBackPressed() {
        Fragment fragment_container = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        FragmentManager fragmentManager = getSupportFragmentManager();
        backCount = fragmentManager.getBackStackEntryCount();

        Log.e("XXXXXXXXXX", "onBackPressed: backCount "+backCount+" Fragment "+fragment_container);
        Log.e("XXXXXXXXXX", "onBackPressed: doubleBackToExitPressedOnce "+doubleBackToExitPressedOnce);
        Log.d("XXXXXXXXXX", "onBackPressed:>> "+fragment_container);

        // Example: Dashboard, then Wallet, then Reports gives three entries; Back pops to two,
        // then to one, and at one the double-press exit applies.
        if(backCount!=1){
            fragmentManager.popBackStack();

        }else{
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                finish();
                return;
            }

            // The flag resets after 2000 ms, so a second Back press only exits if it comes within
            // two seconds of the first.
            doubleBackToExitPressedOnce = true;
            CommonUtils.showToasty(this,"Please click BACK again to exit", "info");

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
         }

    }
}

/*
 * Shows the accounts expiring within 7 days as swipeable tabs. ViewPagerAdapterExpiredSevenDays
 * supplies the pages, and tablayout builds its tabs from that adapter once setupWithViewPager
 * links the two.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.buildrelease.Adapters.ViewPagerAdapterExpiredSevenDays;
import io.buildrelease.R;

/**
 * Accounts expiring within 7 days, in the tabs "Accounts" and (with the subscriber_rb permission)
 * "Bouquets". Expire7DaysListAdapter shows its selection controls only inside this screen.
 */
public class Expire7DaysActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tablayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expire7_days);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Expiring in 7 Days");
        }

        viewPager = findViewById(R.id.pager);
        tablayout = findViewById(R.id.tablayout);
        // The adapter is set before the tab layout is linked below, so the tabs are built from
        // these pages.
        viewPager.setAdapter(new ViewPagerAdapterExpiredSevenDays(getSupportFragmentManager()));
        // Page 0 is the "Accounts" tab.
        viewPager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above closes this screen and goes back to the one below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Fills six labels from string extras of the starting intent, each read through valueOf, and
 * closes on the action bar's up arrow. It makes no network call and keeps no state beyond the view
 * references bound in onCreate.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.R;

/**
 * Shows one open complaint from the extras OpenComplaintAdapter puts: "id", "ticketno",
 * "name_lbl", "smartcard_lbl", "priority" and "location_lbl".
 */
public class OpenComplainDetailActivity extends AppCompatActivity {

    TextView tv_id, tv_ticketno, tv_name, tv_smartcard, tv_priority, tv_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_complain_detail);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Complain Detail");
        }

        tv_id = findViewById(R.id.tv_id);
        tv_ticketno = findViewById(R.id.tv_ticketno);
        tv_name = findViewById(R.id.tv_name);
        tv_smartcard = findViewById(R.id.tv_smartcard);
        tv_priority = findViewById(R.id.tv_priority);
        tv_location = findViewById(R.id.tv_location);

        // Missing values show as "---", as in the complaint list.
        tv_id.setText(valueOf("id"));
        tv_ticketno.setText(valueOf("ticketno"));
        tv_name.setText(valueOf("name_lbl"));
        tv_smartcard.setText(valueOf("smartcard_lbl"));
        tv_priority.setText(valueOf("priority"));
        tv_location.setText(valueOf("location_lbl"));
    }

    /**
     * Only a null from getStringExtra, which is what an absent key gives, turns into the
     * placeholder; an empty string is shown as it is.
     */
    private String valueOf(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "---";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finishing returns to the screen that started
        // this one, and any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

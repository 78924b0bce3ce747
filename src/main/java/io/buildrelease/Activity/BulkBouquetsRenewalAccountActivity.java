package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import io.buildrelease.Fragments.ExpiredAccountSevenDaysFragment;
import io.buildrelease.R;

/**
 * The accounts expiring within 7 days that hold one bouquet ("bid", named "bName"), for renewing
 * that bouquet on them together. ExpiredAccountSevenDaysFragment does the work, in its bouquet
 * mode.
 */
public class BulkBouquetsRenewalAccountActivity extends AppCompatActivity {

    String bouquetId, bouquetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_bouquets_renewal_account);

        bouquetId = getIntent().getStringExtra("bid");
        bouquetName = getIntent().getStringExtra("bName");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(bouquetName);
        }

        // The fragment reads these arguments in onCreateView; a non-null boqid selects its
        // bouquet-wise list and BULKBOUQUETSRENEWAL renewal.
        Bundle bundle = new Bundle();
        bundle.putString("boqid", bouquetId);
        bundle.putString("boqName", bouquetName);
        ExpiredAccountSevenDaysFragment fragment = new ExpiredAccountSevenDaysFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

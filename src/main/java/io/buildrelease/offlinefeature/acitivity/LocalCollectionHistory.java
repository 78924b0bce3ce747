/*
 * Shows the collections stored on the device. onCreate sets up the action bar, gets the Repository
 * from MyApplication and gives the stored collection list to CollectionListOfflineAdapter, with
 * this activity as its listener. The adapter reports the list size back through handleSize, which
 * switches between the empty-state layout and the list. The up arrow finishes the activity.
 */
package io.buildrelease.offlinefeature.acitivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.MyApplication;
import io.buildrelease.R;
import io.buildrelease.offlinefeature.adapteroffline.CollectionListOfflineAdapter;
import io.buildrelease.offlinefeature.data.repository.Repository;

public class LocalCollectionHistory extends AppCompatActivity implements CollectionListOfflineAdapter.OfflineCollectionAdapterIntractor {

    RecyclerView recyclerView;
    LinearLayout no_data_ll;
    CollectionListOfflineAdapter mAdapter;
    Repository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_collection_history);
        // getSupportActionBar() is null when the theme has no action bar, so the bar is only
        // configured when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Collection History");
        }
        repository = MyApplication.getRepository(getApplication());
        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.recyclerView_collectionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionListOfflineAdapter();
        // The adapter's list starts null, so it is set before the adapter is attached.
        mAdapter.setList(repository.getCollectionList(), this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any item other than home goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleSize(int size) {
        // A size of 0 shows no_data_ll and hides the list; any other size does the reverse, so
        // exactly one of the two views is visible.
        no_data_ll.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows a read-only list of CAS entries read from stored preferences, with no network call.
 * onCreate sets up the action bar with an up arrow, then loadRecyclerVeiw parses the saved string
 * into a JSONArray and hands it to CasListAdapter in a vertical list.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Adapters.CasListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.R;
import io.buildrelease.Utility.UtilPref;

import org.json.JSONArray;
import org.json.JSONException;

public class CasListActivity extends AppCompatActivity {


    APIInterface apiInterface;

    RecyclerView recyclerView;
    int pageno = 1;
    int pageCount =50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_list);
        apiInterface = APIClient.getClient( this).create(APIInterface.class);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("CAS List");
        }

        recyclerView = findViewById(R.id.recyclerView);
        // This must run after findViewById above, because loading sets the adapter on
        // recyclerView.
        loadRecyclerVeiw();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow enabled in onCreate closes the screen; every other item falls through
            // to the default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void loadRecyclerVeiw(){
        try {
            // The CAS list is stored as a JSON array in preferences.
            JSONArray jsonArray = new JSONArray( UtilPref.getCAS(this));
            CasListAdapter adapter = new CasListAdapter(this, jsonArray);
            ((RecyclerView)recyclerView).hasFixedSize();
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            ((RecyclerView)recyclerView).setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

}

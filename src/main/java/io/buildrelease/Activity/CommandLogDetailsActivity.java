/*
 * Shows a read-only list of command log products passed in through the intent. The list comes from
 * a bundle under "BUNDLE" and key "serializedObj", and it is read before connectUI hands it to the
 * adapter. If the bundle extra is absent, the null dereference is caught and logged, and dataList
 * keeps its empty initial list.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Adapters.CommandLogDetailsAdapter;
import io.buildrelease.R;
import io.buildrelease.models.CommandLog;

import java.util.ArrayList;
import java.util.List;

public class CommandLogDetailsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    CommandLogDetailsAdapter adapter;
    LinearLayoutManager layoutManager;
    List<CommandLog.Product> dataList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_log_details);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Command Log Details");
        }

        try {
            Bundle bundleObject = getIntent().getBundleExtra("BUNDLE");
            // An unchecked cast from the Serializable extra, which relies on the sender having put
            // an ArrayList of CommandLog.Product under this key.
            dataList = (ArrayList<CommandLog.Product>) bundleObject.getSerializable("serializedObj");
        }
        catch (Exception e)
        {
            Log.e("", "onCreate: ",e );
        }
        // Must follow the read above, because the adapter takes whatever list dataList refers to
        // at this point.
        connectUI();
    }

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

    public void connectUI()
    {
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CommandLogDetailsAdapter(this,dataList);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }
}

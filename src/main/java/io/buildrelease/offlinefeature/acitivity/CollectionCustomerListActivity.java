/*
 * Shows the customers held by the repository in a list and lets the user narrow it by picking a
 * column from a drop-down and typing a value. Tapping a customer opens the collection-entry screen
 * for that customer. init loads every stored customer into the adapter once. search swaps the
 * adapter's list for query results, and reset puts the full list back. The adapter calls back
 * through handleSize, which toggles the empty-state view, and through
 * onClick(CollectionCustomerList).
 */
package io.buildrelease.offlinefeature.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.offlinefeature.adapteroffline.CustomerListOfflineAdapter;
import io.buildrelease.offlinefeature.data.LocalDataGenerator;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.repository.Repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the button click listener and the adapter's callback, which is why it is passed
 * twice to every setList call.
 */
public class CollectionCustomerListActivity extends AppCompatActivity implements View.OnClickListener, CustomerListOfflineAdapter.CustomerListInteractor {


    CustomerListOfflineAdapter mAdapter;

    RecyclerView recyclerView;
    boolean isScrolled = false;

    LinearLayoutManager layoutManager;
    int totalPageCount = 0, pageno = 1, pageCount = 50;
    Repository repository;
    LinearLayout no_data_ll;

    Spinner spinner;
    EditText search_et;
    Button clear_btn;
    Button searchBTN;
    View search_layout;

    /**
     * Label of the current drop-down choice, taken from the same position as spinnerKeySelected.
     */
    String spinnerSelected = "";

    /**
     * Column key of the current drop-down choice; this text is placed directly in the SQL WHERE
     * clause.
     */
    String spinnerKeySelected = "";


    /**
     * Full list, read once in init and never modified afterwards, so reset can show it again
     * without another repository read.
     */
    List<CollectionCustomerList> collectionCustomerLists;

    /**
     * Holds only the latest search results; it is cleared before each search and on reset.
     */
    List<CollectionCustomerList> filteredCustomerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_customer_list);
        init();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Views must be found before fillSpinner runs, because fillSpinner sets the adapter on
     * spinner. The repository read below runs on the calling (main) thread.
     */
    public void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Customer List");
        }

        repository = new Repository(getApplication());
        collectionCustomerLists = new ArrayList<>();
        filteredCustomerList = new ArrayList<>();
        no_data_ll = findViewById(R.id.no_data_ll);
        search_layout = findViewById(R.id.search_layout);
        mAdapter = new CustomerListOfflineAdapter();
        recyclerView = findViewById(R.id.recyclerView_activeList);
        layoutManager = new LinearLayoutManager(CollectionCustomerListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);


        collectionCustomerLists.addAll(repository.getCustomerList());


        mAdapter.setList(collectionCustomerLists, CollectionCustomerListActivity.this, CollectionCustomerListActivity.this);


        spinner = findViewById(R.id.spinner_dashboard);
        search_et = findViewById(R.id.et_search);
        clear_btn = findViewById(R.id.clear_btn);
        searchBTN = findViewById(R.id.search_btn);
        clear_btn.setOnClickListener(this);
        searchBTN.setOnClickListener(this);
        fillSpinner();


    }


    /**
     * Selecting position 0 restores the placeholder, so the next search is refused until a real
     * key is chosen again.
     */
    public void reset() {
        spinner.setSelection(0);
        filteredCustomerList.clear();
        mAdapter.setList(collectionCustomerLists, CollectionCustomerListActivity.this, CollectionCustomerListActivity.this);
        search_et.setText("");
        pageCount = 50;
        pageno = 0;
        totalPageCount = 0;

    }


    /**
     * Both inputs are required. Position 0 is the placeholder and empty text is refused, and
     * either case only shows a toast without querying.
     */
    public void search() {
        Log.d("XXXXXXXXXX", "search: ");
        filteredCustomerList.clear();
        if (spinner.getSelectedItemPosition() > 0) {
            if (!search_et.getText().toString().isEmpty()) {
                searchFromDatbase();
                mAdapter.setList(filteredCustomerList, CollectionCustomerListActivity.this, CollectionCustomerListActivity.this);
            } else {
                Toast.makeText(this, "Please enter the value", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please select search key in drop down", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds two lists that line up by position. Index 0 holds the placeholder label and the key
     * "default". From index 1 on, each label sits at the same index as its key from getSearchKeys.
     * With one search key the drop-down has two entries, and choosing position 1 yields that key's
     * label and column name.
     */
    private void fillSpinner() {

        List<String> spinnerDataList = new ArrayList<>();
        List<String> spinnerKeyList = new ArrayList<>();
        spinnerDataList.add(0, "Select criteria");
        spinnerKeyList.add(0, "default");
        spinnerKeyList.addAll(LocalDataGenerator.getSearchKeys().keySet());
        spinnerDataList.addAll(LocalDataGenerator.getSearchKeys().values());


        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerDataList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelected = spinnerDataList.get(position);
                spinnerKeySelected = spinnerKeyList.get(position);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
                Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts on the placeholder, so no column is chosen until the user picks one.
        spinner.setSelection(0);

    }

    /**
     * Both buttons share this handler, and the view id decides whether to reset or search.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_btn) {
            reset();
        }
        if (v.getId() == R.id.search_btn) {
            search();
        }

    }

    /**
     * Shows the no-data layout in place of the list when the adapter reports zero items, for
     * example after a search with no matches.
     */
    @Override
    public void handleSize(int size) {
        if (size == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Passes the tapped customer's account id, name, customer id and mobile number under these
     * extra keys. The receiving screen must read them by the same names.
     */
    @Override
    public void onClick(CollectionCustomerList list) {

        Intent i = new Intent(CollectionCustomerListActivity.this, io.buildrelease.offlinefeature.acitivity.AddOfflineCollectionActivity.class);
        i.putExtra("accountId", list.getAccount_id());
        i.putExtra("name", list.getCustomer_name());
        i.putExtra("customer_id", list.getCustomer_id());
        i.putExtra("mobile", list.getMobile_no());
        startActivity(i);
    }

    /**
     * Called from search only after a non-placeholder key and non-empty text were checked.
     */
    public void searchFromDatbase() {


        // quotes are doubled so the typed value stays inside the SQL string literal
        String searchValue = search_et.getText().toString().replace("'", "''");
        Log.d("XXXXXXXXXX", "searchFromDatbase: spinner key " + spinnerKeySelected);


        filteredCustomerList.clear();
        // The value is wrapped in % on both sides. With key K and text ab, the query becomes WHERE
        // K LIKE '%ab%', matching every row whose K column contains ab anywhere.
        filteredCustomerList.addAll(repository.getCustomerFromQuery("SELECT * FROM  collection_customer_list WHERE " + spinnerKeySelected + " LIKE '%" + searchValue + "%'"));
        mAdapter.setList(filteredCustomerList, CollectionCustomerListActivity.this, CollectionCustomerListActivity.this);

    }

}

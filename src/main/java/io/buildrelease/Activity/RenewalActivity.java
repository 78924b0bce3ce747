/*
 * Loads the renewable bouquets of the account from the "accno" extra into dataList and shows them
 * through AddonAdapter, while CartAdapter shows cartList. Both lists belong to this activity and
 * are edited in place, so each change is followed by a notify call on the matching adapter. The
 * adapter reports ticks back through selected, which rebuilds the cart, and through
 * unCheckSelectedAll; the search field and the select-all box drive the adapter's filter and
 * marking. Nothing is set up when the intent carries no extras.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.AddonAdapter;
import io.buildrelease.Adapters.CartAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedRenewalInterface;
import io.buildrelease.models.RenewPlanReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bouquets of one account that can be renewed ("accno"), with a search field and a
 * "select all" box. The chosen ones are shown in the cart; Proceed goes on to
 * RechargePeriodActivity with type RENEWAL (AddonAdapter.proceed).
 */
public class RenewalActivity extends AppCompatActivity implements SelectedRenewalInterface {

    final String TAG = this.getClass().getSimpleName();
    APIInterface apiInterface;

    TextView tv_stb, tv_vcnumber, no_data;
    SearchView searchView;
    CheckBox cb_select_all;
    RecyclerView recyclerView, rv_cart;

    AddonAdapter mAdapter;
    CartAdapter cartAdapter;

    String vc_no, stb_no, acc_no;

    /**
     * Passed to the adapters by reference, so both are changed in place.
     */
    List<RenewPlanReponse.Datum> dataList = new ArrayList<>();
    List<RenewPlanReponse.Datum> cartList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Renewal");
        }

        // Without extras connectUI never runs, so the views stay unbound and no request is made; a
        // key missing from the extras defaults to an empty string.
        if (getIntent().getExtras() != null) {
            vc_no = getIntent().getExtras().getString("vc", "");
            stb_no = getIntent().getExtras().getString("stbno", "");
            acc_no = getIntent().getExtras().getString("accno", "");

            connectUI();
            getRenewalList();
        }
    }

    public void connectUI() {
        tv_stb = findViewById(R.id.tv_stb);
        tv_stb.setText(stb_no);
        tv_vcnumber = findViewById(R.id.tv_vcnumber);
        tv_vcnumber.setText(vc_no);
        no_data = findViewById(R.id.no_data);

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter does the filtering on every change of text, clearing included;
                // returning false leaves submit to the default handling.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // Opens the search field at once and then drops its focus, so it shows expanded without
        // the keyboard coming up on entry.
        searchView.setIconified(false);
        searchView.clearFocus();

        // A click listener, not a checked-change one, so unCheckSelectedAll can untick the box
        // without clearing the selection.
        cb_select_all = findViewById(R.id.cb_select_all);
        cb_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_select_all.isChecked()) {
                    mAdapter.markSelected();
                } else {
                    mAdapter.markUnSelected();
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        // This activity goes in twice, as context and as the SelectedRenewalInterface, together
        // with the account number and the stored user type.
        mAdapter = new AddonAdapter(this, dataList, this, acc_no, UtilPref.getUsertype(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        rv_cart = findViewById(R.id.rv_cart);
        // The cart adapter shares cartList and gets this activity as its listener as well.
        cartAdapter = new CartAdapter(this, cartList, this);
        rv_cart.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_cart.setAdapter(cartAdapter);
    }

    public void getRenewalList() {
        // The auth token and account number are the only inputs; the answer arrives in
        // fetchDataListener.
        new ApiRequest(this).request(apiInterface.getRenewals(UtilPref.getAuth(this), acc_no), fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(RenewalActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            RenewPlanReponse renewPlanReponse = new Gson().fromJson(data, RenewPlanReponse.class);
            // Each response replaces the whole list, and the empty-state label shows only when the
            // server returns no bouquets.
            dataList.clear();
            dataList.addAll(renewPlanReponse.getData());
            mAdapter.notifyDataSetChanged();
            no_data.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The list keeps whatever it held before; only a toast reports the error.
            CommonUtils.showToasty(RenewalActivity.this, msg, "error");
        }
    };

    /**
     * Passes the full list; the adapter keeps the selected ids and starts RechargePeriodActivity.
     */
    public void proceed(View view) {
        mAdapter.proceed(dataList);
    }

    /**
     * Called by AddonAdapter when a row is unticked.
     */
    public void unCheckSelectedAll() {
        cb_select_all.setChecked(false);
    }

    /**
     * Refills the cart with the selected rows, in list order.
     */
    @Override
    public void selected(List<String> ids) {
        cartList.clear();
        for (RenewPlanReponse.Datum datum : dataList) {
            // Ids arrive as strings, so each datum's id is turned into text before matching, e.g.
            // a datum with id 42 matches "42"; an id that no row of dataList has adds nothing.
            if (ids.contains("" + datum.getId())) {
                cartList.add(datum);
            }
        }
        cartAdapter.notifyDataSetChanged();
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

/*
 * Loads the addon packs for one account and brand, shows them in a RecyclerView, and lets the user
 * narrow them three ways: a radio group that swaps in the MSO or broadcaster subset, chips that
 * filter by type label, and a search box forwarded to the adapter's own filter. onCreate reads the
 * identifiers from the intent, wires the views and starts the request. The fetch callback fills
 * dataList and filerList, then createTypeList splits the data and builds the chips. The adapter
 * reports selection changes back through selected, which toggles the proceed button.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.AddonListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedAddonInterface;
import io.buildrelease.models.AddonResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddonListActivity extends AppCompatActivity implements SelectedAddonInterface {

    final String TAG = this.getClass().getSimpleName();

    private RecyclerView recyclerView;

    private AddonListAdapter mAdapter;

    RadioGroup rg_filter_plan_chips;
    ChipGroup chipGroup;
    SearchView searchView;
    TextView select_addon_title;
    TextView no_data;
    TextView tv_stb, tv_vcnumber;
    Button btn_proceed;

    String vc_no;
    String stb_no;
    String acc_no;
    String brandid;

    APIInterface apiInterface;
    ApiRequest apiRequest = new ApiRequest(this);

    /**
     * Every addon from the fetch. Chip filtering and the super-filter fallback both start from
     * this full list, so a chip choice ignores any radio choice.
     */
    List<AddonResponse.Datum> dataList = new ArrayList<>();
    /**
     * The list the adapter is built with; filterList clears and refills it in place rather than
     * replacing it.
     */
    List<AddonResponse.Datum> filerList = new ArrayList<>();

    /**
     * Distinct type labels in first-seen order, one chip each.
     */
    List<String> typeList = new ArrayList<>();


    // Super filter categories keyed by the addon's sort-by code
    enum SUPERFILTERTYPES {
        MSO("1"),
        BROADCASTER("2");

        SUPERFILTERTYPES(String typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * Key under which insertListsIntoMap stores each subset; a radio button's tag must equal
         * it to select that subset.
         */
        String typeCode;
    }

    List<AddonResponse.Datum> msoList = new ArrayList<>();
    List<AddonResponse.Datum> broadcasterList = new ArrayList<>();

    /**
     * Filled by insertListsIntoMap only after a fetch succeeds; until then every radio choice
     * falls through to dataList.
     */
    ArrayMap<String, List<AddonResponse.Datum>> superfiltertypesListMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addon_list);

        apiInterface = APIClient.getClient(this).create(APIInterface.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Addon List");
        }

        // The views are wired and the list requested only when extras are present; each missing
        // key reads as an empty string.
        if (getIntent().getExtras() != null) {

            vc_no = getIntent().getExtras().getString("vc", "");
            stb_no = getIntent().getExtras().getString("stbno", "");
            acc_no = getIntent().getExtras().getString("accno", "");
            brandid = getIntent().getExtras().getString("brandid", "");

            connectUI();

            getAddonList();

        }

    }


    public void connectUI() {
        btn_proceed = findViewById(R.id.btn_proceed);
        // Hidden until the adapter reports at least one selected addon.
        btn_proceed.setVisibility(View.GONE);

        rg_filter_plan_chips = findViewById(R.id.rg_filter_plan_chips);
        chipGroup = findViewById(R.id.filter_chipgroup);
        searchView = findViewById(R.id.searchView);
        select_addon_title = findViewById(R.id.select_addon_title);
        no_data = findViewById(R.id.no_data);

        rg_filter_plan_chips.setOnCheckedChangeListener((group, checkedId) -> {
            MaterialRadioButton checkedRadioButton = findViewById(checkedId);
            // The checked button's tag is the super-filter key, e.g. a tag of "2" selects the
            // broadcaster subset.
            applySuperFilter(checkedRadioButton.getTag().toString());
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke over whatever list the adapter currently holds;
                // returning false keeps SearchView's default handling.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // Expands the field so it shows open, then drops focus so it does not take input on entry.
        searchView.setIconified(false);
        searchView.clearFocus();

        tv_stb = findViewById(R.id.tv_stb);
        tv_stb.setText(stb_no);
        tv_vcnumber = findViewById(R.id.tv_vcnumber);
        tv_vcnumber.setText(vc_no);

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter gets this activity twice, as context and as the selection callback.
        mAdapter = new AddonListAdapter(this, filerList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

    }

    private void applySuperFilter(String tag) {
        // Chip, selection and search state are reset first so none of them carries over to the
        // newly swapped list.
        clearChipSelection();
        mAdapter.clearSelectedList();
        clearSearchView();
        if (superfiltertypesListMap.containsKey(tag)) {
            mAdapter.setDataList(superfiltertypesListMap.get(tag));
            // An empty subset, e.g. no addon with sort-by "1", swaps the list for the no-data
            // message.
            setListVisibility(superfiltertypesListMap.get(tag).isEmpty());
        } else {
            // Unknown tags, including any tag chosen before the map is filled, show the whole
            // list.
            mAdapter.setDataList(dataList);
            setListVisibility(false);
        }
    }

    private void clearSearchView() {
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    /**
     * True means nothing to show: the title and list hide and the no-data text appears.
     */
    private void setListVisibility(boolean b) {
        if (b) {
            select_addon_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            select_addon_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds filerList from the full dataList, not from the current super-filter subset. "all"
     * in any case copies everything; other values keep items whose type label matches ignoring
     * case.
     */
    public void filterList(String type) {
        filerList.clear();
        if (type.equalsIgnoreCase("all")) {
            for (AddonResponse.Datum addonData : dataList) {
                filerList.add(addonData);
            }
        } else {
            for (AddonResponse.Datum addonData : dataList) {
                if (addonData.getTypeLbl().equalsIgnoreCase(type)) {
                    filerList.add(addonData);
                }
            }
        }
        mAdapter.setDataList(filerList);
    }

    /**
     * Called after each successful fetch. Each addon's label is added to typeList if new, and each
     * addon goes to msoList when its sort-by code is exactly "1" and to broadcasterList otherwise,
     * so "2" or "3" both land there; a null sort-by throws. The subsets are then registered in the
     * map and chips built from typeList, so this must run after dataList is filled.
     */
    public void createTypeList() {
        for(AddonResponse.Datum addonData : dataList){
            if(!typeList.contains(addonData.getTypeLbl())){
                typeList.add(addonData.getTypeLbl());
            }
            if(addonData.getSortBy().equals("1")){
                msoList.add(addonData);
            }else{
                broadcasterList.add(addonData);
            }

        }
        insertListsIntoMap();
        setUpChips();
    }

    private void insertListsIntoMap() {
        superfiltertypesListMap.put(SUPERFILTERTYPES.MSO.typeCode,msoList);
        superfiltertypesListMap.put(SUPERFILTERTYPES.BROADCASTER.typeCode,broadcasterList);
    }

    public void setUpChips() {
        // Single selection lets only one chip be checked at a time; the leading chip's "all" tag
        // makes filterList copy everything.
        chipGroup.setChipSpacing(20);
        chipGroup.setSingleSelection(true);
        Chip chip = new Chip(this);
        chip.setTag("all");
        chip.setCheckable(true);
        chip.setText("  All   ");
        chip.setClickable(true);
        chip.setChipBackgroundColorResource(R.color.colorPrimary);
        chip.setTextColor(getResources().getColor(R.color.colorWhite));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterList(v.getTag().toString());
            }
        });
        chipGroup.addView(chip);

        // One chip per distinct label, tagged with the label itself so the click handler can pass
        // it straight to filterList.
        for (String type : typeList) {
            chip = new Chip(this);
            chip.setTag(type);
            chip.setCheckable(true);
            chip.setText(type);
            chip.setClickable(true);
            chip.setChipBackgroundColorResource(R.color.colorPrimary);
            chip.setTextColor(getResources().getColor(R.color.colorWhite));
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterList(v.getTag().toString());
                }
            });
            chipGroup.addView(chip);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void getAddonList() {
        // The auth token from preferences plus the account and brand from the intent form the
        // request; results arrive in fetchDataListener.
        Call<JsonObject> call = apiInterface.getAddoList(UtilPref.getAuth(this), acc_no, brandid);
        apiRequest.request(call, fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddonListActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Gson gson = new Gson();
            AddonResponse addonResponse = gson.fromJson(data, AddonResponse.class);
            // dataList is appended to, not cleared; filerList is then reset to match it before the
            // type split and chips are built.
            dataList.addAll(addonResponse.getData());
            filerList.clear();
            filerList.addAll(dataList);
            createTypeList();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFetchFailure(String msg) {

            // On failure the progress dialog closes and the list stays as it was, empty on a first
            // load.
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
        }


    };


    /**
     * Hands the full dataList, not the filtered view, together with the account number to the
     * adapter.
     */
    public void proceed(View view) {
        mAdapter.proceed(dataList, acc_no);
    }


    @Override
    public void selected(List<String> p) {
        // Any non-empty selection shows proceed; an empty one hides it again.
        if (p.size() > 0) {
            btn_proceed.setVisibility(View.VISIBLE);
        } else {
            btn_proceed.setVisibility(View.GONE);
        }
    }

    private void clearChipSelection() {
        // Only unchecks the chips; the list shown is not re-filtered here.
        chipGroup.clearCheck();
    }

}

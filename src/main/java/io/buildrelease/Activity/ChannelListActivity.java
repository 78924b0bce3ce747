/*
 * Shows the channels of one bouquet in a two-column grid, with one chip per genre to filter them.
 * onCreate reads the bouquet id from the intent, wires the views in connectUI and then starts the
 * request. The response arrives in fetchDataListener, which fills mainChannelList and builds the
 * chips. filteredchannelsList is the list instance the adapter shows, so filterList clears and
 * refills it in place and then notifies the adapter, while the search box goes through the
 * adapter's own filter instead.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.ChannelListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ChannelListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class ChannelListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ChannelListAdapter mAdapter;
    SearchView searchView;
    TextView tv_title;
    final String TAG = this.getClass().getSimpleName();
    ChannelListData channelListData;
    APIInterface apiInterface;
    ChipGroup chipGroup;
    /**
     * Built during field initialisation with this activity as its context; getChannel sends its
     * request through it.
     */
    ApiRequest apiRequest = new ApiRequest(this);


    List<ChannelListData.Channel> mainChannelList = new ArrayList<>();
    /**
     * This must stay the same instance passed to the adapter in connectUI, because filterList
     * changes its contents rather than assigning a new list.
     */
    List<ChannelListData.ChannelList> filteredchannelsList = new ArrayList<>();
    /**
     * Falls back to "1" when the intent has no extras; if extras exist without an "id" key,
     * Bundle.getString puts null here.
     */
    String bouqueId="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        apiInterface = APIClient.getClient( this).create(APIInterface.class);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Channel details");
        }
        if (getIntent().getExtras() != null) {
            bouqueId = getIntent().getExtras().getString("id");
        }
        // connectUI has to finish before the fetch, since the listener writes to tv_title and
        // notifies mAdapter.
        connectUI();

        // The request is built from bouqueId, not from this argument.
        getChannel("1");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void filterList(String query){
        filteredchannelsList.clear();
        // "all" flattens every genre's channels in order, so genres A with 3 channels and B with 2
        // give a grid of 5 items; a genre whose id is literally "all" would also land here.
        if (query.equalsIgnoreCase("all")){
            Iterator<ChannelListData.Channel> iterator = mainChannelList.iterator();
            while (iterator.hasNext()) {
                List<ChannelListData.ChannelList> channelList = iterator.next().getChannelList();
                for (ChannelListData.ChannelList channelList1 : channelList) {
                    filteredchannelsList.add(channelList1);
                }
            }

        }else {
            for (ChannelListData.Channel channel : mainChannelList) {
                // Genres that are null or have no id cannot match a chip tag and are skipped.
                if (channel == null || channel.getGenreId() == null)
                    continue;
                // Ids are compared ignoring case, and every genre with a matching id adds its
                // channels.
                if (channel.getGenreId().equalsIgnoreCase(query)){
                    List<ChannelListData.ChannelList> channelList = channel.getChannelList();
                    for (ChannelListData.ChannelList channelList1 : channelList) {
                        filteredchannelsList.add(channelList1);
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    public void setUpChips(){
        chipGroup.setChipSpacing(20);
        chipGroup.setSingleSelection(true);

        Chip chip = new Chip(this);
        // The click passes the tag, not the shown text, to filterList; this tag selects the
        // flattening branch.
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

        for (ChannelListData.Channel v : mainChannelList) {
            Chip chip1 = new Chip(this);
            // Each genre chip's tag is its genre id, matched against getGenreId in filterList; a
            // null id leaves the tag unset, and the click is then ignored.
            chip1.setTag(v.getGenreId());
            chip1.setCheckable(true);
            chip1.setText( v.getGenreName());
            chip1.setClickable(true);
            chip1.setChipBackgroundColorResource(R.color.colorPrimary);
            chip1.setTextColor(getResources().getColor(R.color.colorWhite));
            chip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null)
                        filterList(view.getTag().toString());
                }
            });
            chipGroup.addView(chip1);
        }
    }


    public void connectUI(){
        tv_title = findViewById(R.id.tv_title);
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke goes through the adapter's Filter and does not touch the chip
                // filtering done by filterList.
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        searchView.setIconified(false);
        searchView.clearFocus();
        chipGroup = findViewById(R.id.filter_chipgroup);
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new ChannelListAdapter(this, filteredchannelsList);
        new LinearLayoutManager(getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }


    public void getChannel(String id){
       // The stored auth value is sent with the bouquet id, and the result comes back through
       // fetchDataListener.
       Call<JsonObject> callBouque = apiInterface.getChannelList(UtilPref.getAuth(this),bouqueId);
        apiRequest.request(callBouque,fetchDataListener);
    }

    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            //cancel progress dialog
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            // Gson parses the raw response into ChannelListData, and the title comes from the
            // bouquet name in its data.
            channelListData = new Gson().fromJson(data, ChannelListData.class);
            tv_title.setText( channelListData.getData().getName());
            mainChannelList.clear();
            // mainChannelList is refilled before filterList and setUpChips because both read it;
            // filtering with "all" shows every channel before any chip is clicked.
            mainChannelList.addAll(channelListData.getData().getChannels());
            filterList("all");
            setUpChips();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            //cancel progress dialog
            RequestQueueService.cancelProgressDialog();

        }

        @Override
        public void onFetchStart() {
            //Showing progress dialog
            RequestQueueService.showProgressDialog(ChannelListActivity.this);
        }
    };
}

/*
 * Shows the paged VC history for the model and model id taken from the fragment arguments, inside
 * TrackSTBActivity. onCreate swaps the activity's drawer for the VC history filter drawer, and
 * onCreateView builds the list and fetches page one. A touch scroll that reaches the bottom asks
 * for the next page. Responses arrive in getGetListDataListener and pass to
 * inflateInactiveAdapter, where newData decides whether to replace or append. The filter menu item
 * toggles the drawer, and filterCommands narrows the loaded rows inside the adapter without a new
 * request.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.TrackSTBActivity;
import io.buildrelease.Adapters.VCHistoryListResponseAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.FragmentVcHistoryListBinding;
import io.buildrelease.models.VCHistory.VCHistoryListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VCHistoryListFragment extends Fragment{

    private LinearLayoutManager layoutManager;
    private VCHistoryListResponseAdapter adapter;
    private List<VCHistoryListResponse.DataBean> dataBeanList = new ArrayList<>();
    APIInterface apiInterface;
    private FragmentVcHistoryListBinding fragmentVcHistoryListBinding;
    /**
     * Paging state as in the subscriber list: 1-based page, 50 rows per page, newData choosing
     * replace or append, and totalPageCount holding the last total_count.
     */
    private int pageno = 1;
    private int pageCount = 50;
    private boolean newData = true;
    private boolean isScrolled = false;
    private String totalPageCount = "0";
    private String model;
    private int modelId;

    boolean filtered = false;

    public VCHistoryListFragment(){}


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TrackSTBActivity) Objects.requireNonNull(getActivity())).replaceDrawerFragment(new FilterVCHistoryDataNavigationDrawerFragment());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((TrackSTBActivity) Objects.requireNonNull(getActivity())).setCurrentScreen("VC History");
        if (getArguments() != null){
            // Read only when arguments exist; without them model stays null and modelId stays 0 in
            // every request.
            modelId = getArguments().getInt("modelId");
            model = getArguments().getString("model");
        }
        fragmentVcHistoryListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_vc_history_list, container, false);

        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new VCHistoryListResponseAdapter(dataBeanList, getActivity());
        fragmentVcHistoryListBinding.rvList.setLayoutManager(layoutManager);
        fragmentVcHistoryListBinding.rvList.setAdapter(adapter);

        fragmentVcHistoryListBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == newState) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
        // Resets the paging before the first request, so a recreated view starts again at page one
        // and replaces any rows kept in dataBeanList.
        pageno = 1;
        newData = true;
        getListData();

        return fragmentVcHistoryListBinding.getRoot();
    }

    private void getListData() {
        new ApiRequest(getActivity()).request(apiInterface.getVCHistoryList(
                UtilPref.getAuth(getActivity()),
                model,
                modelId,
                pageno,
                pageCount),
                getGetListDataListener);

    }

    /**
     * Replaces or extends dataBeanList according to newData and passes the result to the adapter.
     * A replace gives the adapter the response list itself, while an append gives it a copy of the
     * whole accumulated list. The no-data group is hidden first and shown again only when nothing
     * is loaded.
     */
    private void inflateInactiveAdapter(List<VCHistoryListResponse.DataBean> dataList){

        if (newData) {
            fragmentVcHistoryListBinding.noDataGroup.setVisibility(View.GONE);
            dataBeanList.clear();
            dataBeanList.addAll(dataList);
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }
        else {
            fragmentVcHistoryListBinding.noDataGroup.setVisibility(View.GONE);
            dataBeanList.addAll(dataList);
            // Hand the adapter a copy of the accumulated list
            adapter.setDataList(new ArrayList<>(dataBeanList));
            adapter.notifyDataSetChanged();
        }
        if (dataBeanList != null && dataBeanList.size() == 0){
            fragmentVcHistoryListBinding.noDataGroup.setVisibility(View.VISIBLE);
            fragmentVcHistoryListBinding.rvList.setVisibility(View.GONE);
        }
        else {
            fragmentVcHistoryListBinding.noDataGroup.setVisibility(View.GONE);
            fragmentVcHistoryListBinding.rvList.setVisibility(View.VISIBLE);
        }
    }

    private void loadmoreData() {
        int count = layoutManager.getItemCount();
        int lastVisibleItemCount = layoutManager.getChildCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {
            // Detects that the last row is on screen. For example, with 50 rows, 7 visible and the
            // first visible at 43, 7 + 43 >= 50 holds.
            if ((lastVisibleItemCount + (firstVisibleItemPosition) >= count)) {
                isScrolled = false;
                if (totalPageCount != null) {
                    int total = Integer.parseInt(totalPageCount);
                    Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                    // Example with total 75: after page 1, 75 > 50 requests page 2 in append mode;
                    // after page 2, 75 > 100 fails and paging stops.
                    if (total > pageno * pageCount) {
                        pageno = pageno + 1;
                        newData = false;
                        getListData();
                    }
                }
            }
        }
    }


    private final FetchDataPaginatedListener getGetListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            // Throws if the fragment is no longer attached when a request starts.
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data, String total_count) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: "+data);
            // Stored before parsing, so loadmoreData sees the new total even if the body then
            // fails to parse.
            totalPageCount=total_count;
            VCHistoryListResponse response;
            try {
                Gson gson = new Gson();
                response = gson.fromJson(data, VCHistoryListResponse.class);
                inflateInactiveAdapter(response.getData());
            }catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());

            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Rolls back a failed load-more so the next scroll retries the same page; a first-page
            // load keeps pageno at 1.
            if (!newData && pageno > 1) {
                pageno = pageno - 1;
            }
            if (getActivity() != null) {
                CommonUtils.showToasty(getActivity(), msg, "error");
            }
        }

    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The filter item opens or closes the drawer according to its current state and consumes
        // the event; any other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.action_filter:
                if (((TrackSTBActivity) Objects.requireNonNull(getActivity())).getDrawerStatus()) {
                    ((TrackSTBActivity) Objects.requireNonNull(getActivity())).closeDrawer();
                } else {
                    ((TrackSTBActivity) Objects.requireNonNull(getActivity())).openDrawer();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Forwards the search text and date range to the adapter, so only rows already loaded are
     * narrowed.
     */
    public void filterCommands(String search, String from_date, String to_date) {
        adapter.search(search, from_date, to_date);
    }

}

/*
 * Shows a paged, searchable list of subscriber accounts for the hosting AutoRenewalActivity and
 * lets the user pick accounts to hand back to it. onCreateView wires the views and starts the
 * first fetch. A touch scroll that reaches the end of the list asks for the next page. Every
 * response comes back through the shared getSubscriberList listener into inflateInactiveAdapter.
 * The shared fields pageno, newData, filtered and query decide which page is requested and whether
 * the results replace or extend dataList, and filterSubscribers and resetFilter restart the paging
 * at page one.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.Adapters.AutoRenewSubcriberListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.AutoSetUnsetAccountResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SubscriberListFragment extends Fragment implements SelectedIdListInterface {


    RecyclerView recyclerView;
    SearchView searchView;
    AutoRenewSubcriberListAdapter adapter;
    APIInterface apiInterface;
    LinearLayoutManager layoutManager;
    private Button btn_proceed;
    private LinearLayout ll_buttonpanel;
    private LinearLayout no_data_ll;
    /**
     * Paging is 1-based: pageno is the last page requested and pageCount the page size sent with
     * every request.
     */
    int pageno = 1;
    int pageCount = 50;
    /**
     * When true, the next response replaces dataList; when false it is appended. Only loadmoreData
     * sets it to false.
     */
    boolean newData = true;
    boolean isScrolled = false;
    /**
     * Holds the total_count string from the last response, which is the total item count compared
     * against pageno * pageCount. It starts at "0", so no extra page can be requested before the
     * first response arrives.
     */
    String totalPageCount = "0";
    /**
     * Mirrors the ids last reported by the adapter through selectedIds; the proceed button hands
     * this list to the activity.
     */
    List<String> selectedAccIds = new ArrayList<>();
    private HashMap<String, String> query = new HashMap<>();
    private boolean filtered = false;
    /**
     * The same list object is given to the adapter, so inflateInactiveAdapter changes it in place
     * and then notifies the adapter instead of passing a new list.
     */
    List<AutoSetUnsetAccountResponse.DataBean> dataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_subscriber_list,container,false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        connectUI(view);
        getList();
        return view;
    }


    /**
     * Picks the endpoint from the activity's auto-renew status. True requests the accounts not yet
     * auto-renewed, and false requests those already auto-renewed so they can be unset. The casts
     * require the host to be an AutoRenewalActivity.
     */
    private void getList(){
        if (filtered) {
            if (((AutoRenewalActivity)getActivity()).getAutoRenewStatus()) getSubcriberList();
            else getSubcriberListToUnset();
        } else {
            if (((AutoRenewalActivity)Objects.requireNonNull(getActivity())).getAutoRenewStatus()) getSubcriberList();
            else getSubcriberListToUnset();
        }
    }

    private void connectUI(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        searchView = view.findViewById(R.id.searchView);
        // Passing this as the SelectedIdListInterface lets the adapter report every selection
        // change back through selectedIds.
        adapter = new AutoRenewSubcriberListAdapter(getActivity(), dataList,this);
        recyclerView.setAdapter(adapter);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        ll_buttonpanel=view.findViewById(R.id.ll_buttonpanel);
        no_data_ll=view.findViewById(R.id.no_data_ll);
        btn_proceed = view.findViewById(R.id.btn_proceed);
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AutoRenewalActivity)getActivity()).accountsSelected(selectedAccIds);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag (the touch-scroll state) starts a page check; flings settling
                // on their own do not.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == newState) {
                    isScrolled = true;
                    loadmoreData();
                }
            }

        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs in the adapter over the rows already loaded and sends no request,
                // so rows on pages not yet fetched cannot match.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        // Expanding the search field and then clearing focus shows the box open without focusing
        // it on start.
        searchView.setIconified(false);
        searchView.clearFocus();
    }

    private void loadmoreData() {

        int count = layoutManager.getItemCount();
        int lastVisibleItemCount = layoutManager.getChildCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled) {
            // Detects that the last item is on screen. For example, with 50 items loaded, 8
            // children visible and the first visible at position 42, 8 + 42 >= 50 holds.
            if ((lastVisibleItemCount + (firstVisibleItemPosition) >= count)) {
                isScrolled = false;
                if (totalPageCount != null) {
                    int total = Integer.parseInt(totalPageCount);
                    Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                    // Asks for another page only while items remain. With total 120: after page 1,
                    // 120 > 50 loads page 2; after page 2, 120 > 100 loads page 3; after page 3,
                    // 120 > 150 fails and paging stops.
                    if (total > pageno * pageCount) {
                        pageno = pageno + 1;
                        // Makes the coming response append to the rows already shown instead of
                        // replacing them.
                        newData = false;
                        getList();
                    }
                }
            }
        }
    }

    /**
     * Replaces or extends dataList according to newData, then shows the no-data panel in place of
     * the list when nothing is loaded. dataList is created with the field and never reassigned, so
     * the check comes down to its size.
     */
    public void inflateInactiveAdapter(List<AutoSetUnsetAccountResponse.DataBean> dataBeans){

        if (newData) {

            dataList.clear();
            dataList.addAll(dataBeans);
            adapter.notifyDataSetChanged();
        }
        else {
            dataList.addAll(dataBeans);
            adapter.notifyDataSetChanged();
        }
        if (dataList != null && dataList.size() == 0) {
            no_data_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else {
            no_data_ll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shared by all the request methods here. total_count is stored before parsing, so the paging
     * total updates even when the body fails to parse; a parse error is only logged and the list
     * is left as it was.
     */
    private FetchDataPaginatedListener getSubscriberList = new FetchDataPaginatedListener() {
        @Override
        public void onFetchComplete(String data, String total_count) {
            RequestQueueService.cancelProgressDialog();
            totalPageCount=total_count;
            AutoSetUnsetAccountResponse response;
            try {
                Gson gson = new Gson();
                response = gson.fromJson(data, AutoSetUnsetAccountResponse.class);
                inflateInactiveAdapter(response.getData());

            }catch (Exception e){
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Undoes the page increment of a failed load-more, so the next scroll asks for the
            // same page again; a first-page or filter load keeps pageno at 1.
            if (!newData && pageno > 1)
                pageno = pageno - 1;
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }
    };

    private void getSubcriberList() {

        // When filtered, the overload that takes the query map is used; bouquet id, page number
        // and page size are sent either way.
        new ApiRequest(getActivity()).request(
                filtered ? apiInterface.getNonAutoRenewedUserList(UtilPref.getAuth(getActivity()),
                        ((AutoRenewalActivity) Objects.requireNonNull(getActivity())).getBouquetId(),
                        query, pageno, pageCount) :
                        apiInterface.getNonAutoRenewedUserList(
                                UtilPref.getAuth(getActivity()),
                                ((AutoRenewalActivity) Objects.requireNonNull(getActivity())).getBouquetId(),
                                pageno, pageCount), getSubscriberList);
    }

    private void getSubcriberListToUnset() {
        new ApiRequest(getActivity()).request(
                filtered ? apiInterface.getAutoRenewedUserList(UtilPref.getAuth(getActivity()),
                        ((AutoRenewalActivity) Objects.requireNonNull(getActivity())).getBouquetId(),
                        query, pageno, pageCount) :
                        apiInterface.getAutoRenewedUserList(
                                UtilPref.getAuth(getActivity()),
                                ((AutoRenewalActivity) Objects.requireNonNull(getActivity())).getBouquetId(),
                                pageno, pageCount), getSubscriberList);
    }

    /**
     * Same as getSubcriberList but calls the variant that takes no bouquet id;
     * getSubcriberListToUnsetDirect below does the same for the auto-renewed list.
     */
    private void getSubcriberListDirect() {
        new ApiRequest(getActivity()).request(
                filtered ? apiInterface.getNonAutoRenewedUserListDirect(UtilPref.getAuth(getActivity()), query, pageno, pageCount) :
                        apiInterface.getNonAutoRenewedUserListDirect(
                                UtilPref.getAuth(getActivity()), pageno, pageCount), getSubscriberList);
    }

    private void getSubcriberListToUnsetDirect() {
        new ApiRequest(getActivity()).request(
                filtered ? apiInterface.getAutoRenewedUserListDirect(UtilPref.getAuth(getActivity()), query, pageno, pageCount) :
                        apiInterface.getAutoRenewedUserListDirect(
                                UtilPref.getAuth(getActivity()), pageno, pageCount), getSubscriberList);
    }


    @Override
    public void selectedIds(List<String> accIds) {
        // Copies the reported ids into the fragment's own list. The proceed panel is shown only
        // while at least one id is selected.
        selectedAccIds.clear();
        selectedAccIds.addAll(accIds);
        if (accIds.size() > 0) ll_buttonpanel.setVisibility(View.VISIBLE);
        else ll_buttonpanel.setVisibility(View.GONE);
    }

    /**
     * Stores the query and restarts at page one in replace mode; every later page, including
     * load-more pages, keeps using this query until resetFilter.
     */
    public void filterSubscribers(HashMap<String, String> query) {
        filtered = true;
        this.query = query;
        pageno = 1;
        newData = true;
        getList();
    }

    /**
     * Returns to the unfiltered requests from page one, replacing the current rows; the old query
     * stays in the field but is not sent while filtered is false.
     */
    public void resetFilter() {
        filtered = false;
        pageno = 1;
        newData = true;
        getList();
    }
}

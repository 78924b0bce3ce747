/*
 * Shows the bouquets of a chosen bouquet type in a paged list. On view creation it requests the
 * type list, and the response fills a name-to-id map and a spinner whose first entry is a hint.
 * Choosing a real type resets paging and requests page 1. Later touch scrolls near the end request
 * the next page while the reported total says more remain. Both network listeners hide the
 * progress dialog, parse JSON with Gson and pass the result on. The newData flag decides whether a
 * page replaces dataList or extends it. The whole-account switch forwards its state to the hosting
 * activity, which is cast to AutoRenewalActivity.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.Adapters.BouquetsListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.BouquetsList;
import io.buildrelease.models.BouquetsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutoRenewBouqListFragment extends Fragment {

    ArrayAdapter<String> spinnerAdapter;
    Spinner spinner_bouque_type;
    /**
     * 1-based page number sent with each list request.
     */
    int pageno = 1;
    /**
     * Page size sent with each request. loadmoreData also multiplies it by pageno to decide
     * whether more pages exist.
     */
    int pageCount = 50;
    /**
     * True makes the next response replace dataList; false makes it append.
     */
    boolean newData = true;
    /**
     * Set by a touch scroll and cleared once loadmoreData finds the end of the list, so one scroll
     * leads to at most one page request.
     */
    boolean isScrolled = false;
    HashMap<String, Integer> bouqueType = new HashMap<>();
    List<String> spinnerList = new ArrayList<>();
    List<BouquetsList.Datum> dataList = new ArrayList<>();
    Integer bouqueID;
    /**
     * Text from the last paged response. Because loadmoreData compares it against pageno *
     * pageCount, it acts as a total item count.
     */
    String totalPageCount = "0";
    APIInterface apiInterface;
    LinearLayoutManager layoutManager;
    BouquetsListAdapter adapter;
    SwitchCompat sc_wholeaccount;
    RecyclerView recyclerView;


    FetchDataListener getBouquetTypeLisener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            try {
                BouquetsType response = new Gson().fromJson(data, BouquetsType.class);
                bouqueType.clear();
                // If two types share a name, the id of the later one wins.
                for (BouquetsType.Datum item : response.getData()) {
                    bouqueType.put(item.getName(), item.getId());
                }
                spinnerINIT("select type");
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(getActivity(), msg, "error");

        }
    };


    FetchDataPaginatedListener getBouquetsList = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            // Stored before parsing, so the total updates even when the body fails to parse.
            totalPageCount = pageCount;
            try {
                BouquetsList response = new Gson().fromJson(data, BouquetsList.class);
                inflateInactiveAdapter(response.getData());
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(getActivity(), msg, "error");

        }
    };


    public AutoRenewBouqListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        View view = inflater.inflate(R.layout.fragment_auto_renew_bouq_list, container, false);
        spinner_bouque_type = view.findViewById(R.id.spinner_bouque_type);

        // connectUI must run before getSpinnerData, because the type response builds its spinner
        // on the views and adapter set up there.
        connectUI(view);
        getSpinnerData();
        return view;
    }

    private void connectUI(View view) {
        spinner_bouque_type = view.findViewById(R.id.spinner_bouque_type);
        sc_wholeaccount = view.findViewById(R.id.sc_wholeaccount);
        recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new BouquetsListAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so this fires when the user starts dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
        sc_wholeaccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((AutoRenewalActivity) getActivity()).autoRenewWholeAccount(isChecked);
            }
        });
    }

    private void loadmoreData() {
        // Despite the names, scrollOutItems is the number of rows on screen and toatlItems is the
        // first visible index. For example, 50 items with 8 visible starting at index 42 gives 8 +
        // 42 >= 50, so the end is reached.
        int currentItems = layoutManager.getItemCount();
        int scrollOutItems = layoutManager.getChildCount();
        int toatlItems = layoutManager.findFirstVisibleItemPosition();
        if (isScrolled && (scrollOutItems + toatlItems >= currentItems)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: total" + total + " pageno " + pageno + " pagecount " + pageCount);
                // With a total of 120 and pageCount 50, page 2 loads because 120 > 50 and page 3
                // loads because 120 > 100. Then 120 > 150 fails and paging stops.
                if (total > (pageno * pageCount)) {
                    ++pageno;
                    // newData false makes inflateInactiveAdapter append this page rather than
                    // replace the list.
                    newData = false;
                    getBouqueList(bouqueID);
                }
            }
        }
    }

    public void inflateInactiveAdapter(List<BouquetsList.Datum> data) {

        if (newData) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        // An empty result hides the list. Otherwise it is shown, undoing the INVISIBLE state set
        // when a type was chosen.
        if (dataList != null && dataList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    private void spinnerINIT(String hint) {
        spinnerList.clear();
        spinnerList.add(hint);
        // Type names follow the HashMap's iteration order, not the order the server sent them.
        spinnerList.addAll(bouqueType.keySet());

        spinnerAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(), android.R.layout.simple_spinner_item, spinnerList);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bouque_type.setAdapter(spinnerAdapter);
        spinner_bouque_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint. Choosing it hides and clears the list and resets paging
                // without making a request.
                if (position != 0) {
                    bouqueID = bouqueType.get(spinner_bouque_type.getSelectedItem().toString());
                    newData = true;
                    pageno = 1;
                    getBouqueList(bouqueID);
                    // The list stays hidden until the response arrives and inflateInactiveAdapter
                    // makes it visible.
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    dataList.clear();
                    newData = true;
                    pageCount = 50;
                    pageno = 1;
                    totalPageCount = "0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }


    /**
     * The response is handled by getBouquetTypeLisener, which builds the spinner.
     */
    public void getSpinnerData() {
        new ApiRequest(getActivity())
                .request(apiInterface.getBouquetType(UtilPref.getAuth(getActivity())), getBouquetTypeLisener);
    }

    /**
     * Sends the id as text with the current pageno and pageCount. Results reach getBouquetsList,
     * which stores the total and fills the list.
     */
    public void getBouqueList(Integer id) {
        new ApiRequest(getActivity())
                .request(apiInterface.getBouquetList(UtilPref.getAuth(getActivity()), "" + id, pageno, pageCount), getBouquetsList);
    }
}

/*
 * Shows inventory data in a RecyclerView. When the view is created, the fragment requests the
 * inventory from the API with the stored auth value. The fetch listener then parses the JSON
 * response into InventoryData and builds an InventoryAdapter from it. The host activity captured
 * in onAttach is used for the progress dialog and for error toasts.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.InventoryAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.InventoryData;

public class InventoryFragment extends Fragment {

    /**
     * recyclerView is assigned in onCreateView before the fetch starts, so it is already set when
     * the response arrives.
     */
    RecyclerView recyclerView;
    LinearLayout no_data_ll;
    APIInterface apiInterface;
    FragmentActivity fragmentActivity;


    /**
     * fragmentActivity is assigned here, when this fragment attaches to its activity. The fetch
     * listeners use it for the progress dialog and error toast.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //Keep a reference to the host activity
        if (getActivity() != null) {
            fragmentActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //Initialising required variables

        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        View rootView = inflater.inflate(R.layout.fragment_inventory, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView_inventory);
        no_data_ll = rootView.findViewById(R.id.no_data_ll);

        // The fetch runs every time the view is created, so returning to this fragment reloads the
        // inventory.
        getInventoryData();

        return rootView;
    }

    public void getInventoryData() {

        ApiRequest apiRequest = new ApiRequest(getActivity());
        // The request carries the stored auth value, and its lifecycle callbacks go to
        // getInventoryDataListener.
        apiRequest.request(apiInterface.getInvertoryData(UtilPref.getAuth(getActivity())), getInventoryDataListener);

    }

    public void inflateInventoryAdapter(InventoryData inventoryData) {
        // A new adapter is built for each response, replacing whatever list was shown before.
        InventoryAdapter inventoryAdapter = new InventoryAdapter(inventoryData, getChildFragmentManager(), recyclerView, getActivity());
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(inventoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        inventoryAdapter.notifyDataSetChanged();
    }

    /// Listeners
    FetchDataListener getInventoryDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            //Show progress bar
            if (getActivity() != null)
                RequestQueueService.showProgressDialog(fragmentActivity);
        }

        @Override
        public void onFetchComplete(String data) {
            //Hide progress bar
            RequestQueueService.cancelProgressDialog();

            //Parse the JSON result and show it in the list
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            // The raw JSON string is mapped onto InventoryData by Gson and handed to the adapter
            // unchanged.
            InventoryData inventoryData = new Gson().fromJson(data, InventoryData.class);
            // The adapter is built only while the fragment is still attached, because the adapter
            // and layout manager need the activity context.
            if (getActivity() != null)
                inflateInventoryAdapter(inventoryData);

        }

        @Override
        public void onFetchFailure(String msg) {
            //Hide progress bar
            RequestQueueService.cancelProgressDialog();
            // show error
            CommonUtils.showToasty(fragmentActivity, msg, "error");

        }
    };

}

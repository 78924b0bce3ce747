/*
 * Shows the user's wallet transactions using the same flow as the wallet list screen. onCreateView
 * creates the API service and then starts the request. ApiRequest calls the listener's
 * onFetchStart before queueing and its completion or failure method when the reply arrives. A
 * successful reply is parsed into WalletTransactionListData and bound to a
 * WalletTransactionListAdapter.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.WalletTransactionListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.WalletTransactionListData;

public class WalletTransactionFragment extends Fragment {
    /**
     * Captured in onAttach and read later by the failure and start callbacks.
     */
    FragmentActivity fragmentActivity;
    APIInterface apiInterface;
    RecyclerView recyclerView;
    LinearLayout no_data_ll;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            fragmentActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // apiInterface must exist before the fetch below, which builds its call from it; this is
        // why the fetch is the last step before returning the view.
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        View view = inflater.inflate(R.layout.fragment_wallet_transaction, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_inventory);
        no_data_ll = view.findViewById(R.id.no_data_ll);
        getWalletTransactionListData();
        return view;
    }

    /**
     * Uses the current activity as the context for ApiRequest and for reading the stored auth
     * value; it is reached from onCreateView while the fragment is attached.
     */
    public void getWalletTransactionListData() {

        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getWalletTransactionListData(UtilPref.getAuth(getActivity())), getWalletTransactionListener);
    }

    FetchDataListener getWalletTransactionListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            // Gson fills WalletTransactionListData from the JSON text. Parsing runs even if the
            // fragment has since detached; only the binding is skipped.
            WalletTransactionListData walletTransactionListData = new Gson().fromJson(data, WalletTransactionListData.class);
            if (getActivity()!=null) {
                inflateWalletTransactionListAdapter(walletTransactionListData);
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Uses the activity cached in onAttach rather than getActivity(), so the error can
            // still be passed to CommonUtils.showToasty after getActivity() returns null.
            if (fragmentActivity!=null) {
                CommonUtils.showToasty(fragmentActivity, msg, "error");
            }
        }

        @Override
        public void onFetchStart() {
            if (getActivity()!=null) {
                RequestQueueService.showProgressDialog(fragmentActivity);
            }
        }
    };

    public void inflateWalletTransactionListAdapter(WalletTransactionListData walletTransactionListData) {
        // A fresh adapter and LinearLayoutManager are installed on every successful reply,
        // replacing whatever the list showed before.
        WalletTransactionListAdapter walletTransactionListAdapter = new WalletTransactionListAdapter(walletTransactionListData, getChildFragmentManager(), recyclerView, getActivity());
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(walletTransactionListAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        walletTransactionListAdapter.notifyDataSetChanged();
    }
}

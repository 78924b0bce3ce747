/*
 * Shows recharge periods from the bulk-account endpoint in a list and, when a row is picked, asks
 * for remarks in a dialog before saving that period as the auto-renew choice. onCreateView builds
 * the dialog once, starts the list request and wires the RecyclerView. The fetch listener refills
 * the shared dataList and refreshes the adapter. The adapter calls back through selectedID, which
 * stores the id in a field that the dialog's confirm button later reads. Saving writes the id and
 * remark into the payload obtained from the hosting AutoRenewalActivity, and a successful save
 * finishes that activity.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.Adapters.RechargeListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.DialogRenewExtendedBinding;
import io.buildrelease.interfaces.SelectedPeriodInterfaceAddon;
import io.buildrelease.models.RechargeResponse;
import io.buildrelease.models.SavePayloadForBulkAssignment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RechargeListFragment extends Fragment implements SelectedPeriodInterfaceAddon {
    final String TAG = this.getClass().getSimpleName();
    APIInterface apiInterface;
    ApiRequest apiRequest = new ApiRequest(getActivity());
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter in connectUI and refilled in place by fetchDataListener, which then
     * calls notifyDataSetChanged.
     */
    private List<RechargeResponse.Data.Rp0> dataList = new ArrayList<>();
    private RechargeListAdapter mAdapter;
    private AlertDialog alertDialog;
    private DialogRenewExtendedBinding renewExtendedBinding;
    /**
     * Handles the list request: hides the progress dialog, parses the JSON into RechargeResponse
     * and replaces the rows with its Rp0 entries.
     */
    private FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            RechargeResponse rechargeResponse = new Gson().fromJson(data, RechargeResponse.class);

            // Clearing before addAll makes a repeated fetch replace the rows instead of appending
            // duplicates.
            dataList.clear();
            dataList.addAll(rechargeResponse.getData().getRp0());

            // mAdapter is assigned in connectUI, which onCreateView calls right after starting the
            // request.
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(getActivity(), msg, "Error");

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }
    };
    /**
     * Id of the period last chosen through selectedID; the confirm button passes it to
     * saveAutoRenew.
     */
    String rechargeId;

    public RechargeListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_list, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        ViewGroup view1 = getActivity().findViewById(android.R.id.content);
        // Inflated against the activity's content view for layout parameters but not attached to
        // it (attachToRoot is false); the AlertDialog hosts this view instead.
        renewExtendedBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_renew_extended, view1, false);
        // The shared dialog layout's extend switch is hidden on this screen.
        renewExtendedBinding.switchExtend.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(renewExtendedBinding.getRoot());
        // Built once and reused: open() retitles and shows this same dialog for each selection.
        alertDialog = builder.create();
        renewExtendedBinding.btnDismiss.setOnClickListener(v -> {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });

        renewExtendedBinding.btnConfirm.setOnClickListener(v -> {
            // Remarks must be longer than three characters: "abc" (3) gets the warning, "done" (4)
            // is saved.
            if (renewExtendedBinding.etRemarks.getText().toString().length() > 3) {
                saveAutoRenew(rechargeId, renewExtendedBinding.etRemarks.getText().toString());
            } else {
                Toasty.warning(getActivity(), "Please input remarks", Toast.LENGTH_SHORT).show();
            }
        });
        // Starts the list request before the RecyclerView is wired; rows reach the adapter through
        // dataList and notifyDataSetChanged.
        RechargePeriodBulkAccount();
        connectUI(view);
        return view;
    }

    public void connectUI(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new RechargeListAdapter(getActivity(), dataList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the auth value from UtilPref; the response goes to fetchDataListener.
     */
    public void RechargePeriodBulkAccount() {
        Call<JsonObject> call = apiInterface.getRechargePeriodBulkAccount(UtilPref.getAuth(getActivity()));
        apiRequest.request(call, fetchDataListener);
    }

    /**
     * Called by the adapter with the chosen row's id as a string. It compares that id with each
     * row's id converted by String.valueOf and keeps the name of the last match. If no row
     * matches, the name stays empty and the title reads " Period Selected for AutoRenew".
     */
    @Override
    public void selectedID(String rechargeId) {
        Log.d(TAG, "recharge period selectedID: " + rechargeId);
        String rechargeeName = "";
        for (RechargeResponse.Data.Rp0 rp0 : dataList) {
            Log.d(TAG, "selectedID: " + rp0.getName() + "id" + rp0.getId());
            if (String.valueOf(rp0.getId()).equals(rechargeId)) {
                Log.d(TAG, "selectedID id is equal: " + rp0.getName());
                rechargeeName = rp0.getName();
            }
        }

        this.rechargeId = rechargeId;
        open(rechargeeName);
    }

    /**
     * Only retitles and shows the dialog; the period to save is the rechargeId stored by
     * selectedID.
     */
    public void open(String rechargeName) {
        renewExtendedBinding.tvDialogTitle.setText(rechargeName + " Period Selected for AutoRenew");
        alertDialog.show();
    }

    /**
     * On success shows a toast, dismisses the dialog and finishes the host activity; on failure
     * the dialog stays open, so confirm can be pressed again.
     */
    private FetchDataListener saveAutoRenewLisener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d(TAG, "onFetchComplete: " + data);
            Toast.makeText(getActivity(), "Auto Renewal Enabled", Toast.LENGTH_SHORT).show();
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            getActivity().finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            Log.d(TAG, "onFetchFailure: " + msg);
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(getActivity(), msg, "Error");

        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }
    };

    /**
     * Writes the period id and remark into the object returned by the host's getPayload before
     * sending it. The cast requires the host to be an AutoRenewalActivity, or it throws
     * ClassCastException.
     */
    private void saveAutoRenew(String rechargeId, String remark) {
        SavePayloadForBulkAssignment savePayloadForBulkAssignment = ((AutoRenewalActivity) getActivity()).getPayload();
        savePayloadForBulkAssignment.setRperiodId(rechargeId);
        savePayloadForBulkAssignment.setRemark(remark);
        Call<JsonObject> call = apiInterface.saveAutoRenew(UtilPref.getAuth(getActivity()), savePayloadForBulkAssignment);
        apiRequest.request(call, saveAutoRenewLisener);
    }
}

/*
 * Lists a customer's plans and lets each row trigger a subscription refresh through the network
 * layer. The constructor builds one ApiRequest and one APIInterface that every row shares. Tapping
 * a row's refresh icon finds the plan by its adapter position, calls refreshSubscription with the
 * stored auth value and the plan id, and hands the call to ApiRequest along with the holder's
 * FetchDataListener. That listener opens a progress dialog when the fetch starts and closes it
 * before showing a success or failure message. The context must be an Activity, because the start
 * callback casts it to one.
 */
package io.buildrelease.Adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CustomerMyPlansResponse;

import java.util.List;

import retrofit2.Call;

public class MyPlansAdapter extends RecyclerView.Adapter<MyPlansAdapter.MyPlansViewHolder> {

    Context context;
    List<CustomerMyPlansResponse.DataBean> dataList;
    ApiRequest apiRequest;
    APIInterface apiInterface;

    /**
     * The log tag comes from the runtime class name and is used by the refresh callbacks.
     */
    String TAG = getClass().getSimpleName();

    public MyPlansAdapter(Context context, List<CustomerMyPlansResponse.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Created once per adapter and reused for every refresh tap from any row.
        this.apiRequest = new ApiRequest(context);
        this.apiInterface = APIClient.getClient(context).create(APIInterface.class);
    }

    @Override
    public MyPlansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_subscriptions, parent, false);
        return new MyPlansViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyPlansViewHolder holder, int position) {

        CustomerMyPlansResponse.DataBean dataBean = dataList.get(position);
        // Users of type 2 see only the plan name. Others also see the box type, so the name "Gold"
        // with box type "HD" shows as "Gold (HD)".
        if (UtilPref.getUsertype(context) == 2) {
            holder.tv_basename.setText(dataBean.getName());
        } else {
            holder.tv_basename.setText(dataBean.getName() + " (" + dataBean.getBoxtype_lbl() + ")");
        }
        holder.tv_plan_type.setText(dataBean.getType_lbl().toUpperCase());
        // The colour comes from the status label through CommonUtils.statusColor and is applied
        // alongside the same label text.
        holder.tv_baseplan_status.setTextColor(CommonUtils.statusColor(dataBean.getStatus_lbl()));
        holder.tv_baseplan_status.setText(dataBean.getStatus_lbl());


        // The raw deactivation date is reformatted by CommonUtils.dateFormat before display.
        holder.tv_deactivationDate.setText(CommonUtils.dateFormat(dataBean.getDeactivation_date()));


        // Both branches set visibility because holders are reused. A holder hidden for a plan with
        // bouque_id 0 would otherwise stay hidden when rebound to a plan with bouque_id 5.
        if (dataBean.getBouque_id() < 1) {
            holder.iv_refresh_subcription.setVisibility(View.GONE);
        } else {
            holder.iv_refresh_subcription.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyPlansViewHolder extends RecyclerView.ViewHolder {

        TextView tv_basename, tv_baseplan_status, tv_deactivationDate, tv_plan_type;
        ImageView iv_refresh_subcription;

        MyPlansViewHolder(View itemView) {
            super(itemView);
            iv_refresh_subcription = itemView.findViewById(R.id.iv_refresh_subcription);
            tv_basename = itemView.findViewById(R.id.tv_basename);
            tv_baseplan_status = itemView.findViewById(R.id.tv_baseplan_status);
            tv_deactivationDate = itemView.findViewById(R.id.tv_deactivationDate);
            tv_plan_type = itemView.findViewById(R.id.baseplan);

            iv_refresh_subcription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // A row that has lost its adapter position, such as one being removed, is
                    // skipped so dataList is not indexed with NO_POSITION.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The plan id is turned into a string by concatenation and sent with the auth
                    // value kept in UtilPref.
                    Call<JsonObject> call = apiInterface.refreshSubscription(UtilPref.getAuth(context), "" + dataList.get(position).getId());
                    apiRequest.request(call, refreshLisener);
                }
            });


        }


        /**
         * Each holder has one listener, shared by all taps on it. The dialog opened in
         * onFetchStart is cancelled in both completion paths before any message appears.
         */
        FetchDataListener refreshLisener = new FetchDataListener() {
            @Override
            public void onFetchStart() {
                // Casts context to Activity, so the adapter must be created with an Activity
                // context.
                RequestQueueService.showProgressDialog((Activity) context);
            }

            @Override
            public void onFetchComplete(String data) {
                RequestQueueService.cancelProgressDialog();
                Log.d(TAG, "onFetchComplete:  " + data);
                // The raw response and a fixed success text go to CommonUtils.showSuccessMessage
                // after the response is logged.
                CommonUtils.showSuccessMessage(context, data, "Account Refreshed Sucessfully!");
            }

            @Override
            public void onFetchFailure(String msg) {
                RequestQueueService.cancelProgressDialog();
                Log.e(TAG, "onFetchFailure: " + msg);
                // The failure message from the request and a fixed fallback text go to
                // CommonUtils.showFailureMessage.
                CommonUtils.showFailureMessage(context, msg, "Something went wrong, Please try  sometime  later");

            }
        };

    }


}

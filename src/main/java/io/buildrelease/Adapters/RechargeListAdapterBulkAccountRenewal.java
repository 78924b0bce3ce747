/*
 * Shows the renewal periods that can be chosen for a bulk account renewal, one row per Rp0 item,
 * with its name, days, months and an estimated amount. The estimate for each row is the single
 * base amount given to the constructor, scaled by that row's factor. Tapping a row passes the
 * item's id, as text, to the SelectedPeriodInterfaceAddon callback. The list is read by index on
 * every bind and click, so a caller that changes it must notify the adapter before the next
 * layout.
 */
package io.buildrelease.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedPeriodInterfaceAddon;
import io.buildrelease.models.RechargeResponse;

import java.util.List;

public class RechargeListAdapterBulkAccountRenewal extends RecyclerView.Adapter<RechargeListAdapterBulkAccountRenewal.MyViewHolder> {

    Context context;
    List<RechargeResponse.Data.Rp0> dataList;
    private SelectedPeriodInterfaceAddon selectedPeriodInterfaceAddon;
    /**
     * Base amount that every row's factor multiplies. It is set only by the four-argument
     * constructor; with the three-argument one it stays 0.0, so every row shows an estimate of
     * "0.0".
     */
    double estimatedAmount = 0.0;

    
    /**
     * Leaves estimatedAmount at its default of 0.0.
     */
    public RechargeListAdapterBulkAccountRenewal(Context context, List<RechargeResponse.Data.Rp0> dataList, SelectedPeriodInterfaceAddon selectedPeriodInterfaceAddon) {
        this.context = context;
        this.dataList = dataList;
        this.selectedPeriodInterfaceAddon = selectedPeriodInterfaceAddon;
    }
    
    /**
     * Use this form when the estimate column must show real amounts.
     */
    public RechargeListAdapterBulkAccountRenewal(Context context, List<RechargeResponse.Data.Rp0> dataList, SelectedPeriodInterfaceAddon selectedPeriodInterfaceAddon, double estimatedAmount) {
        this.context = context;
        this.dataList = dataList;
        this.selectedPeriodInterfaceAddon = selectedPeriodInterfaceAddon;
        this.estimatedAmount = estimatedAmount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's own layout parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_recharge_period_bulkaccountrenewal, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RechargeResponse.Data.Rp0 data = dataList.get(position);
        // The estimate is the base amount times the period factor, rounded to paise. For example,
        // 250.0 with factor 3 gives 750.0. It is shown in Double's text form, "750.0", with no
        // currency formatting.
        double estimated_amount = Math.round(estimatedAmount * data.getFactor() * 100) / 100.0;
        holder.tv_period.setText(data.getName());
        // Appending "" turns the value into a String, so setText shows it as text rather than
        // reading a number as a resource id.
        holder.tv_days.setText(data.getDays() + "");
        holder.tv_months.setText(data.getMonths()+ "");
        holder.tv_estimated_renewal_amount.setText(estimated_amount + "");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_period;
        TextView tv_months;
        TextView tv_days;
        TextView tv_estimated_renewal_amount;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_period = itemView.findViewById(R.id.tv_period);
            tv_months = itemView.findViewById(R.id.tv_months);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_estimated_renewal_amount = itemView.findViewById(R.id.tv_estimated_renewal_amount);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // layout is pending; returning here keeps dataList.get(-1) from throwing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is sent as a String whatever its type in the model, so the receiver
                    // always gets text.
                    selectedPeriodInterfaceAddon.selectedID(dataList.get(position).getId() + "");
                }
            });
        }
    }
}

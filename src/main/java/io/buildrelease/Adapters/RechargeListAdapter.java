/*
 * Shows recharge period options in a RecyclerView using data binding, one row per
 * RechargeResponse.Data.Rp0. Each row shows the option's name and its price, rental (in the NCF
 * field), tax, total and MRP amounts, formatted with CommonUtils and prefixed by the rupee symbol,
 * plus a refundability label. Tapping a row sends that option's id as a string to
 * SelectedPeriodInterfaceAddon.selectedID.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.RowItemRechargePeriodBinding;
import io.buildrelease.interfaces.SelectedPeriodInterfaceAddon;
import io.buildrelease.models.RechargeResponse;

import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.MyViewHolder> {
    Context context;
    List<RechargeResponse.Data.Rp0> dataList;
    private SelectedPeriodInterfaceAddon selectedPeriodInterfaceAddon;

    public RechargeListAdapter(Context context, List<RechargeResponse.Data.Rp0> dataList, SelectedPeriodInterfaceAddon selectedPeriodInterfaceAddon) {
        this.context = context;
        this.dataList = dataList;
        this.selectedPeriodInterfaceAddon = selectedPeriodInterfaceAddon;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate returns the binding class generated for
        // row_item_recharge_period. attachToRoot is false because RecyclerView attaches the row
        // itself.
        RowItemRechargePeriodBinding rowItemRechargePeriodBinding = (DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_item_recharge_period, parent, false));
        return new MyViewHolder(rowItemRechargePeriodBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RechargeResponse.Data.Rp0 rechargeData = dataList.get(position);
        holder.itemView.tvName.setText(rechargeData.getName());
        // Each amount is run through CommonUtils.format2decimal and prefixed by the rupee symbol.
        holder.itemView.tvPrice.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getPrice()));
        holder.itemView.tvNcf.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getRental()));
        holder.itemView.tvTax.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getTax()));
        holder.itemView.tvTotal.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getAmount()));

        // MRP is optional. It is set to empty text when missing, so a recycled row does not keep
        // the previous option's MRP.
        if (rechargeData.getMrpAmount() != null) {
            holder.itemView.tvMrp.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getMrpAmount()));
        } else {
            holder.itemView.tvMrp.setText("");
        }
        // "1" shows "Refundable" in green, any other non-null value such as "0" shows
        // "Non-refundable" in red, and null shows "No data" in grey.
        if (rechargeData.getIsRefundable() != null) {
            holder.itemView.tvIsRefundable.setText(rechargeData.getIsRefundable().equals("1") ? "Refundable" : "Non-refundable");
            holder.itemView.tvIsRefundable.setTextColor(rechargeData.getIsRefundable().equals("1") ? context.getResources().getColor(R.color.colorGreen) : context.getResources().getColor(R.color.colorRed));
        } else {
            holder.itemView.tvIsRefundable.setText("No data");
            holder.itemView.tvIsRefundable.setTextColor(context.getResources().getColor(R.color.grey_text));
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so onBindViewHolder reaches the row's views through generated fields
         * without findViewById.
         */
        RowItemRechargePeriodBinding itemView;

        MyViewHolder(RowItemRechargePeriodBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

            // Attached once to the row root; the position is read at tap time, NO_POSITION taps
            // are ignored, and adding "" turns the id into a string for the callback.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPeriodInterfaceAddon.selectedID(dataList.get(position).getId()+"");
                }
            });
        }


    }


}

/*
 * Each row is a data-bound row_item_recharge_period showing one Rp0. The name goes in as given,
 * and the price, rental, tax and amount each get the rupee sign and two decimals. Click handling
 * is attached once, when a holder is created. The row's position is looked up only at tap time, so
 * a holder that is later rebound to another row still sends the right item.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.AddRechargPeriodActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.RowItemRechargePeriodBinding;
import io.buildrelease.models.AddRechargePeriodPlan;

import java.util.List;

/**
 * Lists recharge periods with their price breakdown in the row RechargeListAdapter uses. A tap
 * sends that row, serialized with Gson, to the hosting AddRechargPeriodActivity.
 */
public class AddRechargePlanAdapter extends RecyclerView.Adapter<AddRechargePlanAdapter.MyViewHolder> {
    /**
     * Every tap casts this to AddRechargPeriodActivity, so the adapter must be built with that
     * activity and not with another context.
     */
    Context context;
    /**
     * Stored by reference. The item count and bindings read it directly, so the caller's later
     * edits to it appear once the adapter is notified.
     */
    List<AddRechargePeriodPlan.Rp0> dataList;

    public AddRechargePlanAdapter(Context context, List<AddRechargePeriodPlan.Rp0> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it to the parent
        // itself.
        RowItemRechargePeriodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_item_recharge_period, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AddRechargePeriodPlan.Rp0 rechargeData = dataList.get(position);
        holder.binding.tvName.setText(rechargeData.getName());
        // For example, a price of 99.5 shows as "₹99.50".
        holder.binding.tvPrice.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getPrice()));
        // The NCF field shows the plan's rental.
        holder.binding.tvNcf.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getRental()));
        holder.binding.tvTax.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getTax()));
        holder.binding.tvTotal.setText(CommonUtils.getRupeeSymbol() + CommonUtils.format2decimal(rechargeData.getAmount()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RowItemRechargePeriodBinding binding;

        MyViewHolder(RowItemRechargePeriodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // A NO_POSITION result means the row was removed or is awaiting layout, so the tap
                // is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                ((AddRechargPeriodActivity) context).selected(new Gson().toJson(dataList.get(position)));
            });
        }
    }
}

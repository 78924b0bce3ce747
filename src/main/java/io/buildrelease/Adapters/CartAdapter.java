/*
 * Shows renewal plan entries in row_item_cart_on rows, each with the plan's name and its type
 * label. Every row uses the same layout and the same holder class, and the rows are drawn directly
 * from the list passed to the constructor.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedRenewalInterface;
import io.buildrelease.models.RenewPlanReponse;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    Context context;
    List<RenewPlanReponse.Datum> dataList;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    View view;

    /**
     * Leaves dataList null, so an adapter built this way must not be attached, because
     * getItemCount calls size on it.
     */
    public CartAdapter() {
    }

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     */
    public CartAdapter(Context context, List<RenewPlanReponse.Datum> dataList, SelectedRenewalInterface selectedRenewalInterface) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cart_on, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each row shows only the name and the type label of its entry.
        RenewPlanReponse.Datum datum = dataList.get(position);
        holder.tv_addon_name.setText(datum.getName());
        holder.type.setText(datum.getTypeLbl());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_addon_name;
        TextView type;

        public MyViewHolder(View view) {
            super(view);
            tv_addon_name = view.findViewById(R.id.tv_addon_name);
            type = view.findViewById(R.id.type);
        }

    }
}

/*
 * Each entry in inventoryData's data list becomes one row of row_item_7daysexpired_bouquets
 * showing its name and count. The data list is fetched from inventoryData on every bind and count,
 * so it is not cached here. Only the row named exactly "In Stock" responds to taps.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.PairingListActivity;
import io.buildrelease.R;
import io.buildrelease.models.InventoryData;

/**
 * Shows one row per inventory count, with its name and count; the in-stock row opens the
 * pairing list.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.DataObjectHolder> {
    /**
     * The data list is read again from this object on each call, so the object must already hold
     * its data before the adapter is attached.
     */
    InventoryData inventoryData;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;

    public InventoryAdapter(InventoryData inventoryData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.inventoryData = inventoryData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_7daysexpired_bouquets, parent, false);
        return new DataObjectHolder(v);
    }

    /**
     * The click listener is set or cleared on every bind. Without that, a holder recycled from the
     * "In Stock" row would keep opening the pairing list for another row.
     */
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The position indexes the same list that getItemCount sizes.
        InventoryData.Datum datum = inventoryData.getData().get(position);
        holder.tv_name.setText(datum.getName());
        holder.tv_count.setText(datum.getCount());
        // The in-stock boxes are the unassigned ones the pairing list shows.
        holder.itemView.setOnClickListener("In Stock".equals(datum.getName())
                ? v -> context.startActivity(new Intent(context, PairingListActivity.class)) : null);
    }

    @Override
    public int getItemCount() {
        return inventoryData.getData().size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_count;

        public DataObjectHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_count = v.findViewById(R.id.tv_count);
        }
    }
}

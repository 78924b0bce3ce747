/*
 * Shows each bouquet's name in a RecyclerView row and, when a row is tapped, hands that bouquet's
 * id, as a string, to the hosting AutoRenewalActivity through bouquetSelected. The adapter reads
 * the list given to its constructor directly, so later changes to that list appear only after the
 * adapter is notified.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.R;
import io.buildrelease.models.BouquetsList;

import java.util.List;

public class BouquetsListAdapter extends RecyclerView.Adapter<BouquetsListAdapter.DataObjectHolder> {

    Context context;
    List<BouquetsList.Datum> dataList;

    /**
     * Holds whichever row was inflated last; each onCreateViewHolder call overwrites it.
     */
    View view;

    public BouquetsListAdapter(Context context, List<BouquetsList.Datum> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cas_list, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.tv_cas_name.setText(dataList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_cas_name;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tv_cas_name = itemView.findViewById(R.id.tv_cas_name);



            // The context is cast to AutoRenewalActivity, so this adapter must be built with that
            // activity as its context or a tap throws ClassCastException; the id is joined to ""
            // to turn it into a String.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row is being removed or the data changed before the
                    // next layout, and reading the list with that value would fail.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((AutoRenewalActivity)context).bouquetSelected(""+dataList.get(position).getId());
                }
            });
        }
    }
}

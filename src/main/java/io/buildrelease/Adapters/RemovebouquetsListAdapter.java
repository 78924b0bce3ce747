/*
 * Lists bouquets that can be removed, showing each one's amount, name, status label and
 * deactivation date formatted by CommonUtils.dateFormat. Only the delete icon handles taps: it
 * passes the item's id, as text, to RemoveBouquetsInterface.remove. The adapter does not change
 * dataList itself, so a row stays on screen until the caller updates the list and notifies the
 * adapter.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.RemoveBouquetsInterface;
import io.buildrelease.models.RemoveBouquetsResponse;

import java.util.List;

public class RemovebouquetsListAdapter extends RecyclerView.Adapter<RemovebouquetsListAdapter.DataObjectHolder> {

    Context context;
    RecyclerView recyclerView;

    /**
     * Holds only the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    View view;

    List<RemoveBouquetsResponse.Datum> dataList;

    /**
     * Receives remove requests from the delete icon; it must be non-null before any icon is
     * tapped.
     */
    RemoveBouquetsInterface lisner;

    public RemovebouquetsListAdapter(Context context, List<RemoveBouquetsResponse.Datum> dataList, RemoveBouquetsInterface lisner) {
        this.context = context;
        this.dataList = dataList;
        this.lisner = lisner;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_remove_bouquets, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        RemoveBouquetsResponse.Datum data = dataList.get(position);
        holder.tv_amount.setText(data.getAmount() + "");
        holder.tv_plan_name.setText(data.getName() );
        // The raw deactivation date goes through CommonUtils.dateFormat before display.
        holder.tv_deactivation_Date.setText(CommonUtils.dateFormat(data.getDeactivationDate() ));
        holder.tv_status.setText(data.getStatusLbl() );

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView tv_plan_name, tv_status, tv_amount, tv_deactivation_Date;

        ImageView iv_delete;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tv_plan_name = itemView.findViewById(R.id.tv_plan_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_deactivation_Date = itemView.findViewById(R.id.tv_deactivation_Date);
            iv_delete = itemView.findViewById(R.id.iv_delete);

            // The listener sits on the icon alone, so tapping anywhere else on the row does
            // nothing.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                            // Skips the tap when the row has no adapter position, such as during a
                            // removal animation, so get(-1) cannot run.
                            int position = getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            lisner.remove(dataList.get(position).getId()+"");
                       }
            });

        }
    }


}

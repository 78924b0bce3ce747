/*
 * Displays a set-top box report with one row per Data item. Each row shows a name, an operator
 * label and the counts for in stock, faulty, active, inactive, expired, blacklisted and total.
 * Rows are display only, with no click handling. Each getter's value goes straight to setText with
 * no fallback.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.models.StbReportPojo;

import java.util.ArrayList;
import java.util.List;

public class StbReportAdapter extends RecyclerView.Adapter<StbReportAdapter.DataObjectHolder> {
    View view;

    /**
     * The empty list is replaced by the constructor's argument; the adapter reads that same list
     * object on each bind.
     */
    List<StbReportPojo.Data> dataList = new ArrayList<>();

    /**
     * The Context parameter is accepted but not stored.
     */
    public StbReportAdapter(List<StbReportPojo.Data> dataList, Context context) {
        this.dataList = dataList;
    }

    @Override
    public StbReportAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds only the last row inflated; each new holder overwrites it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_stb_report, parent, false);
        StbReportAdapter.DataObjectHolder holder = new StbReportAdapter.DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StbReportAdapter.DataObjectHolder holder, int position) {
        StbReportPojo.Data data = dataList.get(position);
        // Nothing here substitutes a placeholder, so each getter must return text that setText can
        // show.
        holder.tv_blacklist.setText(data.getBlacklist());
        holder.tv_total.setText(data.getTotal());
        holder.tv_name.setText(data.getName());
        holder.tv_operator_code.setText(data.getOperatorCodeLbl());
        holder.tv_fault.setText(data.getFaulty());
        holder.tv_active.setText(data.getActive());
        holder.tv_inactive.setText(data.getInactive());
        holder.tv_expired.setText(data.getExpired());
        holder.tv_instock.setText(data.getInstock());

    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_blacklist, tv_total, tv_name, tv_operator_code, tv_fault, tv_active, tv_inactive, tv_expired, tv_instock;


        public DataObjectHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            // The operator value is shown in the view whose id is tv_operator_lbl.
            tv_operator_code = itemView.findViewById(R.id.tv_operator_lbl);
            tv_instock = itemView.findViewById(R.id.tv_instock);
            tv_fault = itemView.findViewById(R.id.tv_fault);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);
            tv_expired = itemView.findViewById(R.id.tv_expired);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_blacklist = itemView.findViewById(R.id.tv_blacklist);


        }
    }
}

/*
 * Shows the products of one command log entry, one row each with number, name, begin and end time,
 * and description. The two times go through CommonUtils.fullDateFormat, and the other fields are
 * shown as received.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.CommandLog;

import java.util.List;

public class CommandLogDetailsAdapter extends RecyclerView.Adapter<CommandLogDetailsAdapter.DataObjectHolder> {
    View view;
    Context context;
    List<CommandLog.Product> dataList;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_product_no, tv_product_name, tv_begin_time, tv_end_time, tv_product_desc;

        public DataObjectHolder(View view) {
            super(view);
            tv_product_no = view.findViewById(R.id.tv_product_no);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_begin_time = view.findViewById(R.id.tv_begin_time);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            tv_product_desc = view.findViewById(R.id.tv_product_desc);
        }
    }

    /**
     * Keeps the caller's product list as given; rows read it by position at bind time.
     */
    public CommandLogDetailsAdapter(Context context, List<CommandLog.Product> products) {
        this.context = context;
        this.dataList = products;
    }

    @Override
    public CommandLogDetailsAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_command_log_details, parent, false);
        return new CommandLogDetailsAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommandLogDetailsAdapter.DataObjectHolder holder, final int i) {
        // All five fields are set on every bind, so a recycled row carries nothing over from its
        // earlier product.
        final CommandLog.Product data = dataList.get(i);
        holder.tv_product_no.setText(data.getProductNumber());
        holder.tv_product_name.setText(data.getProductName());
        holder.tv_begin_time.setText(CommonUtils.fullDateFormat(data.getProductBeginTime()));
        holder.tv_end_time.setText(CommonUtils.fullDateFormat(data.getProductEndTime()));
        holder.tv_product_desc.setText(data.getDescription());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

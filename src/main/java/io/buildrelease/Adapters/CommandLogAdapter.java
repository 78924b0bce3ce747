/*
 * Lists command log entries with date, customer, smartcard, set-top box, status, type and creator.
 * A tap can open a detail screen. It opens only for commands of type SendEntitlement or
 * cancellentitlement, compared ignoring case, that carry at least one product. The products are
 * put into a bundle as a Serializable under "serializedObj", and the bundle goes out under
 * "BUNDLE".
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CommandLogDetailsActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.CommandLog;

import java.io.Serializable;
import java.util.List;

public class CommandLogAdapter extends RecyclerView.Adapter<CommandLogAdapter.DataObjectHolder> {
    View view;
    Context context;
    List<CommandLog.Datum> dataList;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_type, tv_created_date, tv_status, tv_stb_no, tv_customer_id, tv_smartcard_lbl, tv_created_by;
        LinearLayout commandLogContainer;

        public DataObjectHolder(View view) {
            super(view);
            commandLogContainer = view.findViewById(R.id.commandLogContainer);
            tv_created_date = view.findViewById(R.id.tv_created_date);
            tv_type = view.findViewById(R.id.tv_type);
            tv_stb_no = view.findViewById(R.id.tv_stb_no);
            tv_smartcard_lbl = view.findViewById(R.id.tv_smartcard_lbl);
            tv_customer_id = view.findViewById(R.id.tv_customer_id);
            tv_status = view.findViewById(R.id.tv_status);
            tv_created_by = view.findViewById(R.id.tv_created_by);
        }
    }

    public CommandLogAdapter(Context context, List<CommandLog.Datum> arraylist) {
        this.context = context;
        this.dataList = arraylist;
    }

    @Override
    public CommandLogAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_command_log, parent, false);
        return new CommandLogAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommandLogAdapter.DataObjectHolder holder, final int i) {
        final CommandLog.Datum data = dataList.get(i);
        // Only the created-on value is reformatted, through CommonUtils.fullDateFormat; the other
        // fields are shown as received.
        holder.tv_created_date.setText(CommonUtils.fullDateFormat(data.getCreatedOn()));
        holder.tv_customer_id.setText(data.getCustomerId());
        holder.tv_smartcard_lbl.setText(data.getSmartcardno());
        holder.tv_status.setText(data.getStatus());
        holder.tv_type.setText(data.getCommandType());
        holder.tv_stb_no.setText(data.getStbno());
        holder.tv_created_by.setText(data.getCreatedBy());
        // The listener captures this bind's item and is replaced on every bind, so a recycled row
        // opens the item it now shows.
        holder.commandLogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass: "SENDENTITLEMENT" with two products opens details, while
                // the same type with no products, or any other type, does nothing; the command
                // type and product list must be non-null.
                if ((data.getCommandType().equalsIgnoreCase("SendEntitlement") || data.getCommandType().equalsIgnoreCase("cancellentitlement"))
                     && data.getProducts().size()>0){
                    Intent detailsIntent = new Intent(context, CommandLogDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast succeeds only if the product list object implements Serializable,
                    // as ArrayList does.
                    bundle.putSerializable("serializedObj", (Serializable) data.getProducts());
                    detailsIntent.putExtra("BUNDLE",bundle);
                    context.startActivity(detailsIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

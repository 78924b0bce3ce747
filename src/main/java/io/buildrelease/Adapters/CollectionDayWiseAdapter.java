/*
 * Shows one row per day-wise collection record. Each row copies customer, operator, set-top box,
 * smartcard, amount and receipt fields from the item into text views. Rows read the constructor's
 * list by position at bind time, and the amount gets a rupee symbol from CommonUtils in front of
 * it.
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
import io.buildrelease.models.CollectionReportDayWise;

import java.util.List;

public class CollectionDayWiseAdapter extends RecyclerView.Adapter<CollectionDayWiseAdapter.DataObjectHolder> {

    List<CollectionReportDayWise.Data> datalist;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        /**
         * Ten text views, one for each field shown, looked up once per holder rather than on every
         * bind.
         */
        TextView tv_name,tv_deactivation_Date,tv_smartcard_no,tv_stb_no,tv_operator_code,tv_operator_name,tv_customer_id,tv_collection_date,tv_collection_amount,tv_receiptnumber;

        public DataObjectHolder(View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            tv_deactivation_Date=view.findViewById(R.id.tv_deactivation_Date);
            tv_smartcard_no=view.findViewById(R.id.tv_smartcard_no);
            tv_stb_no=view.findViewById(R.id.tv_stb_no);
            tv_operator_code=view.findViewById(R.id.tv_operator_code);
            tv_operator_name=view.findViewById(R.id.tv_operator_name);
            tv_customer_id=view.findViewById(R.id.tv_customer_id);
            tv_collection_date=view.findViewById(R.id.tv_collection_date);
            tv_collection_amount=view.findViewById(R.id.tv_collection_amount);
            tv_receiptnumber=view.findViewById(R.id.tv_receiptnumber);
        }
    }

    /**
     * Keeps a reference to the caller's list, so changes the caller makes show up once the adapter
     * is notified.
     */
    public CollectionDayWiseAdapter(Context context, List<CollectionReportDayWise.Data> arraylist) {
        this.datalist = arraylist;
    }

    @Override
    public CollectionDayWiseAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_collection_daywise_report, parent, false);
        return new CollectionDayWiseAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectionDayWiseAdapter.DataObjectHolder holder, final int i) {

        // Every field is set on each bind, so a recycled row shows nothing from its earlier item.
        final CollectionReportDayWise.Data item=datalist.get(i);
        holder.tv_operator_name.setText(item.getOperator_lbl());
        holder.tv_name.setText(item.getCustomer_lbl());
        holder.tv_operator_code.setText(item.getOperator_code_lbl());
        holder.tv_smartcard_no.setText(item.getSmartcardno_lbl());
        holder.tv_stb_no.setText(item.getStbno_lbl());
        // The deactivation column shows the item's end date.
        holder.tv_deactivation_Date.setText(item.getEndDate());
        holder.tv_customer_id.setText(item.getCustomerid_lbl());
        // The symbol comes first and the amount follows as a string, so a total of 250 shows as
        // the symbol directly followed by 250.
        holder.tv_collection_amount.setText(CommonUtils.getRupeeSymbol()+item.getTotalAmount());
        holder.tv_receiptnumber.setText(item.getRecieptNo());
        // Only the text before the first space is shown, so "A B" shows "A". A value with no space
        // is shown whole. An empty value clears the field.
        if(!item.getCreatedAt().isEmpty())
        {
            String[] dateSplit=item.getCreatedAt().split(" ");
            holder.tv_collection_date.setText(dateSplit[0]);
        }
        else
        {
            // Clearing the field stops a recycled row from keeping the date of the item it showed
            // before.
            holder.tv_collection_date.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
}

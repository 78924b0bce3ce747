/*
 * Lists operator account transactions in a RecyclerView, with a data-bound row per DataBean, and
 * passes the whole bean to a print listener when a row's print-receipt button is tapped. The list
 * is held in a final field and read directly by onBindViewHolder and getItemCount, so callers that
 * change its contents must notify the adapter themselves. Text values that CommonUtils.isNonEmpty
 * rejects are shown as "---".
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.LayoutLcoTransactionsRowItemBinding;
import io.buildrelease.models.LCOList.OperatorAccountTransactionsResponse;

import java.util.List;

public class LCOTransactionsAdapter extends RecyclerView.Adapter<LCOTransactionsAdapter.ViewHolder> {

    private final List<OperatorAccountTransactionsResponse.DataBean> dataList;
    Context context;

    public onTransactionPrintClickListener getOnTransactionPrintClickListener() {
        return onTransactionPrintClickListener;
    }

    public void setOnTransactionPrintClickListener(onTransactionPrintClickListener onTransactionPrintClickListener) {
        this.onTransactionPrintClickListener = onTransactionPrintClickListener;
    }

    /**
     * Read when the print button is pressed, not at bind time, so it can be assigned at any point
     * before the first tap.
     */
    private onTransactionPrintClickListener onTransactionPrintClickListener;

    public LCOTransactionsAdapter(List<OperatorAccountTransactionsResponse.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutLcoTransactionsRowItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_lco_transactions_row_item, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OperatorAccountTransactionsResponse.DataBean response = dataList.get(position);

        // Amount, credited-by, remark and update time each fall back to "---" when
        // CommonUtils.isNonEmpty rejects them; the update time fills the transaction-date view.
        holder.binding.tvAmount.setText(CommonUtils.isNonEmpty(response.getAmount()) ? response.getAmount() : "---");
        holder.binding.tvCreditedBy.setText(CommonUtils.isNonEmpty(response.getCreditedBy()) ? response.getCreditedBy() : "---");
        holder.binding.tvRemark.setText(CommonUtils.isNonEmpty(response.getRemark()) ? response.getRemark() : "---");
        holder.binding.tvTransactionDate.setText(CommonUtils.isNonEmpty(response.getUpdatedAt()) ? response.getUpdatedAt() : "---");

        // Only the print button reacts to taps, not the whole row; it hands back the full bean so
        // the listener has every field the receipt needs.
        holder.binding.btnPrintReceipt.setOnClickListener(view -> {
            onTransactionPrintClickListener.onClick(response);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Receives the bean of the row whose print button was pressed.
     */
    public interface onTransactionPrintClickListener {
        void onClick(OperatorAccountTransactionsResponse.DataBean response);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LayoutLcoTransactionsRowItemBinding binding;

        public ViewHolder(LayoutLcoTransactionsRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

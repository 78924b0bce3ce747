/*
 * Shows collection transactions using a data-binding row layout. Each row gets its amount,
 * creator, remark and date, and the print-receipt button is hidden. A zero amount, or an empty
 * creator, remark or date, is shown as "---" instead of a blank.
 */
package io.buildrelease.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.LayoutLcoTransactionsRowItemBinding;
import io.buildrelease.models.dashboardReports.CollectionsListResponse;

import java.util.List;

public class CollectionsListAdapter extends RecyclerView.Adapter<CollectionsListAdapter.DataObjectHolder> {


    private List<CollectionsListResponse.DataBean> dataBeanList;


    public CollectionsListAdapter(List<CollectionsListResponse.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutLcoTransactionsRowItemBinding layoutLcoTransactionsRowItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.layout_lco_transactions_row_item, parent, false);
        return new DataObjectHolder(layoutLcoTransactionsRowItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        CollectionsListResponse.DataBean dataObj = dataBeanList.get(position);
        // Hidden on every bind, so no row in this list shows the print button, recycled or not.
        holder.itemView.btnPrintReceipt.setVisibility(View.GONE);

        holder.itemView.tvCreditedByHeading.setText("Created By");
        // An amount of exactly 0 shows "---"; any other value is turned into a string and passed
        // to formatAmountComma.
        holder.itemView.tvAmount.setText(dataObj.getTotalAmount()!=0 ? CommonUtils.formatAmountComma(String.valueOf(dataObj.getTotalAmount())) : "---");
        holder.itemView.tvCreditedBy.setText(CommonUtils.isNonEmpty(dataObj.getCreatedByLbl()) ? dataObj.getCreatedByLbl() : "---");
        holder.itemView.tvRemark.setText(CommonUtils.isNonEmpty(dataObj.getRemark()) ? dataObj.getRemark() : "---");
        // fullDateFormat is only called when isNonEmpty passes, so it never gets an empty date.
        holder.itemView.tvTransactionDate.setText(CommonUtils.isNonEmpty(dataObj.getCreatedAt()) ? CommonUtils.fullDateFormat(dataObj.getCreatedAt()) : "---");

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding object; its root was given to the ViewHolder as the row view, and
         * views are reached through its fields.
         */
        LayoutLcoTransactionsRowItemBinding itemView;
        public DataObjectHolder(LayoutLcoTransactionsRowItemBinding itemViewBinding) {
            super(itemViewBinding.getRoot());

            this.itemView = itemViewBinding;
        }
    }
}

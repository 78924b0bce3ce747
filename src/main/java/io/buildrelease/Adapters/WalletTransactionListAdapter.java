/*
 * Shows wallet transactions as RecyclerView rows with card number, amount, plan and deactivation
 * date, read from the WalletTransactionListData given to the constructor. Each holder looks up its
 * views once. Each bind fills them from the entry at that position, using "---" for null fields
 * and CommonUtils.dateFormat for the deactivation date.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.WalletTransactionListData;

public class WalletTransactionListAdapter extends RecyclerView.Adapter<WalletTransactionListAdapter.DataObjectHolder> {


    /**
     * Set to the view that onCreateViewHolder inflated most recently.
     */
    View view;
    WalletTransactionListData walletTransactionListData;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;

    public WalletTransactionListAdapter(WalletTransactionListData walletTransactionListData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {

        this.walletTransactionListData = walletTransactionListData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public WalletTransactionListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_transaction_row_item,parent,false);

        return new WalletTransactionListAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletTransactionListAdapter.DataObjectHolder holder, int position) {
        CommonUtils.dateFormat(walletTransactionListData.getData().get(position).getDecativationLbl());

        // Each field falls back to "---" only when the entry's value is null; an empty string is
        // shown as it is.
        holder.vcNumber.setText(walletTransactionListData.getData().get(position).getSmartcardnoLbl() != null ? walletTransactionListData.getData().get(position).getSmartcardnoLbl() : "---" );
        holder.amount.setText(walletTransactionListData.getData().get(position).getAmount() != null ? walletTransactionListData.getData().get(position).getAmount() : "---" );
        holder.basePlan.setText(walletTransactionListData.getData().get(position).getBouqueLbl() != null ? walletTransactionListData.getData().get(position).getBouqueLbl() : "---" );
        // The date is formatted only when it is present, so on this branch dateFormat is never
        // given null.
        if (walletTransactionListData.getData().get(position).getDecativationLbl() == null)
        {
            holder.deactivationDate.setText("---");
        }
        else
        {
            holder.deactivationDate.setText(CommonUtils.dateFormat(walletTransactionListData.getData().get(position).getDecativationLbl()));
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the data list inside the held object, so
        // changes to that list show once the adapter is notified.
        return walletTransactionListData.getData().size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder{

        TextView vcNumber, amount, basePlan, deactivationDate;
        LinearLayout container;

        /**
         * The views, including the container, are looked up once per holder and reused each time
         * the row is bound again.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);

            vcNumber = itemView.findViewById(R.id.vcnumber_value);
            amount = itemView.findViewById(R.id.amount_value);
            basePlan = itemView.findViewById(R.id.base_plan_value);
            deactivationDate = itemView.findViewById(R.id.deactivation_date_value);
            container = itemView.findViewById(R.id.container);
        }
    }
}

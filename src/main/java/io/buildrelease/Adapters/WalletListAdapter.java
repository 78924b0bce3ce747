/*
 * Shows wallet entries as RecyclerView rows with name, balance, email and mobile number, reading
 * each value from the WalletListData given to the constructor. Rows are inflated from a plain
 * layout, and DataObjectHolder looks their views up once. Every bind then fills those views,
 * showing "---" for any null field.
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
import io.buildrelease.models.WalletListData;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.DataObjectHolder> {


    /**
     * Set to the view that onCreateViewHolder inflated most recently.
     */
    View view;
    WalletListData walletListData;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;

    public WalletListAdapter(WalletListData walletListData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {

        this.walletListData = walletListData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public WalletListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_list_row_item,parent,false);

        return new WalletListAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletListAdapter.DataObjectHolder holder, int position) {

        holder.name.setText(walletListData.getData().get(position).getName() != null ? walletListData.getData().get(position).getName() : "---" );
        // The balance is not a String, so once it is known to be non-null, String.valueOf turns it
        // into text.
        holder.balance.setText(walletListData.getData().get(position).getBalance() != null ? String.valueOf(walletListData.getData().get(position).getBalance()) : "---" );
        holder.email.setText(walletListData.getData().get(position).getEmail() != null ? walletListData.getData().get(position).getEmail() : "---" );
        holder.mobile.setText(walletListData.getData().get(position).getMobileNo() != null ? walletListData.getData().get(position).getMobileNo() : "---" );

    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the data list inside walletListData; the
        // adapter keeps that object, not a copy of its list.
        return walletListData.getData().size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder{

        TextView name, balance, email, mobile;
        LinearLayout container;

        /**
         * Views are looked up once per holder, so a recycled row reuses them when it is bound
         * again.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name_value);
            balance = itemView.findViewById(R.id.balance_value);
            email = itemView.findViewById(R.id.email_value);
            mobile = itemView.findViewById(R.id.mobile_value);
            container = itemView.findViewById(R.id.container);
        }
    }
}

/*
 * Lists a customer's accounts, one row per entry showing its status label and smartcard number,
 * and opens CustomerVCDetailActivity when a row is tapped. The list and the customer name, id and
 * subid are fixed at construction. The row holder reads them at click time: it passes the three
 * strings as extras and the tapped account, serialized to JSON with Gson, under "data".
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.CustomerVCDetailActivity;
import io.buildrelease.R;
import io.buildrelease.models.CustomerDetail;

import java.util.List;

public class CustomerVCListAdapter extends RecyclerView.Adapter<CustomerVCListAdapter.DataObjectHolder> {

    /**
     * Held by reference. getItemCount and the click handler read it live, so any change made by
     * the owner of the list must be followed by a notify call to keep the rows in step.
     */
    List<CustomerDetail.AccountList> accountLists;
    Context context;
    String customerName,customerId;
    String subid;

    public CustomerVCListAdapter(Context context, List<CustomerDetail.AccountList> accountLists, String customerName, String customerId,String subid) {
        this.context=context;
        this.accountLists=accountLists;
        this.customerName=customerName;
        this.customerId=customerId;
        this.subid=subid;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_vc_list_customer, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
       CustomerDetail.AccountList accountList =accountLists.get(position);
        holder.tv_status.setText(accountList.getStatusLbl());
        holder.tv_vc_number.setText(accountList.getSmartcardno());

    }

    @Override
    public int getItemCount() {
        return accountLists.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView tv_status,tv_vc_number;

        public DataObjectHolder(View v) {
            super(v);

           tv_vc_number = v.findViewById(R.id.tv_vc_number);
            tv_status=v.findViewById(R.id.tv_status);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent(context, CustomerVCDetailActivity.class);
                    intent.putExtra("name",customerName);
                    intent.putExtra("id",customerId);
                    intent.putExtra("subid",subid);
                    Log.d("ACCID", "onClick: "+accountLists.get(getAdapterPosition()).getAccountId());
                    // The account travels as a JSON string under "data", with its fields named as
                    // Gson serializes them from CustomerDetail.AccountList.
                    intent.putExtra("data",new Gson().toJson(accountLists.get(getAdapterPosition())));
                    context.startActivity(intent);
                }
            });
        }

    }
}

/*
 * Lists customers saved for offline collection in a RecyclerView and forwards row taps. setList
 * stores the list, a Context and a CustomerListInteractor, tells the interactor the list size and
 * redraws every row. Binding copies ten fields of each CollectionCustomerList into the row and
 * writes "---" wherever a value is null. Each ViewHolder gets a click listener when its row is
 * created; the listener looks up the record at the row's current adapter position and passes it to
 * the interactor's onClick, so a tap relies on setList having supplied the interactor.
 */
package io.buildrelease.offlinefeature.adapteroffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;

import java.util.List;

public class CustomerListOfflineAdapter extends RecyclerView.Adapter<CustomerListOfflineAdapter.ViewHolder> {

    /**
     * Starts null and is replaced in setList. getItemCount and the click handler read it directly,
     * so setList must run first.
     */
    List<CollectionCustomerList> customerList = null;
    Context context;
    CustomerListInteractor customerListInteractor;

    @NonNull
    @Override
    public CustomerListOfflineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_item_offline_collection_customer_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerListOfflineAdapter.ViewHolder holder, int position) {
        CollectionCustomerList obj = customerList.get(position);
        // Every field is written in both branches, so a recycled row never keeps text from the
        // customer it showed before.
        if (obj.getCustomer_name() == null) {
            holder.name_tv.setText("---");
        } else {
            holder.name_tv.setText(obj.getCustomer_name());
        }
        if (obj.getAddress() == null) {
            holder.address_tv.setText("---");
        } else {
            holder.address_tv.setText(obj.getAddress());
        }
        if (obj.getCustomer_id() == null) {
            holder.customer_id_value.setText("---");
        } else {
            holder.customer_id_value.setText(obj.getCustomer_id());
        }
        if (obj.getMobile_no() == null) {
            holder.mobile_value.setText("---");
        } else {
            holder.mobile_value.setText(obj.getMobile_no());
        }
        if (obj.getSmartcardno() == null) {
            holder.vcnumber_value.setText("---");
        } else {
            holder.vcnumber_value.setText(obj.getSmartcardno());
        }
        if (obj.getDeactivation_date() == null) {
            holder.exp_date_value.setText("---");
        } else {
            holder.exp_date_value.setText(obj.getDeactivation_date());
        }
        if (obj.getBoxtype_lbl() == null) {
            holder.stb_value.setText("---");
        } else {
            holder.stb_value.setText(obj.getBoxtype_lbl());
        }
        if (obj.getStatus_lbl() == null) {
            holder.status_value.setText("---");
        } else {
            holder.status_value.setText(obj.getStatus_lbl());
        }
        if (obj.getLast_bill_no() == null) {
            holder.last_bill_no.setText("---");
        } else {
            holder.last_bill_no.setText(obj.getLast_bill_no());
        }
        // Outstanding is an object; only its amount is shown, turned into text by concatenation.
        if (obj.getOutstanding() == null) {
            holder.outstanding.setText("---");
        } else {
            holder.outstanding.setText(obj.getOutstanding().getAmount() + "");
        }
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Reports the new size to the interactor before notifyDataSetChanged, so the caller sees the
     * count, 0 for an empty list, before the rows redraw. The context is only stored here.
     */
    public void setList(List<CollectionCustomerList> list, Context ctx, CustomerListInteractor intractor) {
        this.customerList = list;
        this.context = ctx;
        this.customerListInteractor = intractor;
        this.customerListInteractor.handleSize(customerList.size());
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv, address_tv, customer_id_value, mobile_value, vcnumber_value, exp_date_value, stb_value, status_value, last_bill_no, outstanding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            customer_id_value = itemView.findViewById(R.id.customer_id_value);
            mobile_value = itemView.findViewById(R.id.mobile_value);
            vcnumber_value = itemView.findViewById(R.id.vcnumber_value);
            exp_date_value = itemView.findViewById(R.id.exp_date_value);
            stb_value = itemView.findViewById(R.id.stb_value);
            status_value = itemView.findViewById(R.id.status_value);
            last_bill_no = itemView.findViewById(R.id.last_bill_no);
            outstanding = itemView.findViewById(R.id.outstanding);

            // The listener is attached once per ViewHolder rather than on every bind, so it reads
            // the position at click time instead of keeping the one it was bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or adapter changes are not yet laid out. A click in that window is dropped
                    // instead of calling get(-1).
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    customerListInteractor.onClick(customerList.get(position));
                }
            });


        }
    }

    /**
     * Implemented by the hosting screen: handleSize receives the count from setList, and onClick
     * receives the tapped customer record.
     */
    public interface CustomerListInteractor {
        void handleSize(int size);
        void onClick(CollectionCustomerList collectionCustomerList);
    }
}

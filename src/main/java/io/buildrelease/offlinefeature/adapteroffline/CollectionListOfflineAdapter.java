/*
 * Shows offline collection records as rows in a RecyclerView, with one inflated row per
 * LCOCollection. A caller passes the list and a size callback through setList, which stores both,
 * reports the count and redraws the whole list. onBindViewHolder then copies eight fields of the
 * record at each position into the row's text views, which ViewHolder looks up once when the row
 * is created.
 */
package io.buildrelease.offlinefeature.adapteroffline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.offlinefeature.data.model.LCOCollection;

import java.util.List;

public class CollectionListOfflineAdapter extends RecyclerView.Adapter<CollectionListOfflineAdapter.ViewHolder>{

    /**
     * Holds the list passed to setList. It stays null until then, so getItemCount and binding
     * expect setList to run before the adapter shows rows.
     */
    List<LCOCollection> collectionList ;
    OfflineCollectionAdapterIntractor intractor;

    @NonNull
    @Override
    public CollectionListOfflineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_item_offline_collectio_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionListOfflineAdapter.ViewHolder holder, int position) {

        LCOCollection obj  = collectionList.get(position);
        // Concatenating with "" turns the account id into a String before it is shown.
        holder.tv_account_id_value.setText(obj.getAccount_id()+"");
        holder.tv_collection_date_value.setText(obj.getInstrument_date());
        holder.tv_amount_value.setText(obj.getAmount());
        holder.tv_remark.setText(obj.getRemark());
        holder.name_tv.setText(obj.getCustomerName());
        holder.mobile_value.setText(obj.getMobile());
        holder.tv_payment_mode.setText(obj.getPaymentModeName());
        holder.customer_id_value.setText(obj.getCustomerID());



    }


    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    /**
     * Calls handleSize with the new count before notifyDataSetChanged, so the caller gets 0 for an
     * empty list, or 3 for three records, before any row is rebound.
     */
    public void setList(List<LCOCollection>list,OfflineCollectionAdapterIntractor intractor) {
        this.collectionList = list;
        this.intractor = intractor;
        this.intractor.handleSize(collectionList.size());
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView name_tv,customer_id_value,mobile_value,tv_account_id_value,tv_collection_date_value,tv_amount_value,tv_payment_mode,tv_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            customer_id_value = itemView.findViewById(R.id.customer_id_value);
            mobile_value = itemView.findViewById(R.id.mobile_value);
            tv_account_id_value =  itemView.findViewById(R.id.tv_account_id_value);
            tv_collection_date_value =  itemView.findViewById(R.id.tv_collection_date_value);
            tv_amount_value =  itemView.findViewById(R.id.tv_amount_value);
            tv_payment_mode =  itemView.findViewById(R.id.tv_payment_mode);
            tv_remark = itemView.findViewById(R.id.tv_remark);





        }

    }
    /**
     * Implemented by the screen hosting the list, which receives the list size each time setList
     * runs.
     */
    public interface OfflineCollectionAdapterIntractor
    {
        public void handleSize(int size);
    }
}

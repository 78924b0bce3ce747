/*
 * Displays LCO transaction entries as read-only rows of TextViews, with no click handling.
 * onCreateViewHolder keeps the inflated row in the adapter's view field, and DataObjectHolder's
 * field initializers call findViewById on that field, so the row must be stored there before the
 * holder is built. Binding copies twelve values from each entry into those views without any
 * formatting.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.models.LCOTransaction;
import io.buildrelease.models.OpenComplaintsData;

import java.util.List;

public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.DataObjectHolder> {

    Context context;
    RecyclerView recyclerView;
    View view;
    OpenComplaintsData openComplaintsData;
    List<LCOTransaction.Datum> lcoTransactionList;

    //constructor for initializing list and context
    public LastTransactionAdapter(Context context, List<LCOTransaction.Datum> lcoTransactionList) {
        this.context = context;
        this.lcoTransactionList = lcoTransactionList;
    }

    //inflates given xml layout and return Respective view holder
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lco_transactions, parent, false);
        // The holder looks up its views through the view field during construction, so the
        // assignment above has to come first.
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    //defines what you want to do with each data item at given position
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        final LCOTransaction.Datum lcoTransaction = lcoTransactionList.get(position);

        holder.tv_receiptnumber.setText(lcoTransaction.getRecieptNo());
        holder.tv_lco_code.setText(lcoTransaction.getCrCodeLbl());
        holder.tv_lco_name.setText(lcoTransaction.getCrOperatorLbl());
        // The value from getStbno_lbl goes into tv_bouque_type, which is bound to the
        // R.id.tv_stb_no view.
        holder.tv_bouque_type.setText(lcoTransaction.getStbno_lbl());
        holder.tv_expriyadate.setText(lcoTransaction.getExpiry());
        holder.tv_vc_number.setText(lcoTransaction.getSmartcardno());
        holder.tv_created_date.setText(lcoTransaction.getStartDate());
        // Total amount, tax and TDS are shown exactly as the entry returns them, with no comma
        // formatting.
        holder.tv_amount.setText(lcoTransaction.getTotalAmount());
        holder.tv_tax.setText(lcoTransaction.getTax());
        holder.tv_tds.setText(lcoTransaction.getTds());
        holder.tv_type.setText(lcoTransaction.getTypeLbl());
        holder.tv_bouque_name.setText(lcoTransaction.getBouqueName());


    }

    @Override
    public int getItemCount() {
        return lcoTransactionList.size();
    }


    //init the item view's
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        /**
         * Some fields are named differently from their ids: tv_vc_number maps to tv_smartcard_no
         * and tv_bouque_type to tv_stb_no, matching the smartcard and STB values bound into them.
         */
        TextView tv_receiptnumber = view.findViewById(R.id.tv_receiptnumber),
                tv_lco_code = view.findViewById(R.id.tv_lco_code),
                tv_lco_name = view.findViewById(R.id.tv_lco_name),
                tv_created_date = view.findViewById(R.id.tv_created_date),
                tv_expriyadate = view.findViewById(R.id.tv_expriyadate),
                tv_vc_number = view.findViewById(R.id.tv_smartcard_no),
                tv_bouque_type = view.findViewById(R.id.tv_stb_no),
                tv_type = view.findViewById(R.id.tv_type),
                tv_amount = view.findViewById(R.id.tv_amount),
                tv_tds = view.findViewById(R.id.tv_tds),
                tv_tax = view.findViewById(R.id.tv_tax),
                tv_bouque_name = view.findViewById(R.id.tv_bouque_name);


        /**
         * All view lookups run in the field initializers after super(itemView) returns, so the
         * constructor body has nothing left to do.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);


        }


    }


}

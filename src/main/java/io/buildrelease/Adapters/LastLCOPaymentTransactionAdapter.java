/*
 * Renders LCO payment report entries as rows of plain TextViews and asks LCOPaymentActivity for
 * payment receipt options when a row's receipt area is tapped. onCreateViewHolder stores each
 * inflated row in the adapter's shared view field, and the holder's field initializers find their
 * views through that field, so the inflate must happen before the holder is built. A tap maps the
 * holder's adapter position back into lcoTransactionList to find the entry's id. The context
 * passed in has to be an LCOPaymentActivity, because the tap handler casts it to one.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.LCOPaymentActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.LCOPaymentReport;
import io.buildrelease.models.OpenComplaintsData;

import java.util.List;

public class LastLCOPaymentTransactionAdapter extends RecyclerView.Adapter<LastLCOPaymentTransactionAdapter.DataObjectHolder> {

    Context context;
    RecyclerView recyclerView;
    View view;
    OpenComplaintsData openComplaintsData;
    List<LCOPaymentReport.Datum> lcoTransactionList;

    //constructor for initializing list and context
    public LastLCOPaymentTransactionAdapter(Context context, List<LCOPaymentReport.Datum> lcoTransactionList) {
        this.context = context;
        this.lcoTransactionList = lcoTransactionList;
    }

    //inflates given xml layout and return Respective view holder
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lcopayment_report, parent, false);
        // The holder reads the row from the view field while it is constructed, so view must
        // already hold the row inflated just above.
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    //defines what you want to do with each data item at given position
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        final LCOPaymentReport.Datum lcoTransaction = lcoTransactionList.get(position);

        holder.tv_lco.setText(lcoTransaction.getCrOperatorLbl());
        holder.tv_code.setText(lcoTransaction.getCrCodeLbl());
        holder.tv_distributor.setText(lcoTransaction.getDistributorLbl());
        holder.tv_distributor_code.setText(lcoTransaction.getDistributorCodeLbl());
        holder.tv_createdat.setText(lcoTransaction.getCreatedAt());
        holder.tv_createdby.setText(lcoTransaction.getCreatedByLbl());
        // Only the amount goes through CommonUtils.formatAmountComma; every other field is set
        // from the entry exactly as returned.
        holder.tv_amount.setText(CommonUtils.formatAmountComma(lcoTransaction.getAmount()));
        holder.tv_receiptnumber.setText(lcoTransaction.getReceiptnoLbl());


    }

    @Override
    public int getItemCount() {
        return lcoTransactionList.size();
    }


    //init the item view's
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run right after super(itemView) and read the adapter's view field,
         * not itemView; both refer to the same row only because onCreateViewHolder assigns view
         * before passing it in.
         */
        LinearLayout ll_receipt = view.findViewById(R.id.ll_receipt);
        TextView
                tv_lco = view.findViewById(R.id.tv_lco),
                tv_code = view.findViewById(R.id.tv_code),
                tv_distributor = view.findViewById(R.id.tv_distributor),
                tv_distributor_code = view.findViewById(R.id.tv_distributor_code),
                tv_receiptnumber = view.findViewById(R.id.tv_receiptnumber),
                tv_createdby = view.findViewById(R.id.tv_createdby),
                tv_createdat = view.findViewById(R.id.tv_createdat),
                tv_amount = view.findViewById(R.id.tv_amount);


        public DataObjectHolder(View itemView) {
            super(itemView);
            ll_receipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is returned when the row is no longer tied to an item, for
                    // example while it is being removed, so such taps are ignored; otherwise the
                    // entry's string id is parsed to an int and passed to the activity.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ((LCOPaymentActivity)context).getPaymentReceiptOptoin(Integer.parseInt(
                            lcoTransactionList.get(position).getId()));
                }
            });


        }


    }


}

/*
 * Shows a list of set-top box records, one row per AddSTBListModal.Datum, filling six text views
 * from each record's labels and numbers. The adapter keeps a reference to the caller's list rather
 * than a copy, so the caller's later changes to that list appear only after it notifies the
 * adapter. A tap on a row serializes that row's record with Gson and passes the string to the
 * selected method of the hosting context, which must therefore be an AddSTBActivity.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.AddSTBActivity;
import io.buildrelease.R;
import io.buildrelease.models.AddSTBListModal;

import java.util.ArrayList;
import java.util.List;

public class AddStbAdapter extends RecyclerView.Adapter<AddStbAdapter.DataObjectHolder> {
    /**
     * The empty list is replaced by the constructor argument, so binding and getItemCount read the
     * caller's list directly.
     */
    List<AddSTBListModal.Datum> dataList = new ArrayList<>();
    Context context;


    public AddStbAdapter(Context context, List<AddSTBListModal.Datum> dataList) {

        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_stb, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        AddSTBListModal.Datum dataObject = dataList.get(position);
        holder.tv_box_type.setText(dataObject.getBoxtypeLbl());
        holder.tv_brand.setText(dataObject.getBrandLbl());
        holder.tv_cas.setText(dataObject.getCasLbl());
        holder.tv_isembedded.setText(dataObject.getIsEmbededLbl());
        // Prefixing an empty string makes the argument a String, so setText treats it as text
        // rather than as a resource id if the getter returns a number. A null value shows as
        // "null".
        holder.tv_smartcard_lbl.setText("" + (dataObject.getSmartcardno()));
        holder.tv_stb_no.setText("" + (dataObject.getStbno()));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each holder looks up its six views once, when it is created, and sets the click listener
     * then. The listener reads the position at tap time, not at bind time.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_smartcard_lbl;
        TextView tv_stb_no;
        TextView tv_box_type;
        TextView tv_cas;
        TextView tv_brand;
        TextView tv_isembedded;


        public DataObjectHolder(View itemView) {
            super(itemView);

            tv_smartcard_lbl = itemView.findViewById(R.id.tv_smartcard_lbl);
            tv_stb_no = itemView.findViewById(R.id.tv_stb_no);
            tv_box_type = itemView.findViewById(R.id.tv_box_type);
            tv_cas = itemView.findViewById(R.id.tv_cas);
            tv_brand = itemView.findViewById(R.id.tv_brand);
            tv_isembedded = itemView.findViewById(R.id.tv_isembedded);



            // Hands the tapped box back to the activity as JSON
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // getAdapterPosition returns NO_POSITION while a row is being removed or before
                   // layout, and returning early keeps dataList.get from receiving -1.
                   int position = getAdapterPosition();
                   if (position == RecyclerView.NO_POSITION) {
                       return;
                   }
                   String data= new Gson().toJson(dataList.get(position));
                   ((AddSTBActivity)context).selected(data);
                }
            });

        }

    }
}

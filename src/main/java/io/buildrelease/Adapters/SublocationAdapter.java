/*
 * Lists sublocations, showing each one's name with its location, distributor and branch labels.
 * Tapping a row turns the whole Datum into a JSON string with Gson and hands it to
 * SublocationActivity.selected, so the receiver gets every field of the item and not just its id.
 * The stored Context is cast to SublocationActivity on each tap, so the adapter must be built with
 * that activity as its context, or the tap throws ClassCastException.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.SublocationActivity;
import io.buildrelease.R;
import io.buildrelease.models.LCOListModal;

import java.util.ArrayList;
import java.util.List;

public class SublocationAdapter extends RecyclerView.Adapter<SublocationAdapter.DataObjectHolder> {
    Context context;
    /**
     * The empty list is replaced by the constructor's argument, and rows are read from it by
     * index.
     */
    private List<LCOListModal.Datum> lcoListModals = new ArrayList<>();

    public SublocationAdapter(Context context,List<LCOListModal.Datum> lcoListModals) {
        this.context=context;
        this.lcoListModals = lcoListModals;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sublocation_lco,parent,false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        LCOListModal.Datum current=lcoListModals.get(position);
        holder.tv_sublocation.setText(current.getName());
        holder.tv_location.setText(current.getLocationLbl());
        holder.tv_distributor.setText(current.getDistributorLbl());
        // The view named tv_lco is filled with the branch label.
        holder.tv_lco.setText(current.getBranchLbl());
    }

    @Override
    public int getItemCount() {
        return lcoListModals.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_sublocation,tv_location,tv_lco,tv_distributor,tv_regional_office,tv_city,tv_district,tv_state;
        public DataObjectHolder(View view) {
            super(view);
            tv_sublocation=view.findViewById(R.id.tv_sublocation);
            tv_location=view.findViewById(R.id.tv_location);
            tv_lco=view.findViewById(R.id.tv_lco);
            tv_distributor=view.findViewById(R.id.tv_distributor);
            tv_regional_office=view.findViewById(R.id.tv_regional_office);
            tv_city=view.findViewById(R.id.tv_city);
            tv_district=view.findViewById(R.id.tv_district);
            tv_state=view.findViewById(R.id.tv_state);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on a row that has no adapter position, so the list is never
                    // read at index -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Gson gson=new Gson();
                    // The JSON carries the full Datum, and the cast on the next line requires the
                    // adapter's context to be a SublocationActivity.
                    String userString = gson.toJson(lcoListModals.get(position));
                    ((SublocationActivity)context).selected(userString);
                }
            });
        }
    }
}

/*
 * Two lists back the adapter: the full dataList and the filtereddataList that is shown. Binding,
 * counting and taps all read the shown list, so a tap at index i sends the i-th filtered Datum and
 * not the i-th original one. The context must be an AddSchemeActivity because it is cast on every
 * tap.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.AddSchemeActivity;
import io.buildrelease.R;
import io.buildrelease.models.AddSchemeModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists schemes by name, filtered on the device. A tap sends that row's Datum, serialized with
 * Gson, to the hosting AddSchemeActivity.
 */
public class AddSchemeAdapter extends RecyclerView.Adapter<AddSchemeAdapter.DataObjectHolder> {
    List<AddSchemeModal.Datum> dataList;
    /**
     * At first it is the same list object as dataList. filter replaces it with a fresh list and
     * never edits dataList.
     */
    List<AddSchemeModal.Datum> filtereddataList;
    Context context;

    public AddSchemeAdapter(Context context, List<AddSchemeModal.Datum> dataList) {
        this.context = context;
        this.dataList = dataList;
        filtereddataList = dataList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cas_list, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.tv_cas_name.setText(filtereddataList.get(position).getName());
    }

    /**
     * Keeps the schemes whose name contains schemeName (ignoring case) and whose box type label
     * equals boxType (ignoring case). An empty value does not filter.
     */
    public void filter(String schemeName, String boxType) {
        // Each pass starts from the full dataList and not from the previous result, so filters do
        // not stack. For example, filter("gold", "") followed by filter("", "SD") drops the gold
        // condition. Both arguments must be non-null, since isEmpty is called on each.
        List<AddSchemeModal.Datum> resultList = new ArrayList<>();
        for (AddSchemeModal.Datum row : dataList) {
            // A name of "Super GOLD Pack" matches schemeName "gold". A row with a null name, or a
            // null box type label, is kept only when its own condition's argument is empty.
            if ((schemeName.isEmpty() || (row.getName() != null && row.getName().toLowerCase().contains(schemeName.toLowerCase())))
                    && (boxType.isEmpty() || boxType.equalsIgnoreCase(row.getBoxtypeLbl()))) {
                resultList.add(row);
            }
        }
        filtereddataList = resultList;
        // The whole list changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filtereddataList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_cas_name;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tv_cas_name = itemView.findViewById(R.id.tv_cas_name);
            itemView.setOnClickListener(view -> {
                // This index points into the filtered list, which is the list the row was bound
                // from.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                ((AddSchemeActivity) context).selected(new Gson().toJson(filtereddataList.get(position)));
            });
        }
    }
}

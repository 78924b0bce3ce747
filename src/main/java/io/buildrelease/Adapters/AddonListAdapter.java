/*
 * Lists add-on packs (AddonResponse.Datum) with a checkbox each. Checked packs are stored as
 * string ids in selectedId, and the whole list goes to the SelectedAddonInterface on every toggle.
 * A name filter swaps filtereddataList, which binding and the item count read, while dataList
 * keeps the full set until setDataList replaces both. proceed joins the selected ids with dashes
 * and always opens RechargePeriodActivity with type ADDONS and the given account number.
 * clearSelectedList resets the selection, reports it and redraws.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.ChannelListActivity;
import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedAddonInterface;
import io.buildrelease.models.AddonResponse;

import java.util.ArrayList;
import java.util.List;

public class AddonListAdapter extends RecyclerView.Adapter<AddonListAdapter.MyViewHolder> implements Filterable {
    View view;
    /**
     * Keys are built as "" + getId() and matched the same way in binding and in
     * getSelectedListString, so the selection outlives filtering and view recycling.
     */
    List<String> selectedId = new ArrayList<>();
    SelectedAddonInterface selectedAddonInterface;
    List<AddonResponse.Datum> dataList;

    /**
     * Shown rows. This is the same object as dataList until a filter result or setDataList
     * replaces it.
     */
    List<AddonResponse.Datum> filtereddataList;

    Context context;
    String TAG = getClass().getSimpleName();


    public AddonListAdapter() {

    }

    public AddonListAdapter(Context context, List<AddonResponse.Datum> dataList, SelectedAddonInterface selectedAddonInterface) {

        this.context = context;
        this.dataList = dataList;
        this.selectedAddonInterface = selectedAddonInterface;
        filtereddataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_add_on, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AddonResponse.Datum dataObject = filtereddataList.get(position);
        // Detach the old listener so restoring the checked state of a recycled row doesn't fire it
        holder.chkbox.setOnCheckedChangeListener(null);
        holder.tv_drp.setText(dataObject.getLco_rate());
        holder.tv_mrp.setText(dataObject.getC_rate());

        // The checked state is restored from selectedId while no listener is attached, so
        // rebinding never changes the selection.
        if (selectedId.contains("" + dataObject.getId())) {
            holder.chkbox.setChecked(true);


        } else {
            holder.chkbox.setChecked(false);
        }

        // Non-base rows always show the name with the code in parentheses, e.g. "Movies (M3)".
        // Base rows show an empty name.
        if (!dataObject.getBoxtypeLbl().equalsIgnoreCase("base")) {
            holder.tv_addon_name.setText(dataObject.getName() + " (" + dataObject.getCode() + ")");

        } else {
            holder.tv_addon_name.setText("");
        }


        // Set after the checked state is restored, so only user taps fire it. It looks up the id
        // through the position captured at bind time in filtereddataList.
        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    selectedId.add("" + filtereddataList.get(position).getId());
                } else {
                    selectedId.remove("" + filtereddataList.get(position).getId());
                }
                selectedAddonInterface.selected(selectedId);
            }
        });
        // The view icon is made visible on every bind, because this adapter has no client-based
        // hiding.
        holder.iv_view.setVisibility(View.VISIBLE);
        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChannelListActivity.class);
                intent.putExtra("id", "" + filtereddataList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    public void proceed(List<AddonResponse.Datum> list, String accno) {

        // Selected ids joined with "-"
        String str = null;
        // Example: ids "4" then "9" give "4-9". With no selection, str stays null and the intent
        // is still started, carrying a null "id" extra.
        for (String s : selectedId) {
            if (str != null) {
                str = str + "-" + s;
            } else {
                str = s;
            }

        }
        Log.d("iddata", "proceed: " + str);
        getSelectedListString(list);

        Intent intent = new Intent(context, RechargePeriodActivity.class);
        intent.putExtra("id", str);
        intent.putExtra("type", "ADDONS");
        intent.putExtra("accno", accno);
        context.startActivity(intent);
    }

    /**
     * Returns the entries of list whose ids are selected, in list order, as a Gson JSON array. It
     * returns "[]" when none match.
     */
    public String getSelectedListString(List<AddonResponse.Datum> list) {

        List<AddonResponse.Datum> list1 = new ArrayList<>();

        for (AddonResponse.Datum datum : list) {
            if (selectedId.contains("" + datum.getId()))

            {
                list1.add(datum);
            }

        }

        String data = new Gson().toJson(list1).trim();
        Log.d(TAG, "getSelectedListString: " + data);
        return data;
    }


    @Override
    public int getItemCount() {
        return filtereddataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_addon_name, tv_mrp, tv_drp;
        CheckBox chkbox;
        ImageView iv_view;

        public MyViewHolder(View itemView) {
            super(itemView);


            tv_addon_name = itemView.findViewById(R.id.tv_addon_name);
            chkbox = itemView.findViewById(R.id.chkbox);
            iv_view = itemView.findViewById(R.id.iv_view);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            tv_drp = itemView.findViewById(R.id.tv_drp);
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSearch = charSequence.toString();
                List<AddonResponse.Datum> result;
                // An empty query returns the dataList object itself. Otherwise rows match by a
                // case-insensitive substring test on the name. This method runs on the Filter's
                // worker thread.
                if (charSearch.isEmpty()) {
                    result = dataList;
                } else {
                    ArrayList<AddonResponse.Datum> resultList = new ArrayList<>();
                    for (AddonResponse.Datum row : dataList) {
                        if (row.getName().toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(row);
                        }
                    }
                    result = resultList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the shown list on the main thread. Selection ids stay, so checked packs
                // reappear checked.
                filtereddataList = (ArrayList<AddonResponse.Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Empties the selection, reports the empty list, and redraws so every visible box unchecks.
     */
    public void clearSelectedList() {
        selectedId.clear();
        selectedAddonInterface.selected(selectedId);
        notifyDataSetChanged();
    }


    /**
     * Points both lists at the new data, which drops any active filter. selectedId is kept, so ids
     * that match new rows show as checked.
     */
    public void setDataList(List<AddonResponse.Datum> aliasList) {
        this.dataList = aliasList;
        filtereddataList = aliasList;
        notifyDataSetChanged();
    }
}

/*
 * Shows base plans in a RecyclerView and starts another screen when a row or its icon is tapped.
 * The constructor picks one of two modes. In single-account mode, type is null and a name search
 * narrows a filtered list. In bulk mode, type is non-null, rows come straight from the full list,
 * and the selected ids travel with the row tap. A row tap opens a recharge-period screen with the
 * plan id and that mode's extras. An icon tap opens the plan's channel list.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.BulkRechargePeriodActivity;
import io.buildrelease.Activity.ChannelListActivity;
import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.R;
import io.buildrelease.models.NewBasePlan;

import java.util.ArrayList;
import java.util.List;

public class ChangeBasePlanListAdapter extends RecyclerView.Adapter<ChangeBasePlanListAdapter.MyViewHolder> implements Filterable {
    View view;

    Context context;
    List<NewBasePlan.Datum> dataList;
    /**
     * Set to the same list object as dataList by the single-account constructor; publishResults
     * later replaces it with the filter output, and in that mode every position refers to this
     * list.
     */
    List<NewBasePlan.Datum> filtereddataList;

    String accountno;
    /**
     * Only read in bulk mode, where it is sent under "accountnolist"; the empty default remains
     * when the single-account constructor is used.
     */
    List<String> selectedId = new ArrayList<>();
    /**
     * Null selects single-account mode; any non-null value selects bulk mode, whatever its text,
     * and the extra sent is always "BULKBOUQUETSREPLACEMENT".
     */
    String type = null;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView tv_addon_name;

        ImageView iv_view;


        public MyViewHolder(View view){
            super(view);
           tv_addon_name = view.findViewById(R.id.tv_addon_name);
            iv_view = view.findViewById(R.id.iv_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is returned while the row is being removed or the data has
                    // changed without a new layout; the tap is dropped rather than reading a stale
                    // index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent i ;
                    if (type != null) {
                        i = new Intent(context, BulkRechargePeriodActivity.class);
                        // Bulk mode reads the unfiltered dataList, the same list that binding and
                        // counting use in that mode.
                        i.putExtra("id",""+String.valueOf(dataList.get(position).getId()));
                        // Copied into a new ArrayList because putStringArrayListExtra takes an
                        // ArrayList, whatever List type the caller passed.
                        i.putStringArrayListExtra("accountnolist", new ArrayList<>(selectedId));
                        i.putExtra("type", "BULKBOUQUETSREPLACEMENT");
                    }
                    else {
                        i = new Intent(context, RechargePeriodActivity.class);
                        // Reads the filtered list, so after a search for "gold" position 0 is the
                        // first matching plan, not the first plan overall.
                        i.putExtra("id",String.valueOf(filtereddataList.get(position).getId()));
                        i.putExtra("accno",accountno);
                        i.putExtra("type", "CHANGE_BASE_PLAN");
                    }
                    context.startActivity(i);
                }
            });

        }
    }

    /**
     * type stays null here, so binding, counting and taps all go through filtereddataList.
     */
    public ChangeBasePlanListAdapter(Context context, List<NewBasePlan.Datum> dataList, String accountno) {
        this.context = context;
        this.dataList = dataList;
        this.filtereddataList = dataList;
        this.accountno=accountno;
    }

    /**
     * Sets type, so binding, counting and row taps all read dataList.
     */
    public ChangeBasePlanListAdapter(Context context, List<NewBasePlan.Datum> dataList, List<String> selectedId, String type) {
        this.context = context;
        this.dataList = dataList;
        this.selectedId = selectedId;
        this.type = type;
    }

    @Override
    public ChangeBasePlanListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_change_baseplan,parent,false);
        return new ChangeBasePlanListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChangeBasePlanListAdapter.MyViewHolder holder, final int i) {
        // Set on every bind, so a recycled row always shows the icon whatever state it had.
        holder.iv_view.setVisibility(View.VISIBLE);
        if (type != null) {
            NewBasePlan.Datum data = dataList.get(i);
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            holder.tv_addon_name.setText(""+data.getName());
            // The listener captures the bind-time index i and is replaced on each bind, so it
            // opens the channel list for the plan now shown in this row.
            holder.iv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(context, ChannelListActivity.class);
                    in.putExtra("id",""+dataList.get(i).getId());
                    context.startActivity(in);
                }
            });
        }
        else {
            final NewBasePlan.Datum data = filtereddataList.get(i);
            holder.tv_addon_name.setText(""+data.getName());

            holder.iv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(context, ChannelListActivity.class);
                    in.putExtra("id",""+filtereddataList.get(i).getId());
                    context.startActivity(in);
                }
            });
        }



    }

    @Override
    public int getItemCount() {
        // Sizes the same list that onBindViewHolder reads in each mode.
        if (type != null) {
            return dataList.size();
        }
        else {
            return filtereddataList.size();
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The constraint must be non-null, because toString is called on it directly.
                String charString = constraint.toString();

                List<NewBasePlan.Datum> result;
                // An empty query hands back dataList itself, not a copy, so the full list is shown
                // again.
                if (charString.isEmpty()) {

                    result = dataList;
                } else {
                    List<NewBasePlan.Datum> filteredList = new ArrayList<>();
                    for (NewBasePlan.Datum androidVersion : dataList) {

                        //        if they return true append
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(androidVersion);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                filtereddataList = (ArrayList<NewBasePlan.Datum>) results.values;
                // Rebinds and recounts every row, since any position may now hold a different
                // plan.
                notifyDataSetChanged();
            }
        };
    }
}

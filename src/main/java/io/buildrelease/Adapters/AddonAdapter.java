/*
 * Lists renewal plans (RenewPlanReponse.Datum) with a checkbox per row. Checked plans are kept as
 * string ids in selectedId, and the whole id list goes to the SelectedRenewalInterface after every
 * change. A name filter narrows filtereddataList, which binding and the item count use, while
 * markSelected and getSelectedListString work on full lists. The selectedClient code hides the
 * channel-view icon for 3 or 4 and the checkbox for 2. proceed joins the selected ids and opens
 * RechargePeriodActivity with type RENEWAL and the account number, or shows a toast when nothing
 * is selected.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Activity.ChannelListActivity;
import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.Activity.RenewalActivity;
import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedRenewalInterface;
import io.buildrelease.models.RenewPlanReponse.Datum;

import java.util.ArrayList;
import java.util.List;

public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.MyViewHolder> implements Filterable {
    String accno;
    View view;
    /**
     * Keys are built as "" + getId(), and every lookup builds them the same way, so checked state
     * survives filtering and row recycling. Being a List, remove takes out only the first matching
     * entry.
     */
    List<String> selectedId = new ArrayList<>();
    SelectedRenewalInterface selectedRenewalInterface;
    List<Datum> dataList;

    /**
     * These are the rows currently shown. The field starts as the same list object as dataList and
     * is replaced by each filter result.
     */
    List<Datum> filtereddataList;

    Context context;
    String TAG = getClass().getSimpleName();
    /**
     * Client code read during binding: 3 or 4 hide the view icon, and 2 makes the checkbox
     * invisible.
     */
    private int selectedClient;


    public AddonAdapter() {

    }

    public AddonAdapter(Context context, List<Datum> dataList, SelectedRenewalInterface selectedRenewalInterface, String accno, int selectedClient) {

        this.context = context;
        this.dataList = dataList;
        this.selectedRenewalInterface = selectedRenewalInterface;
        filtereddataList = dataList;
        this.accno = accno;
        this.selectedClient = selectedClient;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_add_on, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Datum dataObject = filtereddataList.get(position);
        holder.tv_drp.setText(dataObject.getLco_rate());
        holder.tv_mrp.setText(dataObject.getC_rate());
        if (selectedClient == 3 || selectedClient == 4) {
            holder.iv_view.setVisibility(View.GONE);
        } else {
            holder.iv_view.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the checkbox's space in the row layout, unlike GONE used for the icon
        // above.
        if (selectedClient==2)
        {
            holder.chkbox.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.chkbox.setVisibility(View.VISIBLE);
        }



        // Detach the old listener so restoring the checked state of a recycled row doesn't fire it
        holder.chkbox.setOnCheckedChangeListener(null);

        // Checked state comes only from selectedId, not from the view, because a recycled holder
        // still carries the previous row's state.
        if (selectedId.contains("" + dataObject.getId())) {
            holder.chkbox.setChecked(true);


        } else {
            holder.chkbox.setChecked(false);
        }
        // Only non-base rows show the name; base rows clear it. A non-empty code is appended in
        // parentheses, e.g. "Sports (S12)".
        if (!dataObject.getBoxtypeLbl().equalsIgnoreCase("base")) {
            if (dataObject.getCode() != null && !dataObject.getCode().isEmpty()) {
                holder.tv_addon_name.setText(dataObject.getName() + " (" + dataObject.getCode() + ")");

            } else {
                holder.tv_addon_name.setText("" + dataObject.getName());
            }

        } else {
            holder.tv_addon_name.setText("");
        }


        // The listener is attached after setChecked, so only user taps reach it. It captures the
        // position at bind time and uses it to index filtereddataList.
        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking adds the id. Unchecking first calls unCheckSelectedAll on the context
                // cast to RenewalActivity and then removes the id, so this path needs that context
                // type.
                if (isChecked) {
                    selectedId.add("" + filtereddataList.get(position).getId());

                } else {
                    ((RenewalActivity) context).unCheckSelectedAll();
                    selectedId.remove("" + filtereddataList.get(position).getId());
                }
                // The interface receives the live selectedId list itself after every toggle.
                selectedRenewalInterface.selected(selectedId);


            }
        });
        // The channel list screen gets the plan id as a string extra named "id".
        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChannelListActivity.class);
                intent.putExtra("id", "" + filtereddataList.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Selects every plan in the full dataList, ignoring any active filter. Clearing first keeps
     * ids from being added twice. The method then reports the selection and redraws.
     */
    public void markSelected() {
        selectedId.clear();
        for (Datum datum : dataList) {
            selectedId.add("" + datum.getId());
        }
        selectedRenewalInterface.selected(selectedId);
        notifyDataSetChanged();
    }

    /**
     * After the selection is emptied, the redraw unchecks every visible box, and the interface
     * then gets the empty list.
     */
    public void markUnSelected() {

        selectedId.clear();
        notifyDataSetChanged();
        selectedRenewalInterface.selected(selectedId);
    }

    public void proceed(List<Datum> list) {

        // Selected ids joined with "-"
        String str = null;
        // Example: ids "12" and "7", checked in that order, give "12-7". With nothing selected,
        // str stays null and the toast is shown instead of navigating.
        for (String s : selectedId) {
            if (str != null) {
                str = str + "-" + s;
            } else {
                str = s;
            }

        }
        Log.d("iddata", "proceed: " + str);
        getSelectedListString(list);

        if (str != null && !str.isEmpty()) {
            Log.e(TAG, "proceed: id-->" + str + " accno-->" + accno + "  type-->jordan");
            Intent intent = new Intent(context, RechargePeriodActivity.class);
            intent.putExtra("id", str);
            intent.putExtra("accno", accno);
            intent.putExtra("type", "RENEWAL");
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Please select a option to proceed", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Keeps the entries of list whose string id is selected, in list order rather than selection
     * order, and returns them as a Gson JSON array. With nothing selected the result is "[]".
     */
    public String getSelectedListString(List<Datum> list) {

        List<Datum> list1 = new ArrayList<>();

        for (Datum datum : list) {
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
        // Counts shown rows, so after filtering, positions index filtereddataList rather than
        // dataList.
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
                List<Datum> filtered;
                // An empty query returns the dataList object itself. Otherwise each row is kept
                // whose lower-cased name contains the lower-cased query, e.g. "spo" matches
                // "Sports". This method runs on the Filter's worker thread.
                if (charSearch.isEmpty()) {
                    filtered = dataList;
                } else {
                    ArrayList<Datum> resultList = new ArrayList<>();
                    for (Datum row : dataList) {
                        if (row.getName().toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(row);
                        }
                    }
                    filtered = resultList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Selected ids are not touched, so rows checked before
                // filtering are still checked when they reappear.
                filtereddataList = (ArrayList<Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}

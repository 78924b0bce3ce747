/*
 * Shows recently expired subscriptions in a RecyclerView with a checkbox on each row, and keeps a
 * multi-row selection across scrolling. Checked rows are tracked by id in selectedIdList and as
 * objects in selectedObjects. Each change reports the id list to the SelectedIdListInterface
 * listener. getBouqueCode and getTotalEstimatedRenewAmount derive values from the selected
 * objects. Tapping a row opens CustomerDetailActivity for that customer.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.RecentlyExpiredData;

import java.util.ArrayList;
import java.util.List;

public class RecentlyExpiredListAdapter extends RecyclerView.Adapter<RecentlyExpiredListAdapter.DataObjectHolder> {
    RecentlyExpiredData recentlyExpiredData;
    FragmentManager fragmentManager;
    Context context;
    View view;
    RecyclerView recyclerView;
    /**
     * Rows shown by the adapter; each constructor replaces this initial empty list with the
     * caller's list.
     */
    List<RecentlyExpiredData.Datum> datumArrayListRecentlyExpired = new ArrayList<>();

    /**
     * Ids of checked rows. It is kept in step with selectedObjects: both are added to and removed
     * from together in the checkbox listener, and cleared together in clearSelection.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();
    List<RecentlyExpiredData.Datum> selectedObjects = new ArrayList<>();
    /**
     * Stays null when the second constructor is used, so every callback checks it first.
     */
    SelectedIdListInterface lisener;

    public RecentlyExpiredListAdapter(FragmentManager fragmentManager, Context context, List<RecentlyExpiredData.Datum> datumArrayList, SelectedIdListInterface lisener) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.datumArrayListRecentlyExpired = datumArrayList;
        this.lisener = lisener;
    }

    /**
     * Takes its rows from recentlyExpiredData.getData() and sets no selection listener.
     */
    public RecentlyExpiredListAdapter(RecentlyExpiredData recentlyExpiredData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.recentlyExpiredData = recentlyExpiredData;
        this.datumArrayListRecentlyExpired = recentlyExpiredData.getData();
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Empties both selection lists, then notifyDataSetChanged rebinds every visible row so their
     * checkboxes come back unchecked. Finally it reports the now-empty id list to the listener.
     */
    public void clearSelection() {
        selectedIdList.clear();
        selectedObjects.clear();
        notifyDataSetChanged();

        if (lisener != null) {
            lisener.selectedIds(selectedIdList);
        }
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_expired_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {


        final RecentlyExpiredData.Datum recentlyExpiredData = datumArrayListRecentlyExpired.get(position);

        holder.name.setText(recentlyExpiredData.getCustomerName() != null ? recentlyExpiredData.getCustomerName().trim() : "---");

        holder.customerID.setText(recentlyExpiredData.getCustomerId() != null ? recentlyExpiredData.getCustomerId().trim() : "---");
        holder.vcNumber.setText(recentlyExpiredData.getSmartcardno() != null ? recentlyExpiredData.getSmartcardno().trim() : "---");
        // Every row is labelled "EXPIRED" in red, whatever the data says.
        holder.status.setText("EXPIRED");
        holder.service.setText(recentlyExpiredData.getBouqueLbl() != null ? recentlyExpiredData.getBouqueLbl().trim() : "---");
        holder.expDate.setText(recentlyExpiredData.getDeactivationDate() != null ? recentlyExpiredData.getDeactivationDate().trim() : "---");
        holder.status.setTextColor(context.getResources().getColor(R.color.colorRed2));

        // The saved state is restored before the new listener is attached just below, so only user
        // taps reach the selection code.
        checkCheckedState(holder, recentlyExpiredData);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contains checks keep ids unique: checking an already selected row, e.g. id
                // "7" twice, adds it only once, and unchecking a row that is not selected changes
                // nothing.
                if (isChecked) {
                    if (!selectedIdList.contains(recentlyExpiredData.getId())) {
                        selectedIdList.add(recentlyExpiredData.getId());
                        selectedObjects.add(recentlyExpiredData);
                    }
                } else {
                    if (selectedIdList.contains(recentlyExpiredData.getId())) {
                        selectedIdList.remove(recentlyExpiredData.getId());
                        selectedObjects.remove(recentlyExpiredData);
                    }
                }
                // The listener is told about both checks and unchecks.
                updateList();
            }
        });

    }

    /**
     * Hands the listener the selectedIdList object itself, so it sees later changes to the list
     * too.
     */
    public void updateList() {
        if (lisener != null) {
            lisener.selectedIds(selectedIdList);
        }
    }

    public void checkCheckedState(DataObjectHolder holder, RecentlyExpiredData.Datum recentlyExpiredData) {
        // Detach the listener so restoring the checked state does not alter the selection
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedIdList.contains(recentlyExpiredData.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }


    /**
     * Joins the bouquet ids of all selected rows in selection order with "-". For example, rows
     * with ids ["12","15"] and ["20"] give "12,15,20,", then "12-15-20-", and dropping the last
     * character gives "12-15-20". Callers need at least one selected bouquet id, because the final
     * step always removes one character.
     */
    public String getBouqueCode() {
        String bouqueCodes = "";

        for (RecentlyExpiredData.Datum datum : selectedObjects) {
            for (String bouqueId : datum.getBouqueIds()) {
                bouqueCodes += bouqueId + ",";
            }
        }
        bouqueCodes = bouqueCodes.replaceAll(",", "-");
        bouqueCodes = bouqueCodes.substring(0, bouqueCodes.length() - 1);

        return bouqueCodes;
    }

    /**
     * Sums the estimated renew amounts of the selected rows and skips null or empty values, e.g.
     * "100.50", "" and "49.50" give 150.0. A non-numeric amount makes Double.parseDouble throw
     * NumberFormatException.
     */
    public double getTotalEstimatedRenewAmount() {

        double totalAMount = 0.0;
        for (RecentlyExpiredData.Datum datum : selectedObjects) {

            if (datum.getEstimatedRenewAmount() != null) {
                if (!datum.getEstimatedRenewAmount().isEmpty()) {
                    totalAMount = totalAMount + Double.parseDouble(datum.getEstimatedRenewAmount());
                }
            }


        }
        return totalAMount;
    }


    @Override
    public int getItemCount() {
        return datumArrayListRecentlyExpired.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView vcNumber, status, service, expDate, name, customerID, bouqueType;
        LinearLayout container;
        CheckBox checkBox;


        public DataObjectHolder(View itemView) {
            super(itemView);

            vcNumber = itemView.findViewById(R.id.vcnumber_value);
            customerID = itemView.findViewById(R.id.customer_id_value);
            status = itemView.findViewById(R.id.status_value);
            service = itemView.findViewById(R.id.service_value);
            expDate = itemView.findViewById(R.id.exp_date_value);
            name = itemView.findViewById(R.id.name_tv);
            bouqueType = itemView.findViewById(R.id.bouque_type_value);
            container = itemView.findViewById(R.id.container);
            checkBox = itemView.findViewById(R.id.checkbox_active_list);
            // The checkbox is forced visible for every row, whatever the layout sets.
            checkBox.setVisibility(View.VISIBLE);

            // Opens the customer screen with key "customer_id" and the row's customer id as value,
            // looked up by adapter position at tap time; NO_POSITION taps are ignored.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, CustomerDetailActivity.class);
                    intent.putExtra("key", "customer_id");
                    intent.putExtra("value", datumArrayListRecentlyExpired.get(position).getCustomerId());
                    context.startActivity(intent);
                }
            });
        }
    }
}

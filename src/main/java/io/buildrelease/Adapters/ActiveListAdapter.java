/*
 * Binds account rows with trimmed fields, "---" for missing ones, a coloured status and a checkbox
 * whose state comes from selectedIdList. Each tick or untick updates that list first and only then
 * reports it, so the receiver always sees the selection after the change. Ticks survive scrolling
 * because onBindViewHolder restores them from the list, which lasts until clearSelectedList. Which
 * constructor was used decides where selections go, since only the second sets a listener.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.DashboardListingActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.ActiveAccountData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists accounts (active, suspended, discount lists) with checkbox multi-select. With a listener
 * the selection goes to it; without one (the dashboard listing) it goes to the dashboard's bulk
 * operation, as in SuspendedListAdapter. Tapping a row's container opens the customer's details.
 */
public class ActiveListAdapter extends RecyclerView.Adapter<ActiveListAdapter.DataObjectHolder> {

    List<ActiveAccountData.Datum> dataList;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;
    /**
     * Null with the first constructor, which is what sends selections to DashboardListingActivity.
     */
    SelectedIdListInterface lisener;
    /**
     * Ids ticked so far, in tick order and without duplicates; the same list object is handed out
     * on every change.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();

    /**
     * Used without a listener; the fragment manager and recycler view are only stored.
     */
    public ActiveListAdapter(List<ActiveAccountData.Datum> dataList, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Leaves fragmentManager and recyclerView null; every selection change goes to lisener.
     */
    public ActiveListAdapter(Context context, List<ActiveAccountData.Datum> dataList, SelectedIdListInterface lisener) {
        this.context = context;
        this.dataList = dataList;
        this.lisener = lisener;
    }

    /**
     * Forgets the selection; the caller redraws the list.
     */
    public void clearSelectedList() {
        selectedIdList.clear();
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_row_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        final ActiveAccountData.Datum datum = dataList.get(position);
        holder.name.setText(datum.getCustomerName() != null ? datum.getCustomerName().trim() : "---");
        holder.customerID.setText(datum.getCustomerId() != null ? datum.getCustomerId().trim() : "---");
        holder.address.setText(datum.getAddress() != null ? datum.getAddress().trim() : "---");
        holder.mobile.setText(datum.getMobileNo() != null ? datum.getMobileNo().trim() : "---");
        holder.vcNumber.setText(datum.getSmartcardno() != null ? datum.getSmartcardno().trim() : "---");
        holder.brand.setText(datum.getBoxtypeLbl() != null ? datum.getBoxtypeLbl().trim() : "---");
        holder.expDate.setText(CommonUtils.dateFormat(datum.getDeactivationDate()) != null ? CommonUtils.dateFormat(datum.getDeactivationDate()) : "---");
        holder.status.setText(datum.getStatusLbl() != null ? datum.getStatusLbl().trim() : "---");
        // Only a label equal to "active" after trimming, in any case, is green; every other label,
        // and a missing one, is red.
        holder.status.setTextColor(context.getResources().getColor(
                datum.getStatusLbl() != null && datum.getStatusLbl().trim().equalsIgnoreCase("active") ? R.color.colorGreen : R.color.colorRed));

        // Restore the tick before attaching this row's listener, so it is not taken for a tap.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedIdList.contains(datum.getId()));
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // The contains check keeps one entry per id even if the same row reports a tick
                // twice.
                if (!selectedIdList.contains(datum.getId())) selectedIdList.add(datum.getId());
            } else {
                selectedIdList.remove(datum.getId());
            }
            if (lisener != null) {
                lisener.selectedIds(selectedIdList);
            } else if (selectedIdList.size() > 0) {
                // The "LIST_ACTIVE" tag goes with every selection from this adapter, whichever
                // kind of account list it shows.
                DashboardListingActivity.bulkOperation("LIST_ACTIVE", selectedIdList);
            } else {
                DashboardListingActivity.bulk_button.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView vcNumber, customerID, status, brand, expDate, name, address, mobile;
        CheckBox checkBox;
        LinearLayout container;

        public DataObjectHolder(View itemView) {
            super(itemView);
            vcNumber = itemView.findViewById(R.id.vcnumber_value);
            customerID = itemView.findViewById(R.id.customer_id_value);
            status = itemView.findViewById(R.id.status_value);
            brand = itemView.findViewById(R.id.brand_value);
            expDate = itemView.findViewById(R.id.exp_date_value);
            name = itemView.findViewById(R.id.name_tv);
            address = itemView.findViewById(R.id.address_tv);
            mobile = itemView.findViewById(R.id.mobile_value);
            checkBox = itemView.findViewById(R.id.checkbox_active_list);
            container = itemView.findViewById(R.id.container);
            container.setOnClickListener(view -> {
                // Position is read at click time because holders are reused; NO_POSITION occurs
                // while the row is being removed or the data is changing, and the click is then
                // dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, CustomerDetailActivity.class);
                // The detail screen gets the field to look up and its value, here the customer id
                // as stored, without the trimming used for display.
                intent.putExtra("key", "customer_id");
                intent.putExtra("value", dataList.get(position).getCustomerId());
                context.startActivity(intent);
            });
        }
    }
}

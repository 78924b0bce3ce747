/*
 * Lists subscriber assignment records, each with a checkbox, and keeps the ids of checked rows in
 * selectedIdList, reporting that list to the SelectedIdListInterface listener after every change.
 * markSelected and markUnSelected fill or empty the selection and redraw all rows.
 * onBindViewHolder restores each checkbox from the list through checkCheckedState before attaching
 * a fresh listener. Unchecking a row also calls unCheckSelectedAll on the host, which must be a
 * BulkOperationsActivity. Tapping the row body opens CustomerDetailActivity for that customer.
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

import io.buildrelease.Activity.BulkOperationsActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.BulkSubcriberAssignmentResponse;

import java.util.ArrayList;
import java.util.List;

public class BulkAssignmentAdapter extends RecyclerView.Adapter<BulkAssignmentAdapter.DataObjectHolder> {

    List<BulkSubcriberAssignmentResponse.DataBean> dataBeans = new ArrayList<>();
    RecyclerView recyclerView;
    View view;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Ids of the checked rows; the listener is handed this same list object each time, not a copy.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();
    SelectedIdListInterface lisener;
    String type;

    /**
     * The given list is kept by reference and is the one shown, so the caller must notify the
     * adapter after changing it.
     */
    public BulkAssignmentAdapter(Context context, List<BulkSubcriberAssignmentResponse.DataBean> dataBeans, SelectedIdListInterface idListInterface, String type) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.lisener = idListInterface;
        this.type = type;
    }

    /**
     * Empties the selection without telling the listener or redrawing, so checkboxes already on
     * screen stay checked until they are bound again.
     */
    public void clearSelectedList() {
        selectedIdList.clear();
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_row_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int i) {
        BulkSubcriberAssignmentResponse.DataBean dataBean = dataBeans.get(i);

        holder.name.setText(dataBean.getCustomerName());
        holder.customerID.setText(dataBean.getCustomerId() + "");
        holder.address.setText(dataBean.getAddress());
        holder.mobile.setText(dataBean.getMobileNo());
        holder.vcNumber.setText(dataBean.getSmartcardno());
        holder.status.setText(dataBean.getStatusLbl());
        holder.brand.setText(dataBean.getBoxtypeLbl());
        holder.expDate.setText(CommonUtils.dateFormat(dataBean.getDeactivationDate()));

        // getStatusLbl must not be null, since it is trimmed; the label is compared after trimming
        // and ignoring case, so " Active " turns green and any other label, such as "Inactive",
        // turns red.
        if (dataBeans.get(i).getStatusLbl().trim().equalsIgnoreCase("active")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));

        // The old listener is removed before the checked state is set, so a recycled row's
        // previous listener does not fire and change the selection for the wrong record.
        checkCheckedState(holder, dataBean);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This first call reports the selection as it stood before the toggle; the call at
                // the end reports the updated list.
                updateList();
                // Checking adds the id only if it is absent, which keeps duplicates out;
                // unchecking first lets the host clear its select-all control and then removes the
                // id.
                if (isChecked) {
                    if (!selectedIdList.contains(dataBeans.get(i).getId())) {
                        selectedIdList.add(dataBeans.get(i).getId());
                    }
                } else {
                    BulkOperationsActivity operationsActivity = (BulkOperationsActivity) context;
                    operationsActivity.unCheckSelectedAll();
                    if (selectedIdList.contains(dataBeans.get(i).getId())) {
                        selectedIdList.remove(dataBeans.get(i).getId());
                    }
                }
                updateList();
            }
        });
    }

    /**
     * Rebuilds the selection with every row's id, made a String by adding "", reports it, then
     * redraws so each bound checkbox is checked by checkCheckedState; with 3 rows the listener
     * receives 3 ids.
     */
    public void markSelected() {
        selectedIdList.clear();
        for (BulkSubcriberAssignmentResponse.DataBean datum : dataBeans) {
            selectedIdList.add(datum.getId() + "");
        }
        lisener.selectedIds(selectedIdList);
        notifyDataSetChanged();
    }

    /**
     * Clears the selection, redraws so every checkbox comes up unchecked, and reports the empty
     * list.
     */
    public void markUnSelected() {
        selectedIdList.clear();
        notifyDataSetChanged();
        lisener.selectedIds(selectedIdList);
    }

    public void updateList() {
        lisener.selectedIds(selectedIdList);
    }

    /**
     * Leaves the checkbox with no listener, so the caller must attach one afterwards, as
     * onBindViewHolder does.
     */
    public void checkCheckedState(DataObjectHolder holder, BulkSubcriberAssignmentResponse.DataBean datum) {
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedIdList.contains(datum.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView vcNumber, customerID, status, brand, expDate, name, address, mobile;
        LinearLayout container;
        CheckBox checkBox;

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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the row has no valid position, so the list is
                    // never read at that value.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // CustomerDetailActivity receives the lookup field name under "key" and the
                    // customer id under "value".
                    Intent intent = new Intent(context, CustomerDetailActivity.class);
                    intent.putExtra("key", "customer_id");
                    intent.putExtra("value", dataBeans.get(position).getCustomerId());
                    context.startActivity(intent);
                }
            });
        }
    }

}

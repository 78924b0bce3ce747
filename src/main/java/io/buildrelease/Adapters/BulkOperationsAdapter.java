/*
 * Shows subscriber account records with a checkbox per row and tracks the ids of the checked rows
 * in selectedIdList, passing that list to the SelectedIdListInterface listener whenever it
 * changes. markSelected selects every row and markUnSelected clears them, and both redraw all
 * rows. While binding, checkCheckedState sets each checkbox from the list with its listener
 * removed, and only then is a new listener attached. Unchecking a row asks the host
 * BulkOperationsActivity to clear its select-all state. Tapping a row opens CustomerDetailActivity
 * for that customer.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.BulkOperationsActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.BulkSubcriberAccountResponse;
import io.buildrelease.models.BulkSubcriberAssignmentResponse;

import java.util.ArrayList;
import java.util.List;

public class BulkOperationsAdapter extends RecyclerView.Adapter<BulkOperationsAdapter.DataObjectHolder> {

    public static final String TAG = BulkOperationsAdapter.class.getSimpleName();

    /**
     * The rows on screen and the source that markSelected reads when selecting all.
     */
    List<BulkSubcriberAccountResponse.DataBean> datumArrayListActive = new ArrayList<>();
    List<BulkSubcriberAssignmentResponse.DataBean> dataBeans = new ArrayList<>();
    RecyclerView recyclerView;
    View view;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Checked row ids; the listener is given this same object each time.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();
    int clickPosition = -1;

    SelectedIdListInterface lisener;
    String type;

    public BulkOperationsAdapter(Context context, List<BulkSubcriberAccountResponse.DataBean> datumArrayListActive, SelectedIdListInterface idListInterface, String type) {
        this.datumArrayListActive = datumArrayListActive;
        this.context = context;
        this.lisener = idListInterface;
        this.type = type;
    }


    /**
     * Replaces the selection with the id of every row, made a String by adding "", reports it to
     * the listener, then redraws; for 5 rows the list holds 5 ids.
     */
    public void markSelected() {
        selectedIdList.clear();
        for (BulkSubcriberAccountResponse.DataBean datum : datumArrayListActive) {
            selectedIdList.add(datum.getId()+"");
        }
        lisener.selectedIds(selectedIdList);
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, redraws so every checkbox is bound unchecked, then reports the empty
     * list.
     */
    public void markUnSelected() {
        selectedIdList.clear();
        notifyDataSetChanged();
        lisener.selectedIds(selectedIdList);
    }

    @NonNull
    @Override
    public BulkOperationsAdapter.DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_row_item, parent, false);
        return new BulkOperationsAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BulkOperationsAdapter.DataObjectHolder holder, final int i) {
        BulkSubcriberAccountResponse.DataBean dataBean = datumArrayListActive.get(i);

        holder.name.setText(dataBean.getCustomerName());
        holder.customerID.setText(dataBean.getCustomerId() + "");
        holder.address.setText(dataBean.getAddress());
        holder.mobile.setText(dataBean.getMobileNo());
        holder.vcNumber.setText(dataBean.getSmartcardno());
        holder.status.setText(dataBean.getStatusLbl());
        holder.brand.setText(dataBean.getBoxtypeLbl());
        holder.expDate.setText(CommonUtils.dateFormat(dataBean.getDeactivationDate()));

        // The status label must be non-null because it is trimmed; "active" in any case and with
        // surrounding spaces gives green text, and anything else gives red.
        if (datumArrayListActive.get(i).getStatusLbl().trim().equalsIgnoreCase("active")){
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));


        // Must run before the listener below is attached; otherwise setting the checked state
        // would fire the previous listener of this recycled row and add or remove the wrong id.
        checkCheckedState(holder,dataBean);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the selection before the toggle; the final updateList call reports it
                // after.
                updateList();
                // A checked row's id is added only when not already present; on uncheck the host
                // is told to clear select-all before the id is removed.
                if (isChecked){
                    if (!selectedIdList.contains(datumArrayListActive.get(i).getId())){
                        selectedIdList.add(datumArrayListActive.get(i).getId());
                    }
                } else {
                    // The context must be a BulkOperationsActivity, or unchecking throws
                    // ClassCastException.
                    BulkOperationsActivity operationsActivity = (BulkOperationsActivity) context;
                    operationsActivity.unCheckSelectedAll();
                    if (selectedIdList.contains(datumArrayListActive.get(i).getId())){
                        selectedIdList.remove(datumArrayListActive.get(i).getId());
                    }
                }
                updateList();
            }
        });


    }

    /**
     * Pushes the current selection list to the listener.
     */
    public void updateList(){
        lisener.selectedIds(selectedIdList);
    }
    /**
     * Returns with no listener on the checkbox; onBindViewHolder attaches one right after.
     */
    public void checkCheckedState(DataObjectHolder holder, BulkSubcriberAccountResponse.DataBean datum) {
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedIdList.contains(datum.getId())){
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return datumArrayListActive.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView vcNumber, customerID, status, brand, expDate, name, address, mobile;
        LinearLayout container;
        CheckBox checkBox;
        RadioButton radio_active_list;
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
            // Looked up from the same active_row_item layout as the checkbox.
            radio_active_list = itemView.findViewById(R.id.radio_active_list);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row with no valid position is ignored rather than reading the
                    // list at that value.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The detail screen gets "customer_id" under "key" and the row's customer id
                    // under "value".
                    Intent intent = new Intent(context, CustomerDetailActivity.class);
                    intent.putExtra("key", "customer_id");
                    intent.putExtra("value", datumArrayListActive.get(position).getCustomerId());
                    context.startActivity(intent);
                }
            });
        }
    }

}

/*
 * Lists inactive accounts with customer, address, mobile, card number, box type label, status and
 * deactivation date, and opens CustomerDetailActivity for the tapped row's customer. One
 * constructor takes the rows from a response object's data list, and the other takes the list
 * directly. Either way the list is held by reference, and the click handler reads it at tap time.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.InactiveAccountData;

import java.util.ArrayList;
import java.util.List;

public class InactiveListAdapter extends RecyclerView.Adapter<InactiveListAdapter.DataObjectHolder> {

    /**
     * Both constructors replace this list, so the empty initial list is not what gets shown.
     */
    List<InactiveAccountData.Datum> datumArrayListInactive = new ArrayList<>();
    InactiveAccountData inactiveAccountData;
    View view;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;

    /**
     * The rows are the response's data list, held by reference.
     */
    public InactiveListAdapter(InactiveAccountData inactiveAccountData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.inactiveAccountData = inactiveAccountData;
        this.datumArrayListInactive = inactiveAccountData.getData();
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * This constructor leaves inactiveAccountData and recyclerView null. Nothing in this class
     * reads them after construction.
     */
    public InactiveListAdapter(List<InactiveAccountData.Datum> datumArrayListInactive, FragmentManager fragmentManager, Context context) {
        this.datumArrayListInactive = datumArrayListInactive;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated row also overwrites the view field, which thus holds only the latest one.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inactive_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final InactiveAccountData.Datum inactiveAccountData = datumArrayListInactive.get(position);
        // Each text falls back to "---" when its value is null and is trimmed otherwise, so
        // padding from the data does not reach the screen. An empty string still shows as blank.
        holder.name.setText((inactiveAccountData.getCustomerName() != null) ? (inactiveAccountData.getCustomerName()).trim() : "---");
        holder.customerID.setText((inactiveAccountData.getCustomerId() != null) ? (inactiveAccountData.getCustomerId()).trim() : "---");
        holder.address.setText((inactiveAccountData.getAddress() != null) ? (inactiveAccountData.getAddress()).trim() : "---");
        holder.mobile.setText((inactiveAccountData.getMobileNo() != null) ? (inactiveAccountData.getMobileNo()).trim() : "---");
        holder.vcNumber.setText((inactiveAccountData.getSmartcardno() != null) ? (inactiveAccountData.getSmartcardno()).trim() : "---");
        holder.status.setText((inactiveAccountData.getStatusLbl() != null) ? (inactiveAccountData.getStatusLbl()).trim() : "---");
        holder.brand.setText((inactiveAccountData.getBoxtypeLbl() != null) ? (inactiveAccountData.getBoxtypeLbl()).trim() : "---");
        // The formatted deactivation date is shown. "---" appears only when
        // CommonUtils.dateFormat returns null for it.
        holder.expDate.setText((CommonUtils.dateFormat(inactiveAccountData.getDeactivationDate()) != null) ? CommonUtils.dateFormat(inactiveAccountData.getDeactivationDate()) : "---");


        // The status is green only for a label that equals "active" after trimming, ignoring case.
        // " Active " is green, while "Inactive" or a null label is red. The colour is set on both
        // branches because holders are recycled and would otherwise keep the previous row's
        // colour.
        if (inactiveAccountData.getStatusLbl() != null && inactiveAccountData.getStatusLbl().trim().equalsIgnoreCase("active")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));
        }


    }

    @Override
    public int getItemCount() {

        return datumArrayListInactive.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView vcNumber, customerID, status, brand, expDate, name, address, mobile;

        public DataObjectHolder(View v) {
            super(v);

            vcNumber = v.findViewById(R.id.vcnumber_value);
            customerID = v.findViewById(R.id.customer_id_value);
            status = v.findViewById(R.id.status_value);
            brand = v.findViewById(R.id.brand_value);
            expDate = v.findViewById(R.id.exp_date_value);
            name = v.findViewById(R.id.name_tv);
            address = v.findViewById(R.id.address_tv);
            mobile = v.findViewById(R.id.mobile_value);
            container = v.findViewById(R.id.container);

            // The listener is set once per holder and finds its row through getAdapterPosition at
            // tap time, so it stays correct after the holder is rebound to another row.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION means the row is leaving or the data is mid-update, and the tap
                    // is then dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, CustomerDetailActivity.class);
                    // The detail screen is told to search by "customer_id", with the id passed as
                    // "value".
                    intent.putExtra("key", "customer_id");
                    intent.putExtra("value", datumArrayListInactive.get(position).getCustomerId());
                    context.startActivity(intent);
                }
            });
        }

    }
}

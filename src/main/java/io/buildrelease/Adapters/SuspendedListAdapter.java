/*
 * Lists suspended accounts from a SuspendedAccountData response and lets the user select several
 * of them for a bulk action. Each row shows customer fields, using "---" for nulls, and always
 * shows the status text "SUSPENDED". Only its colour follows the status label. Ticking a checkbox
 * adds or removes the account id in accountIdList. Then either
 * DashboardListingActivity.bulkOperation receives the non-empty list, or the static bulk button is
 * hidden. Tapping a row's container opens CustomerDetailActivity for that customer.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.DashboardListingActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.SuspendedAccountData;

import java.util.ArrayList;

public class SuspendedListAdapter extends RecyclerView.Adapter<SuspendedListAdapter.DataObjectHolder> {

    View view;
    SuspendedAccountData suspendedAccountData;
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;
    /**
     * Selected account ids, with no duplicates thanks to the contains check before adding.
     * Checkbox state is rebuilt from this list on each bind, so selections survive row recycling.
     */
    ArrayList<String> accountIdList = new ArrayList<>();

    public SuspendedListAdapter(SuspendedAccountData suspendedAccountData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {

        this.suspendedAccountData = suspendedAccountData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context=context;

    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_row_item, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // A null field shows "---"; otherwise it is trimmed, so a field of only spaces shows as
        // empty and not as the placeholder.
        holder.name.setText(suspendedAccountData.getData().get(position).getCustomerName() != null ? suspendedAccountData.getData().get(position).getCustomerName().trim() : "---");
        holder.customerID.setText(suspendedAccountData.getData().get(position).getCustomerId() != null ? suspendedAccountData.getData().get(position).getCustomerId().trim() : "---");
        holder.address.setText(suspendedAccountData.getData().get(position).getAddress() != null ? suspendedAccountData.getData().get(position).getAddress().trim() : "---");
        holder.mobile.setText(suspendedAccountData.getData().get(position).getMobileNo() != null ? suspendedAccountData.getData().get(position).getMobileNo().trim() : "---");
        holder.vcNumber.setText(suspendedAccountData.getData().get(position).getSmartcardno() != null ? suspendedAccountData.getData().get(position).getSmartcardno().trim() : "---");
        holder.brand.setText(suspendedAccountData.getData().get(position).getBoxtypeLbl() != null ? suspendedAccountData.getData().get(position).getBoxtypeLbl().trim() : "---");
        // CommonUtils.dateFormat runs twice, once for the null test and once for the text, and the
        // placeholder appears only when it returns null.
        holder.expDate.setText(CommonUtils.dateFormat(suspendedAccountData.getData().get(position).getDeactivationDate()) != null ? CommonUtils.dateFormat(suspendedAccountData.getData().get(position).getDeactivationDate()).trim() : "---");

        // The status label must be non-null, since it is trimmed with no check. For example, "
        // Active " matches and turns the text green, and any other label turns it red.
        if(suspendedAccountData.getData().get(position).getStatusLbl().trim().equalsIgnoreCase("active")){
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }else{
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));
        }

        // The text is fixed whatever the label says; only the colour above depends on it.
        holder.status.setText("SUSPENDED");
        // The old listener is removed first, so the setChecked call below cannot fire a listener
        // left from this holder's previous item and change accountIdList.
        holder.checkBox.setOnCheckedChangeListener(null);
        // A recycled checkbox is ticked only if this row's id is in the selection.
        holder.checkBox.setChecked(accountIdList.contains(suspendedAccountData.getData().get(position).getId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){

                    // Adding only when absent keeps each id at most once, even if the box reports
                    // checked again.
                    if(!accountIdList.contains(suspendedAccountData.getData().get(position).getId())){
                        accountIdList.add(suspendedAccountData.getData().get(position).getId());
                    }
                }else{
                    int index = accountIdList.indexOf(suspendedAccountData.getData().get(position).getId());
                    // remove(Object) deletes the matching id by equals; if the id is not in the
                    // list, nothing changes.
                    accountIdList.remove(suspendedAccountData.getData().get(position).getId());
                }

                // The live list itself, not a copy, is handed over with the "LIST_SUSPENDED" tag
                // after each change while at least one account is selected.
                if (accountIdList.size()>0){


                        DashboardListingActivity.bulkOperation("LIST_SUSPENDED", accountIdList);
                }else{
                    // When the last box is cleared, the static bulk button on
                    // DashboardListingActivity is hidden.
                    DashboardListingActivity.bulk_button.setVisibility(View.GONE);
                }

                // Logs the whole current selection after every change.
                for (String wallet : accountIdList) {
                    Log.d("???", "onCheckedChanged: "+wallet);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the response's data list, which must be non-null.
        return suspendedAccountData.getData().size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView vcNumber, customerID, status, brand, expDate,name,address,mobile;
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
            checkBox=itemView.findViewById(R.id.checkbox_active_list);
            container=itemView.findViewById(R.id.container);
            // Only the container opens details, so tapping the checkbox selects the account
            // without leaving the screen.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ignores taps on a row that has no adapter position, so the data list is
                    // never read at index -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent1=new Intent(context, CustomerDetailActivity.class);
                    // The detail screen receives a key/value pair naming the lookup field
                    // "customer_id" and giving this row's customer id.
                    intent1.putExtra("key","customer_id");
                    intent1.putExtra("value",suspendedAccountData.getData().get(position).getCustomerId());
                    context.startActivity(intent1);

                }
            });


        }
    }



}

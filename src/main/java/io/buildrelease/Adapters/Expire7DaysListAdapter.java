/*
 * Lists accounts whose bouquets expire within seven days and lets the user pick accounts to renew.
 * Depending on permissions, the user picks several through check boxes or one through a radio
 * button. The selection lives in two parallel lists, the selected ids and the selected row
 * objects, which the row listeners change through addToList, removeFromList and clearSelectedList.
 * After a change, updateList hands the id list to the SelectedIdListInterface callback. addToList
 * and removeFromList also call printList, which runs getSelectedObjectListIds and
 * getTotalEstimatedRenewAmount; those results are only logged there. Tapping a row's container
 * opens CustomerDetailActivity for that customer.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.Expire7DaysActivity;
import io.buildrelease.MyApplication;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.ActiveAccountData;
import io.buildrelease.models.Expire7DaysData;
import io.buildrelease.models.expird7daysbouquetswiseresponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Expire7DaysListAdapter extends RecyclerView.Adapter<Expire7DaysListAdapter.DataObjectHolder> {

     boolean isBulkRenew=false;
    public static final String TAG = Expire7DaysListAdapter.class.getSimpleName();

    String bouquetName;

    /**
     * Ids of the chosen rows. The check box handler keeps each id at most once, and
     * checkCheckedState reads this list to restore each row's box when the row is rebound.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();
    /**
     * Row objects matching selectedIdList, used to build the bouquet id string and the renewal
     * total.
     */
    List<expird7daysbouquetswiseresponse.Datum> selectedObjects = new ArrayList<>();

    SelectedIdListInterface lisener;
    List<expird7daysbouquetswiseresponse.Datum> datumArrayListExpire7DaysData = new ArrayList<>();
    Expire7DaysData expire7DaysData;
    View view;
    RecyclerView recyclerView;
    Context context;
    /**
     * Position of the row whose radio button was last tapped. The value -1 matches no row, so
     * after clearSelectedList no radio shows as checked.
     */
    int clickPosition = -1;

    public Expire7DaysListAdapter(Context context, List<expird7daysbouquetswiseresponse.Datum> datumArrayListExpire7DaysData, SelectedIdListInterface lisener, String bouquetName) {
        this.context = context;
        this.datumArrayListExpire7DaysData = datumArrayListExpire7DaysData;
        this.lisener = lisener;
        this.bouquetName = bouquetName;
    }

    /**
     * With this constructor the rows list stays the empty list set at its declaration, so
     * getItemCount returns 0.
     */
    public Expire7DaysListAdapter(Expire7DaysData expire7DaysData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.expire7DaysData = expire7DaysData;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Resets both selection lists and the radio position. It does not notify the adapter, so rows
     * already on screen keep their marks until they are rebound.
     */
    public void clearSelectedList() {
        selectedIdList.clear();
        selectedObjects.clear();
        clickPosition = -1;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is also stored in the view field, which so holds only the most recently
        // created row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sevendays_expired_account_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        final expird7daysbouquetswiseresponse.Datum expire7DaysData = datumArrayListExpire7DaysData.get(position);
        // A missing name, id or card number shows "---"; present values are trimmed.
        holder.name.setText((expire7DaysData.getCustomerName() != null) ? (expire7DaysData.getCustomerName()).trim() : "---");
        holder.customerID.setText((expire7DaysData.getCustomerId() != null) ? (expire7DaysData.getCustomerId()).trim() : "---");
        holder.vcNumber.setText((expire7DaysData.getSmartcardno() != null) ? (expire7DaysData.getSmartcardno()).trim() : "---");
        holder.status.setText("EXPIRING SOON");
        // The text is the formatted deactivation date. "---" appears only when
        // CommonUtils.dateFormat returns null for it.
        holder.expDate.setText((CommonUtils.dateFormat(expire7DaysData.getDeactivationDate()) != null) ? CommonUtils.dateFormat(expire7DaysData.getDeactivationDate()) : "---");
        holder.bouqueType.setText(expire7DaysData.getBouque_lbl());
        holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));

        // Radio mode is single choice. The tapped position is recorded and the whole list redrawn
        // so the earlier radio unchecks. Then the selection is replaced by this one row and the
        // listener is told.
        holder.radio_active_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e(TAG, "onClick: "+expire7DaysData.getId() );
                clickPosition = position;
                notifyDataSetChanged();

                selectedIdList.clear();
                selectedObjects.clear();

                selectedIdList.add(expire7DaysData.getId());
                addToList(datumArrayListExpire7DaysData.get(position));
                updateList();
            }
        });

        // Both branches set the radio, so a recycled row cannot keep the previous row's check.
        if (clickPosition == (int) position)
            holder.radio_active_list.setChecked(true);
        else
            holder.radio_active_list.setChecked(false);
        // The box state is restored before the new listener is attached on the next step. That
        // order keeps the restore from counting as a user change and altering the selection.
        checkCheckedState(holder, expire7DaysData);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                updateList();

                // The contains checks keep the id list free of duplicates. Checking an already
                // selected row, or unchecking an unselected one, leaves both lists unchanged.
                if (isChecked){
                    if (!selectedIdList.contains(datumArrayListExpire7DaysData.get(position).getId())) {
                        selectedIdList.add(datumArrayListExpire7DaysData.get(position).getId());
                        addToList(datumArrayListExpire7DaysData.get(position));
                    }
                }
                else{
                    if (selectedIdList.contains(datumArrayListExpire7DaysData.get(position).getId())) {
                        selectedIdList.remove(datumArrayListExpire7DaysData.get(position).getId());
                        removeFromList(datumArrayListExpire7DaysData.get(position));
                    }
                }

                updateList();

            }
        });
    }

    /**
     * Appends without a duplicate check. The callers either clear the lists first or check
     * selectedIdList first, which keeps both lists in step.
     */
    public void addToList(expird7daysbouquetswiseresponse.Datum obj){
        selectedObjects.add(obj);
        Log.d("Expired","addToList: "+selectedObjects.size());
        printList();
    }

    public void removeFromList(expird7daysbouquetswiseresponse.Datum obj2){

        // Filters a copy and then swaps it in, because removing from selectedObjects while the
        // for-each loop walks it would throw ConcurrentModificationException. Each entry whose id
        // matches obj2's under the comparison below is dropped.
        List<expird7daysbouquetswiseresponse.Datum> removeList = new ArrayList<>();
        removeList.clear();
        removeList.addAll(selectedObjects);

        Log.d("Expired ","removeListSize: "+removeList.size());

        if(selectedObjects.size()>0) {
            for (expird7daysbouquetswiseresponse.Datum obj1 : selectedObjects) {
                if (obj1.getId() == obj2.getId()) {
                    removeList.remove(obj1);
                }
            }
        }
        selectedObjects.clear();
        selectedObjects.addAll(removeList);

        Log.d("Expired","removeFromList: "+selectedObjects.size());
        printList();
    }

    /**
     * Logs each selected id, then calls getSelectedObjectListIds. On this path its string, and the
     * total that call computes, are only logged.
     */
    public void printList(){
        for (expird7daysbouquetswiseresponse.Datum obj : selectedObjects) {
            Log.d("Expired In 7 days","printList: "+obj.getId());
        }
        getSelectedObjectListIds();
    }

    /**
     * Gathers the bouquet ids of every selected row's BouqueD entries into a set, so an id shared
     * by several rows appears once. Example: rows with bouquets {5, 7} and {5} give the set {5, 7}
     * and the string "5-7" or "7-5", since HashSet order is not defined. With nothing selected the
     * result is "".
     */
    public String getSelectedObjectListIds(){
        Set<String> selectedBouquets = new HashSet<String>();
        for (expird7daysbouquetswiseresponse.Datum obj : selectedObjects) {
            for(ActiveAccountData.BouqueD object : obj.getBouqueD()) {
                selectedBouquets.add(""+object.getBouqueId());
            }
        }

        List<String> selectedBouquetsList = new ArrayList<String>();
        selectedBouquetsList.addAll(selectedBouquets);

        StringBuilder builder = new StringBuilder();
        String resultBouquets = "";
        // join the unique bouquet ids with "-"
        if(selectedBouquetsList.size()>0) {
            builder.append(selectedBouquetsList.get(0));

            for (int i = 1; i < selectedBouquetsList.size(); i++) {
                builder.append("-");
                builder.append(selectedBouquetsList.get(i));
            }
            resultBouquets = builder.toString();
        }
        Log.d("Expired","getSelectedObjectListIds: "+resultBouquets+"");

        getTotalEstimatedRenewAmount();

        return resultBouquets;
    }

    /**
     * Sums the estimated renewal amount strings of the selected rows, skipping null or empty ones.
     * For example, "150.5", "" and "49.5" give 200.0. A value Double.parseDouble cannot read
     * throws NumberFormatException out of this method.
     */
    public double getTotalEstimatedRenewAmount(){
        double estimatedTotalAmount = 0.0;

        for (expird7daysbouquetswiseresponse.Datum obj : selectedObjects) {
            if(obj.getEstimated_renew_amount()!=null && !obj.getEstimated_renew_amount().isEmpty()){
                estimatedTotalAmount += Double.parseDouble(obj.getEstimated_renew_amount());
            }
        }
        Log.d("Expired","getTotalEstimatedRenewAmount: "+estimatedTotalAmount+"");

        return estimatedTotalAmount;
    }


    /**
     * Passes the adapter's own selectedIdList object to the callback, not a copy.
     */
    public void updateList() {
        lisener.selectedIds(selectedIdList);
    }

    public void checkCheckedState(DataObjectHolder holder, expird7daysbouquetswiseresponse.Datum expire7DaysData) {
        // detach the listener so restoring the state of a recycled row doesn't fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedIdList.contains(expire7DaysData.getId())) {

            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return datumArrayListExpire7DaysData.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView vcNumber, customerID, status, expDate, name, service,bouqueType;
        CheckBox checkBox;

        RadioButton radio_active_list;

        public DataObjectHolder(View v) {
            super(v);
            vcNumber = v.findViewById(R.id.vcnumber_value);
            customerID = v.findViewById(R.id.customer_id_value);
            status = v.findViewById(R.id.status_value);
            expDate = v.findViewById(R.id.exp_date_value);
            bouqueType = v.findViewById(R.id.bouque_type_value);
            name = v.findViewById(R.id.name_tv);
            checkBox = v.findViewById(R.id.checkbox_active_list);
            radio_active_list = v.findViewById(R.id.radio_active_list);
            container = v.findViewById(R.id.container);


            // Visibility is decided once per holder, from the permissions helper, and only when
            // the adapter runs inside Expire7DaysActivity; elsewhere the layout's own visibility
            // stands. Both flags true gives check boxes for bulk choice. The first flag true and
            // the second false gives a single-choice radio. Any other case hides both controls.
            if (context instanceof Expire7DaysActivity) {

                if (MyApplication.getPermissionshelper().getSubscriber_rb() && MyApplication.getPermissionshelper().isAccrenewal_v()) {

                    radio_active_list.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);

                } else if (MyApplication.getPermissionshelper().getSubscriber_rb() && !MyApplication.getPermissionshelper().isAccrenewal_v()) {

                    checkBox.setVisibility(View.GONE);
                    radio_active_list.setVisibility(View.VISIBLE);

                }else {
                    checkBox.setVisibility(View.GONE);
                    radio_active_list.setVisibility(View.GONE);
                }
            }


            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap during a removal or data change reports NO_POSITION and is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, CustomerDetailActivity.class);
                    // The detail screen is told to look the customer up by "customer_id", with the
                    // id passed as "value".
                    intent.putExtra("key", "customer_id");
                    intent.putExtra("value", datumArrayListExpire7DaysData.get(position).getCustomerId());
                    context.startActivity(intent);
                }
            });

        }

    }
}

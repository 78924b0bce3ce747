/*
 * Lists subscriber accounts with a checkbox each. Checked account ids are kept in selectedIdList,
 * and that list goes to the SelectedIdListInterface on every toggle. Searching always starts from
 * the full account set and publishes its result into dataBeans, which binding and the item count
 * read. Each row shows customer details, colours the status green when it reads active and red
 * otherwise, and formats the deactivation date through CommonUtils. clearSelectedList empties the
 * ids without notifying the listener or redrawing.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.AutoSetUnsetAccountResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoRenewSubcriberListAdapter extends RecyclerView.Adapter<AutoRenewSubcriberListAdapter.DataObjectHolder> implements Filterable {

    FragmentManager fragmentManager;
    List<AutoSetUnsetAccountResponse.DataBean> dataBeans;
    RecyclerView recyclerView;
    Context context;
    View view;
    /**
     * Account ids as returned by getId. Contains checks before each add and remove keep every id
     * at most once.
     */
    ArrayList<String> selectedIdList = new ArrayList<>();
    SelectedIdListInterface lisener;
    // Full, unfiltered list; dataBeans holds what is shown
    List<AutoSetUnsetAccountResponse.DataBean> filtereddataList;

    public AutoRenewSubcriberListAdapter(Context context, List<AutoSetUnsetAccountResponse.DataBean> dataBeans, SelectedIdListInterface lisener) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.lisener = lisener;
        filtereddataList = dataBeans;

    }

    /**
     * Only empties the ids. The listener is not told and no rows are rebound, so visible boxes
     * stay checked until the caller refreshes the list.
     */
    public void clearSelectedList() {
        selectedIdList.clear();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The position indexes dataBeans, the currently shown list.
        AutoSetUnsetAccountResponse.DataBean dataObject = dataBeans.get(position);
        holder.name.setText(dataObject.getCustomerName());
        holder.customerID.setText("" + dataObject.getCustomerId());
        holder.address.setText(dataObject.getAddress());
        holder.mobile.setText(dataObject.getMobileNo());
        holder.vcNumber.setText((dataObject.getSmartcardno()));
        holder.status.setText(dataObject.getStatusLbl());
        holder.brand.setText(dataObject.getBoxtypeLbl());
        holder.expDate.setText(CommonUtils.dateFormat(dataObject.getDeactivationDate()));

        // Trims the label before comparing, so " Active " counts as active. Any other label is
        // shown in red.
        if (dataBeans.get(position).getStatusLbl().trim().equalsIgnoreCase("active")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        // Restores the checkbox with the old listener detached, before the new listener is
        // attached below.
        checkCheckedState(holder, dataObject);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener is called before and after the change, so it receives the same list
                // object twice, updated only on the second call.
                updateList();
                if (isChecked) {
                    // The contains guards keep ids unique, so a repeated check or uncheck event
                    // leaves the list unchanged.
                    if (!selectedIdList.contains(dataBeans.get(position).getId())) {
                        selectedIdList.add(dataBeans.get(position).getId());
                    }

                } else {
                    if (selectedIdList.contains(dataBeans.get(position).getId())) {
                        selectedIdList.remove(dataBeans.get(position).getId());
                    }

                }
                updateList();
            }
        });


    }

    /**
     * Passes the live selectedIdList itself to the listener.
     */
    public void updateList() {
        lisener.selectedIds(selectedIdList);

    }

    /**
     * Must run before a new listener is set. Setting the checked state while the old listener is
     * attached would add or remove the id of the row last bound to this holder.
     */
    public void checkCheckedState(DataObjectHolder holder, AutoSetUnsetAccountResponse.DataBean dataBean) {
        // Detach the old listener so restoring the checked state of a recycled row doesn't fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectedIdList.contains(dataBean.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list held in filtereddataList. Otherwise a row
                // matches when its customer id, smartcard number or box number contains the query,
                // ignoring case, e.g. "12" matches box number "AB1234".
                String charSearch = charSequence.toString();
                List<AutoSetUnsetAccountResponse.DataBean> shownList;
                if (charSearch.isEmpty()) {
                    shownList = filtereddataList;
                } else {
                    List<AutoSetUnsetAccountResponse.DataBean> resultList = new ArrayList<>();
                    for (AutoSetUnsetAccountResponse.DataBean row : filtereddataList) {
                        if (row.getCustomerId().toLowerCase().contains(charSearch.toLowerCase()) || row.getSmartcardno().toLowerCase().contains(charSearch.toLowerCase()) || row.getStbno().toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(row);
                        }
                    }
                    shownList = resultList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only dataBeans is replaced. Selected ids stay, so accounts checked earlier show
                // as checked when they come back into view.
                dataBeans = (ArrayList<AutoSetUnsetAccountResponse.DataBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {

        return dataBeans.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView name, mobile, vcNumber, status, brand, expDate, customerID, address;
        LinearLayout container, ll_lco_extradata1;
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
            ll_lco_extradata1 = itemView.findViewById(R.id.ll_lco_extradata1);
            // The ll_lco_extradata1 section is hidden once per holder, so it stays hidden for
            // every row this adapter shows.
            ll_lco_extradata1.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }

    }
}

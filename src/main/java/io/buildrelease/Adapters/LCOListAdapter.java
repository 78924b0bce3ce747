/*
 * Shows LCO records in a RecyclerView, with one data-bound row per DataBean, and reports a row tap
 * as that record's id to a listener given through the setter. The adapter keeps the list it is
 * handed and reads it on every bind and count, so changes to that list appear only after the
 * caller notifies the adapter. Each text field shows "---" when CommonUtils.isNonEmpty rejects its
 * value.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.RowItemLcoListBinding;
import io.buildrelease.models.LCOList.LCOListResponse;

import java.util.List;

public class LCOListAdapter extends RecyclerView.Adapter<LCOListAdapter.DataObjectHolder> {

    Context context;
    List<LCOListResponse.DataBean> dataList;

    /**
     * The listener is looked up when a row is tapped, not when it is bound, so a listener set
     * after binding still gets the taps.
     */
    private LcoListClickListener lcoListClickListener;

    public LcoListClickListener getLcoListClickListener() {
        return lcoListClickListener;
    }

    public void setLcoListClickListener(LcoListClickListener lcoListClickListener) {
        this.lcoListClickListener = lcoListClickListener;
    }

    //constructor for initializing list and context
    public LCOListAdapter(Context context, List<LCOListResponse.DataBean> dataList) {
        // The list is kept as given, so item count and binding follow whatever the caller later
        // puts in it.
        this.context = context;
        this.dataList = dataList;
    }

    //inflates given xml layout and return Respective view holder
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        RowItemLcoListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_item_lco_list, parent, false);

        return new DataObjectHolder(binding);
    }

    //defines what you want to do with each data item at given position
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final LCOListResponse.DataBean response = dataList.get(position);
        // Each field falls back to "---" when CommonUtils.isNonEmpty rejects the value, so a
        // missing address or name shows as "---" instead of an empty cell.
        holder.binding.tvAddress.setText(CommonUtils.isNonEmpty(response.getAddr()) ? response.getAddr() : "---");
        holder.binding.tvCode.setText(CommonUtils.isNonEmpty(response.getCode()) ? response.getCode() : "---");
        holder.binding.tvContactPerson.setText(CommonUtils.isNonEmpty(response.getContactPerson()) ? response.getContactPerson() : "---");
        holder.binding.tvDistributor.setText(CommonUtils.isNonEmpty(response.getDistributorLbl()) ? response.getDistributorLbl() : "---");
        holder.binding.tvName.setText(CommonUtils.isNonEmpty(response.getName()) ? response.getName() : "---");
        holder.binding.tvRegionalOffice.setText(CommonUtils.isNonEmpty(response.getBranchLbl()) ? response.getBranchLbl() : "---");

        // The lambda captures the bean bound here, so a tap reports the id of the item most
        // recently bound to this holder.
        holder.binding.getRoot().setOnClickListener(view -> {
            lcoListClickListener.onLcoClick(response.getId());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        RowItemLcoListBinding binding;

        public DataObjectHolder(RowItemLcoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Implemented by the screen hosting the list; it receives the integer id of the tapped record.
     */
    public interface LcoListClickListener {
        void onLcoClick(int id);
    }


}

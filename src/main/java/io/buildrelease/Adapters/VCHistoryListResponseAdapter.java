/*
 * Lists version-history entries with their name, creator and creation time, lets the user narrow
 * them with three text filters, and opens a detail fragment for a tapped entry. Two lists work
 * together: dataList is what the rows show, while dataListCopy is a snapshot of the full set taken
 * in the constructor or in setDataList. search rebuilds dataList from that snapshot and refreshes
 * the view. A tap puts the entry's nData list in a Bundle and asks the hosting activity to swap in
 * VCHistoryDataFragment.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.TrackSTBActivity;
import io.buildrelease.Fragments.VCHistoryDataFragment;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.LayoutVcHistoryListRowItemBinding;
import io.buildrelease.models.VCHistory.VCHistoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class VCHistoryListResponseAdapter extends RecyclerView.Adapter<VCHistoryListResponseAdapter.ViewHolder> {
    /**
     * Holds the rows on screen. The constructor and setDataList store the caller's list itself, so
     * search clears and refills that same list.
     */
    private List<VCHistoryListResponse.DataBean> dataList = new ArrayList<>();
    /**
     * Snapshot of the full set that search reads from, so a narrowed list can be widened again.
     */
    private List<VCHistoryListResponse.DataBean> dataListCopy = new ArrayList<>();
    Context context;


    public VCHistoryListResponseAdapter(List<VCHistoryListResponse.DataBean> dataList, Context context) {
        this.dataList = dataList;
        dataListCopy.addAll(dataList);
        this.context = context;
    }

    /**
     * Replaces the shown list and takes a new snapshot of it; no change notice is sent here, so
     * the caller refreshes the view afterwards.
     */
    public void setDataList(List<VCHistoryListResponse.DataBean> dataList) {
        this.dataList = dataList;
        dataListCopy.clear();
        dataListCopy = new ArrayList<>(dataList);
    }

    @Override
    public VCHistoryListResponseAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutVcHistoryListRowItemBinding layoutVcHistoryListRowItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_vc_history_list_row_item, parent, false);
        return new VCHistoryListResponseAdapter.ViewHolder(layoutVcHistoryListRowItemBinding);
    }

    @Override
    public void onBindViewHolder(final VCHistoryListResponseAdapter.ViewHolder holder, final int position) {
        VCHistoryListResponse.DataBean dataBean = dataList.get(position);

        // Text that CommonUtils.isNonEmpty rejects is shown as "---"; the creator and creation
        // time below follow the same rule.
        holder.layoutVcHistoryListRowItemBinding.tvAction.setText(CommonUtils.isNonEmpty(dataBean.getName()) ? dataBean.getName() : "---");
        holder.layoutVcHistoryListRowItemBinding.tvActionBy.setText(CommonUtils.isNonEmpty(dataBean.getMetadata().getCreatedby()) ? dataBean.getMetadata().getCreatedby() : "---");
        holder.layoutVcHistoryListRowItemBinding.tvActionOn.setText(CommonUtils.isNonEmpty(dataBean.getMetadata().getCreatedOn()) ? dataBean.getMetadata().getCreatedOn() : "---");
        holder.layoutVcHistoryListRowItemBinding.getRoot().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // putParcelableArrayList takes an ArrayList, so the entry's nData is wrapped in one
            // and stored under the key "nData".
            bundle.putParcelableArrayList("nData", new ArrayList<>(dataBean.getNData()));
            // context must be a TrackSTBActivity, because the click casts it in order to call
            // replaceFragment with this fragment and the bundle.
            VCHistoryDataFragment vcHistoryDataFragment = new VCHistoryDataFragment();
            ((TrackSTBActivity) context).replaceFragment(vcHistoryDataFragment, bundle);
        });
    }

    /**
     * All three terms are trimmed and compared case-insensitively, and blank terms are ignored. A
     * row is kept when any non-blank term is a substring of its matching field: name, creator or
     * remark. For example, name "box" with creator "adm" keeps a row named "Set Box" and also any
     * row created by "admin", whatever its name.
     */
    public void search(String nameS, String createdByS, String remarkS) {
        Log.d("Search Data", "search: " + nameS + " " + createdByS + " " + remarkS);
        dataList.clear();
        // With every term blank, the whole snapshot is restored.
        if (nameS.trim().isEmpty() && createdByS.trim().isEmpty() && remarkS.trim().isEmpty()) {
            dataList.addAll(dataListCopy);
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < dataListCopy.size(); i++) {
                VCHistoryListResponse.DataBean dataBean = dataListCopy.get(i);
                // The else-if chain adds a row at most once, even when several terms match it.
                if (dataBean.getName().toLowerCase().contains(nameS.trim().toLowerCase()) && !nameS.trim().isEmpty()) {
                    dataList.add(dataBean);
                } else if (dataBean.getMetadata().getCreatedby().toLowerCase().contains(createdByS.trim().toLowerCase()) && !createdByS.trim().isEmpty()) {
                    dataList.add(dataBean);
                } else if (dataBean.getRemark().toLowerCase().contains(remarkS.trim().toLowerCase()) && !remarkS.trim().isEmpty()) {
                    dataList.add(dataBean);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutVcHistoryListRowItemBinding layoutVcHistoryListRowItemBinding;

        public ViewHolder(LayoutVcHistoryListRowItemBinding layoutVcHistoryListRowItemBinding) {
            super(layoutVcHistoryListRowItemBinding.getRoot());
            this.layoutVcHistoryListRowItemBinding = layoutVcHistoryListRowItemBinding;
        }
    }
}

/*
 * Shows the key/value pairs of one version-history entry as RecyclerView rows, one row per item of
 * the list given to the constructor. Each row is inflated through data binding, and binding fills
 * in the key and the new value.
 */
package io.buildrelease.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.databinding.LayoutVchistorydataRowItemBinding;
import io.buildrelease.models.VCHistory.VCHistoryListResponse;

import java.util.List;

public class VCHistoryDataAdapter extends RecyclerView.Adapter<VCHistoryDataAdapter.ViewHolder>
{
    /**
     * Kept by reference, not copied, so the row count always follows this list's current size.
     */
    private final List<VCHistoryListResponse.DataBean.NDataBean> mValues;


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        LayoutVchistorydataRowItemBinding binding;

        public ViewHolder(LayoutVchistorydataRowItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VCHistoryDataAdapter(final List<VCHistoryListResponse.DataBean.NDataBean> items)
    {
        this.mValues = items;

    }

    @Override
    public VCHistoryDataAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        LayoutVchistorydataRowItemBinding layoutVchistorydataRowItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_vchistorydata_row_item, parent, false);

        return new VCHistoryDataAdapter.ViewHolder(layoutVchistorydataRowItemBinding);
    }

    @Override
    public void onBindViewHolder(final VCHistoryDataAdapter.ViewHolder holder, final int position)
    {
        VCHistoryListResponse.DataBean.NDataBean item = mValues.get(position);

        holder.binding.tvKey.setText(item.getKey());
        // getNewX returns an object, so toString turns it into text; a null value is shown as
        // "---".
        String value = item.getNewX()==null?"---":item.getNewX().toString();
        holder.binding.tvValue.setText(value);


    }

    @Override
    public int getItemCount()
    {
        return mValues.size();
    }

}

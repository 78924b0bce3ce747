package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedIdIntegerListInterface;
import io.buildrelease.models.AddPackModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs with multi-select checkboxes, filtered on the device. dataList is the caller's list of
 * every loaded pack; filtereddataList holds the rows shown. Ticks are kept as pack ids, so they
 * survive filtering, and every change reports the whole selection.
 */
public class AddPackAdapter extends RecyclerView.Adapter<AddPackAdapter.MyViewHolder> {
    Context context;
    List<AddPackModal.Datum> dataList;
    List<AddPackModal.Datum> filtereddataList;
    List<Integer> selectedId = new ArrayList<>();
    SelectedIdIntegerListInterface selectedIdIntegerListInterface;

    public AddPackAdapter(Context context, List<AddPackModal.Datum> dataList, SelectedIdIntegerListInterface selectedIdIntegerListInterface) {
        this.context = context;
        this.dataList = dataList;
        this.selectedIdIntegerListInterface = selectedIdIntegerListInterface;
        filtereddataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_add_on, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AddPackModal.Datum dataObject = filtereddataList.get(position);
        holder.tv_addon_name.setText(dataObject.getName() + " (" + dataObject.getTypeLbl() + ")");
        holder.tv_mrp.setText(dataObject.getMrp());
        holder.chkbox.setOnCheckedChangeListener(null);
        holder.chkbox.setChecked(selectedId.contains(dataObject.getId()));
        holder.chkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (!selectedId.contains(dataObject.getId())) selectedId.add(dataObject.getId());
            } else {
                selectedId.remove(Integer.valueOf(dataObject.getId()));
            }
            selectedIdIntegerListInterface.selectedIds(selectedId);
        });
    }

    /**
     * Keeps the packs whose name contains bouquetName (ignoring case) and whose box type and type
     * labels equal boxType and bouquetType (ignoring case). An empty value does not filter.
     */
    public void filter(String bouquetName, String boxType, String bouquetType) {
        List<AddPackModal.Datum> resultList = new ArrayList<>();
        for (AddPackModal.Datum row : dataList) {
            if ((bouquetName.isEmpty() || (row.getName() != null && row.getName().toLowerCase().contains(bouquetName.toLowerCase())))
                    && (boxType.isEmpty() || boxType.equalsIgnoreCase(row.getBoxtypeLbl()))
                    && (bouquetType.isEmpty() || bouquetType.equalsIgnoreCase(row.getTypeLbl()))) {
                resultList.add(row);
            }
        }
        filtereddataList = resultList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filtereddataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_addon_name, tv_mrp, tv_drp;
        CheckBox chkbox;
        ImageView iv_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_addon_name = itemView.findViewById(R.id.tv_addon_name);
            chkbox = itemView.findViewById(R.id.chkbox);
            iv_view = itemView.findViewById(R.id.iv_view);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            tv_drp = itemView.findViewById(R.id.tv_drp);
            // A pack has no channel view or distributor price here.
            iv_view.setVisibility(View.GONE);
            tv_drp.setVisibility(View.GONE);
        }
    }
}

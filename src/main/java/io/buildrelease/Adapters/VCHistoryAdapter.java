/*
 * Shows the history of a viewing card through a data-bound row layout, with one row per
 * VCHistoryDataBean. Each text field shows "---" when CommonUtils.isNonEmpty rejects its value.
 * The remark button sends the action detail and the remark text, or "No Remarks", to the
 * VCHistoryClickInterface. The history button sends the model id and model, and is hidden when the
 * permission helper's isTrack_h() is false. The click interface is set through its setter after
 * construction.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.MyApplication;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.databinding.RowItemVcHistoryBinding;
import io.buildrelease.interfaces.VCHistoryClickInterface;
import io.buildrelease.models.VCHistory.VCHistoryResponse;
import io.buildrelease.models.db_enitity.PermissionsHelper;

import java.util.List;

public class VCHistoryAdapter extends RecyclerView.Adapter<VCHistoryAdapter.DataObjectHolder> {

    Context context;
    List<VCHistoryResponse.VCHistoryDataBean> dataList;
    private VCHistoryClickInterface vcHistoryClickInterface;

    /**
     * Must be called before any row button is tapped; both button listeners call this interface
     * without a null check.
     */
    public void setVCHistoryClickInterface(VCHistoryClickInterface vcHistoryClickInterface) {
        this.vcHistoryClickInterface = vcHistoryClickInterface;
    }

    public VCHistoryAdapter(Context context, List<VCHistoryResponse.VCHistoryDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * A field initializer runs as part of construction, so the helper is fetched from
     * MyApplication once per adapter, not per row.
     */
    private PermissionsHelper permissionsHelper = MyApplication.getPermissionshelper();


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil yields the generated binding, which the holder keeps
        // so binds can reach the views without findViewById.
        RowItemVcHistoryBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_item_vc_history, parent, false);
        return new DataObjectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        VCHistoryResponse.VCHistoryDataBean dataBean = dataList.get(position);
        holder.rowItemVcHistoryBinding.tvAction.setText(CommonUtils.isNonEmpty(dataBean.getAction()) ? dataBean.getAction() : "---");
        holder.rowItemVcHistoryBinding.tvBrand.setText(CommonUtils.isNonEmpty(dataBean.getStbBrandLbl()) ? dataBean.getStbBrandLbl() : "---");
        holder.rowItemVcHistoryBinding.tvCasName.setText(CommonUtils.isNonEmpty(dataBean.getCasName()) ? dataBean.getCasName() : "---");
        holder.rowItemVcHistoryBinding.tvSmartcardNo.setText(CommonUtils.isNonEmpty(dataBean.getSmartcardno()) ? dataBean.getSmartcardno() : "---");
        holder.rowItemVcHistoryBinding.tvStatus.setText(CommonUtils.isNonEmpty(dataBean.getStatusLbl()) ? dataBean.getStatusLbl() : "---");
        holder.rowItemVcHistoryBinding.tvStbNo.setText(CommonUtils.isNonEmpty(dataBean.getStbno()) ? dataBean.getStbno() : "---");
        // This only ever hides the history button and never makes it visible again.
        setVisibilityAccordingToPermissions(holder);

        // The lambda captures this position's dataBean and is replaced on every bind, so a
        // recycled row always reports its current item.
        holder.rowItemVcHistoryBinding.btnViewRemark.setOnClickListener(view -> {
            String action = dataBean.getActionDetail();
            // The remark is turned into text with toString(), and a null remark becomes "No
            // Remarks"; the action detail is passed as it is, even if null.
            String remark = dataBean.getRemark() != null ? dataBean.getRemark().toString() : "No Remarks";
            vcHistoryClickInterface.onRemarkClick(action, remark);
        });

        holder.rowItemVcHistoryBinding.btnHistory.setOnClickListener(view -> vcHistoryClickInterface.onHistoryClick(dataBean.getModelId(), dataBean.getModel()));
    }

    private void setVisibilityAccordingToPermissions(DataObjectHolder holder) {
        // When isTrack_h() is true nothing changes, and the button keeps the visibility the layout
        // gives it.
        if (!permissionsHelper.isTrack_h())
            holder.rowItemVcHistoryBinding.btnHistory.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's binding, whose root view is the item view given to RecyclerView.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        RowItemVcHistoryBinding rowItemVcHistoryBinding;

        public DataObjectHolder(@NonNull RowItemVcHistoryBinding itemView) {
            super(itemView.getRoot());
            rowItemVcHistoryBinding=itemView;
        }
    }
}

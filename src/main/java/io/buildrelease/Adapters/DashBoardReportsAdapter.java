/*
 * Shows dashboard report entries through data binding. Each row inflates
 * row_item_dashboard_reports into a generated binding and hands its item to it as the model, so
 * the layout's binding expressions decide which fields appear. onCreateViewHolder builds the
 * binding, and onBindViewHolder fetches the item and calls bind.
 */
package io.buildrelease.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.databinding.RowItemDashboardReportsBinding;
import io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse;

import java.util.List;

public class DashBoardReportsAdapter extends RecyclerView.Adapter<DashBoardReportsAdapter.DataObjectHolder> {


    private List<DashboardReportsDetailsResponse.DataBean> dataBeanList;


    public DashBoardReportsAdapter(List<DashboardReportsDetailsResponse.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowItemDashboardReportsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_item_dashboard_reports, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(binding);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {


        DashboardReportsDetailsResponse.DataBean object = dataBeanList.get(position);
        // A null entry skips bind, so a recycled row keeps the model of whatever item it showed
        // before.
        if (object != null) {
            holder.bind(object);
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        RowItemDashboardReportsBinding itemView;

        public DataObjectHolder(RowItemDashboardReportsBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

        }

        /**
         * setModel replaces the binding's variable. The views update on the binding's next pending
         * pass, not necessarily at once.
         */
        public void bind(DashboardReportsDetailsResponse.DataBean obj) {
            itemView.setModel(obj);
        }

    }

}

/*
 * Gives one dashboard-report row seven fixed text views, handed in once by the constructor, plus a
 * protected model slot that setModel feeds. Callers reach the views through the public final
 * fields and pass row data only through setModel.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse;

/**
 * Holds the views of the row_item_dashboard_reports layout and its "model" variable. The subclass
 * writes the model's values into the views.
 */
public abstract class RowItemDashboardReportsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCreatedat;

    @NonNull
    public final TextView tvCreatedby;

    @NonNull
    public final TextView tvReceiptnumber;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSmartcardNo;

    @NonNull
    public final TextView tvStbNo;

    /**
     * Holds the last model passed to setModel, which may be null; it is protected so the subclass
     * can read it when it binds.
     */
    protected DashboardReportsDetailsResponse.DataBean mModel;

    protected RowItemDashboardReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAmount, TextView tvCreatedat, TextView tvCreatedby, TextView tvReceiptnumber,
        TextView tvRemark, TextView tvSmartcardNo, TextView tvStbNo) {
        // The parent keeps the binding component and root, and sets up tracking for the given
        // count of observed fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvCreatedat = tvCreatedat;
        this.tvCreatedby = tvCreatedby;
        this.tvReceiptnumber = tvReceiptnumber;
        this.tvRemark = tvRemark;
        this.tvSmartcardNo = tvSmartcardNo;
        this.tvStbNo = tvStbNo;
    }

    /**
     * Null is accepted, so a row can be cleared; storing the value and refreshing the views are
     * left to the subclass.
     */
    public abstract void setModel(@Nullable DashboardReportsDetailsResponse.DataBean model);
}

/*
 * Exposes the eight views of one VC history row, two buttons and six text views, as final fields
 * fixed at construction. Unlike the dashboard row there is no model setter, so any row content has
 * to be written straight into these views.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the row_item_vc_history layout that the code reads. A subclass supplies each
 * view at construction.
 */
public abstract class RowItemVcHistoryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnHistory;

    @NonNull
    public final Button btnViewRemark;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvCasName;

    @NonNull
    public final TextView tvSmartcardNo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStbNo;

    protected RowItemVcHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnHistory, Button btnViewRemark, TextView tvAction, TextView tvBrand,
        TextView tvCasName, TextView tvSmartcardNo, TextView tvStatus, TextView tvStbNo) {
        // The subclass passes the observed-field count; this layout passes 0, since nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistory = btnHistory;
        this.btnViewRemark = btnViewRemark;
        this.tvAction = tvAction;
        this.tvBrand = tvBrand;
        this.tvCasName = tvCasName;
        this.tvSmartcardNo = tvSmartcardNo;
        this.tvStatus = tvStatus;
        this.tvStbNo = tvStbNo;
    }
}

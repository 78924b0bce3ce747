/*
 * Exposes a transaction row's receipt button and five text views as fields, each set once and
 * never reassigned.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout_lco_transactions_row_item layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class LayoutLcoTransactionsRowItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPrintReceipt;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCreditedBy;

    @NonNull
    public final TextView tvCreditedByHeading;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTransactionDate;

    /**
     * Five parameters share the TextView type, so any reordering among tvAmount, tvCreditedBy,
     * tvCreditedByHeading, tvRemark and tvTransactionDate compiles and silently swaps which view
     * each field names. The parameters run in alphabetical field order, and the count goes to
     * ViewDataBinding unchanged.
     */
    protected LayoutLcoTransactionsRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnPrintReceipt, TextView tvAmount, TextView tvCreditedBy,
        TextView tvCreditedByHeading, TextView tvRemark, TextView tvTransactionDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrintReceipt = btnPrintReceipt;
        this.tvAmount = tvAmount;
        this.tvCreditedBy = tvCreditedBy;
        this.tvCreditedByHeading = tvCreditedByHeading;
        this.tvRemark = tvRemark;
        this.tvTransactionDate = tvTransactionDate;
    }
}

package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout_vc_history_bottom_dialog layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class LayoutVcHistoryBottomDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCloseDialog;

    @NonNull
    public final TextView tvActionDetails;

    @NonNull
    public final TextView tvRemarks;

    protected LayoutVcHistoryBottomDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCloseDialog, TextView tvActionDetails, TextView tvRemarks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseDialog = btnCloseDialog;
        this.tvActionDetails = tvActionDetails;
        this.tvRemarks = tvRemarks;
    }
}

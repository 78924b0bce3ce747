package io.buildrelease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout_vc_history_list_row_item layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class LayoutVcHistoryListRowItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvActionBy;

    @NonNull
    public final TextView tvActionOn;

    protected LayoutVcHistoryListRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvAction, TextView tvActionBy, TextView tvActionOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.tvActionBy = tvActionBy;
        this.tvActionOn = tvActionOn;
    }
}

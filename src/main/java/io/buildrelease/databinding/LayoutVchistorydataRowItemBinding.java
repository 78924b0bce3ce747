package io.buildrelease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout_vchistorydata_row_item layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class LayoutVchistorydataRowItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    protected LayoutVchistorydataRowItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvKey, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }
}

package io.buildrelease.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the fragment_vchistorydata layout that the code reads. A subclass supplies
 * each view at construction.
 */
public abstract class FragmentVchistorydataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout noDataLl;

    @NonNull
    public final RecyclerView rvList;

    protected FragmentVchistorydataBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout noDataLl, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLl = noDataLl;
        this.rvList = rvList;
    }
}

package io.buildrelease.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the fragment_vc_history_list layout that the code reads. A subclass supplies
 * each view at construction.
 */
public abstract class FragmentVcHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final Group noDataGroup;

    @NonNull
    public final RecyclerView rvList;

    protected FragmentVcHistoryListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Group noDataGroup, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataGroup = noDataGroup;
        this.rvList = rvList;
    }
}

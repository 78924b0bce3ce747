/*
 * Each field is final and filled once by the constructor, so the views cannot be swapped after the
 * binding is made. ActivityCollectionsListBindingImpl passes them in from the array of mapped
 * views.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the activity_collections_list layout that the code reads. A subclass supplies
 * each view at construction.
 */
public abstract class ActivityCollectionsListBinding extends ViewDataBinding {

    @NonNull
    public final TextView noData;

    @NonNull
    public final LinearLayout noDataLl;

    @NonNull
    public final RecyclerView recyclerViewActiveList;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The implementation
     * passes 0.
     */
    protected ActivityCollectionsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView noData, LinearLayout noDataLl,
        RecyclerView recyclerViewActiveList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noData = noData;
        this.noDataLl = noDataLl;
        this.recyclerViewActiveList = recyclerViewActiveList;
    }
}

package io.buildrelease.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the activity_dash_board_reports_detail layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class ActivityDashBoardReportsDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout noDataLl;

    @NonNull
    public final RecyclerView recyclerViewActiveList;

    protected ActivityDashBoardReportsDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout noDataLl, RecyclerView recyclerViewActiveList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLl = noDataLl;
        this.recyclerViewActiveList = recyclerViewActiveList;
    }
}

/*
 * Holds typed references to seven views of a list screen with a drawer, toolbar, list, reset
 * button, no-data group, fragment host and navigation view. Callers use these fields instead of id
 * lookups. The protected constructor takes the views in field-name order and stores each one in a
 * final field, so the references never change after construction.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the views of the activity_lcolist layout that the code reads. A subclass supplies each
 * view at construction.
 */
public abstract class ActivityLcolistBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flFragmentHost;

    @NonNull
    public final NavigationView navView;

    /**
     * A ConstraintLayout group, so a visibility change on it applies to every view the group
     * references.
     */
    @NonNull
    public final Group noDataGroup;

    @NonNull
    public final RecyclerView rvVcHistory;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses must pass the views in exactly this parameter order. They cast them out of an
     * Object array, so a wrong slot shows up as a ClassCastException at run time rather than a
     * compile error.
     */
    protected ActivityLcolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnReset, DrawerLayout drawerLayout, FrameLayout flFragmentHost,
        NavigationView navView, Group noDataGroup, RecyclerView rvVcHistory, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.drawerLayout = drawerLayout;
        this.flFragmentHost = flFragmentHost;
        this.navView = navView;
        this.noDataGroup = noDataGroup;
        this.rvVcHistory = rvVcHistory;
        this.toolbar = toolbar;
    }
}

/*
 * Gives typed references to the views of the activity_track_stb layout, plus static factories that
 * create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_track_stb, and bind ends in the inherited
 * bind with the same layout id. ActivityTrackStbBindingImpl looks up the nine views and passes
 * them to the protected constructor. Callers can read the view fields as soon as a factory
 * returns, because the constructor has already assigned them.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import io.buildrelease.R;

/**
 * Abstract, so the only way to get an instance is through the static factories, which return the
 * concrete subclass.
 */
public abstract class ActivityTrackStbBinding extends ViewDataBinding {

    /**
     * Each view field is public and final, so a later rebind cannot replace it.
     */
    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flFragmentHost;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TextView noData;

    @NonNull
    public final Group noDataGroup;

    @NonNull
    public final RecyclerView rvVcHistory;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only subclasses call this, with views already found. _localFieldCount goes straight to
     * ViewDataBinding, which sizes its observed-field tracking from it; the subclass passes 0.
     */
    protected ActivityTrackStbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnReset, ConstraintLayout constraintLayout, DrawerLayout drawerLayout,
        FrameLayout flFragmentHost, NavigationView navView, TextView noData, Group noDataGroup,
        RecyclerView rvVcHistory, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.constraintLayout = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.flFragmentHost = flFragmentHost;
        this.navView = navView;
        this.noData = noData;
        this.noDataGroup = noDataGroup;
        this.rvVcHistory = rvVcHistory;
        this.toolbar = toolbar;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent() so callers need no component. If attachToRoot
     * is true, the new tree is added to root; if false, root only provides layout parameters.
     */
    @NonNull
    public static ActivityTrackStbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackStbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_track_stb and returns the binding for its root view, typed as
        // this class.
        return ViewDataBinding.<ActivityTrackStbBinding>inflateInternal(inflater, R.layout.activity_track_stb, root, attachToRoot, component);
    }

    /**
     * No-parent form. It goes through the two-argument overload, which passes a null root and
     * attachToRoot false, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivityTrackStbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrackStbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTrackStbBinding>inflateInternal(inflater, R.layout.activity_track_stb, null, false, component);
    }

    /**
     * Use this when the view tree is already inflated from activity_track_stb; it wraps that tree
     * rather than inflating a new one.
     */
    public static ActivityTrackStbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrackStbBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind looks the binding up by layout id and returns a ViewDataBinding; the
        // cast narrows it to this type.
        return (ActivityTrackStbBinding)bind(component, view, R.layout.activity_track_stb);
    }
}

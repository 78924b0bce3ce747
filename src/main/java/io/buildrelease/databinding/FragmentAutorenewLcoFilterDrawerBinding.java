/*
 * Gives typed references to seven views of the fragment_autorenew_lco_filter_drawer layout, plus
 * the static factories that produce or attach a binding for it. Each inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_autorenew_lco_filter_drawer. The
 * component-free overloads forward with DataBindingUtil.getDefaultComponent(). bind wraps an
 * existing view tree instead. FragmentAutorenewLcoFilterDrawerBindingImpl supplies the views to
 * the protected constructor, which stores each one in a final field.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.buildrelease.R;

/**
 * Abstract, so instances come only from the factories below.
 */
public abstract class FragmentAutorenewLcoFilterDrawerBinding extends ViewDataBinding {

    /**
     * Like the other fields, this is final and set once in the constructor. Its value is the view
     * in the slot that R.id.drawer_lco_search_btn maps to.
     */
    @NonNull
    public final MaterialButton drawerLcoSearchBtn;

    @NonNull
    public final MaterialButton drawerResetBtn;

    @NonNull
    public final Button drawerSearchBtn;

    @NonNull
    public final EditText etFilterText;

    @NonNull
    public final LinearLayout llLcoFilter;

    @NonNull
    public final AppCompatSpinner spinnerFilterType;

    @NonNull
    public final AppCompatSpinner spinnerLcoName;

    /**
     * Two parameters share type MaterialButton and two share AppCompatSpinner, so the compiler
     * cannot catch a mixed-up order here.
     */
    protected FragmentAutorenewLcoFilterDrawerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton drawerLcoSearchBtn, MaterialButton drawerResetBtn,
        Button drawerSearchBtn, EditText etFilterText, LinearLayout llLcoFilter,
        AppCompatSpinner spinnerFilterType, AppCompatSpinner spinnerLcoName) {
        // _localFieldCount goes to ViewDataBinding to size its observer tracking; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLcoSearchBtn = drawerLcoSearchBtn;
        this.drawerResetBtn = drawerResetBtn;
        this.drawerSearchBtn = drawerSearchBtn;
        this.etFilterText = etFilterText;
        this.llLcoFilter = llLcoFilter;
        this.spinnerFilterType = spinnerFilterType;
        this.spinnerLcoName = spinnerLcoName;
    }

    @NonNull
    public static FragmentAutorenewLcoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component before forwarding. attachToRoot true adds the tree to root;
        // false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAutorenewLcoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_autorenew_lco_filter_drawer and returns the binding for its
        // root, typed to this class.
        return ViewDataBinding.<FragmentAutorenewLcoFilterDrawerBinding>inflateInternal(inflater, R.layout.fragment_autorenew_lco_filter_drawer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAutorenewLcoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAutorenewLcoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the root view gets no parent layout parameters.
        return ViewDataBinding.<FragmentAutorenewLcoFilterDrawerBinding>inflateInternal(inflater, R.layout.fragment_autorenew_lco_filter_drawer, null, false, component);
    }

    public static FragmentAutorenewLcoFilterDrawerBinding bind(@NonNull View view) {
        // Supplies the default component before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAutorenewLcoFilterDrawerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already-inflated tree by layout id and casts the ViewDataBinding result.
        return (FragmentAutorenewLcoFilterDrawerBinding)bind(component, view, R.layout.fragment_autorenew_lco_filter_drawer);
    }
}

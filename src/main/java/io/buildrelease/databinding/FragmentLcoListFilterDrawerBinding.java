/*
 * Gives typed references to eight views of the fragment_lco_list_filter_drawer layout, plus static
 * factories that create a binding for it or attach one to an existing tree. The component-free
 * inflate and bind overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take a component. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_lco_list_filter_drawer, and bind calls the inherited bind with that id. A
 * subclass passes the looked-up views to the protected constructor, which stores each one in a
 * final field.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.buildrelease.R;

/**
 * Abstract, so a binding is obtained only through these factories.
 */
public abstract class FragmentLcoListFilterDrawerBinding extends ViewDataBinding {

    /**
     * All eight view fields are final and assigned only in the constructor, so a rebind never
     * replaces them.
     */
    @NonNull
    public final MaterialButton drawerFilterSearchBtn;

    @NonNull
    public final MaterialButton drawerResetBtn;

    @NonNull
    public final Button drawerSearchBtn;

    @NonNull
    public final RelativeLayout etContainer;

    @NonNull
    public final EditText etFilterText;

    @NonNull
    public final LinearLayout llSubFilterList;

    @NonNull
    public final AppCompatSpinner spinnerFilterName;

    @NonNull
    public final AppCompatSpinner spinnerFilterType;

    /**
     * The parameter order decides which view lands in which field. The two MaterialButtons and the
     * two AppCompatSpinners share types, so the compiler cannot catch a swap.
     */
    protected FragmentLcoListFilterDrawerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton drawerFilterSearchBtn, MaterialButton drawerResetBtn,
        Button drawerSearchBtn, RelativeLayout etContainer, EditText etFilterText,
        LinearLayout llSubFilterList, AppCompatSpinner spinnerFilterName,
        AppCompatSpinner spinnerFilterType) {
        // ViewDataBinding sizes its observer tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerFilterSearchBtn = drawerFilterSearchBtn;
        this.drawerResetBtn = drawerResetBtn;
        this.drawerSearchBtn = drawerSearchBtn;
        this.etContainer = etContainer;
        this.etFilterText = etFilterText;
        this.llSubFilterList = llSubFilterList;
        this.spinnerFilterName = spinnerFilterName;
        this.spinnerFilterType = spinnerFilterType;
    }

    @NonNull
    public static FragmentLcoListFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards. attachToRoot true adds the tree to root; false
        // only takes root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLcoListFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_lco_list_filter_drawer and returns the binding for its root,
        // typed as this class.
        return ViewDataBinding.<FragmentLcoListFilterDrawerBinding>inflateInternal(inflater, R.layout.fragment_lco_list_filter_drawer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLcoListFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLcoListFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Because there is no parent, the returned root is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentLcoListFilterDrawerBinding>inflateInternal(inflater, R.layout.fragment_lco_list_filter_drawer, null, false, component);
    }

    public static FragmentLcoListFilterDrawerBinding bind(@NonNull View view) {
        // Supplies the default component before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLcoListFilterDrawerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Finds the binding by layout id, then casts the ViewDataBinding result to this type.
        return (FragmentLcoListFilterDrawerBinding)bind(component, view, R.layout.fragment_lco_list_filter_drawer);
    }
}

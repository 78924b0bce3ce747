/*
 * Holds typed references to seven views of the set-top-box tracking filter drawer: a filter-type
 * spinner, a text field, an LCO search button, an LCO filter row with its own spinner, and reset
 * and search buttons. The protected constructor stores each one in a final field, in field-name
 * order, so the references stay fixed after construction.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_trackstb_filter_drawer layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class FragmentTrackstbFilterDrawerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton drawerLcoSearchBtn;

    @NonNull
    public final MaterialButton drawerResetBtn;

    @NonNull
    public final Button drawerSearchBtn;

    @NonNull
    public final EditText etFilterText;

    /**
     * A container for the LCO name spinner and its search button, kept as a field so callers can
     * show or hide that row as a whole.
     */
    @NonNull
    public final LinearLayout llLcoFilter;

    @NonNull
    public final AppCompatSpinner spinnerFilterType;

    @NonNull
    public final AppCompatSpinner spinnerLcoName;

    /**
     * The two MaterialButtons and the two spinners share types, so swapping either pair in a
     * subclass would compile but bind the wrong view. This parameter order must be kept.
     */
    protected FragmentTrackstbFilterDrawerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton drawerLcoSearchBtn, MaterialButton drawerResetBtn,
        Button drawerSearchBtn, EditText etFilterText, LinearLayout llLcoFilter,
        AppCompatSpinner spinnerFilterType, AppCompatSpinner spinnerLcoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLcoSearchBtn = drawerLcoSearchBtn;
        this.drawerResetBtn = drawerResetBtn;
        this.drawerSearchBtn = drawerSearchBtn;
        this.etFilterText = etFilterText;
        this.llLcoFilter = llLcoFilter;
        this.spinnerFilterType = spinnerFilterType;
        this.spinnerLcoName = spinnerLcoName;
    }
}

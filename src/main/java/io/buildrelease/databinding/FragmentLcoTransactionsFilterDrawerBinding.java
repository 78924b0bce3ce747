/*
 * Holds typed references to three views of the transactions filter drawer, a filter-type spinner
 * and a reset and a search button, so callers need no id lookups. The protected constructor stores
 * each view in a final field, in field-name order.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_lco_transactions_filter_drawer layout that the code reads. A
 * subclass supplies each view at construction.
 */
public abstract class FragmentLcoTransactionsFilterDrawerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton drawerResetBtn;

    @NonNull
    public final Button drawerSearchBtn;

    @NonNull
    public final AppCompatSpinner spinnerFilterType;

    /**
     * A subclass must pass the reset button, the search button and the spinner in this order. They
     * come from an Object array by cast, so a wrong slot fails only at run time.
     */
    protected FragmentLcoTransactionsFilterDrawerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton drawerResetBtn, Button drawerSearchBtn,
        AppCompatSpinner spinnerFilterType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerResetBtn = drawerResetBtn;
        this.drawerSearchBtn = drawerSearchBtn;
        this.spinnerFilterType = spinnerFilterType;
    }
}

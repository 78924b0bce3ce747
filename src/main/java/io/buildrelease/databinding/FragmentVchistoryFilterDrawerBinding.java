/*
 * Exposes the filter drawer's three text inputs and two buttons as final fields, so callers reach
 * each view without a lookup by id.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_vchistory_filter_drawer layout that the code reads. A subclass
 * supplies each view at construction.
 */
public abstract class FragmentVchistoryFilterDrawerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton drawerResetBtn;

    @NonNull
    public final Button drawerSearchBtn;

    @NonNull
    public final EditText etAction;

    @NonNull
    public final EditText etActionBy;

    @NonNull
    public final EditText etRemark;

    /**
     * MaterialButton is a Button, so swapping the two button arguments, or any of the three
     * EditText arguments, still compiles. Only the caller keeps each view in its matching
     * parameter.
     */
    protected FragmentVchistoryFilterDrawerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton drawerResetBtn, Button drawerSearchBtn,
        EditText etAction, EditText etActionBy, EditText etRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerResetBtn = drawerResetBtn;
        this.drawerSearchBtn = drawerSearchBtn;
        this.etAction = etAction;
        this.etActionBy = etActionBy;
        this.etRemark = etRemark;
    }
}

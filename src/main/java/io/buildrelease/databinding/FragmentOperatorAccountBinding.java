/*
 * Holds typed references to eight views of the operator account screen: name, code, contact,
 * mobile and balance text views, an add-credits button, a list and a no-data text view. The
 * protected constructor stores each one in a final field, in field-name order, so callers reach
 * the views directly and the references never change.
 */
package io.buildrelease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_operator_account layout that the code reads. A subclass supplies
 * each view at construction.
 */
public abstract class FragmentOperatorAccountBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAddCredits;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvContactPerson;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final TextView tvOperatorBalanceo;

    @NonNull
    public final TextView tvOperatorName;

    /**
     * Six of these parameters are TextViews, so passing two of them in the wrong order would
     * compile and run but fill the wrong fields. A subclass must follow this exact order.
     */
    protected FragmentOperatorAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnAddCredits, TextView noData, RecyclerView rvList,
        TextView tvCode, TextView tvContactPerson, TextView tvMobileNumber,
        TextView tvOperatorBalanceo, TextView tvOperatorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCredits = btnAddCredits;
        this.noData = noData;
        this.rvList = rvList;
        this.tvCode = tvCode;
        this.tvContactPerson = tvContactPerson;
        this.tvMobileNumber = tvMobileNumber;
        this.tvOperatorBalanceo = tvOperatorBalanceo;
        this.tvOperatorName = tvOperatorName;
    }
}

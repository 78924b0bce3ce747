/*
 * Binds the add-credits form layout, whose root is a constraint layout, to the eight view fields
 * of its base binding. The static table sends eight ids to slots 1 to 8 for the library's
 * view-tree walk, and the root fills slot 0. The private constructor casts each slot into the base
 * constructor and keeps the root in a private field. A single dirty bit under the instance lock
 * tracks whether a bind pass is due.
 */
package io.buildrelease.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.buildrelease.R;

/**
 * This layout declares no variables or expressions. The binding only maps views, and a bind pass
 * just clears the dirty flag.
 */
public class FragmentOperatorAddCreditsBindingImpl extends FragmentOperatorAddCreditsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_credit_amount, 1);
        sViewsWithIds.put(R.id.sp_payment_mode, 2);
        sViewsWithIds.put(R.id.sp_bank_name, 3);
        sViewsWithIds.put(R.id.et_cheque_number, 4);
        sViewsWithIds.put(R.id.et_cheque_date, 5);
        sViewsWithIds.put(R.id.et_remarks, 6);
        sViewsWithIds.put(R.id.btn_add_credits, 7);
        // Eight ids in slots 1 to 8 and the root in slot 0 match the count of 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.group_cheque, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOperatorAddCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOperatorAddCreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow base parameter order: 7, 5, 4, 1, 6, 8, 3, 2. For example, et_credit_amount
        // was put at slot 1, so bindings[1] is the fourth view argument and becomes
        // etCreditAmount. sp_payment_mode at slot 2 is the last argument and becomes
        // spPaymentMode, while sp_bank_name at slot 3 becomes spBankName.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            );
        // The root is a ConstraintLayout here, unlike the linear-layout roots of the filter
        // drawers, so this cast must match the layout's root element.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all fields are set, so the rebind it requests runs on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is narrowed to the one bit this layout uses. Any
                // nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate and only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

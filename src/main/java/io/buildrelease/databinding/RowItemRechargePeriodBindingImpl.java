/*
 * Concrete binding for the recharge period row that resolves its views but declares no variables
 * and writes no values. A static table maps twenty resource ids to slots 1 to 20 of a 21-slot
 * array, and the root takes slot 0. The constructor passes the slots to the parent in its
 * parameter order. The dirty-flag methods request a bind as usual, but executeBindings only clears
 * the flag.
 */
package io.buildrelease.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowItemRechargePeriodBindingImpl extends RowItemRechargePeriodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to slots. For example, R.id.tv_mrp goes to slot 20, which the
        // constructor passes in the parent's tvMrp position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout3, 1);
        sViewsWithIds.put(io.buildrelease.R.id.tv_name, 2);
        sViewsWithIds.put(io.buildrelease.R.id.tv_isRefundable, 3);
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout4, 4);
        sViewsWithIds.put(io.buildrelease.R.id.tv_price_heading, 5);
        sViewsWithIds.put(io.buildrelease.R.id.tv_price, 6);
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout5, 7);
        sViewsWithIds.put(io.buildrelease.R.id.tv_ncf_heading, 8);
        sViewsWithIds.put(io.buildrelease.R.id.tv_ncf, 9);
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout6, 10);
        sViewsWithIds.put(io.buildrelease.R.id.tv_tax_heading, 11);
        sViewsWithIds.put(io.buildrelease.R.id.tv_tax, 12);
        sViewsWithIds.put(io.buildrelease.R.id.view_border, 13);
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout7, 14);
        sViewsWithIds.put(io.buildrelease.R.id.tv_total_heading, 15);
        sViewsWithIds.put(io.buildrelease.R.id.tv_total, 16);
        sViewsWithIds.put(io.buildrelease.R.id.view_border2, 17);
        sViewsWithIds.put(io.buildrelease.R.id.linearLayout8, 18);
        sViewsWithIds.put(io.buildrelease.R.id.tv_mrp_heading, 19);
        sViewsWithIds.put(io.buildrelease.R.id.tv_mrp, 20);
    }

    public RowItemRechargePeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RowItemRechargePeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Listed in the parent's parameter order, not by slot. bindings[0] becomes
        // commandLogContainer, and the two border views come from slots 13 and 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            );
        // The root is the only view found by tag, so only its tag is cleared.
        this.commandLogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because a full refresh is the only change this binding
                // tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire bind, which makes hasPendingBindings false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

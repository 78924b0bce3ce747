/*
 * Binds the set-top-box tracking filter drawer, whose root is a linear layout, to the seven view
 * fields of its base binding. The static table maps seven ids to slots 1 to 7 for the library's
 * view-tree walk, and the root takes slot 0. The private constructor casts each slot into the base
 * constructor in field-name order. A single dirty bit under the instance lock records whether a
 * bind pass is still due.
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
public class FragmentTrackstbFilterDrawerBindingImpl extends FragmentTrackstbFilterDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_filter_type, 1);
        sViewsWithIds.put(R.id.et_filter_text, 2);
        sViewsWithIds.put(R.id.drawer_lco_search_btn, 3);
        sViewsWithIds.put(R.id.ll_lco_filter, 4);
        sViewsWithIds.put(R.id.spinner_lco_name, 5);
        sViewsWithIds.put(R.id.drawer_reset_btn, 6);
        // Seven ids in slots 1 to 7 plus the root in slot 0 give the count of 8 given to
        // mapBindings.
        sViewsWithIds.put(R.id.drawer_search_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTrackstbFilterDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrackstbFilterDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3, 6, 7, 2, 4, 1, 5 to match the base parameters. For example,
        // spinner_lco_name at slot 5 is the last argument and becomes spinnerLcoName, and
        // spinner_filter_type at slot 1 becomes spinnerFilterType. drawer_lco_search_btn at slot 3
        // and drawer_reset_btn at slot 6 are both MaterialButtons, so a swapped index would not
        // fail.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the bind pass it schedules starts only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout. hasPendingBindings stays true until
                // executeBindings writes zero.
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
        // Accepts and ignores every id, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag under the same lock as invalidateAll, since no values
            // are bound into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

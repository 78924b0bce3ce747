/*
 * Concrete binding for fragment_autorenew_lco_filter_drawer. mapBindings fills an eight-slot array
 * from sViewsWithIds, with slot 0 as the root. The private constructor casts slots 1 to 7 into the
 * parent's fields and keeps the root LinearLayout as mboundView0. Nothing is observed and no
 * variables are stored, so the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package io.buildrelease.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.buildrelease.R;

public class FragmentAutorenewLcoFilterDrawerBindingImpl extends FragmentAutorenewLcoFilterDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots. For example, R.id.spinner_filter_type maps to 1, so bindings[1]
        // becomes spinnerFilterType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_filter_type, 1);
        sViewsWithIds.put(R.id.et_filter_text, 2);
        sViewsWithIds.put(R.id.drawer_lco_search_btn, 3);
        sViewsWithIds.put(R.id.ll_lco_filter, 4);
        sViewsWithIds.put(R.id.spinner_lco_name, 5);
        sViewsWithIds.put(R.id.drawer_reset_btn, 6);
        sViewsWithIds.put(R.id.drawer_search_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAutorenewLcoFilterDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root slot plus the seven ids, up to slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAutorenewLcoFilterDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump: 3, 6, 7, 2, 4, 1,
        // 5. A view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            );
        // The root is held only in this class and is not exposed by the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps mDirtyFlags consistent between invalidating and executing
                // threads.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are set; clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

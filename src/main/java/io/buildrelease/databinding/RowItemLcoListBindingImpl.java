/*
 * Concrete binding for the LCO list row that only resolves views; it declares no variables and
 * writes nothing to them. A static table maps each view's resource id to a slot in a 15-slot
 * array, with slot 0 holding the root. The constructor hands the slots to the parent's fields in
 * its parameter order. The dirty-flag methods follow the usual request-and-bind cycle, but
 * executeBindings only clears the flag.
 */
package io.buildrelease.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowItemLcoListBindingImpl extends RowItemLcoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to slots. For example, R.id.tv_name goes to slot 3, which the
        // constructor passes in the parent's tvName position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.buildrelease.R.id.arrow, 1);
        sViewsWithIds.put(io.buildrelease.R.id.tv_name_heading, 2);
        sViewsWithIds.put(io.buildrelease.R.id.tv_name, 3);
        sViewsWithIds.put(io.buildrelease.R.id.tv_code_heading, 4);
        sViewsWithIds.put(io.buildrelease.R.id.tv_code, 5);
        sViewsWithIds.put(io.buildrelease.R.id.tv_distributor_heading, 6);
        sViewsWithIds.put(io.buildrelease.R.id.tv_distributor, 7);
        sViewsWithIds.put(io.buildrelease.R.id.tv_regional_office_heading, 8);
        sViewsWithIds.put(io.buildrelease.R.id.tv_regional_office, 9);
        sViewsWithIds.put(io.buildrelease.R.id.tv_address_heading, 10);
        sViewsWithIds.put(io.buildrelease.R.id.tv_address, 11);
        sViewsWithIds.put(io.buildrelease.R.id.tv_contact_person_heading, 12);
        sViewsWithIds.put(io.buildrelease.R.id.tv_contact_person, 13);
        sViewsWithIds.put(io.buildrelease.R.id.guideline, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowItemLcoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 and the fourteen ids mapped to 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowItemLcoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in the parent's parameter order, not by index; bindings[1] is arrow and
        // bindings[14] is guideline.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because a refresh is the only kind of change here.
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
        // Returns true for every id and stores nothing, since the layout declares no variables.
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
        // There is nothing to write, so clearing the flag is all a bind does; hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

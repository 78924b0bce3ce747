/*
 * Binds the list-screen layout, whose root is a drawer layout, to the seven view fields of its
 * base binding. The static table assigns six ids to array slots 1 to 6, and the library's tree
 * walk fills those slots plus slot 0 for the root. The private constructor then casts each slot
 * into the base constructor. A single dirty bit under the instance lock tracks whether a bind pass
 * is due.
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
public class ActivityLcolistBindingImpl extends ActivityLcolistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_vc_history, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.no_data_group, 4);
        sViewsWithIds.put(R.id.fl_fragment_host, 5);
        // Six ids fill slots 1 to 6 and the root takes slot 0, which is why mapBindings is told to
        // expect 7 views.
        sViewsWithIds.put(R.id.nav_view, 6);
    }

    public ActivityLcolistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLcolistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base parameter. For example, btn_reset was
        // put at slot 3, so bindings[3] becomes btnReset, and the root at slot 0 becomes
        // drawerLayout. Because the root is itself a public field, no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root's tag is cleared through drawerLayout, since that field is the root. setRootTag
        // then attaches this binding to the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Called after all fields and tags are set, so the requested bind pass runs against a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set and is reset here to the single bit this
                // layout uses. Any nonzero value means a pass is pending.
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
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

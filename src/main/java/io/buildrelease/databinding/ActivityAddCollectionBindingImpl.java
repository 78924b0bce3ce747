/*
 * Implements the activity_add_collection binding for a layout with no variables or observable
 * fields, so all its real work happens at construction. A static table pairs each view id with a
 * slot. mapBindings walks the root's tree once and fills a 29-slot array, with slot 0 holding the
 * root. The constructor then casts each slot into the parent's fields. The dirty-flag methods
 * follow the ViewDataBinding rebind protocol, but executeBindings has nothing to update and only
 * clears the flag.
 */
package io.buildrelease.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import io.buildrelease.R;

public class ActivityAddCollectionBindingImpl extends ActivityAddCollectionBinding  {

    /**
     * The layout has no include tags, so there are no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must stay consistent with the 29 passed to mapBindings and with the
        // indices cast in the constructor; a new view with an id needs a matching slot in all
        // three places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.et_credit_amount, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.et_bad_debt_amt, 4);
        sViewsWithIds.put(R.id.et_bad_debt_rmk, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.chip_months, 7);
        sViewsWithIds.put(R.id.et_cheque_number, 8);
        sViewsWithIds.put(R.id.et_cheque_date, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.sp_payment_mode, 11);
        sViewsWithIds.put(R.id.relativeLayout2, 12);
        sViewsWithIds.put(R.id.sp_bank_name, 13);
        sViewsWithIds.put(R.id.tv_credit_amount_title, 14);
        sViewsWithIds.put(R.id.tv_payment_mode_title, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.tv_remarks_title, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.tv_bank_title, 19);
        sViewsWithIds.put(R.id.textView5, 20);
        sViewsWithIds.put(R.id.tv_cheque_no_title, 21);
        sViewsWithIds.put(R.id.textView6, 22);
        sViewsWithIds.put(R.id.textView8, 23);
        sViewsWithIds.put(R.id.tv_cheque_date_title, 24);
        sViewsWithIds.put(R.id.textView7, 25);
        sViewsWithIds.put(R.id.group_cheque, 26);
        sViewsWithIds.put(R.id.page_title, 27);
        sViewsWithIds.put(R.id.btn_add_credits, 28);
    }

    public ActivityAddCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the 28 mapped ids plus slot 0 for the root, which needs no entry in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAddCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // view parameter, btnAddCredits, takes slot 28, and svMainContent takes slot 0.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[28]
            , (ChipGroup) bindings[7]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[6]
            , (Group) bindings[26]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[27]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (AppCompatSpinner) bindings[13]
            , (AppCompatSpinner) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            );
        // Clears the root's plain tag before setRootTag registers this binding on the root view.
        this.svMainContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track separately.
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
        // The layout declares no variables, so the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that hasPendingBindings reads, so it reports
            // false once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

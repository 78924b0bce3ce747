/*
 * Binds one dashboard report entry (a DataBean) onto a row made of a LinearLayout root, a
 * RelativeLayout for payment details and seven text views. The constructor collects nine views by
 * index and passes seven of them to the parent. It then clears their tags and marks everything
 * dirty. setModel, or setVariable with id 1, stores the bean and sets bit 0x1; invalidateAll sets
 * bit 0x2, and both request a rebind. executeBindings later takes and clears the flags under the
 * object lock, reads the bean, puts "---" in place of empty text fields and writes every view in
 * one pass.
 */
package io.buildrelease.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowItemDashboardReportsBindingImpl extends RowItemDashboardReportsBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view is found through its binding tag and given a slot by index rather than
     * by resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the container whose visibility follows whether both payment detail strings are
     * present.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public RowItemDashboardReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, indexes 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowItemDashboardReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each slot is passed by position, so the
        // order must match the parent constructor's parameters. All seven are TextViews, so a
        // swapped index puts text in the wrong view without any cast failure.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that were used to locate views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCreatedat.setTag(null);
        this.tvCreatedby.setTag(null);
        this.tvReceiptnumber.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSmartcardNo.setTag(null);
        this.tvStbNo.setTag(null);
        // Links the root view back to this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first full bind even with no model. Trace with model null: createdBy stays 0
        // and shows "0", totalAmount stays 0.0 and shows "0.0", the other texts are null and the
        // payment container is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full refresh; together with the model bit 0x1 it makes up
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a DataBean; null is
            // accepted.
            setModel((io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse.DataBean Model) {
        // The reference is stored before the flag is raised, so the next bind reads the new bean.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setModel that arrives during binding
        // raises a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRemark = null;
        java.lang.String modelRecieptNo = null;
        int modelCreatedBy = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelTotalAmount = null;
        io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse.DataBean.PaymentDetailsBean modelPaymentDetails = null;
        java.lang.String modelCreatedAt = null;
        java.lang.String modelPaymentDetailsStbno = null;
        double modelTotalAmount = 0.0;
        java.lang.String modelPaymentDetailsSmartcardno = null;
        // The model is read once into a local, so a concurrent setModel cannot change it mid-pass.
        io.buildrelease.models.dashboardReports.DashboardReportsDetailsResponse.DataBean model = mModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelCreatedBy = null;
        boolean modelRemarkEmpty = false;
        boolean tvRecieptNoEmpty = false;
        boolean tvSmartCardEmpty = false;
        boolean tvSatelliteEmpty = false;
        boolean modelCreatedAtEmpty = false;
        int modelPaymentDetailsVisibility = 0;
        java.lang.String modelRemarkText = null;
        java.lang.String modelRecieptNoText = null;
        java.lang.String modelCreatedAtText = null;
        java.lang.String modelPaymentDetailsStbnoText = null;
        java.lang.String modelPaymentDetailsSmartcardnoText = null;

        // 0x3 covers both the model bit and the full-refresh bit, so either one triggers the whole
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every field keeps its default: null strings, 0 and 0.0.
                if (model != null) {
                    // read model.remark
                    modelRemark = model.getRemark();
                    // read model.recieptNo
                    modelRecieptNo = model.getRecieptNo();
                    // read model.createdBy
                    modelCreatedBy = model.getCreatedBy();
                    // read model.paymentDetails
                    modelPaymentDetails = model.getPaymentDetails();
                    // read model.totalAmount
                    modelTotalAmount = model.getTotalAmount();
                    // read model.createdAt
                    modelCreatedAt = model.getCreatedAt();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Only the exact empty string counts as empty; a string of spaces is shown as is.
                if(modelRemark != null) {
                    // read model.remark.empty
                    modelRemarkEmpty = modelRemark.equals("");
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRecieptNo != null) {
                    // read model.recieptNo.empty
                    tvRecieptNoEmpty = modelRecieptNo.equals("");
                }
            }


                // read Integer.toString(model.createdBy)
                androidXDatabindingViewDataBindingSafeUnboxModelCreatedBy = java.lang.Integer.toString(modelCreatedBy);


                // read Double.toString(model.totalAmount)
                androidXDatabindingViewDataBindingSafeUnboxModelTotalAmount = java.lang.Double.toString(modelTotalAmount);

                // A null paymentDetails leaves both stbno and smartcardno null, which hides the
                // payment container below.
                if (modelPaymentDetails != null) {
                    // read model.paymentDetails.stbno
                    modelPaymentDetailsStbno = modelPaymentDetails.getStbno();
                    // read model.paymentDetails.smartcardno
                    modelPaymentDetailsSmartcardno = modelPaymentDetails.getSmartcardno();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCreatedAt != null) {
                    // read model.createdAt.empty
                    modelCreatedAtEmpty = modelCreatedAt.equals("");
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPaymentDetailsStbno != null) {
                    // read model.paymentDetails.stbno.empty
                    tvSatelliteEmpty = modelPaymentDetailsStbno.equals("");
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPaymentDetailsSmartcardno != null) {
                    // read model.paymentDetails.smartcardno.empty
                    tvSmartCardEmpty = modelPaymentDetailsSmartcardno.equals("");
                }
            }
                // read model.paymentDetails.stbno != null && model.paymentDetails.smartcardno != null ? View.VISIBLE : View.GONE
                modelPaymentDetailsVisibility = ((modelPaymentDetailsStbno != null) && (modelPaymentDetailsSmartcardno != null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read model.recieptNo.empty ? "---" : model.recieptNo
                modelRecieptNoText = (tvRecieptNoEmpty) ? "---" : modelRecieptNo;
                // read model.paymentDetails.stbno.empty ? "---" : model.paymentDetails.stbno
                modelPaymentDetailsStbnoText = (tvSatelliteEmpty) ? "---" : modelPaymentDetailsStbno;
                // read model.paymentDetails.smartcardno.empty ? "---" : model.paymentDetails.smartcardno
                modelPaymentDetailsSmartcardnoText = (tvSmartCardEmpty) ? "---" : modelPaymentDetailsSmartcardno;
                // read model.remark.empty ? "---" : model.remark
                modelRemarkText = (modelRemarkEmpty) ? "---" : modelRemark;
                // read model.createdAt.empty ? "---" : CommonUtils.fullDateFormat(model.createdAt)
                modelCreatedAtText = (modelCreatedAtEmpty) ? "---" : io.buildrelease.Utility.CommonUtils.fullDateFormat(modelCreatedAt);
        }
        // All eight views are written together whenever either bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(modelPaymentDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, androidXDatabindingViewDataBindingSafeUnboxModelTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedat, modelCreatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedby, androidXDatabindingViewDataBindingSafeUnboxModelCreatedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiptnumber, modelRecieptNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, modelRemarkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartcardNo, modelPaymentDetailsSmartcardnoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStbNo, modelPaymentDetailsStbnoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

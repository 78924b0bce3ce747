/*
 * Gives typed references to fourteen views of the dialog_renew_extended layout, plus static
 * factories that inflate that layout or wrap an existing tree of it. The inflate overloads without
 * a component add DataBindingUtil.getDefaultComponent() and forward to the overloads that take
 * one. Those call ViewDataBinding.inflateInternal with R.layout.dialog_renew_extended. The root
 * LinearLayout is not one of these fields; DialogRenewExtendedBindingImpl keeps it privately. The
 * subclass fills every field once through the protected constructor before any caller sees the
 * binding.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.buildrelease.R;

/**
 * Abstract, so instances come only from the static factories, which return
 * DialogRenewExtendedBindingImpl.
 */
public abstract class DialogRenewExtendedBinding extends ViewDataBinding {

    /**
     * The fourteen view fields are final and are assigned only in the constructor, so they stay
     * the same for the life of the binding.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final MaterialButton btnDismiss;

    @NonNull
    public final EditText etRemarks;

    @NonNull
    public final Group group;

    @NonNull
    public final Spinner spinnerAction;

    @NonNull
    public final LinearLayout spinnerContainer1;

    @NonNull
    public final LinearLayout spinnerContainer2;

    @NonNull
    public final Spinner spinnerDayOfMonth;

    @NonNull
    public final Switch switchExtend;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvRemarksTitle;

    @NonNull
    public final TextView tvRequired;

    /**
     * The parameter order must match the subclass's call; two arguments of the same type swapped,
     * such as the two Spinners or five TextViews, would compile and bind the wrong views.
     */
    protected DialogRenewExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirm, MaterialButton btnDismiss, EditText etRemarks, Group group,
        Spinner spinnerAction, LinearLayout spinnerContainer1, LinearLayout spinnerContainer2,
        Spinner spinnerDayOfMonth, Switch switchExtend, TextView textView10, TextView textView11,
        TextView tvDialogTitle, TextView tvRemarksTitle, TextView tvRequired) {
        // Passes _localFieldCount up so ViewDataBinding can size its observer slots; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.etRemarks = etRemarks;
        this.group = group;
        this.spinnerAction = spinnerAction;
        this.spinnerContainer1 = spinnerContainer1;
        this.spinnerContainer2 = spinnerContainer2;
        this.spinnerDayOfMonth = spinnerDayOfMonth;
        this.switchExtend = switchExtend;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.tvDialogTitle = tvDialogTitle;
        this.tvRemarksTitle = tvRemarksTitle;
        this.tvRequired = tvRequired;
    }

    @NonNull
    public static DialogRenewExtendedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards. attachToRoot decides whether the inflated tree
        // joins root or only borrows its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenewExtendedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_renew_extended and returns the binding for the
        // new root, cast to this type.
        return ViewDataBinding.<DialogRenewExtendedBinding>inflateInternal(inflater, R.layout.dialog_renew_extended, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRenewExtendedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the two-argument overload passes null and false, so the
        // result is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRenewExtendedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout parameters are applied to the new root view.
        return ViewDataBinding.<DialogRenewExtendedBinding>inflateInternal(inflater, R.layout.dialog_renew_extended, null, false, component);
    }

    public static DialogRenewExtendedBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated; it creates no views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRenewExtendedBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the layout id and casts the ViewDataBinding result to this type.
        return (DialogRenewExtendedBinding)bind(component, view, R.layout.dialog_renew_extended);
    }
}

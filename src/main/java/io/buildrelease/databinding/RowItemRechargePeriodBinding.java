/*
 * Abstract holder for the row_item_recharge_period layout. It exposes twenty-one views: the root
 * ConstraintLayout, six LinearLayout rows, twelve text views and two plain border views. Static
 * inflate methods build the layout and return its binding, and bind attaches to a view that is
 * already inflated. Overloads without a component use DataBindingUtil's default one and forward to
 * the deprecated forms that take a component and pass the layout resource on.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowItemRechargePeriodBinding extends ViewDataBinding {
  /**
   * The layout's root, so it is the same view as the binding's root.
   */
  @NonNull public final ConstraintLayout commandLogContainer;

  @NonNull public final LinearLayout linearLayout3;

  @NonNull public final LinearLayout linearLayout4;

  @NonNull public final LinearLayout linearLayout5;

  @NonNull public final LinearLayout linearLayout6;

  @NonNull public final LinearLayout linearLayout7;

  @NonNull public final LinearLayout linearLayout8;

  /**
   * Lone text view at the top of the row with the name, holding the refundable marker text; it has
   * no paired heading field.
   */
  @NonNull public final TextView tvIsRefundable;

  @NonNull public final TextView tvMrp;

  @NonNull public final TextView tvMrpHeading;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvNcf;

  @NonNull public final TextView tvNcfHeading;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPriceHeading;

  @NonNull public final TextView tvTax;

  @NonNull public final TextView tvTaxHeading;

  @NonNull public final TextView tvTotal;

  @NonNull public final TextView tvTotalHeading;

  /**
   * Plain View rather than a TextView; in the layout it sits after the tax row.
   */
  @NonNull public final View viewBorder;

  /**
   * Plain View placed after the total row.
   */
  @NonNull public final View viewBorder2;

  /**
   * Only subclasses call this, with views already resolved and cast. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields tracked.
   */
  protected RowItemRechargePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout commandLogContainer, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, TextView tvIsRefundable, TextView tvMrp, TextView tvMrpHeading,
      TextView tvName, TextView tvNcf, TextView tvNcfHeading, TextView tvPrice,
      TextView tvPriceHeading, TextView tvTax, TextView tvTaxHeading, TextView tvTotal,
      TextView tvTotalHeading, View viewBorder, View viewBorder2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandLogContainer = commandLogContainer;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.tvIsRefundable = tvIsRefundable;
    this.tvMrp = tvMrp;
    this.tvMrpHeading = tvMrpHeading;
    this.tvName = tvName;
    this.tvNcf = tvNcf;
    this.tvNcfHeading = tvNcfHeading;
    this.tvPrice = tvPrice;
    this.tvPriceHeading = tvPriceHeading;
    this.tvTax = tvTax;
    this.tvTaxHeading = tvTaxHeading;
    this.tvTotal = tvTotal;
    this.tvTotalHeading = tvTotalHeading;
    this.viewBorder = viewBorder;
    this.viewBorder2 = viewBorder2;
  }

  @NonNull
  public static RowItemRechargePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemRechargePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. The cast relies on the layout
    // being tied to this binding type.
    return (RowItemRechargePeriodBinding)ViewDataBinding.<RowItemRechargePeriodBinding>inflateInternal(inflater, io.buildrelease.R.layout.row_item_recharge_period, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemRechargePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemRechargePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row stays detached and layout params that need a parent are not
    // resolved.
    return (RowItemRechargePeriodBinding)ViewDataBinding.<RowItemRechargePeriodBinding>inflateInternal(inflater, io.buildrelease.R.layout.row_item_recharge_period, null, false, component);
  }

  public static RowItemRechargePeriodBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemRechargePeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_item_recharge_period layout.
    return (RowItemRechargePeriodBinding)bind(component, view, io.buildrelease.R.layout.row_item_recharge_period);
  }
}

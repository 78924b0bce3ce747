/*
 * Abstract holder for the row_item_lco_list layout. It exposes fourteen views as final fields: an
 * arrow image, a guideline and twelve text views paired as heading and value. It also offers
 * static ways to obtain an instance. The inflate overloads build the layout and its binding
 * together, while bind attaches to a view that has already been inflated. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated forms that
 * take one.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowItemLcoListBinding extends ViewDataBinding {
  @NonNull public final ImageView arrow;

  @NonNull public final Guideline guideline;

  @NonNull public final TextView tvAddress;

  @NonNull public final TextView tvAddressHeading;

  @NonNull public final TextView tvCode;

  @NonNull public final TextView tvCodeHeading;

  @NonNull public final TextView tvContactPerson;

  @NonNull public final TextView tvContactPersonHeading;

  @NonNull public final TextView tvDistributor;

  @NonNull public final TextView tvDistributorHeading;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvNameHeading;

  @NonNull public final TextView tvRegionalOffice;

  @NonNull public final TextView tvRegionalOfficeHeading;

  /**
   * Only subclasses call this, passing views they have already resolved. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it will track.
   */
  protected RowItemLcoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, Guideline guideline, TextView tvAddress, TextView tvAddressHeading,
      TextView tvCode, TextView tvCodeHeading, TextView tvContactPerson,
      TextView tvContactPersonHeading, TextView tvDistributor, TextView tvDistributorHeading,
      TextView tvName, TextView tvNameHeading, TextView tvRegionalOffice,
      TextView tvRegionalOfficeHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.guideline = guideline;
    this.tvAddress = tvAddress;
    this.tvAddressHeading = tvAddressHeading;
    this.tvCode = tvCode;
    this.tvCodeHeading = tvCodeHeading;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPersonHeading = tvContactPersonHeading;
    this.tvDistributor = tvDistributor;
    this.tvDistributorHeading = tvDistributorHeading;
    this.tvName = tvName;
    this.tvNameHeading = tvNameHeading;
    this.tvRegionalOffice = tvRegionalOffice;
    this.tvRegionalOfficeHeading = tvRegionalOfficeHeading;
  }

  @NonNull
  public static RowItemLcoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemLcoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. The cast relies on the layout resource
    // being tied to this binding type.
    return (RowItemLcoListBinding)ViewDataBinding.<RowItemLcoListBinding>inflateInternal(inflater, io.buildrelease.R.layout.row_item_lco_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemLcoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemLcoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and layout params that need a parent are not
    // resolved.
    return (RowItemLcoListBinding)ViewDataBinding.<RowItemLcoListBinding>inflateInternal(inflater, io.buildrelease.R.layout.row_item_lco_list, null, false, component);
  }

  public static RowItemLcoListBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemLcoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated row_item_lco_list layout.
    return (RowItemLcoListBinding)bind(component, view, io.buildrelease.R.layout.row_item_lco_list);
  }
}

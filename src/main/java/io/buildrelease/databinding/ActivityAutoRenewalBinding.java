/*
 * Holds typed references to the six id-bearing views of activity_auto_renewal: a DrawerLayout, a
 * ConstraintLayout, an app bar with its toolbar, a FrameLayout and a NavigationView. The static
 * inflate and bind methods pass the layout resource to ViewDataBinding, and the concrete subclass
 * finds each view once and hands it to the protected constructor.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import io.buildrelease.R;

public abstract class ActivityAutoRenewalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The root view of the layout, filled from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentBackStackFrameLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order must match the casts in ActivityAutoRenewalBindingImpl one for one, or
   * views land in the wrong fields or fail their casts.
   */
  protected ActivityAutoRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayout, DrawerLayout drawerLayout,
      FrameLayout fragmentBackStackFrameLayout, NavigationView navView, Toolbar toolbar) {
    // _localFieldCount is 0 because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentBackStackFrameLayout = fragmentBackStackFrameLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAutoRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return ViewDataBinding.<ActivityAutoRenewalBinding>inflateInternal(inflater, R.layout.activity_auto_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach binding.getRoot(), for example with
    // setContentView.
    return ViewDataBinding.<ActivityAutoRenewalBinding>inflateInternal(inflater, R.layout.activity_auto_renewal, null, false, component);
  }

  public static ActivityAutoRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_auto_renewal, because the result is cast to this type.
    return (ActivityAutoRenewalBinding)bind(component, view, R.layout.activity_auto_renewal);
  }
}

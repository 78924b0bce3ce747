/*
 * Gives typed, final references to the id-bearing views of the activity_add_collection layout:
 * amount, bad-debt and cheque inputs, payment-mode and bank spinners, a month chip group, labels
 * and containers. Callers obtain an instance through the static inflate or bind methods, which
 * hand the layout resource to ViewDataBinding. The concrete ActivityAddCollectionBindingImpl then
 * finds each view once and passes it to the protected constructor, so callers read the fields
 * directly instead of looking views up. Overloads without a component argument use the default
 * component from DataBindingUtil.
 */
package io.buildrelease.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import io.buildrelease.R;

public abstract class ActivityAddCollectionBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once, in the constructor, and is marked non-null because every
   * view listed here has an id in the layout and is found when the binding is built.
   */
  @NonNull
  public final MaterialButton btnAddCredits;

  @NonNull
  public final ChipGroup chipMonths;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etBadDebtAmt;

  @NonNull
  public final EditText etBadDebtRmk;

  @NonNull
  public final EditText etChequeDate;

  @NonNull
  public final EditText etChequeNumber;

  @NonNull
  public final EditText etCreditAmount;

  @NonNull
  public final FrameLayout frame;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * at once.
   */
  @NonNull
  public final Group groupCheque;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final AppCompatSpinner spBankName;

  @NonNull
  public final AppCompatSpinner spPaymentMode;

  /**
   * This is the layout's root view, filled from slot 0 of the subclass's bindings array, whatever
   * its sv prefix suggests.
   */
  @NonNull
  public final ConstraintLayout svMainContent;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvChequeDateTitle;

  @NonNull
  public final TextView tvChequeNoTitle;

  @NonNull
  public final TextView tvCreditAmountTitle;

  @NonNull
  public final TextView tvPaymentModeTitle;

  @NonNull
  public final TextView tvRemarksTitle;

  /**
   * The parameter order is fixed and must match the casts in the subclass constructor one for one;
   * if one side is reordered without the other, views land in the wrong fields or the casts fail
   * at runtime.
   */
  protected ActivityAddCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddCredits, ChipGroup chipMonths, LinearLayout container,
      EditText etBadDebtAmt, EditText etBadDebtRmk, EditText etChequeDate, EditText etChequeNumber,
      EditText etCreditAmount, FrameLayout frame, Group groupCheque, LinearLayout linearLayout,
      TextView pageTitle, RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      AppCompatSpinner spBankName, AppCompatSpinner spPaymentMode,
      ConstraintLayout svMainContent, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView tvBankTitle,
      TextView tvChequeDateTitle, TextView tvChequeNoTitle, TextView tvCreditAmountTitle,
      TextView tvPaymentModeTitle, TextView tvRemarksTitle) {
    // _localFieldCount is the number of observable fields the binding tracks, which is 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCredits = btnAddCredits;
    this.chipMonths = chipMonths;
    this.container = container;
    this.etBadDebtAmt = etBadDebtAmt;
    this.etBadDebtRmk = etBadDebtRmk;
    this.etChequeDate = etChequeDate;
    this.etChequeNumber = etChequeNumber;
    this.etCreditAmount = etCreditAmount;
    this.frame = frame;
    this.groupCheque = groupCheque;
    this.linearLayout = linearLayout;
    this.pageTitle = pageTitle;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.spBankName = spBankName;
    this.spPaymentMode = spPaymentMode;
    this.svMainContent = svMainContent;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvBankTitle = tvBankTitle;
    this.tvChequeDateTitle = tvChequeDateTitle;
    this.tvChequeNoTitle = tvChequeNoTitle;
    this.tvCreditAmountTitle = tvCreditAmountTitle;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
    this.tvRemarksTitle = tvRemarksTitle;
  }

  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddCollectionBinding>inflateInternal(inflater, R.layout.activity_add_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityAddCollectionBinding>inflateInternal(inflater, R.layout.activity_add_collection, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_add_collection, because the result
   * is cast to this type.
   */
  public static ActivityAddCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (ActivityAddCollectionBinding)bind(component, view, R.layout.activity_add_collection);
  }
}

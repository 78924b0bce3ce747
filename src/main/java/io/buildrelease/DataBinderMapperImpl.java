/*
 * Turns an inflated layout's root view into its typed binding object, and turns a binding tag back
 * into a layout resource id. getDataBinder translates the R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 27. It then switches on that number and
 * checks the root view's tag against the one string that layout accepts before calling the
 * constructor. getLayoutId runs the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. The tables are
 * static and filled once, so every instance reads the same data.
 */
package io.buildrelease;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.buildrelease.databinding.ActivityAddCollectionBindingImpl;
import io.buildrelease.databinding.ActivityAutoRenewalBindingImpl;
import io.buildrelease.databinding.ActivityCollectionsListBindingImpl;
import io.buildrelease.databinding.ActivityDashBoardReportsDetailBindingImpl;
import io.buildrelease.databinding.ActivityLcolistBindingImpl;
import io.buildrelease.databinding.ActivitySplashBindingImpl;
import io.buildrelease.databinding.ActivityTrackStbBindingImpl;
import io.buildrelease.databinding.DialogRenewExtendedBindingImpl;
import io.buildrelease.databinding.FragmentAutorenewLcoFilterDrawerBindingImpl;
import io.buildrelease.databinding.FragmentLcoListFilterDrawerBindingImpl;
import io.buildrelease.databinding.FragmentLcoTransactionsFilterDrawerBindingImpl;
import io.buildrelease.databinding.FragmentOperatorAccountBindingImpl;
import io.buildrelease.databinding.FragmentOperatorAddCreditsBindingImpl;
import io.buildrelease.databinding.FragmentTrackstbFilterDrawerBindingImpl;
import io.buildrelease.databinding.FragmentVcHistoryListBindingImpl;
import io.buildrelease.databinding.FragmentVchistoryFilterDrawerBindingImpl;
import io.buildrelease.databinding.FragmentVchistorydataBindingImpl;
import io.buildrelease.databinding.LayoutClientDetailsCustomRowItemBindingImpl;
import io.buildrelease.databinding.LayoutClientDetailsRowItemBindingImpl;
import io.buildrelease.databinding.LayoutLcoTransactionsRowItemBindingImpl;
import io.buildrelease.databinding.LayoutVcHistoryBottomDialogBindingImpl;
import io.buildrelease.databinding.LayoutVcHistoryListRowItemBindingImpl;
import io.buildrelease.databinding.LayoutVchistorydataRowItemBindingImpl;
import io.buildrelease.databinding.RowItemDashboardReportsBindingImpl;
import io.buildrelease.databinding.RowItemLcoListBindingImpl;
import io.buildrelease.databinding.RowItemRechargePeriodBindingImpl;
import io.buildrelease.databinding.RowItemVcHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Knows exactly the 27 layouts listed in both lookup tables. For any other layout id,
 * getDataBinder gives null and getLayoutId gives 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used only as switch labels in getDataBinder. They run from 1 to 27 with
   * no gaps. None may be 0, because SparseIntArray.get returns 0 for a key never put, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDCOLLECTION = 1;

  private static final int LAYOUT_ACTIVITYAUTORENEWAL = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSLIST = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARDREPORTSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLCOLIST = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTRACKSTB = 7;

  private static final int LAYOUT_DIALOGRENEWEXTENDED = 8;

  private static final int LAYOUT_FRAGMENTAUTORENEWLCOFILTERDRAWER = 9;

  private static final int LAYOUT_FRAGMENTLCOLISTFILTERDRAWER = 10;

  private static final int LAYOUT_FRAGMENTLCOTRANSACTIONSFILTERDRAWER = 11;

  private static final int LAYOUT_FRAGMENTOPERATORACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTOPERATORADDCREDITS = 13;

  private static final int LAYOUT_FRAGMENTTRACKSTBFILTERDRAWER = 14;

  private static final int LAYOUT_FRAGMENTVCHISTORYLIST = 15;

  private static final int LAYOUT_FRAGMENTVCHISTORYFILTERDRAWER = 16;

  private static final int LAYOUT_FRAGMENTVCHISTORYDATA = 17;

  private static final int LAYOUT_LAYOUTCLIENTDETAILSCUSTOMROWITEM = 18;

  private static final int LAYOUT_LAYOUTCLIENTDETAILSROWITEM = 19;

  private static final int LAYOUT_LAYOUTLCOTRANSACTIONSROWITEM = 20;

  private static final int LAYOUT_LAYOUTVCHISTORYBOTTOMDIALOG = 21;

  private static final int LAYOUT_LAYOUTVCHISTORYLISTROWITEM = 22;

  private static final int LAYOUT_LAYOUTVCHISTORYDATAROWITEM = 23;

  private static final int LAYOUT_ROWITEMDASHBOARDREPORTS = 24;

  private static final int LAYOUT_ROWITEMLCOLIST = 25;

  private static final int LAYOUT_ROWITEMRECHARGEPERIOD = 26;

  /**
   * Highest local number, equal to the layout count and to the starting capacity of both tables.
   * Capacity is only a starting size, so more puts still fit. A new layout needs its own constant,
   * a put in each table and a switch case.
   */
  private static final int LAYOUT_ROWITEMVCHISTORY = 27;

  /**
   * Maps each R.layout resource id to its local number. A missing key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it. Each
    // R.layout id is a distinct resource, so no put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_collection, LAYOUT_ACTIVITYADDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_renewal, LAYOUT_ACTIVITYAUTORENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections_list, LAYOUT_ACTIVITYCOLLECTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash_board_reports_detail, LAYOUT_ACTIVITYDASHBOARDREPORTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lcolist, LAYOUT_ACTIVITYLCOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_stb, LAYOUT_ACTIVITYTRACKSTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_renew_extended, LAYOUT_DIALOGRENEWEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autorenew_lco_filter_drawer, LAYOUT_FRAGMENTAUTORENEWLCOFILTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lco_list_filter_drawer, LAYOUT_FRAGMENTLCOLISTFILTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lco_transactions_filter_drawer, LAYOUT_FRAGMENTLCOTRANSACTIONSFILTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator_account, LAYOUT_FRAGMENTOPERATORACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator_add_credits, LAYOUT_FRAGMENTOPERATORADDCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trackstb_filter_drawer, LAYOUT_FRAGMENTTRACKSTBFILTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vc_history_list, LAYOUT_FRAGMENTVCHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vchistory_filter_drawer, LAYOUT_FRAGMENTVCHISTORYFILTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vchistorydata, LAYOUT_FRAGMENTVCHISTORYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_client_details_custom_row_item, LAYOUT_LAYOUTCLIENTDETAILSCUSTOMROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_client_details_row_item, LAYOUT_LAYOUTCLIENTDETAILSROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lco_transactions_row_item, LAYOUT_LAYOUTLCOTRANSACTIONSROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vc_history_bottom_dialog, LAYOUT_LAYOUTVCHISTORYBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vc_history_list_row_item, LAYOUT_LAYOUTVCHISTORYLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vchistorydata_row_item, LAYOUT_LAYOUTVCHISTORYDATAROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_dashboard_reports, LAYOUT_ROWITEMDASHBOARDREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_lco_list, LAYOUT_ROWITEMLCOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_recharge_period, LAYOUT_ROWITEMRECHARGEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_vc_history, LAYOUT_ROWITEMVCHISTORY);
  }

  /**
   * Builds the binding for a single-root layout by following layoutId, then local number, then
   * switch case, then tag check, then constructor. Returns null when the layout is not one of the
   * 27. Throws when the layout is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_splash gives 6 (LAYOUT_ACTIVITYSPLASH), and any id not put in
    // the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. For an unknown id the view is never read, so even a
    // null view returns null here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this fails hard
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name after "layout/", ending in "_0". equals
      // is called on the literal, so a tag of any type is compared without a cast, and a tag that
      // is not a String never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCOLLECTION: {
          // With R.layout.activity_add_collection and tag "layout/activity_add_collection_0", this
          // returns a new ActivityAddCollectionBindingImpl built from the given component and
          // view.
          if ("layout/activity_add_collection_0".equals(tag)) {
            return new ActivityAddCollectionBindingImpl(component, view);
          }
          // Reached when a tag is present but differs from the literal. The message carries the
          // received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_add_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTORENEWAL: {
          if ("layout/activity_auto_renewal_0".equals(tag)) {
            return new ActivityAutoRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSLIST: {
          if ("layout/activity_collections_list_0".equals(tag)) {
            return new ActivityCollectionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDREPORTSDETAIL: {
          if ("layout/activity_dash_board_reports_detail_0".equals(tag)) {
            return new ActivityDashBoardReportsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dash_board_reports_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLCOLIST: {
          if ("layout/activity_lcolist_0".equals(tag)) {
            return new ActivityLcolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lcolist is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_splash gives 6 and lands in this case. Tag
        // "layout/activity_splash_0" returns ActivitySplashBindingImpl. Tag
        // "layout/row_item_lco_list_0" throws here, even though that tag is known elsewhere,
        // because the tag must match this layout id.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKSTB: {
          if ("layout/activity_track_stb_0".equals(tag)) {
            return new ActivityTrackStbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_stb is invalid. Received: " + tag);
        }
        // The dialog layout follows the same single-tag check as the activity and fragment
        // layouts, with no special handling.
        case  LAYOUT_DIALOGRENEWEXTENDED: {
          if ("layout/dialog_renew_extended_0".equals(tag)) {
            return new DialogRenewExtendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_renew_extended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTORENEWLCOFILTERDRAWER: {
          if ("layout/fragment_autorenew_lco_filter_drawer_0".equals(tag)) {
            return new FragmentAutorenewLcoFilterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autorenew_lco_filter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLCOLISTFILTERDRAWER: {
          if ("layout/fragment_lco_list_filter_drawer_0".equals(tag)) {
            return new FragmentLcoListFilterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lco_list_filter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLCOTRANSACTIONSFILTERDRAWER: {
          if ("layout/fragment_lco_transactions_filter_drawer_0".equals(tag)) {
            return new FragmentLcoTransactionsFilterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lco_transactions_filter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATORACCOUNT: {
          if ("layout/fragment_operator_account_0".equals(tag)) {
            return new FragmentOperatorAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operator_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATORADDCREDITS: {
          if ("layout/fragment_operator_add_credits_0".equals(tag)) {
            return new FragmentOperatorAddCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operator_add_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKSTBFILTERDRAWER: {
          if ("layout/fragment_trackstb_filter_drawer_0".equals(tag)) {
            return new FragmentTrackstbFilterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trackstb_filter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVCHISTORYLIST: {
          if ("layout/fragment_vc_history_list_0".equals(tag)) {
            return new FragmentVcHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vc_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVCHISTORYFILTERDRAWER: {
          if ("layout/fragment_vchistory_filter_drawer_0".equals(tag)) {
            return new FragmentVchistoryFilterDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vchistory_filter_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVCHISTORYDATA: {
          if ("layout/fragment_vchistorydata_0".equals(tag)) {
            return new FragmentVchistorydataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vchistorydata is invalid. Received: " + tag);
        }
        // This custom row layout and the plain one in the next case have distinct tags, so a view
        // from one cannot be bound as the other.
        case  LAYOUT_LAYOUTCLIENTDETAILSCUSTOMROWITEM: {
          if ("layout/layout_client_details_custom_row_item_0".equals(tag)) {
            return new LayoutClientDetailsCustomRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_client_details_custom_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLIENTDETAILSROWITEM: {
          if ("layout/layout_client_details_row_item_0".equals(tag)) {
            return new LayoutClientDetailsRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_client_details_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLCOTRANSACTIONSROWITEM: {
          if ("layout/layout_lco_transactions_row_item_0".equals(tag)) {
            return new LayoutLcoTransactionsRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lco_transactions_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVCHISTORYBOTTOMDIALOG: {
          if ("layout/layout_vc_history_bottom_dialog_0".equals(tag)) {
            return new LayoutVcHistoryBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vc_history_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVCHISTORYLISTROWITEM: {
          if ("layout/layout_vc_history_list_row_item_0".equals(tag)) {
            return new LayoutVcHistoryListRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vc_history_list_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVCHISTORYDATAROWITEM: {
          if ("layout/layout_vchistorydata_row_item_0".equals(tag)) {
            return new LayoutVchistorydataRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vchistorydata_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMDASHBOARDREPORTS: {
          if ("layout/row_item_dashboard_reports_0".equals(tag)) {
            return new RowItemDashboardReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_dashboard_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMLCOLIST: {
          if ("layout/row_item_lco_list_0".equals(tag)) {
            return new RowItemLcoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_lco_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMRECHARGEPERIOD: {
          if ("layout/row_item_recharge_period_0".equals(tag)) {
            return new RowItemRechargePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_recharge_period is invalid. Received: " + tag);
        }
        // Last case, local number 27. Every number the table can yield has a case, so each known
        // layout returns a binding or throws inside its case.
        case  LAYOUT_ROWITEMVCHISTORY: {
          if ("layout/row_item_vc_history_0".equals(tag)) {
            return new RowItemVcHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_vc_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view's tag must still be non-null or the call throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged also ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Gives the R.layout id for a tag such as
   * "layout/activity_splash_0", or 0 for null or any unlisted tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag gives 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its name: 0 gives "_all" and 1 gives "model".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key never put, so any number other than 0 or 1 returns
    // null unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to use alongside this one. Here that is one mapper from the data binding
   * base adapters library, created new on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of variable names read by convertBrIdToString. As a nested static class, it is
   * initialised on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two keys are the only entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is initialised on first use of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the literal the matching switch case in getDataBinder tests, and each value is
      // that case's R.layout id. So getLayoutId(tag) fed into getDataBinder with a view carrying
      // that tag reaches a constructor. A renamed tag must change in both places.
      sKeys.put("layout/activity_add_collection_0", R.layout.activity_add_collection);
      sKeys.put("layout/activity_auto_renewal_0", R.layout.activity_auto_renewal);
      sKeys.put("layout/activity_collections_list_0", R.layout.activity_collections_list);
      sKeys.put("layout/activity_dash_board_reports_detail_0", R.layout.activity_dash_board_reports_detail);
      sKeys.put("layout/activity_lcolist_0", R.layout.activity_lcolist);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_track_stb_0", R.layout.activity_track_stb);
      sKeys.put("layout/dialog_renew_extended_0", R.layout.dialog_renew_extended);
      sKeys.put("layout/fragment_autorenew_lco_filter_drawer_0", R.layout.fragment_autorenew_lco_filter_drawer);
      sKeys.put("layout/fragment_lco_list_filter_drawer_0", R.layout.fragment_lco_list_filter_drawer);
      sKeys.put("layout/fragment_lco_transactions_filter_drawer_0", R.layout.fragment_lco_transactions_filter_drawer);
      sKeys.put("layout/fragment_operator_account_0", R.layout.fragment_operator_account);
      sKeys.put("layout/fragment_operator_add_credits_0", R.layout.fragment_operator_add_credits);
      sKeys.put("layout/fragment_trackstb_filter_drawer_0", R.layout.fragment_trackstb_filter_drawer);
      sKeys.put("layout/fragment_vc_history_list_0", R.layout.fragment_vc_history_list);
      sKeys.put("layout/fragment_vchistory_filter_drawer_0", R.layout.fragment_vchistory_filter_drawer);
      sKeys.put("layout/fragment_vchistorydata_0", R.layout.fragment_vchistorydata);
      sKeys.put("layout/layout_client_details_custom_row_item_0", R.layout.layout_client_details_custom_row_item);
      sKeys.put("layout/layout_client_details_row_item_0", R.layout.layout_client_details_row_item);
      sKeys.put("layout/layout_lco_transactions_row_item_0", R.layout.layout_lco_transactions_row_item);
      sKeys.put("layout/layout_vc_history_bottom_dialog_0", R.layout.layout_vc_history_bottom_dialog);
      sKeys.put("layout/layout_vc_history_list_row_item_0", R.layout.layout_vc_history_list_row_item);
      sKeys.put("layout/layout_vchistorydata_row_item_0", R.layout.layout_vchistorydata_row_item);
      sKeys.put("layout/row_item_dashboard_reports_0", R.layout.row_item_dashboard_reports);
      sKeys.put("layout/row_item_lco_list_0", R.layout.row_item_lco_list);
      sKeys.put("layout/row_item_recharge_period_0", R.layout.row_item_recharge_period);
      sKeys.put("layout/row_item_vc_history_0", R.layout.row_item_vc_history);
    }
  }
}

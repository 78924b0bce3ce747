/*
 * Runs one of three bulk bouquet operations on subscriber accounts: removal, replacement or
 * assignment, chosen by the "type" intent extra. The user works through chained spinners: a
 * bouquet type or account status first, then a bouquet list fetched from the server, then a
 * paginated subscriber list fetched with the current filterMap. The row adapters report the
 * checked account numbers through selectedIds, which shows the button panel. Assignment and
 * replacement hand the ids to another screen, while removal asks for a remark and posts a payload
 * itself. Paging state (pageno, newData, totalPageCount), filter state (filterMap,
 * afterFilterSearch) and the type flag that makes onResume rebuild the screen are shared across
 * the listeners.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Adapters.BulkAssignmentAdapter;
import io.buildrelease.Adapters.BulkOperationsAdapter;
import io.buildrelease.Fragments.FilterBulkOperation;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.interfaces.SelectedIdListInterface;
import io.buildrelease.models.BulkBouqueListResponse;
import io.buildrelease.models.BulkRemoveBouqetPayload;
import io.buildrelease.models.BulkSubcriberAccountResponse;
import io.buildrelease.models.BulkSubcriberAssignmentResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Rows report their checked ids through SelectedIdListInterface, and the drawer filter fragment
 * reaches filterCommands and resetCommands through FilterInterface.
 */
public class BulkOperationsActivity extends AppCompatActivity
    implements SelectedIdListInterface, FragmentManager.OnBackStackChangedListener, FilterBulkOperation.FilterInterface {

  public static final String TAG = BulkOperationsActivity.class.getSimpleName();
  AppBarLayout appBarLayout;
  DrawerLayout drawerLayout;
  NavigationView navigationView;

  FragmentManager fragmentManager;
  APIInterface apiInterface;

  RelativeLayout select_subscribe_title;

  CheckBox selectallcheckbox;
  LinearLayout no_data_ll;

  RecyclerView recyclerView;

  Spinner spinner_bouque_type;

  Spinner spinner_active_bouque;

  Spinner spinner_account_status;
  Button btn_bulk_assign;
  Button btn_bulk_remove;
  Button btn_bulk_replace;
  LinearLayout ll_bouque_type;
  LinearLayout ll_active_bouque;
  LinearLayout ll_account_status;
  LinearLayout ll_buttonpanel;
  MenuItem menuItem;
  LinearLayoutManager layoutManager;
  BulkOperationsAdapter mAdapter;
  BulkAssignmentAdapter mAdapterAssignment;
  FilterBulkOperation filterBulkOperation;
  /**
   * pageno is 1-based and pageCount is the page size sent with every subscriber request;
   * loadmoreData treats pageno * pageCount as the number of rows requested so far.
   */
  int pageno = 1, pageCount = 50;
  /**
   * When newData is true the next subscriber response replaces the list, and when false it is
   * appended. loadmoreData does nothing unless isScrolled is true, and it clears the flag before
   * fetching.
   */
  boolean newData = true, isScrolled = false;
  /**
   * Holds the server total as a string; loadmoreData parses it and compares it with pageno *
   * pageCount, so it is used as a count of rows, not of pages.
   */
  String totalPageCount = "0";

  /**
   * Both lists keep a prompt title at index 0 followed by the real entries, which is why every
   * spinner listener ignores position 0.
   */
  List<String> spinnerList = new ArrayList<>(), bouqueList = new ArrayList<>();
  /**
   * bouqueType maps the labels of the first spinner to the integer ids sent to the server for the
   * current mode. activeBouque maps bouquet names to their ids from the bouquet list response; a
   * repeated name keeps only the last id.
   */
  HashMap<String, Integer> bouqueType = new HashMap<>(), activeBouque = new HashMap<>();
  /**
   * The adapters are built over these same list instances, so clearing or appending here and then
   * calling notifyDataSetChanged is what updates the rows. subscriberList serves removal and
   * replacement; subscriberList2 serves assignment.
   */
  List<BulkSubcriberAccountResponse.DataBean> subscriberList = new ArrayList<>();
  List<BulkSubcriberAssignmentResponse.DataBean> subscriberList2 = new ArrayList<>();
  List<Integer> bouqID = new ArrayList<>();

  /**
   * Holds the bouquet type id after the first spinner, then the chosen bouquet id after the second
   * spinner in assignment and replacement. The buttons and loadmoreData read whichever value was
   * stored last.
   */
  int bouqueID;

  /**
   * Selected account numbers as strings, stored from selectedIds; it stays null until the adapter
   * reports its first selection.
   */
  List<String> ids = null;
  /**
   * Integer form of ids, rebuilt on every removal request.
   */
  List<Integer> accid = new ArrayList<>();
  ArrayAdapter<String> spinnerAdapter, bouqueListAdapter;

  Toolbar toolbar;
  /**
   * TYPE is the fixed mode from the intent. type stays null until one of the action buttons is
   * pressed, and then it tells onResume to reset the screen.
   */
  String TYPE, type = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bulk_operations);

    // The type extra is a precondition: TYPE is compared with string literals below without a null
    // check.
    if (getIntent().getExtras() != null) {
      TYPE = getIntent().getStringExtra("type");
    }
    apiInterface = APIClient.getClient(this).create(APIInterface.class);

    // Must run before the adapter and spinner setup below, since those use the views that
    // connectUI looks up.
    connectUI();

    // Only the adapter for the current mode is created, so exactly one of mAdapter and
    // mAdapterAssignment is non-null. Every later use of them switches on TYPE to pick the right
    // one.
    if (TYPE.equals("BULKBOUQUETSASSIGNMENT")) {
      mAdapterAssignment = new BulkAssignmentAdapter(this, subscriberList2, this, TYPE);
      recyclerView.setAdapter(mAdapterAssignment);
    } else {
      mAdapter = new BulkOperationsAdapter(this, subscriberList, this, TYPE);
      recyclerView.setAdapter(mAdapter);
    }
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    // The filter fragment is placed inside the end drawer (nav_view) and calls back into
    // filterCommands and resetCommands.
    fragmentManager = getSupportFragmentManager();
    fragmentManager.addOnBackStackChangedListener(this);
    filterBulkOperation = new FilterBulkOperation();
    replaceDrawerFragment(filterBulkOperation);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // bulkINIT sets the action bar title, so the toolbar must already be installed as the support
    // action bar.
    bulkINIT();
    // The spinners already have their adapters at this point. Spinner reports position 0 when it
    // first lays out, and the listeners skip that position, so no request is made until the user
    // picks a real entry.
    initComponentListeners();
  }

  private void connectUI() {
    drawerLayout = findViewById(R.id.drawer_layout);
    navigationView = findViewById(R.id.nav_view);
    select_subscribe_title = findViewById(R.id.select_subscribe_title);
    selectallcheckbox = findViewById(R.id.selectallcheckbox);
    no_data_ll = findViewById(R.id.no_data_ll);
    recyclerView = findViewById(R.id.recyclerView);
    spinner_bouque_type = findViewById(R.id.spinner_bouque_type);
    spinner_active_bouque = findViewById(R.id.spinner_active_bouque);
    spinner_account_status = findViewById(R.id.spinner_account_status);
    btn_bulk_assign = findViewById(R.id.btn_bulk_assign);
    btn_bulk_remove = findViewById(R.id.btn_bulk_remove);
    btn_bulk_replace = findViewById(R.id.btn_bulk_replace);
    ll_bouque_type = findViewById(R.id.ll_bouque_type);
    ll_active_bouque = findViewById(R.id.ll_active_bouque);
    ll_account_status = findViewById(R.id.ll_account_status);
    ll_buttonpanel = findViewById(R.id.buttonPanel);

    setCheckBoxLisener();
  }

  /**
   * A null fragment is ignored. The replace is committed asynchronously, so the fragment is not
   * attached when this method returns.
   */
  public void replaceDrawerFragment(Fragment fragment) {
    if (fragment != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.nav_view, fragment);
      transaction.commit();
    }
  }

  /**
   * Checking the header checkbox marks every loaded row through the active adapter, and unchecking
   * it clears every row.
   */
  public void setCheckBoxLisener() {
    selectallcheckbox.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              Log.d("XXXXXXXXXX", "onCheckedChanged: Pressed");
              markAllSelected();
            } else {
              Log.d("XXXXXXXXXX", "UnCheckedChanged: Pressed");
              markAlUnlSelected();
            }
          }
        });
  }

  /**
   * Detaching the listener lets code change the checkbox state without running markAllSelected or
   * markAlUnlSelected.
   */
  public void unsetCheckBoxLisener() {
    selectallcheckbox.setOnCheckedChangeListener(null);
  }

  /**
   * Acts only when an adapter exists and at least one row is loaded, then dispatches on TYPE to
   * the adapter that was created for this mode.
   */
  public void markAllSelected() {
    if (mAdapter != null || mAdapterAssignment != null) {
      if (subscriberList.size() > 0 || subscriberList2.size() > 0) {
        switch (TYPE) {
          case "BULKBOUQUETREMOVAL":
          case "BULKBOUQUETSREPLACEMENT":
            Log.d("XXXXXXXXXX", "markAllSelected: This is Removal");
            mAdapter.markSelected();
            break;
          case "BULKBOUQUETSASSIGNMENT":
            Log.d("XXXXXXXXXX", "markAllSelected: This is assignment");
            mAdapterAssignment.markSelected();
            break;
        }
      }
    }
  }

  public void markAlUnlSelected() {
    if (mAdapter != null || mAdapterAssignment != null) {
      if (subscriberList.size() > 0 || subscriberList2.size() > 0) {
        switch (TYPE) {
          case "BULKBOUQUETREMOVAL":
          case "BULKBOUQUETSREPLACEMENT":
            Log.d("XXXXXXXXXX", "markAlUnlSelected: This is Removal");
            mAdapter.markUnSelected();
            break;
          case "BULKBOUQUETSASSIGNMENT":
            Log.d("XXXXXXXXXX", "markAlUnlSelected: This is assignment");
            mAdapterAssignment.markUnSelected();
            break;
        }
      }
    }
  }

  /**
   * Clears only the checkbox and leaves the row selections as they are: the listener is removed
   * around setChecked(false) and then attached again.
   */
  public void unCheckSelectedAll() {
    if (selectallcheckbox != null && selectallcheckbox.isChecked()) {
      unsetCheckBoxLisener();
      selectallcheckbox.setChecked(false);
      setCheckBoxLisener();
    }
  }

  /**
   * Sets the title, the visible controls and the bouqueType entries for the mode. Removal and
   * assignment start at the bouquet type spinner. Replacement fetches every bouquet straight away
   * and asks for an account status. onResume calls this again after deInit has cleared the lists.
   */
  private void bulkINIT() {
    switch (TYPE) {
      case "BULKBOUQUETREMOVAL":
        getSupportActionBar().setTitle("Bulk Removal");
        ll_bouque_type.setVisibility(View.VISIBLE);
        btn_bulk_remove.setVisibility(View.VISIBLE);
        bouqueType.put("Alacarte", 3);
        bouqueType.put("Addon", 2);
        spinnerINIT("Select Bouquet Type");
        spinner_bouque_type.setAdapter(spinnerAdapter);
        break;
      case "BULKBOUQUETSREPLACEMENT":
        getSupportActionBar().setTitle("Bulk Replacement");
        ll_active_bouque.setVisibility(View.VISIBLE);
        ll_account_status.setVisibility(View.VISIBLE);
        btn_bulk_replace.setVisibility(View.VISIBLE);
        bouqueType.put("Active", 2);
        bouqueType.put("Expired", 3);
        // For replacement, urlRetriever calls the endpoint that takes no id, so the 0 is not sent.
        getBouqueList(0);
        spinnerINIT("Select Account Status");
        spinner_account_status.setAdapter(spinnerAdapter);
        break;
      case "BULKBOUQUETSASSIGNMENT":
        getSupportActionBar().setTitle("Bulk Assignment");
        ll_bouque_type.setVisibility(View.VISIBLE);
        btn_bulk_assign.setVisibility(View.VISIBLE);
        bouqueType.put("Addon", 2);
        bouqueType.put("Alacarte", 3);
        spinnerINIT("Select Bouquet Type");
        spinner_bouque_type.setAdapter(spinnerAdapter);
        break;
    }
  }

  /**
   * Appends the title and then the bouqueType keys; HashMap key order is unspecified, so the
   * entries need not appear in put order. spinnerList is not cleared here, and deInit clears it
   * before any second call.
   */
  private void spinnerINIT(String title) {
    spinnerList.add(title);
    spinnerList.addAll(bouqueType.keySet());
    spinnerAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  }

  /**
   * Example: a response holding one bouquet named "A" with id 7 gives bouqueList = [title, "A"]
   * and activeBouque["A"] = 7. Callers clear bouqueList first, but activeBouque keeps the names
   * from earlier fetches.
   */
  private void spinnerINIT(BulkBouqueListResponse response, String title) {
    bouqueList.add(title);
    for (BulkBouqueListResponse.Datum d : response.getData()) {
      bouqueList.add(d.getName());
      activeBouque.put(d.getName(), d.getId());
    }

    bouqueListAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bouqueList);
    bouqueListAdapter.setDropDownViewResource(
        android.R.layout.simple_spinner_dropdown_item);
  }

  /**
   * Home closes the screen. The filter item opens the end drawer, or closes it if it is already
   * open.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_filter:
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
          drawerLayout.openDrawer(Gravity.END);
        } else {
          drawerLayout.closeDrawer(Gravity.END);
        }

        return true;
      default:
    }
    return super.onOptionsItemSelected(item);
  }

  private void initComponentListeners() {

    spinner_bouque_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
          AdapterView<?> adapterView, View view, int position, long id) {
        // Example: choosing "Addon" in assignment mode looks up 2 and fetches the bouquets for 2.
        // The rows are hidden until a bouquet is picked from the spinner that this reveals.
        if (position != 0) {
          bouqueList.clear();
          bouqueID = bouqueType.get(spinner_bouque_type.getSelectedItem().toString());
          getBouqueList(bouqueID);
          recyclerView.setVisibility(View.INVISIBLE);
          ll_active_bouque.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    spinner_active_bouque.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
          AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
          // A new bouquet restarts paging, so the fetch that follows replaces the rows from page
          // 1.
          pageno = 1;
          newData = true;
          switch (TYPE) {
            // In replacement mode, picking a bouquet only stores its id and resets the status
            // spinner to its prompt. The subscriber fetch waits until a status is chosen.
            case "BULKBOUQUETSREPLACEMENT":
              spinner_account_status.setSelection(0);
              bouqueID =
                  activeBouque.get(spinner_active_bouque.getSelectedItem().toString());
              select_subscribe_title.setVisibility(View.INVISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
              break;
            case "BULKBOUQUETSASSIGNMENT":
              // If a filter is active, this clears it first, and the resetCommands call inside it
              // issues its own fetch. The fetch below then runs with the emptied filterMap.
              handleFilterState();

              getSubscriberList(
                  activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
              // Stored for the assign button, which sends it as the "id" extra, and for
              // loadmoreData.
              bouqueID =
                  activeBouque.get(spinner_active_bouque.getSelectedItem().toString());
              select_subscribe_title.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.VISIBLE);
              break;
            case "BULKBOUQUETREMOVAL":
              handleFilterState();

              getSubscriberList(
                  activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
              recyclerView.setVisibility(View.VISIBLE);
              select_subscribe_title.setVisibility(View.VISIBLE);
              // The bouquet chosen in removal mode is kept here, and this list is sent in the
              // removal payload.
              bouqID.clear();
              bouqID.add(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
              break;
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    spinner_account_status.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
          AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
          // Both labels must resolve to ids. The prompt entries are not keys in either map, so a
          // bouquet still at its prompt blocks the fetch.
          if (activeBouque.get(spinner_active_bouque.getSelectedItem().toString()) != null) {
            if (bouqueType.get(spinner_account_status.getSelectedItem().toString()) != null) {
              handleFilterState();

              pageno = 1;
              newData = true;
              getSubscriberList(
                  activeBouque.get(spinner_active_bouque.getSelectedItem().toString()),
                  bouqueType.get(spinner_account_status.getSelectedItem().toString()));
            }
          }
          // The list area is shown even when the fetch above was skipped.
          recyclerView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    btn_bulk_assign.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Setting type makes the next onResume, after returning from the started screen, clear and
        // rebuild this screen.
        type = TYPE;
        Intent i = new Intent(BulkOperationsActivity.this, BulkRechargePeriodActivity.class);
        i.putExtra("id", String.valueOf(bouqueID));
        i.putExtra("type", "ASSIGN");
        // ids is non-null here only after selectedIds has run, and the button panel becomes
        // visible only when that list is non-empty.
        i.putStringArrayListExtra("accountnolist", new ArrayList<>(ids));
        startActivity(i);
      }
    });

    btn_bulk_replace.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        type = TYPE;
        Intent i = new Intent(BulkOperationsActivity.this, BulkReplacementBouquetListActivity.class);
        i.putExtra("bouqueIDList", String.valueOf(bouqueID));
        i.putStringArrayListExtra("accountID", new ArrayList<>(ids));
        startActivity(i);
      }
    });

    btn_bulk_remove.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The removal request itself is sent from the dialog's input callback.
        type = TYPE;
        showRemarkDialog();
      }
    });
  }

  /**
   * Picks the assignment or the general subscriber endpoint by mode. Both send the auth token,
   * filterMap, the bouquet id and the page, and both answer into the shared paginated listener.
   */
  private void getSubscriberList(int bouqueID) {
    ApiRequest mApiRequest = new ApiRequest(this);
    Call api;
    if (TYPE.equals("BULKBOUQUETSASSIGNMENT"))
      api = apiInterface.getBulkAssignmentSubscriberList(UtilPref.getAuth(this),
          filterMap, bouqueID, pageno, pageCount);
    else api = apiInterface.getBulkSubscriberList(UtilPref.getAuth(this), filterMap, bouqueID, pageno, pageCount);
    mApiRequest.request(api, getSubscriberListDataListener);
  }

  /**
   * Replacement variant; it also sends the account status id that was chosen in the status
   * spinner.
   */
  private void getSubscriberList(int bouqueID, int bouqueTypeId) {
    ApiRequest mApiRequest = new ApiRequest(this);
    mApiRequest.request(
        apiInterface.getBulkSubscriberList(UtilPref.getAuth(this), filterMap, bouqueID, bouqueTypeId, pageno, pageCount),
        getSubscriberListDataListener);
  }

  /**
   * Parses the page into the response class for the mode and stores the server total for
   * loadmoreData. Parse or binding exceptions are caught and shown as a generic error toast.
   */
  FetchDataPaginatedListener getSubscriberListDataListener =
      new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
          RequestQueueService.showProgressDialog(BulkOperationsActivity.this);
        }

        @Override
        public void onFetchComplete(String data, String totalPageCnt) {
          RequestQueueService.cancelProgressDialog();
          Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
          try {
            if (TYPE.equals("BULKBOUQUETSASSIGNMENT")) {
              BulkSubcriberAssignmentResponse response = new Gson().fromJson(data, BulkSubcriberAssignmentResponse.class);
              totalPageCount = totalPageCnt;
              inflatePairingAdapter(response);
            } else {
              BulkSubcriberAccountResponse response =
                  new Gson().fromJson(data, BulkSubcriberAccountResponse.class);
              totalPageCount = totalPageCnt;
              inflatePairingAdapter(response);
            }
          } catch (Exception exception) {
            Log.d("XXXXXXXXXX", "onFetchComplete: " + exception.toString());
            CommonUtils.showToasty(
                BulkOperationsActivity.this, "There has been an error", "error");
          }
        }

        @Override
        public void onFetchFailure(String msg) {
          RequestQueueService.cancelProgressDialog();
          // An appended page that failed rolls pageno back so the next scroll asks for the same
          // page again. Example: pageno 3 with newData false drops to 2, while a failed first page
          // stays at 1.
          if (!newData && pageno > 1) {
            pageno = pageno - 1;
          }
          CommonUtils.showToasty(BulkOperationsActivity.this, msg, "error");
        }
      };

  /**
   * Posts the page to EventBus, where onEvent uses it to show or hide the filter menu, then
   * replaces or appends the rows according to newData. The empty view is chosen from this response
   * alone.
   */
  public void inflatePairingAdapter(final BulkSubcriberAccountResponse response) {
    EventBus.getDefault().post(response.getData());
    if (newData) {
      subscriberList.clear();
      subscriberList.addAll(response.getData());
      mAdapter.notifyDataSetChanged();
    } else {
      subscriberList.addAll(response.getData());
      mAdapter.notifyDataSetChanged();
    }
    if (response.getData() != null && response.getData().size() == 0) {
      no_data_ll.setVisibility(View.VISIBLE);
      select_subscribe_title.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
    } else {
      no_data_ll.setVisibility(View.GONE);
      select_subscribe_title.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
      if (TYPE.equalsIgnoreCase("BULKBOUQUETREMOVAL")) {
        Log.e(TAG, "inflatePairingAdapter: BULKBOUQUETREMOVAL");

        // For removal and replacement, the select-all header stays visible only when the matching
        // permission flag is set.
        if (MyApplication.getPermissionshelper().getBouqremoval_v()) {
          select_subscribe_title.setVisibility(View.VISIBLE);
        } else {
          select_subscribe_title.setVisibility(View.GONE);
        }
      } else if (TYPE.equalsIgnoreCase("BULKBOUQUETSREPLACEMENT")) {
        Log.e(TAG, "inflatePairingAdapter: BULKBOUQUETSREPLACEMENT");

        if (MyApplication.getPermissionshelper().getBouqreplace_v()) {
          select_subscribe_title.setVisibility(View.VISIBLE);
        } else {
          select_subscribe_title.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Same replace-or-append and empty handling as the account variant, but the select-all header is
   * not gated by a permission.
   */
  public void inflatePairingAdapter(final BulkSubcriberAssignmentResponse response) {
    EventBus.getDefault().post(response.getData());
    if (newData) {
      subscriberList2.clear();
      subscriberList2.addAll(response.getData());
      mAdapterAssignment.notifyDataSetChanged();
    } else {
      subscriberList2.addAll(response.getData());
      mAdapterAssignment.notifyDataSetChanged();
    }
    if (response.getData() != null && response.getData().size() == 0) {
      no_data_ll.setVisibility(View.VISIBLE);
      select_subscribe_title.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
    } else {
      no_data_ll.setVisibility(View.GONE);
      select_subscribe_title.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The endpoint is chosen by urlRetriever from the mode, and the response fills the bouquet
   * spinner.
   */
  private void getBouqueList(int bouqueID) {
    ApiRequest mApiRequest = new ApiRequest(this);
    mApiRequest.request(urlRetriever(TYPE, bouqueID), getBouqueListDataListener);
  }

  FetchDataListener getBouqueListDataListener =
      new FetchDataListener() {
        @Override
        public void onFetchStart() {
          RequestQueueService.showProgressDialog(BulkOperationsActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
          RequestQueueService.cancelProgressDialog();
          Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
          BulkBouqueListResponse response =
              new Gson().fromJson(data, BulkBouqueListResponse.class);
          spinnerINIT(response, "Select Active Bouquet");
          // Installing a new adapter puts the spinner back on the prompt at index 0, so no bouquet
          // is selected until the user picks one.
          spinner_active_bouque.setAdapter(bouqueListAdapter);
        }

        @Override
        public void onFetchFailure(String msg) {
          RequestQueueService.cancelProgressDialog();
          CommonUtils.showToasty(BulkOperationsActivity.this, msg, "error");
        }
      };

  @Override
  public void selectedIds(List<String> ids) {
    this.ids = ids;
    if (ids.size() > 0) {
      ll_buttonpanel.setVisibility(View.VISIBLE);
    } else {
      ll_buttonpanel.setVisibility(View.GONE);
    }
  }

  /**
   * The bottom is reached when the first visible position plus the visible child count reaches the
   * loaded count. Example: 50 rows loaded, first visible 42 and 8 children give 50 >= 50. With a
   * total of 120 and pageno 1, 120 > 50 fetches page 2. After page 3, 120 > 150 is false and
   * paging stops.
   */
  public void loadmoreData() {
    int totalItemCount = layoutManager.getItemCount();
    int childCountItem = layoutManager.getChildCount();
    int postitionLastItem = layoutManager.findFirstVisibleItemPosition();
    if (isScrolled) {
      if ((childCountItem + postitionLastItem) >= totalItemCount) {
        isScrolled = false;
        if (totalPageCount != null) {
          int totalItem = Integer.parseInt(totalPageCount);
          Log.d(
              "XXXXXXXXXX",
              "loadmoreData: total" + totalItem + " pageno " + pageno + " pagecount " + pageCount);
          // Fetch the next page only while more items remain on the server
          if (totalItem > (pageno * pageCount)) {
            pageno = pageno + 1;
            newData = false;
            // This always uses the single-id request with the stored bouqueID and appends the
            // result, since newData was just set to false.
            getSubscriberList(bouqueID);
          }
        }
      }
    }
  }

  /**
   * The remark may be up to 255 characters, and allowEmpty is false, so Submit needs some text.
   * Submitting runs onInput, which sends the removal. Any exception while building the dialog is
   * only printed.
   */
  public void showRemarkDialog() {
    try {
      MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(this);
      mMaterialDialog.autoDismiss(true);
      mMaterialDialog.cancelable(true);
      mMaterialDialog
          .title("Remark")
          .inputRange(0, 255)
          .positiveColor(getResources().getColor(R.color.colorPrimary))
          .negativeColor(getResources().getColor(R.color.colorPrimary))
          .input(
              "Type your comment here",
              "",
              false,
              new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                  performBulkOperation(input.toString());
                }
              })
          .positiveText("Submit")
          .negativeText("Cancel")
          .onNegative(
              new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                  mMaterialDialog.cancelable(true);
                }
              })
          .canceledOnTouchOutside(true)
          .show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Converts each selected account number to an Integer; Integer.valueOf throws
   * NumberFormatException on a non-numeric string. The payload pairs these ids with the remark and
   * the single bouquet held in bouqID.
   */
  private void performBulkOperation(String remarks) {
    ApiRequest mApiRequest = new ApiRequest(this);
    accid.clear();
    Iterator itr = ids.iterator();
    while (itr.hasNext()) {
      String str = (String) itr.next();
      accid.add(Integer.valueOf(str));
    }

    mApiRequest.request(
        apiInterface.bulkBouquetRemove(
            UtilPref.getAuth(this), new BulkRemoveBouqetPayload(accid, remarks, bouqID)),
        bulkRemoveBouquetListener);
  }

  /**
   * On success the message is shown and the screen finishes. On failure the screen stays open with
   * its selection.
   */
  FetchDataListener bulkRemoveBouquetListener =
      new FetchDataListener() {
        @Override
        public void onFetchStart() {
          RequestQueueService.showProgressDialog(BulkOperationsActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
          RequestQueueService.cancelProgressDialog();
          Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
          CommonUtils.showSuccessMessage(
              BulkOperationsActivity.this, data, "Account Removed Sucessfully!");
          finish();
        }

        @Override
        public void onFetchFailure(String msg) {
          RequestQueueService.cancelProgressDialog();
          CommonUtils.showFailureMessage(
              BulkOperationsActivity.this, msg, "Something went wrong, Please try  sometime  later");
        }
      };

  /**
   * Assignment and removal fetch only the bouquets of the chosen type id, replacement fetches all
   * of them, and any other mode yields null.
   */
  Call<JsonObject> urlRetriever(String payLoadType, int bouqID) {
    switch (payLoadType) {
      case "BULKBOUQUETSASSIGNMENT":
      case "BULKBOUQUETREMOVAL":
        return apiInterface.getBulkBouqueList(UtilPref.getAuth(this), bouqID);
      case "BULKBOUQUETSREPLACEMENT":
        return apiInterface.getBulkBouqueList(UtilPref.getAuth(this));
      default:
        return null;
    }
  }

  /**
   * type is null after onCreate, so only a resume that follows an action-button press resets the
   * screen. type is never set back to null, so every later resume resets it too.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (type != null) {
      deInit();
      bulkINIT();
    }
  }

  /**
   * Hides the mode's controls and empties its lists and adapter. Clearing bouqueType and
   * spinnerList matters because bulkINIT appends to them and would otherwise duplicate the
   * entries.
   */
  private void deInit() {
    if (menuItem != null) {
      menuItem.setVisible(false);
    }
    switch (TYPE) {
      case "BULKBOUQUETREMOVAL":
        ll_bouque_type.setVisibility(View.GONE);
        btn_bulk_remove.setVisibility(View.GONE);
        subscriberList.clear();
        mAdapter.notifyDataSetChanged();
        break;
      case "BULKBOUQUETSREPLACEMENT":
        ll_active_bouque.setVisibility(View.GONE);
        ll_account_status.setVisibility(View.GONE);
        btn_bulk_replace.setVisibility(View.GONE);
        bouqueList.clear();
        subscriberList.clear();
        mAdapter.notifyDataSetChanged();
        break;
      case "BULKBOUQUETSASSIGNMENT":
        ll_bouque_type.setVisibility(View.GONE);
        btn_bulk_assign.setVisibility(View.GONE);

        subscriberList2.clear();
        mAdapterAssignment.notifyDataSetChanged();

        bouqueList.clear();
        ll_active_bouque.setVisibility(View.GONE);
        break;
    }
    // ids is dereferenced here, so this path relies on selectedIds having stored a list. In
    // practice that happens before any button that sets type can be pressed.
    ids.clear();
    bouqueType.clear();
    spinnerList.clear();
    ll_buttonpanel.setVisibility(View.GONE);
  }

  @Override
  public void onBackStackChanged() {

  }

  /**
   * The filter item starts hidden, and onEvent shows it once a fetched page has rows.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.cas_toolbar_menu, menu);
    menuItem = menu.findItem(R.id.action_filter);
    menuItem.setVisible(false);
    return true;
  }

  /**
   * filterMap is sent with every subscriber request. afterFilterSearch marks that the user applied
   * a filter, so handleFilterState and onEvent behave differently while it is set.
   */
  HashMap<String, String> filterMap = new HashMap<>();
  boolean afterFilterSearch = false;

  /**
   * Copies the drawer's values, restarts paging and fetches again for the current selection.
   * Replacement fetches only when both spinners resolve to ids, while the other modes look up the
   * bouquet directly.
   */
  @Override
  public void filterCommands(HashMap<String, String> filterValues) {
    filterMap.clear();
    filterMap.putAll(filterValues);
    afterFilterSearch = true;
    pageno = 1;
    newData = true;
    switch (TYPE) {
      case "BULKBOUQUETSREPLACEMENT":
        if (spinner_account_status.getSelectedItemPosition() != 0 &&
            activeBouque.get(spinner_active_bouque.getSelectedItem().toString()) != null &&
            bouqueType.get(spinner_account_status.getSelectedItem().toString()) != null) {
          getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()),
              bouqueType.get(spinner_account_status.getSelectedItem().toString())
          );
        }
        break;
      case "BULKBOUQUETREMOVAL":
        getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
        break;
      case "BULKBOUQUETSASSIGNMENT":
        getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
        break;
    }
  }

  /**
   * Empties the filter and fetches page 1 again with the same selection rules as filterCommands.
   */
  @Override
  public void resetCommands() {
    filterMap.clear();
    pageno = 1;
    newData = true;
    switch (TYPE) {
      case "BULKBOUQUETSREPLACEMENT":
        if (spinner_account_status.getSelectedItemPosition() != 0 &&
            activeBouque.get(spinner_active_bouque.getSelectedItem().toString()) != null &&
            bouqueType.get(spinner_account_status.getSelectedItem().toString()) != null) {

          getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()),
              bouqueType.get(spinner_account_status.getSelectedItem().toString())
          );
        }
        break;
      case "BULKBOUQUETREMOVAL":
        getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
        break;
      case "BULKBOUQUETSASSIGNMENT":
        getSubscriberList(activeBouque.get(spinner_active_bouque.getSelectedItem().toString()));
        break;
    }
    Log.d("Bulk Operation", "resetCommands: ");
  }

  /**
   * Receives the pages posted by both inflatePairingAdapter variants, since generic element types
   * are erased at runtime. While no filter is applied the menu is shown only if rows came back.
   * After filtering it is left as it was, so an empty filtered result still lets the user reach
   * the filter.
   */
  @Subscribe
  public void onEvent(List<BulkSubcriberAssignmentResponse.DataBean> responseClass) {
    if (!afterFilterSearch) {
      if (responseClass.size() > 0) {
        menuItem.setVisible(true);
      } else {
        menuItem.setVisible(false);
      }
    }
  }

  @Override
  public void onStart() {
    // Registered only between onStart and onStop, so pages posted while the screen is stopped do
    // not reach onEvent.
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * The flag is cleared before resetCommands runs, and the fragment's own fields are reset so the
   * drawer matches the emptied filterMap.
   */
  public void handleFilterState() {
    if (afterFilterSearch) {
      afterFilterSearch = false;
      resetCommands();
      filterBulkOperation.resetValues();
    }
  }
}

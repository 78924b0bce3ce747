/*
 * Shows accounts whose subscriptions expired in the last seven days, either across all accounts or
 * for one bouquet when a "boqid" argument is supplied, and lets the user pick accounts to renew in
 * bulk. onCreateView reads the arguments, wires the views and fetches page 1, and onResume reloads
 * from page 1 again. Every list response arrives at one paginated listener, which either replaces
 * or appends rows depending on newData. Scroll, search and clear handlers change the shared paging
 * fields and the query map before refetching. The adapter reports checked accounts back through
 * selectedIds, and the renew button opens a remark dialog whose text is packed into a JSON payload
 * for RechargePeriodActivity.
 */
package io.buildrelease.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.Adapters.Expire7DaysListAdapter;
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
import io.buildrelease.models.BulkAccountRenewalPayload;
import io.buildrelease.models.BulkBouqoutesRenewalPayload;
import io.buildrelease.models.SearchCriteriaData;
import io.buildrelease.models.expird7daysbouquetswiseresponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExpiredAccountSevenDaysFragment extends Fragment implements SelectedIdListInterface {
	LinearLayoutManager layoutManager;
	RecyclerView recyclerView;
	Expire7DaysListAdapter mAdapter;
	LinearLayout no_data_ll;
	Button btn_renew;
	APIInterface apiInterface;
	/**
	 * Account ids checked in the adapter, set through selectedIds; it stays null until the adapter
	 * first reports a selection, and it is the list sent in the renewal payload.
	 */
	List<String> ids = null;
	/**
	 * Current 1-based page; the scroll handler raises it, reload, search and clear reset it to 1,
	 * and a failed next-page fetch lowers it again.
	 */
	int pageno = 1;
	int pageCount = 50;
	/**
	 * True when the next response should replace the list, false when it should be appended as a
	 * further page.
	 */
	boolean newData = true;
	/**
	 * Set when a drag starts and cleared once loadmoreData has acted on it, so one drag asks for
	 * at most one page.
	 */
	boolean isScrolled = false;
	List<expird7daysbouquetswiseresponse.Datum> datumArrayListExpire7DaysData = new ArrayList<>();
	/**
	 * Total from the server's paginated response; loadmoreData compares it with pageno *
	 * pageCount, so it is treated as a count of records.
	 */
	String totalPageCount = "0";
	/**
	 * Non-null switches every fetch and the renewal payload into bouquet-wise mode.
	 */
	String bulkBouquetsIds = null;
	String bulkBouquetsName = null;
	/**
	 * Filter parameters sent with every list request, keyed as "filter[<criterion key>]"; entries
	 * build up across searches until clear empties the map.
	 */
	Map<String, String> query = new HashMap<>();
	EditText search_et;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Both arguments are optional, and without "boqid" the fragment lists expired accounts of
		// all bouquets.
		if (getArguments() != null) {
			bulkBouquetsIds = getArguments().getString("boqid", null);
			bulkBouquetsName = getArguments().getString("boqName", null);
		}
		View view = inflater.inflate(R.layout.fragment_expired_account_seven_days, container, false);
		apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
		connnectUI(view);
		getListOfSubsciber();
		return view;
	}


	/**
	 * Chooses the endpoint by mode; both send the same query and paging values and report to the
	 * same listener.
	 */
	public void getListOfSubsciber() {
		if (bulkBouquetsIds != null) {
			getRecentlyExpiredListDataBouquetWise();
		} else {
			getRecentlyExpiredListData();
		}
	}

	public void getRecentlyExpiredListData() {
		new ApiRequest(getActivity())
				.request(apiInterface.get7DaysExpireAccountList(UtilPref.getAuth(getActivity()),
						query,
						pageno,
						pageCount), getRecentlyExpiredListDataListener);
	}


	public void getRecentlyExpiredListDataBouquetWise() {
		new ApiRequest(getActivity())
				.request(apiInterface.get7DaysExpireListBouqoutesWise(UtilPref.getAuth(getActivity()),
						query,
						bulkBouquetsIds,
						pageno,
						pageCount), getRecentlyExpiredListDataListener);
	}

	FetchDataPaginatedListener getRecentlyExpiredListDataListener = new FetchDataPaginatedListener() {
		@Override
		public void onFetchComplete(String data, String totoalPageCount) {
			RequestQueueService.cancelProgressDialog();
			Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
			Gson gson = new Gson();

			expird7daysbouquetswiseresponse recentlyExpiredList = gson.fromJson(data, expird7daysbouquetswiseresponse.class);

			inflateExpire7daysAdapter(recentlyExpiredList);
			// Stored after the rows are added, so loadmoreData uses this response's total for the
			// next scroll.
			ExpiredAccountSevenDaysFragment.this.totalPageCount = totoalPageCount;
		}

		@Override
		public void onFetchFailure(String msg) {
			RequestQueueService.cancelProgressDialog();
			// Undoes the increment made by loadmoreData so that the failed page is requested again
			// on the next scroll; a first-page failure keeps page 1.
			if (!newData && pageno > 1) {
				pageno = pageno - 1;
			}
			if (getActivity() != null) {
				CommonUtils.showToasty(getActivity(), msg, "error");
			}
		}

		@Override
		public void onFetchStart() {
			if (getActivity() != null) {
				RequestQueueService.showProgressDialog(getActivity());
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		reload();
	}

	/**
	 * Runs on every resume, so returning from RechargePeriodActivity shows fresh data with no
	 * selection; the search filter in query is kept.
	 */
	public void reload() {
		newData = true;
		pageno = 1;
		// The adapter's selection is cleared along with ids so the renew button and the payload do
		// not refer to accounts from before the reload.
		mAdapter.clearSelectedList();
		btn_renew.setVisibility(View.GONE);
		if (ids != null) {
			ids.clear();
		}
		getListOfSubsciber();
		getSearchCriteriaData();
	}

	public void inflateExpire7daysAdapter(expird7daysbouquetswiseresponse recentlyExpiredList) {
		if (newData) {
			datumArrayListExpire7DaysData.clear();
			datumArrayListExpire7DaysData.addAll(recentlyExpiredList.getData());
			mAdapter.notifyDataSetChanged();
		} else {
			datumArrayListExpire7DaysData.addAll(recentlyExpiredList.getData());
			mAdapter.notifyDataSetChanged();
		}

		// A null list skips this branch and leaves the list showing; only an empty list shows the
		// no-data view and hides renew.
		if (recentlyExpiredList.getData() != null && recentlyExpiredList.getData().size() == 0) {
			no_data_ll.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			btn_renew.setVisibility(View.GONE);
		} else {
			no_data_ll.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	View.OnClickListener renewLisener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showRemarkDialog();
		}
	};

	public void connnectUI(View view) {
		btn_renew = view.findViewById(R.id.btn_renew);
		btn_renew.setOnClickListener(renewLisener);
		no_data_ll = view.findViewById(R.id.no_data_ll);
		recyclerView = view.findViewById(R.id.recyclerView_recentlyExpiredList);
		// The adapter shares datumArrayListExpire7DaysData, so the listener changes the data by
		// mutating this list and then notifying.
		mAdapter = new Expire7DaysListAdapter(getActivity(), datumArrayListExpire7DaysData, this, bulkBouquetsName != null ? bulkBouquetsName : "");
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Paging is checked only when a drag begins, not on every scroll offset.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					isScrolled = true;
					loadmoreData();
				}
			}

		});
		searchBTN = view.findViewById(R.id.search_btn);
		spinner = view.findViewById(R.id.spinner_dashboard);
		search_et = view.findViewById(R.id.et_search);
		clear_btn = view.findViewById(R.id.clear_btn);
		search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {
				s.toString().isEmpty();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		searchBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Index 0 of the spinner is the "Select criteria" placeholder, and this check
				// stops it from being used as a filter key.
				if (spinnerSelected.isEmpty() || spinnerSelected.equalsIgnoreCase("select criteria")) {
					CommonUtils.showToasty(getActivity(), "Please select search criteria", "info");
				} else {
					if (search_et.getText() != null && !search_et.getText().toString().isEmpty()) {
						// For example, a criterion key "name" with the text "abc" adds
						// filter[name]=abc, and the list is refetched from page 1 with that
						// filter.
						String key = "filter[" + spinnerKeySelected + "]";
						query.put(key, search_et.getText().toString());
						isScrolled=false;
						totalPageCount="0";
						pageno=1;
						pageCount=50;
						newData=true;
						getListOfSubsciber();
					} else {
						CommonUtils.showToasty(getActivity(), "Please enter value to search", "info");
					}

				}
			}
		});

		clear_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes every filter at once, then refetches page 1 without filters; the spinner
				// selection is left as it is.
				query.clear();
				isScrolled = false;
				totalPageCount = "0";
				pageno = 1;
				pageCount = 50;
				newData = true;
				getListOfSubsciber();
				search_et.setText("");
			}
		});
	}

	public void getSearchCriteriaData() {
		new ApiRequest(getActivity())
				.request(apiInterface.getSearchCriteriaData(UtilPref.getAuth(getActivity())), fetchDataListener);
	}

	FetchDataListener fetchDataListener = new FetchDataListener() {
		@Override
		public void onFetchStart() {

		}

		@Override
		public void onFetchComplete(String data) {
			// The two lists are kept index-aligned, label and key at the same position, so one
			// spinner position maps to one filter key.
			final List<String> spinnerDataList = new ArrayList<>();
			final List<String> spinnerKeyList = new ArrayList<>();
			spinnerDataList.add(0, "Select criteria");
			spinnerKeyList.add(0, "default");
			Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
			Gson gson = new Gson();
			SearchCriteriaData searchCriteriaData = gson.fromJson(data, SearchCriteriaData.class);
			// Each criterion from the server becomes one spinner entry after the placeholder.
			for (SearchCriteriaData.Datum datum : searchCriteriaData.getData()) {
				spinnerDataList.add(datum.getLabel());
				spinnerKeyList.add(datum.getKey());
			}
			fillSpinner(spinnerDataList, spinnerKeyList);
		}

		@Override
		public void onFetchFailure(String msg) {
			if (getActivity() != null) {
				CommonUtils.showToasty(getActivity(), msg, "error");
			}
			Log.d("XXXXXXXXXX", "onFetchFailure: " + msg);
		}
	};


	Button searchBTN, clear_btn;

	Spinner spinner;

	String spinnerSelected = "", spinnerKeySelected = "";

	private void fillSpinner(List<String> spinnerDataList, List<String> spinnerKeyList) {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, spinnerDataList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Both values are read by the search button, which needs the key to build the
				// filter parameter.
				spinnerSelected = spinnerDataList.get(position);
				spinnerKeySelected = spinnerKeyList.get(position);
				Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerSelected);
				Log.d("XXXXXXXXXX", "onItemSelected: " + spinnerKeySelected);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Preselects the first real criterion after the placeholder, so the user can search
		// without opening the spinner.
		spinner.setSelection(1);
	}


	public void loadmoreData() {
		int count = layoutManager.getItemCount();
		// getChildCount gives the number of visible rows, so adding the first visible position
		// gives one past the last visible index.
		int lastitem = layoutManager.getChildCount();
		int firstItem = layoutManager.findFirstVisibleItemPosition();
		// Load the next page once the end of the list is reached
		if (isScrolled && (lastitem + firstItem >= count)) {
			isScrolled = false;
			if (totalPageCount != null) {
				int count1 = Integer.parseInt(totalPageCount);
				Log.d("XXXXXXXXXX", "loadmoreData: total" + count1 + " pageno " + pageno + " pagecount " + pageCount);
				// For example, with a total of 120 and pageCount 50, page 1 moves to 2 (120 > 50)
				// and page 2 moves to 3 (120 > 100), but page 3 stops because 120 is not more than
				// 150.
				if (count1 > (pageno * pageCount)) {
					pageno++;
					newData = false;
				} else {
					return;
				}
				getListOfSubsciber();
			}
		}
	}

	@Override
	public void selectedIds(List<String> ids) {
		this.ids = ids;

		if (this.ids.size() > 0) {
			btn_renew.setVisibility(View.VISIBLE);
		} else {
			btn_renew.setVisibility(View.GONE);
		}

	}

	public void showRemarkDialog() {

		try {
			final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
			builder.autoDismiss(true);
			builder.cancelable(true);
			// The input is limited to 255 characters, and the false argument disallows empty
			// input, so Submit needs some text before onInput runs with the remark.
			builder.title("Remark")
					.inputRange(0, 255)
					.positiveColor(getResources().getColor(R.color.colorPrimary))
					.negativeColor(getResources().getColor(R.color.colorPrimary))
					.input("Type your comment here",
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
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							builder.cancelable(true);
						}
					})
					.canceledOnTouchOutside(true)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the renewal request as a JSON string extra and lets RechargePeriodActivity carry it
	 * out, and the "type" extra tells that activity which payload key to read.
	 */
	private void performBulkOperation(String remakrText) {
		try {
			if (getActivity() != null) {
				Intent intent = new Intent(getActivity(), RechargePeriodActivity.class);
				if (bulkBouquetsIds != null) {
					List<String> list = new ArrayList<>();
					list.clear();
					// The fragment holds a single bouquet id, and it is wrapped in a list because
					// the payload takes a list of bouquet ids.
					list.add(bulkBouquetsIds);
					BulkBouqoutesRenewalPayload bkp = new BulkBouqoutesRenewalPayload();
					bkp.setAccountIds(this.ids);
					bkp.setRemark(remakrText);
					bkp.setBouqueIds(list);
					Gson gson = new Gson();
					String json = gson.toJson(bkp);

					intent.putExtra("type", "BULKBOUQUETSRENEWAL");
					intent.putExtra("estimatedRenewalAmount", mAdapter.getTotalEstimatedRenewAmount());
					intent.putExtra("bulkbouquets", json);

				} else {
					BulkAccountRenewalPayload basp = new BulkAccountRenewalPayload();
					Gson gson = new Gson();
					basp.setAccountIds(this.ids);
					basp.setRemark(remakrText);
					// Zero is passed for the renew-only-base flag in every account-wise renewal
					// from this screen.
					basp.setRenewOnlyBase(0);
					String json = gson.toJson(basp);
					intent.putExtra("type", "BULKACCOUNTRENEWAL");
					intent.putExtra("bulkaccount", json);
					// Account mode also passes the adapter's selected-object ids and estimated
					// amount, while bouquet mode passes only the amount.
					intent.putExtra("bids", mAdapter.getSelectedObjectListIds());
					intent.putExtra("estimatedRenewalAmount", mAdapter.getTotalEstimatedRenewAmount());

				}
				getActivity().startActivity(intent);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}

/*
 * Shows bouquets whose subscriptions expired in the last seven days in a single list, reusing the
 * expired-accounts layout with its search bar hidden. The list is fetched from one unpaged
 * endpoint when the view is created and again on every resume. The paginated listener parses the
 * response and hands it to inflateExpire7daysAdapter, which refills the list that the adapter was
 * built with.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.Expire7DaysBouquetsListAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ExpiredSevenDaysBouques;

import java.util.ArrayList;
import java.util.List;

public class ExpiredBouquesSevenDaysFragment extends Fragment {
	View layout;
	LinearLayoutManager layoutManager;
	RecyclerView recyclerView;
	Expire7DaysBouquetsListAdapter mAdapter;
	LinearLayout no_data_ll;
	APIInterface apiInterface;
	int pageno = 1;
	int pageCount = 50;
	/**
	 * Nothing in this class sets this to false, so every response replaces the list rather than
	 * appending to it.
	 */
	boolean newData = true;
	boolean isScrolled = false;
	List<ExpiredSevenDaysBouques.Datum> datumArrayListExpire7DaysData = new ArrayList<>();
	/**
	 * Kept for symmetry with the account list, but the listener here ignores the total it
	 * receives.
	 */
	String totalPageCount = "0";

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_expired_account_seven_days, container, false);
		apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
		connnectUI(view);
		getRecentlyExpiredListData();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The activity check keeps the request from being built after the fragment has detached.
		if (getActivity() != null) {
			getRecentlyExpiredListData();
		}
	}

	public void getRecentlyExpiredListData() {
		// Only the auth token is sent, with no page or filter, so the whole list arrives in one
		// response.
		new ApiRequest(getActivity())
				.request(apiInterface.getExpiredSevenDaysBouquets(UtilPref.getAuth(getActivity())), getRecentlyExpiredListDataListener);
	}

	FetchDataPaginatedListener getRecentlyExpiredListDataListener = new FetchDataPaginatedListener() {


		@Override
		public void onFetchComplete(String data, String totoalPageCount) {
			RequestQueueService.cancelProgressDialog();
			Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
			Gson gson = new Gson();

			ExpiredSevenDaysBouques recentlyExpiredList = gson.fromJson(data, ExpiredSevenDaysBouques.class);

			inflateExpire7daysAdapter(recentlyExpiredList);
		}

		@Override
		public void onFetchFailure(String msg) {
			RequestQueueService.cancelProgressDialog();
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

	public void inflateExpire7daysAdapter(ExpiredSevenDaysBouques datumArrayList7Days) {
		if (newData) {
			datumArrayListExpire7DaysData.clear();
			// The null guards leave the list empty instead of failing when the response has no
			// data field.
			if (datumArrayList7Days.getData() != null) datumArrayListExpire7DaysData.addAll(datumArrayList7Days.getData());
			mAdapter.notifyDataSetChanged();
		} else {
			if (datumArrayList7Days.getData() != null) datumArrayListExpire7DaysData.addAll(datumArrayList7Days.getData());
			mAdapter.notifyDataSetChanged();
		}

		// A null data list falls to the else branch and shows the list view, which is then empty;
		// only an empty list shows the no-data view.
		if (datumArrayList7Days.getData() != null && datumArrayList7Days.getData().size() == 0) {
			no_data_ll.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			no_data_ll.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}


	public void connnectUI(View view) {
		no_data_ll = view.findViewById(R.id.no_data_ll);
		// The shared layout includes the search controls, which this screen hides because it
		// offers no filtering.
		layout = view.findViewById(R.id.search_layout);
		layout.setVisibility(View.GONE);
		recyclerView = view.findViewById(R.id.recyclerView_recentlyExpiredList);
		// The adapter holds the same list instance that inflateExpire7daysAdapter clears and
		// refills, so notifying it is enough to refresh the rows.
		mAdapter = new Expire7DaysBouquetsListAdapter(getActivity(), datumArrayListExpire7DaysData);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

}

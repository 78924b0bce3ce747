/*
 * Shows four collection totals (today, yesterday, last 7 days, last month) and opens report
 * screens from tappable tiles. onCreateView binds the views, attaches one shared click listener to
 * the four tiles and creates the network objects. onResume then requests the summary each time the
 * fragment resumes, so the totals refresh when the user returns from a report. The response
 * listener writes each total prefixed by the rupee symbol from CommonUtils. A tile tap starts
 * CollectionReportActivity with a "collection" extra naming the period, and the STB card opens
 * StbReportActivity.
 */
package io.buildrelease.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Activity.CollectionReportActivity;
import io.buildrelease.Activity.StbReportActivity;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CollectionSummary;


import retrofit2.Call;

public class ReportsFragment extends Fragment {
    String TAG = this.getClass().getSimpleName();
    APIInterface apiInterface;
    ApiRequest apiRequest;

    TextView tv_todays_collection_count, tv_yesterday_collection_count, tv_sevendays_collection_count, tv_lastmonths_collection_count;
    LinearLayout ll_lastmonth_collection, ll_sevendays_collection, ll_todays_collection, ll_yesterday_collection;
    CardView cc_stbreports;

    /**
     * One listener serves all four tiles and picks the extra by view id; for example, tapping
     * ll_sevendays_collection sends "collection" = "last_7_days". A view with any other id starts
     * the activity with no extra.
     */
    public View.OnClickListener CollectionReportLisener = view -> {

        Intent intent = new Intent(getActivity(), CollectionReportActivity.class);
        switch (view.getId()) {
            case R.id.ll_lastmonth_collection: {
                intent.putExtra("collection", "last_month");
                break;
            }
            case R.id.ll_sevendays_collection: {
                intent.putExtra("collection", "last_7_days");
                break;
            }
            case R.id.ll_todays_collection: {
                intent.putExtra("collection", "today");
                break;
            }
            case R.id.ll_yesterday_collection: {
                intent.putExtra("collection", "yesterday");
                break;
            }
        }

        getActivity().startActivity(intent);


    };
    /**
     * Parses the summary as CollectionSummary and fills the four count views; a today value of
     * 1500 shows as the rupee symbol, a space, then 1500.
     */
    private FetchDataListener collectionSummaryLisener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Log.d("dashcount", "onFetchComplete: "+data);
            CollectionSummary collectionSummary = new Gson().fromJson(data, CollectionSummary.class);
            tv_todays_collection_count.setText(CommonUtils.getRupeeSymbol()+" "+ collectionSummary.getData().getToday());
            tv_yesterday_collection_count.setText(CommonUtils.getRupeeSymbol()+" "+ collectionSummary.getData().getYesterday());
            tv_sevendays_collection_count.setText(CommonUtils.getRupeeSymbol()+" "+collectionSummary.getData().getLast7Days());
            tv_lastmonths_collection_count.setText(CommonUtils.getRupeeSymbol()+" "+collectionSummary.getData().getLastMonth());

        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Skipped if the fragment is no longer attached when the failure arrives.
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
            Log.d(TAG, "onFetchFailure: " + msg);
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(getActivity());
        }
    };

    public ReportsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        cc_stbreports = view.findViewById(R.id.cc_stbreports);
        ll_todays_collection = view.findViewById(R.id.ll_todays_collection);
        ll_yesterday_collection = view.findViewById(R.id.ll_yesterday_collection);
        ll_sevendays_collection = view.findViewById(R.id.ll_sevendays_collection);
        ll_lastmonth_collection = view.findViewById(R.id.ll_lastmonth_collection);
        ll_todays_collection.setOnClickListener(CollectionReportLisener);
        ll_yesterday_collection.setOnClickListener(CollectionReportLisener);
        ll_sevendays_collection.setOnClickListener(CollectionReportLisener);
        ll_lastmonth_collection.setOnClickListener(CollectionReportLisener);
        tv_lastmonths_collection_count = view.findViewById(R.id.tv_lastmonths_collection_count);
        tv_sevendays_collection_count = view.findViewById(R.id.tv_sevendays_collection_count);
        tv_todays_collection_count = view.findViewById(R.id.tv_todays_collection_count);
        tv_yesterday_collection_count = view.findViewById(R.id.tv_yesterday_collection_count);
        cc_stbreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StbReportActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Created in onCreateView, when getActivity() returns the attached activity; onResume
        // depends on both objects being set before it runs.
        apiRequest = new ApiRequest(getActivity());
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);

        return view;
    }

    /**
     * onResume runs after onCreateView, so apiInterface and apiRequest are ready. Refetching here
     * updates the totals each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCollectionReports();
    }

    /**
     * Sends the auth value with the summary request; the listener shows the progress dialog on
     * start and hides it on either outcome.
     */
    public void getCollectionReports() {

        Call<JsonObject> call = apiInterface.getCollectionSummary(UtilPref.getAuth(getActivity()));
        apiRequest.request(call, collectionSummaryLisener);

    }

}

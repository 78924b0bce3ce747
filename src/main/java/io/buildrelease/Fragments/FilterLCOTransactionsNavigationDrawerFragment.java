/*
 * Builds a navigation-drawer panel for filtering LCO transactions by type. On creation it requests
 * the transaction types from the server and fills a spinner with their names, keeping each type's
 * id in a parallel list. Search passes the selected id to the host activity through
 * FilterLCOTransactionClickInterface, and Reset returns the spinner to its placeholder and asks
 * the host to clear its filters.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.FragmentLcoTransactionsFilterDrawerBinding;
import io.buildrelease.models.LCOList.BankNamesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterLCOTransactionsNavigationDrawerFragment extends Fragment {

    private FilterLCOTransactionClickInterface filterLCOTransactionClickInterface;
    private FragmentLcoTransactionsFilterDrawerBinding fragmentLcoTransactionsFilterDrawerBinding;
    APIInterface apiInterface;
    /**
     * Transaction type ids in the same order as the spinner entries after its placeholder, so
     * position p maps to index p - 1.
     */
    private List<Integer> typeIds = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FilterLCOTransactionClickInterface; otherwise the cast
            // failure is only logged and the field stays null.
            filterLCOTransactionClickInterface = (FilterLCOTransactionClickInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ",e );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentLcoTransactionsFilterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_lco_transactions_filter_drawer, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        initListeners();
        // The type list is fetched as soon as the view is created, so the spinner holds only its
        // default content until the response arrives.
        getTypeList();
        return fragmentLcoTransactionsFilterDrawerBinding.getRoot();
    }

    private void initListeners() {
        fragmentLcoTransactionsFilterDrawerBinding.drawerSearchBtn.setOnClickListener(v -> {
            // Position 0 is the "Select Transaction Type" placeholder; for example, position 2
            // sends typeIds.get(1) to the host.
            if (fragmentLcoTransactionsFilterDrawerBinding.spinnerFilterType.getSelectedItemPosition() == 0)
                Toasty.error(Objects.requireNonNull(getActivity()), "Please select at least one Transaction type", Toast.LENGTH_LONG).show();
            else
                filterLCOTransactionClickInterface.filterCommands(typeIds.get(fragmentLcoTransactionsFilterDrawerBinding.spinnerFilterType.getSelectedItemPosition() - 1));
        });

        fragmentLcoTransactionsFilterDrawerBinding.drawerResetBtn.setOnClickListener(v->{
            // Puts the spinner back on its placeholder before the host clears its own transaction
            // filters.
            fragmentLcoTransactionsFilterDrawerBinding.spinnerFilterType.setSelection(0);
            filterLCOTransactionClickInterface.resetLCOTransactionsyFilters();

        });
    }

    private void getTypeList() {
        new ApiRequest(getActivity()).request(apiInterface.getTransactionTypes(UtilPref.getAuth(getActivity())), getTypeListListener);
    }

    private FetchDataListener getTypeListListener = new FetchDataListener() {
        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                // The response is parsed with the BankNamesResponse model, reading each entry's
                // name and id.
                BankNamesResponse bankNamesResponse = new Gson().fromJson(data,BankNamesResponse.class);
                List<String> transantionBankNames = new ArrayList<>();
                transantionBankNames.clear();
                typeIds.clear();
                // The placeholder occupies index 0, which is why typeIds is read at the selected
                // position minus one.
                transantionBankNames.add("Select Transaction Type");
                if (bankNamesResponse != null) {
                    for(BankNamesResponse.DataBean data1 : bankNamesResponse.getData()){
                        transantionBankNames.add(data1.getName());
                        typeIds.add(data1.getId());
                    }
                    ArrayAdapter<String> filterNameAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                            android.R.layout.simple_spinner_item, transantionBankNames);
                    filterNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragmentLcoTransactionsFilterDrawerBinding.spinnerFilterType.setAdapter(filterNameAdapter);
                }
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: "+e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(),msg,"error");
        }

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));

        }
    };

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment no longer calls into the activity.
        filterLCOTransactionClickInterface = null;
        super.onDetach();
    }

    /**
     * Callbacks to the host activity: filterCommands receives the chosen transaction type id, and
     * resetLCOTransactionsyFilters runs on Reset.
     */
    public interface FilterLCOTransactionClickInterface {
        void filterCommands(int type_id);
        void resetLCOTransactionsyFilters();
    }
}

/*
 * Provides a filter drawer for the VC history list with three text fields: action, action by and
 * remark. The search button reads all three and passes them to the host activity through
 * FilterVCHistoryDataInterface, requiring at least one to be filled in. The reset button clears
 * the fields and asks the host to reset its filters. The host reference is set when the fragment
 * attaches and cleared when it detaches.
 */
package io.buildrelease.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import es.dmoral.toasty.Toasty;

import io.buildrelease.R;
import io.buildrelease.databinding.FragmentVchistoryFilterDrawerBinding;

import java.util.Objects;

public class FilterVCHistoryDataNavigationDrawerFragment extends Fragment {
    private FilterVCHistoryDataInterface filterVCHistoryDataInterface;
    private FragmentVchistoryFilterDrawerBinding fragmentVchistoryFilterDrawerBinding;
    private String filterAction = "";
    private String filterActionBy = "";
    private String filterRemark = "";


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement FilterVCHistoryDataInterface; if it does not, the
            // error is logged and the field stays null.
            filterVCHistoryDataInterface = (FilterVCHistoryDataInterface) context;
        } catch (ClassCastException e) {
            Log.e(getTag(), "onAttach: ", e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentVchistoryFilterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_vchistory_filter_drawer, container, false);

        initListeners();

        return fragmentVchistoryFilterDrawerBinding.getRoot();
    }

    private void initListeners() {

        fragmentVchistoryFilterDrawerBinding.drawerSearchBtn.setOnClickListener(view -> {

            filterRemark = fragmentVchistoryFilterDrawerBinding.etRemark.getText().toString();
            filterAction = fragmentVchistoryFilterDrawerBinding.etAction.getText().toString();
            filterActionBy = fragmentVchistoryFilterDrawerBinding.etActionBy.getText().toString();

            // Rejects the search only when every field is blank; blank fields are still passed on
            // as empty strings.
            if (filterRemark.isEmpty() && filterActionBy.isEmpty() && filterAction.isEmpty()) {
                Toasty.error(Objects.requireNonNull(getActivity()), "Please enter at least one filter", Toast.LENGTH_LONG).show();
            } else {
                // The arguments go in the order the interface expects (action, action by, remark),
                // which differs from the order the fields were read above.
                filterVCHistoryDataInterface.filterCommands(filterAction, filterActionBy, filterRemark);

            }

        });

        fragmentVchistoryFilterDrawerBinding.drawerResetBtn.setOnClickListener(view -> {

            //Reset all filter values and trigger parent method
            fragmentVchistoryFilterDrawerBinding.etAction.setText("");
            fragmentVchistoryFilterDrawerBinding.etActionBy.setText("");
            fragmentVchistoryFilterDrawerBinding.etRemark.setText("");

            filterRemark = "";
            filterRemark = "";
            filterActionBy = "";


            filterVCHistoryDataInterface.resetVChistoryFilters();

        });
    }

    //Interface for trigger events in parent activity
    public interface FilterVCHistoryDataInterface {
        void filterCommands(String action, String actionBy, String remark);

        void resetVChistoryFilters();
    }

    @Override
    public void onDetach() {
        // Dropping the host reference on detach stops the fragment from holding on to the
        // activity.
        filterVCHistoryDataInterface = null;
        super.onDetach();
    }


}

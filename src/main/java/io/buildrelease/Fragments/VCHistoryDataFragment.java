/*
 * Shows a read-only list of nData entries passed in through the fragment's arguments, with no
 * network access. onCreateView gives TrackSTBActivity the screen name, reads the "nData"
 * parcelable list, binds it to the adapter and swaps in the empty view when the list is empty.
 * onPrepareOptionsMenu hides every menu item while this screen is shown.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.buildrelease.Activity.TrackSTBActivity;
import io.buildrelease.Adapters.VCHistoryDataAdapter;
import io.buildrelease.R;
import io.buildrelease.databinding.FragmentVchistorydataBinding;
import io.buildrelease.models.VCHistory.VCHistoryListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VCHistoryDataFragment extends Fragment {

    private LinearLayoutManager layoutManager;
    private VCHistoryDataAdapter adapter;
    private List<VCHistoryListResponse.DataBean.NDataBean> nDataBeanArrayList = new ArrayList<>();


    private FragmentVchistorydataBinding fragmentVchistorydataBinding;

    public VCHistoryDataFragment(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((TrackSTBActivity) Objects.requireNonNull(getActivity())).setCurrentScreen("VC History Data");
        fragmentVchistorydataBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_vchistorydata, container, false);
        if(getArguments() != null) {
            // If the "nData" key is missing, this gives null. The emptiness check below then takes
            // the else branch and shows the list instead of the empty view.
            nDataBeanArrayList = getArguments().getParcelableArrayList("nData");
            Log.d(VCHistoryDataFragment.class.getSimpleName(), "onCreateView: " + nDataBeanArrayList);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new VCHistoryDataAdapter(nDataBeanArrayList);
        fragmentVchistorydataBinding.rvList.setLayoutManager(layoutManager);
        fragmentVchistorydataBinding.rvList.setAdapter(adapter);
        if (nDataBeanArrayList != null && nDataBeanArrayList.size() == 0){
            fragmentVchistorydataBinding.noDataLl.setVisibility(View.VISIBLE);
            fragmentVchistorydataBinding.rvList.setVisibility(View.GONE);
        }
        else {
            fragmentVchistorydataBinding.noDataLl.setVisibility(View.GONE);
            fragmentVchistorydataBinding.rvList.setVisibility(View.VISIBLE);
        }
        return fragmentVchistorydataBinding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides each item instead of clearing the menu, so the activity's items stay defined but
        // invisible on this screen.
        for (int i=0;i<menu.size();i++) {
            if (menu.getItem(i) != null) menu.getItem(i).setVisible(false);
        }
    }
}

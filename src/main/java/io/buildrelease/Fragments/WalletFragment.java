/*
 * Shows the wallet screen as tabs. onCreateView finds the ViewPager and TabLayout, then
 * inflateViewPager attaches a WalletViewPagerAdapter and links the tabs to the pager.
 */
package io.buildrelease.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.buildrelease.Adapters.WalletViewPagerAdapter;
import io.buildrelease.R;

public class WalletFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tablayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_wallet,container,false);
        viewPager=view.findViewById(R.id.pager);
        tablayout=view.findViewById(R.id.tablayout);
        inflateViewPager();
        return view;
    }

    private void inflateViewPager(){
        // Built on the child fragment manager so the page fragments live inside this fragment's
        // lifecycle.
        WalletViewPagerAdapter adapter = new WalletViewPagerAdapter(getChildFragmentManager(),getActivity(),viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        // The tabs take their titles from the adapter's page titles and follow page changes.
        tablayout.setupWithViewPager(viewPager);
    }
}

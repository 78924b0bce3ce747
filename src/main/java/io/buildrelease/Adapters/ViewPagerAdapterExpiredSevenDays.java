/*
 * Supplies the tabs for items that expired in the last seven days. Accounts always come first, and
 * bouquets appear only when the subscriber flag on MyApplication's permissions helper is set. The
 * page count, the fragment for each page and the tab titles all depend on the position and that
 * flag.
 */
package io.buildrelease.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.buildrelease.Fragments.ExpiredAccountSevenDaysFragment;
import io.buildrelease.Fragments.ExpiredBouquesSevenDaysFragment;
import io.buildrelease.MyApplication;

public class ViewPagerAdapterExpiredSevenDays extends FragmentPagerAdapter {

    public ViewPagerAdapterExpiredSevenDays(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ExpiredAccountSevenDaysFragment();
        } else if (position == 1 && MyApplication.getPermissionshelper().getSubscriber_rb()) {
            return new ExpiredBouquesSevenDaysFragment();
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (MyApplication.getPermissionshelper().getSubscriber_rb())
            return 2;
        else
            return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "Accounts";
        else if (position == 1)
            return "Bouquets";
        else
            return null;
    }
}

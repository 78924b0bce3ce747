/*
 * Supplies the wallet pager's pages: a list page at position 0 and a transactions page at any
 * other position. The page count comes from two permission flags on the helper taken from
 * MyApplication. There is one page when both the ledger and transaction flags are unset, and two
 * otherwise. As a FragmentStatePagerAdapter, it may build a page's fragment again when that page
 * comes back into view.
 */
package io.buildrelease.Adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.buildrelease.Fragments.WalletListFragment;
import io.buildrelease.Fragments.WalletTransactionFragment;
import io.buildrelease.MyApplication;
import io.buildrelease.models.db_enitity.PermissionsHelper;

public class WalletViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fetched once per adapter instance; every method reads its flags from this same object.
     */
    private PermissionsHelper permissionsHelper = MyApplication.getPermissionshelper();
    Context context;
    FragmentManager fm;
    ViewPager viewPager;

    public WalletViewPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.viewPager = viewPager;
    }


    @Override
    public Fragment getItem(int position) {
        // At position 0 the ledger flag is checked first. With it unset the list page is shown.
        // With it set, the list page is shown whatever the transaction flag.
        if (position == 0) {

            if (!permissionsHelper.isLmoledger_v()) {

                return new WalletListFragment();

            } else{
                if (!permissionsHelper.isLmotransaction_v()) {

                    return new WalletListFragment();

                }else{
                    return new WalletListFragment();
                }
            }

        }else
            return new WalletTransactionFragment();

    }

    /**
     * With both flags unset only position 0 exists, so only the list page is shown.
     */
    @Override
    public int getCount() {
        if (!permissionsHelper.isLmoledger_v() && !permissionsHelper.isLmotransaction_v()) {

            return 1;

        } else {
            return 2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled "LIST" whichever flags are set, and any other position is titled
        // "TRANSACTIONS".
        if (position == 0) {
            if (!permissionsHelper.isLmoledger_v()) {

                return "LIST";

            } else{
                if (!permissionsHelper.isLmotransaction_v()) {

                    return "LIST";

                }else{
                    return "LIST";
                }
            }
        } else
            return "TRANSACTIONS";
    }
}

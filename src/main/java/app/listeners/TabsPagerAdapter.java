/*
 * Two-page ViewPager2 adapter whose variant selects which pair of fragments it builds. Variant 0
 * gives payment methods and then a refreshable list; variant 1 gives rewards and then an item
 * list.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.companies.PaymentMethodsFragment;
import app.home.companies.RefreshableListFragment;

import app.ralsano.ui.ItemListFragment;
import app.ralsano.ui.RewardsFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter {
    public final int variant;

    public TabsPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
        super(supportFragmentManager, lifecycle);
        this.variant = 0;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two pages for both variants; positions other than 0 all map to the second
        // fragment.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.variant) {
            case 0:
                if (position == 0) {
                    return new PaymentMethodsFragment();
                }
                return new RefreshableListFragment();
            default:
                if (position == 0) {
                    return new RewardsFragment();
                }
                return new ItemListFragment();
        }
    }

    /**
     * Any call to this three-argument constructor yields variant 1; the int value is not read.
     */
    public TabsPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle, int i) {
        super(supportFragmentManager, lifecycle);
        this.variant = 1;
    }
}

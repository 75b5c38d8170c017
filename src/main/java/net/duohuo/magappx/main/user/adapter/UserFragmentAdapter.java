package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment, in the list's order. Pages out of reach give up their
 * views and state, so long lists (a user's pictures) stay light.
 */
public class UserFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public UserFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Gives a ViewPager a fixed list of fragments by position. As a FragmentPagerAdapter, it keeps
 * each created fragment in the manager and only detaches its view when the page goes off screen.
 */
package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a ViewPager, one per fragment, in the list's order. */
public class UserHomeFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public UserHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes the list throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

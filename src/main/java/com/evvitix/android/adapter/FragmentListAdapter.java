/*
 * Copies the given fragments into its own list at construction and serves them by index to
 * FragmentPagerAdapter; the page count is the list size.
 */
package com.evvitix.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a fixed list of fragments, one page each, in list order.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        // Because the list is copied, later changes to the caller's list do not change the pages;
        // the wildcard type lets any Fragment subtype list be passed.
        this.fragments = new ArrayList<>(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragments() {
        // Returns the internal list itself rather than a copy, so changing it changes what getItem
        // and getCount return.
        return fragments;
    }
}

/*
 * Adds nothing to FragmentListAdapter: the pages are the given fragments, copied at construction
 * and shown in list order.
 */
package com.evvitix.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The main screen's tab pages, one fragment per bottom tab.
 */
public class TabFragmentAdapter extends FragmentListAdapter {

    public TabFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager, fragments);
    }
}

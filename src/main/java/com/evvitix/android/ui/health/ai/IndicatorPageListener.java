/*
 * Page listener of the device pager. It writes each newly selected page index back into the
 * fragment.
 */
package com.evvitix.android.ui.health.ai;

import androidx.viewpager.widget.ViewPager;

/**
 * Remembers the selected device page, so a rebuild of the pages opens the same page again.
 */
final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final AiFragment fragment;

    IndicatorPageListener(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored on the fragment, so the index outlives the pager's pages.
        fragment.setCurrentIndex(position);
    }
}

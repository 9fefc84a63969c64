/*
 * Listens to the tab segment in the good detail screen's binding. The index each callback receives
 * is the tab whose sign count view gets hidden.
 */
package com.evvitix.android.ui.mountain;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public final class TabSelectListener implements QMUITabSegment.OnTabSelectedListener {
    final GoodDetailActivity activity;

    TabSelectListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public void onTabUnselected(int index) {
        // Unselect and reselect clear the tab's sign count; select and double tap do nothing.
        activity.dataBinding.tabSegment.hideSignCountView(index);
    }

    @Override
    public void onTabReselected(int index) {
        activity.dataBinding.tabSegment.hideSignCountView(index);
    }

    @Override
    public void onDoubleTap(int index) {
    }
}

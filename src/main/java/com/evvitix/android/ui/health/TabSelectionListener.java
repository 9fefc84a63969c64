package com.evvitix.android.ui.health;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Two of the four events call tabLayout.hideSignCountView with the tab index; the other two do nothing.
 */
public final class TabSelectionListener implements QMUITabSegment.OnTabSelectedListener {
    TabSelectionListener(HealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabSelected(int index) {
        this.fragment.getBinding().tabSegment.hideSignCountView(index);
    }

    @Override
    public void onTabReselected(int index) {
        this.fragment.getBinding().tabSegment.hideSignCountView(index);
    }


    @Override
    public void onDoubleTap(int index) {
    }

    final HealthFragment fragment;

}

package com.evvitix.android.ui.health.sport;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Tab listener for the game screen; selecting or reselecting a tab hides its sign count.
 */
public final class SportGameTabListener implements QMUITabSegment.OnTabSelectedListener {
    final SportGameActivity activity;

    SportGameTabListener(SportGameActivity sportGameActivity) {
        this.activity = sportGameActivity;
    }

    @Override
    public void onTabUnselected(int i) {
    }

    @Override
    public void onTabSelected(int i) {
        this.activity.dataBinding.tabSegment.hideSignCountView(i);
    }

    @Override
    public void onTabReselected(int i) {
        this.activity.dataBinding.tabSegment.hideSignCountView(i);
    }

    @Override
    public void onDoubleTap(int i) {
    }
}

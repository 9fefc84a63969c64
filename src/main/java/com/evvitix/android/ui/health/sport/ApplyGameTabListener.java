package com.evvitix.android.ui.health.sport;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Tab listener for the apply screen; selecting or reselecting a tab hides its sign count.
 */
public final class ApplyGameTabListener implements QMUITabSegment.OnTabSelectedListener {
    final ApplyGameActivity activity;

    ApplyGameTabListener(ApplyGameActivity applyGameActivity) {
        this.activity = applyGameActivity;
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

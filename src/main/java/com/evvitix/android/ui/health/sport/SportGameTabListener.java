package com.evvitix.android.ui.health.sport;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.databinding.TabPagerBinding3;

/**
 * Tab listener for the game screen; tab events b and c both call b on the tab segment with the
 * index.
 */
public final class SportGameTabListener implements QMUITabSegment.OnTabSelectedListener {
    final SportGameActivity activity;

    SportGameTabListener(SportGameActivity sportGameActivity) {
        this.activity = sportGameActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
        ((TabPagerBinding3) this.activity.dataBinding).tabSegment.b(i);
    }

    @Override
    public void c(int i) {
        ((TabPagerBinding3) this.activity.dataBinding).tabSegment.b(i);
    }

    @Override
    public void d(int i) {
    }
}

package com.evvitix.android.ui.health.sport;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.databinding.AppBarPagerBinding;

/**
 * Tab listener for the apply screen; events b and c both call b on the tab segment with the index.
 */
public final class ApplyGameTabListener implements QMUITabSegment.OnTabSelectedListener {
    final ApplyGameActivity activity;

    ApplyGameTabListener(ApplyGameActivity applyGameActivity) {
        this.activity = applyGameActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
        ((AppBarPagerBinding) this.activity.dataBinding).tabSegment.b(i);
    }

    @Override
    public void c(int i) {
        ((AppBarPagerBinding) this.activity.dataBinding).tabSegment.b(i);
    }

    @Override
    public void d(int i) {
    }
}

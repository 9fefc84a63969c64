package com.evvitix.android.ui.mountain;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Keeps the tab segment's selection in step with user taps.
 */
public final class TabSelectListener implements QMUITabSegment.OnTabSelectedListener {
    final GoodDetailActivity activity;

    TabSelectListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index) {
    }

    @Override
    public void b(int index) {
        // Both this callback and c select the tapped index; a and d ignore it.
        activity.dataBinding.tabSegment.b(index);
    }

    @Override
    public void c(int index) {
        activity.dataBinding.tabSegment.b(index);
    }

    @Override
    public void d(int index) {
    }
}

package com.evvitix.android.ui.health;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Two of the four events call tabLayout.b with the tab index; the other two do nothing.
 */
public final class TabSelectionListener implements QMUITabSegment.OnTabSelectedListener {
    TabSelectionListener(HealthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int index) {
    }

    @Override
    public void b(int index) {
        this.fragment.getBinding().tabLayout.b(index);
    }

    @Override
    public void c(int index) {
        this.fragment.getBinding().tabLayout.b(index);
    }


    @Override
    public void d(int index) {
    }

    final HealthFragment fragment;

}

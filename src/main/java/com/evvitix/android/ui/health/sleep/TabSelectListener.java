package com.evvitix.android.ui.health.sleep;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.databinding.TabViewPagerBinding;

/**
 * Tab listener that forwards the b and c events for an index to the tab segment's b call. The a
 * and d events are ignored.
 */
public final class TabSelectListener implements QMUITabSegment.d_2 {
    final AlbumListCallback owner;

    TabSelectListener(AlbumListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int index) {
    }

    @Override
    public void b(int index) {
        ((TabViewPagerBinding) this.owner.activity.binding).tabSegment.b(index);
    }

    @Override
    public void c(int index) {
        ((TabViewPagerBinding) this.owner.activity.binding).tabSegment.b(index);
    }

    @Override
    public void d(int index) {
    }
}

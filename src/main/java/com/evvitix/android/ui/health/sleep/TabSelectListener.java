/*
 * Handles album tab events in MusicActivity. When a tab is selected or tapped again, it hides that
 * tab's sign-count view; unselect and double tap do nothing. It reaches the tab bar through the
 * AlbumListCallback that created it.
 */
package com.evvitix.android.ui.health.sleep;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public final class TabSelectListener implements QMUITabSegment.OnTabSelectedListener {
    final AlbumListCallback owner;

    TabSelectListener(AlbumListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabSelected(int index) {
        this.owner.activity.binding.tabSegment.hideSignCountView(index);
    }

    @Override
    public void onTabReselected(int index) {
        this.owner.activity.binding.tabSegment.hideSignCountView(index);
    }

    @Override
    public void onDoubleTap(int index) {
    }
}

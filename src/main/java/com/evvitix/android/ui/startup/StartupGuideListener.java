/*
 * Connects the guide layout's swipe events to the startup guide activity. Each offset change
 * passes the offset and the two page indices straight to applyScrollOffset. A selected page
 * updates the dot navigation before its animation is played, and a touch down is ignored.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.widget.custom.GuideLinearLayout;

/**
 * Drives the guide pages from the swipe of the scale layout: the offset moves and fades the two
 * pages in transition, a settled page updates the dots and plays its icon animation.
 */
final class StartupGuideListener implements GuideLinearLayout.OnScaleOffsetChangeListener {
    final StartupGuideActivty activity;

    StartupGuideListener(StartupGuideActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleOffsetChanged(float offset, int sourcePage, int targetPage) {
        activity.applyScrollOffset(offset, sourcePage, targetPage);
    }

    @Override
    public void onTouchDown(int page) {
    }

    @Override
    public void onPageSelected(int page) {
        activity.navigationView.setSelectItem(page);
        activity.playPageAnimation(page);
    }
}

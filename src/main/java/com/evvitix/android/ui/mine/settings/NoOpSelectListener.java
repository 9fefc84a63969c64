/*
 * A shared, stateless listener that ignores step changes, so the one instance can serve every
 * caller.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.widget.indicator.PageIndicator;

/**
 * 二维码页切换时无需处理。
 */
final class NoOpSelectListener implements PageIndicator.OnStepSelectedListener {
    static final NoOpSelectListener instance = new NoOpSelectListener();

    @Override
    public void onStepSelected(int selectedIndex) {
    }
}

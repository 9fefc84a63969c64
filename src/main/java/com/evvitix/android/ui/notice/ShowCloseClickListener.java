/*
 * Closes the location-display screen when its close view is clicked; the base listener debounces
 * repeated clicks.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * 关闭页面的点击监听器
 */
class ShowCloseClickListener extends DebouncedClickListener {
    final ShowAmapLoactionActivty activity;

    ShowCloseClickListener(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.finish();
    }
}

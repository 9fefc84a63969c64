/*
 * Closes the location-sending screen when its close view is clicked; the base listener debounces
 * repeated clicks.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * 高德地图关闭按钮的点击监听器
 */
class AmapCloseClickListener extends DebouncedClickListener {
    final SendAMapLocationActivity activity;

    AmapCloseClickListener(SendAMapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.finish();
    }
}

/*
 * On a debounced click, closes the operation window and starts navigation in the Baidu map app
 * through MapNavigationUtil, using the location's coordinates and description text.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.MapNavigationUtil;

class ShareWithDetailClickListener extends DebouncedClickListener {
    final ShowAmapLoactionActivty activity;

    ShareWithDetailClickListener(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.operationWindow.dismiss();
        MapNavigationUtil.navigateBaiduMap(activity.context, activity.latitude, activity.longitude, activity.desc);
    }
}

/*
 * Handles a tap on the first operation-window item of ShowGoogleLocationActivity: it closes that
 * window, then passes the activity's context, latitude, longitude and desc to
 * MapNavigationUtil.navigateBaiduMap.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.MapNavigationUtil;

class SafeClickListener extends DebouncedClickListener {
    final ShowGoogleLocationActivity activity;

    SafeClickListener(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        activity.operationWindow.dismiss();
        MapNavigationUtil.navigateBaiduMap(activity.context, activity.latitude, activity.longitude, activity.desc);
    }
}

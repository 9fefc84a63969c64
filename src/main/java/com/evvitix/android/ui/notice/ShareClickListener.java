/*
 * On a debounced click, closes the operation window and then opens Google Maps navigation to the
 * displayed location's coordinates through MapNavigationUtil.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.MapNavigationUtil;

class ShareClickListener extends DebouncedClickListener {
    final ShowAmapLoactionActivty activity;

    ShareClickListener(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.operationWindow.dismiss();
        MapNavigationUtil.navigateGoogleMaps(activity.context, activity.latitude, activity.longitude);
    }
}

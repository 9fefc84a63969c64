/*
 * Debounced click handler that closes the activity's operation window, then opens map navigation
 * to the latitude and longitude stored in the activity.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.MapNavigationUtil;

class ConfirmLocationClick extends DebouncedClickListener {

    final ShowGoogleLocationActivity activity;

    ConfirmLocationClick(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {

        activity.operationWindow.dismiss();
        MapNavigationUtil.navigateGoogleMaps(activity.context, activity.latitude, activity.longitude);

    }
}

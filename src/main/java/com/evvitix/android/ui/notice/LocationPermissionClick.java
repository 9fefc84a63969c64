/*
 * Debounced click handler that starts location for the activity: if any permission in PERMISSIONS
 * is missing, it requests them all with request code 1; otherwise it calls initLocation directly.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evvitix.android.utils.DebouncedClickListener;

class LocationPermissionClick extends DebouncedClickListener {

    final ShowGoogleLocationActivity activity;

    LocationPermissionClick(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {

        if (activity.hasMissingPermission(ShowGoogleLocationActivity.PERMISSIONS)) {
            //权限未打开，开始动态申请
            ActivityCompat.requestPermissions(activity, ShowGoogleLocationActivity.PERMISSIONS, 1);
        } else {
            activity.initLocation();
        }
    }
}

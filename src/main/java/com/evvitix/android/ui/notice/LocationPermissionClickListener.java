/*
 * On a debounced click, loads the current place if every permission in the activity's list is
 * granted, and otherwise requests the missing ones.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evvitix.android.utils.DebouncedClickListener;

class LocationPermissionClickListener extends DebouncedClickListener {
    final SendGoogleLocationActivity activity;

    LocationPermissionClickListener(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        // 检查是否有权限
        if (activity.hasMissingPermission(SendGoogleLocationActivity.PERMISSIONS)) {
            // Request code 1 identifies this request in the activity's permission result callback.
            // The place is not loaded on this path.
            ActivityCompat.requestPermissions(activity, SendGoogleLocationActivity.PERMISSIONS, 1);
        } else {
            activity.loadCurrentPlace();
        }
    }
}

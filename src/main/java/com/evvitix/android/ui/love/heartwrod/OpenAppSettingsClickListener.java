/*
 * Opens the Android manage-applications settings screen through
 * Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS when the view with id button_1 is clicked; clicks
 * on other views do nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evvitix.android.R;

class OpenAppSettingsClickListener implements View.OnClickListener {
    final HeartwordDisplayActivity activity;

    OpenAppSettingsClickListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_1) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}

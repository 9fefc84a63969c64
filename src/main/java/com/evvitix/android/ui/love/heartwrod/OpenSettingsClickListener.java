/*
 * Confirm handler for a prompt in HeartwordEditActivity: a button_2 press opens Android's
 * manage-applications settings list, and other clicks do nothing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;

class OpenSettingsClickListener implements View.OnClickListener {
    final HeartwordEditActivity activity;

    OpenSettingsClickListener(HeartwordEditActivity heartwordEditActivity) {
        this.activity = heartwordEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_2) {
            this.activity.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }
}

/*
 * Click handler that opens the system application management settings screen, and only when the
 * clicked view's id is btn_settings.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;

class RecordSettingsClickListener implements View.OnClickListener {
    final RecordLinearLayout layout;

    RecordSettingsClickListener(RecordLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_settings) {
            // This action string is the value of Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS.
            layout.getContext().startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }
}

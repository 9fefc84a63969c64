package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;

class NotificationSettingsIdClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    NotificationSettingsIdClickListener(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog's confirm button (button_2) opens notification listener settings; any other view
        // does nothing.
        if (view.getId() == R.id.button_2) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            activity.startActivity(intent);
        }

    }
}

/*
 * Closes RemindContactListActivity on any click. When the clicked view is the permission-setting
 * button, it first opens the system Settings screen.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evvitix.android.R;

class ContactListBackClickListener implements View.OnClickListener {
    final RemindContactListActivity activity;

    ContactListBackClickListener(RemindContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Settings is started before finish, so the user lands there once this screen closes.
        if (view.getId() == R.id.but_permission_setting) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        activity.finish();
    }
}

/*
 * Routes a click on the about page's update row to SettingsAboutUsActivity.initAppState, which
 * either shows a toast or hands the fetched version info to the update dialog.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

class AboutUsCheckUpdateListener implements View.OnClickListener {

    final SettingsAboutUsActivity activity;

    AboutUsCheckUpdateListener(SettingsAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initAppState();
    }
}

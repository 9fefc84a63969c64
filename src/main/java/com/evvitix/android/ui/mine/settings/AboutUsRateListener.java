/*
 * Opens this app's own listing in an app store through a market URI, built from the activity's
 * package name, when the rate row is clicked.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutUsRateListener implements View.OnClickListener {

    final SettingsAboutUsActivity activity;

    AboutUsRateListener(SettingsAboutUsActivity activity) {
        this.activity = activity;
    }


    /**
     * 评分
     */
    @Override
    public void onClick(View v) {
        final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No activity resolves a market URI on a device without a store app, so
        // ActivityNotFoundException is swallowed and the click does nothing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

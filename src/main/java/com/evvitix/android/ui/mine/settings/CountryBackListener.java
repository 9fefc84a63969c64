/*
 * Closes the country picker with its exit transition when the back button is clicked, without
 * setting a result.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

class CountryBackListener implements View.OnClickListener {

    final SettingsCountryActivity activity;

    CountryBackListener(SettingsCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitWithTransition();
    }
}

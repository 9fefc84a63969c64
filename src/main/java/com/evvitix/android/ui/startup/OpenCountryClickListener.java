/*
 * Click listener that opens SettingsCountryActivity for a result. The request code comes from the
 * login activity through getCountryRequestCode, so the result returns to LoginOrRegistActivity
 * under that code.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.settings.SettingsCountryActivity;

final class OpenCountryClickListener implements View.OnClickListener {
    final LoginOrRegistActivity activity;

    OpenCountryClickListener(LoginOrRegistActivity loginOrRegistActivity) {
        this.activity = loginOrRegistActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginOrRegistActivity loginOrRegistActivity = this.activity;
        loginOrRegistActivity.startActivityForResult(new Intent(loginOrRegistActivity, SettingsCountryActivity.class), LoginOrRegistActivity.getCountryRequestCode(this.activity));
    }
}

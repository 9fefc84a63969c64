/*
 * Click handler that opens SettingsCountryActivity for a result. The request code comes from
 * LoginByWechatActivity.getCountryRequestCode, so the result returns to the activity under that
 * code.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.settings.SettingsCountryActivity;

final class WechatCountryClickListener implements View.OnClickListener {

    final LoginByWechatActivity activity;

    WechatCountryClickListener(LoginByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.startActivityForResult(new Intent(activity, SettingsCountryActivity.class), LoginByWechatActivity.getCountryRequestCode(activity));
    }
}

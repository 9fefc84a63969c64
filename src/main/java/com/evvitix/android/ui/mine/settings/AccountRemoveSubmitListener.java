/*
 * A dialog button listener that starts the unbinding of the activity's third-party platform.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

/**
 * 确认解除第三方账号绑定。
 */
final class AccountRemoveSubmitListener implements View.OnClickListener {
    final AccountRemoveActivity activity;

    AccountRemoveSubmitListener(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Other button ids return at once and leave the dialog showing.
        if (v.getId() != com.evvitix.android.R.id.button_2) return;
        activity.loadingDialog.dismiss();
        // platformName is read when the button is tapped, not when the listener is created.
        activity.unbindPlatform(activity.platformName);
    }
}

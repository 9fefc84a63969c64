/*
 * A dialog button listener that holds the phone number it was given when it was created.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

/**
 * 确认手机号后发送验证码短信。
 */
final class AccountRemoveClickListener implements View.OnClickListener {
    final AccountRemoveActivity activity;
    final String phone;

    AccountRemoveClickListener(AccountRemoveActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // Only a tap on button_2 goes on; any other id leaves the dialog open.
        if (v.getId() != com.evvitix.android.R.id.button_2) return;
        activity.loadingDialog.dismiss();
        // requestSmsCode is static and gets both the activity and the stored phone number.
        AccountRemoveActivity.requestSmsCode(activity, phone);
    }
}

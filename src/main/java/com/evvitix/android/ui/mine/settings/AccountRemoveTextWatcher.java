/*
 * Only afterTextChanged acts; it resets the colour of the phone input on every edit, whether or
 * not an error colour was shown.
 */
package com.evvitix.android.ui.mine.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 重新输入手机号时撤销 onSubmitPhone 标出的错误颜色。
 */
final class AccountRemoveTextWatcher implements TextWatcher {
    final AccountRemoveActivity activity;

    AccountRemoveTextWatcher(AccountRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // primary_text_light is the platform's light-theme primary text colour.
        activity.phoneInput.setTextColor(activity.getResources().getColor(android.R.color.primary_text_light));
    }
}

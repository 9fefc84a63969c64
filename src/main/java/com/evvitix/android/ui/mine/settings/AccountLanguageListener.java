/*
 * On every change of the checked button, it maps the button to a language code, saves the code and
 * fetches the app config again.
 */
package com.evvitix.android.ui.mine.settings;

import android.widget.RadioGroup;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;

/**
 * 切换语言：保存所选语言，再按新语言重新拉取 App 配置（AccountConfigCallback 之后重启主界面）。
 */
final class AccountLanguageListener implements RadioGroup.OnCheckedChangeListener {
    final AccountSecurityActivity activity;

    AccountLanguageListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // the same four buttons showLanguageView checks for each stored language
        String language;
        if (checkedId == R.id.rd_lan_chinese) {
            language = "zh_CN";
        } else if (checkedId == R.id.rd_lan_chinesetw) {
            language = "zh_TW";
        } else if (checkedId == R.id.rd_lan_russian) {
            language = "ru_RU";
        } else {
            // Every other id gives "en_US".
            language = "en_US";
        }
        // Saved before the fetch, so the choice stays stored even if the fetch fails.
        AppDataCache.saveLanguage(activity, language);
        activity.fetchInitData();
    }
}

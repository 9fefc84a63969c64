/*
 * Click handler for the register or find-password screen that acts on the id of the clicked view;
 * any id other than the two handled does nothing.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.AppDataCache;

class RegistOrFindPwClickListener implements View.OnClickListener {

    final UserRegistOrFindPwActivity activity;

    RegistOrFindPwClickListener(UserRegistOrFindPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btnHasAccount://已有账号去登录
                // Old login data is cleared first, then the phone and country code are saved under
                // NAME and AREACODE before UserLoginActivity opens.
                AppDataCache.clearLoginInfo(activity);
                // Removes every occurrence of the country code, so a phone of +86123 with code +86
                // becomes 123.
                String trim = activity.phone.replace(activity.countryCode, "");
                AppDataCache.putValue(activity, "NAME", trim);
                AppDataCache.putValue(activity, "AREACODE", activity.countryCode);
                intent = new Intent();
                intent.setClass(activity, UserLoginActivity.class);
                activity.startActivity(intent);
                // Finishing here puts UserLoginActivity in place of this screen on the back stack.
                activity.finish();
                break;
            case R.id.btnForgetPassword:
                ((BaseActivity) activity).loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }
}

/*
 * Handles the response to a platform login made from LoginByWechatActivity. API errors and
 * transport failures show the response's result description as a toast. On success the loading
 * indicator is dismissed and the result picks the path. When getFirstLand equals the activity's
 * login type code, the user is sent to UserRegistOrFindPwActivity with the stored UserInfo.
 * Otherwise a positive EvvitixId saves the login data to AppDataCache and replaces the whole task
 * with MainActivity.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.os.Bundle;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import retrofit2.Call;

public final class WechatLoginCallback extends BaseCallback<UserLoginInfoBean> {
    final LoginByWechatActivity activity;
    /**
     * This login type is saved to AppDataCache only when a login completes.
     */
    final int loginType;
    /**
     * Held from construction; it is passed to the registration screen or saved as auth model data.
     */
    final UserInfo userInfo;

    WechatLoginCallback(LoginByWechatActivity activity, UserInfo userInfo, int loginType) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.loginType = loginType;
    }

    @Override
    public void onApiError(BaseBean<UserLoginInfoBean> t) {
        super.onApiError(t);
        // A null result, or one with no response info, passes null to showToast.
        this.activity.showToast(t != null && t.getRspInfo() != null ? t.getRspInfo().getResultDesc() : null);
    }

    @Override
    public void onSuccess(UserLoginInfoBean t) {
        super.onSuccess(t);
        this.activity.dismissLoading();
        // A null result skips both branches, so only the loading indicator is dismissed.
        if (t != null && t.getFirstLand() == LoginByWechatActivity.getLoginTypeCode(this.activity)) {
            Intent intent = new Intent(this.activity, UserRegistOrFindPwActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", userInfo);
            // The UserInfo goes along as a Serializable in a Bundle under userinfo, next to
            // regist_or_findpw set to 3.
            intent.putExtra("regist_or_findpw", 3);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (t != null) {
            // This local shadows the userInfo field. The field, not this value, is what
            // saveAuthModelData receives below.
            UserLoginInfoBean.UserInfoBean userInfo = t.getUserInfo();
            // Only a positive EvvitixId counts as a completed login; otherwise nothing happens
            // beyond dismissing the loading indicator.
            if (userInfo.getEvvitixId() > 0) {
                this.activity.showMessage(this.activity.getString(R.string.login_success), false);
                AppDataCache.setLoginType(this.activity, this.loginType);
                AppDataCache.saveAuthModelData(this.activity, this.userInfo);
                AppDataCache.saveUserLoginInfo(this.activity, t);
                AppDataCache.saveLoginInfo(this.activity, GsonUtils.toJson(t));
                Intent mainIntent = new Intent(this.activity, MainActivity.class);
                mainIntent.setAction("ActionMainFromLogin");
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // going back from MainActivity does not reach the login screens.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.exitWithAnimation();
                this.activity.startActivity(mainIntent);
                this.activity.finish();
                // overridePendingTransition has to come after startActivity and finish for this
                // scale-with-alpha animation to apply to the switch.
                this.activity.overridePendingTransition(R.anim.scale_with_alpha, R.anim.activity_none);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseBean<UserLoginInfoBean>> call, Throwable t) {
        super.onFailure(call, t);
        // getResult comes from BaseCallback; when there is no parsed result, showToast gets null.
        BaseBean<?> result = this.getResult();
        this.activity.showToast(result != null && result.getRspInfo() != null ? result.getRspInfo().getResultDesc() : null);
    }
}

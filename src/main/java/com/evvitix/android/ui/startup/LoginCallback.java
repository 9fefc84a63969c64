/*
 * Handles the reply to a login request from LoginOrRegistActivity and keeps the login type and
 * third-party user info that the request used. onSuccess either saves the session and replaces the
 * task with MainActivity, or opens registration. Both error paths pass the result description, or
 * null, to showToast.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.os.Bundle;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

/**
 * Handles the login response. A positive evvitixId caches the session and opens MainActivity.
 * Otherwise a matching firstLand opens the registration screen.
 */
public final class LoginCallback extends BaseCallback<UserLoginInfoBean> {
    final LoginOrRegistActivity activity;
    /**
     * Stored through AppDataCache.setLoginType only on the logged-in path.
     */
    final int loginType;
    /**
     * Saved as the auth model on the logged-in path and sent as the serializable userinfo extra on
     * the registration path.
     */
    final UserInfo userInfo;

    LoginCallback(LoginOrRegistActivity loginOrRegistActivity, int loginType, UserInfo userInfo) {
        this.activity = loginOrRegistActivity;
        this.loginType = loginType;
        this.userInfo = userInfo;
    }

    @Override
    // com.evvitix.android.api.BaseCallback
    public void onApiError(BaseBean<UserLoginInfoBean> baseBean) {
        super.onApiError(baseBean);
        AndiosBaseActivity andiosBaseActivity = this.activity;
        // Null-safe on both the bean and its rspInfo, so a missing body still reaches showToast,
        // with null text.
        BaseBean.rspInfoBean rspInfo = baseBean != null ? baseBean.getRspInfo() : null;
        andiosBaseActivity.showToast(rspInfo != null ? rspInfo.getResultDesc() : null);
    }

    @Override
    // com.evvitix.android.api.BaseCallback
    public void onSuccess(UserLoginInfoBean userLoginInfoBean) {
        super.onSuccess(userLoginInfoBean);
        // Dismissed before any branch, so the loading view closes whether the reply logs in, opens
        // registration or does neither.
        this.activity.dismissLoading();
        if (userLoginInfoBean != null) {
            UserLoginInfoBean.UserInfoBean loginUser = userLoginInfoBean.getUserInfo();
            // Throws if getUserInfo returns null, so the id check below never sees a missing user.
            Intrinsics.checkExpressionValueIsNotNull(loginUser, "t.userInfo");
            // Only a positive evvitixId counts as logged in. Zero or a negative id falls through to
            // the firstLand check.
            if (loginUser.getEvvitixId() > 0) {
                LoginOrRegistActivity loginOrRegistActivity = this.activity;
                loginOrRegistActivity.showMessage(loginOrRegistActivity.getString(R.string.loading_login_success), false);
                AppDataCache.setLoginType(this.activity, this.loginType);
                AppDataCache.saveAuthModelData(this.activity, this.userInfo);
                AppDataCache.saveUserLoginInfo(this.activity, userLoginInfoBean);
                // Login info is kept twice: as the bean through saveUserLoginInfo and as its Gson
                // JSON through saveLoginInfo.
                AppDataCache.saveLoginInfo(this.activity, GsonUtils.toJson(userLoginInfoBean));
                Intent intent = new Intent(this.activity, MainActivity.class);
                intent.setAction("ActionMainFromLogin");
                // MainActivity therefore starts as the only activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // overridePendingTransition comes right after startActivity and finish, so the
                // push animations replace the default transition for this switch.
                this.activity.exitWithAnimation();
                this.activity.startActivity(intent);
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.push_up_no_alpha_in, R.anim.push_down_no_alpha_out);
                return;
            }
        }
        // Reached when the bean is null or the id is not positive. Example: id 0 with firstLand
        // equal to getLoginTypeOf opens registration; any other firstLand, or a null bean, ends
        // with no further action.
        if (userLoginInfoBean != null && userLoginInfoBean.getFirstLand() == LoginOrRegistActivity.getLoginTypeOf(this.activity)) {
            Intent registerIntent = new Intent(this.activity, UserRegistOrFindPwActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", this.userInfo);
            registerIntent.putExtra("regist_or_findpw", 3);
            registerIntent.putExtras(bundle);
            this.activity.startActivity(registerIntent);
        }
    }

    @Override
    // com.evvitix.android.api.BaseCallback
    public void onFailure(Call<BaseBean<UserLoginInfoBean>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
        AndiosBaseActivity andiosBaseActivity = this.activity;
        // The description comes from the base callback's getResult, not from the throwable, so a
        // failure with no stored result shows null.
        BaseBean<?> result = getResult();
        BaseBean.rspInfoBean rspInfo = result != null ? result.getRspInfo() : null;
        andiosBaseActivity.showToast(rspInfo != null ? rspInfo.getResultDesc() : null);
    }
}

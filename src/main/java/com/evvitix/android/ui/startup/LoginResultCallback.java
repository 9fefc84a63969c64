/*
 * Handles the reply to a login request made from LoginActivity. onResponse shows the server's
 * result description as a toast unless the result code is 0. onSuccess stores the login data and
 * opens MainActivity when the returned id is positive, and it always dismisses loading. onFailure
 * shows a network-error toast.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

public final class LoginResultCallback extends BaseCallback<UserLoginInfoBean> {

    final LoginActivity loginActivity;

    /**
     * Account data handed in by the activity; on success it is saved as the auth model, separately
     * from the bean the server returns.
     */
    final UserInfo userInfo;

    LoginResultCallback(LoginActivity activity, UserInfo info) {
        super();
        this.loginActivity = activity;
        this.userInfo = info;
    }

    @Override
    public void onSuccess(UserLoginInfoBean t) {
        super.onSuccess(t);
        if (t != null){
            // A evvitix id of zero or less counts as no account; nothing is saved and no navigation
            // happens, but loading is still dismissed.
            if (t.getUserInfo().getEvvitixId() > 0) {
                loginActivity.showMessage(loginActivity.getString(R.string.login_success), false);
                // Login type 0 is recorded for this login path before the other records are
                // written.
                AppDataCache.setLoginType(loginActivity, 0);
                AppDataCache.saveAuthModelData(loginActivity, userInfo);
                AppDataCache.saveUserLoginInfo(loginActivity, t);
                // The same bean is stored both as an object and as a JSON string.
                AppDataCache.saveLoginInfo(loginActivity, GsonUtils.toJson(t));
                AppDataCache.saveOssUrl(loginActivity, t.getOssEndpoint());

                Intent intent = new Intent(loginActivity, MainActivity.class);
                intent.setAction("ActionMainFromLogin");
                // NEW_TASK together with CLEAR_TASK empties the task, so pressing Back in
                // MainActivity does not return to the login screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loginActivity.startActivity(intent);
                // This call must come right after startActivity so the animations apply to this
                // transition.
                loginActivity.overridePendingTransition(R.anim.anim_enter_bottom_in, R.anim.anim_enter_fade_in_centre);
            }
        }
        // Runs for a null bean and for a non-positive id too, so loading never stays up once
        // onSuccess is reached.
        loginActivity.dismissLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<UserLoginInfoBean>> call, Throwable t) {
        super.onFailure(call, t);
        loginActivity.showToast(loginActivity.getString(R.string.sleep_upload_network_error));
    }

    @Override
    public void onResponse(retrofit2.Call<BaseBean<UserLoginInfoBean>> call, retrofit2.Response<BaseBean<UserLoginInfoBean>> response) {
        super.onResponse(call, response);
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"", ""});
        // A missing body or rspInfo counts as failure. For example, result code 0 returns
        // silently, while code 1 toasts its resultDesc.
        boolean isSuccess = response.body() != null && response.body().getRspInfo() != null && response.body().getRspInfo().getResultCode() == 0;
        if (isSuccess) return;
        // Without a body or rspInfo the toast receives a null message.
        loginActivity.showToast(response.body() != null && response.body().getRspInfo() != null ? response.body().getRspInfo().getResultDesc() : null);
    }
}

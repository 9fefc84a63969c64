/*
 * Drives the phone-number login flows and hands each server reply to a callback that updates the
 * held LoginView. Sending a code takes two requests in order: submitPhoneRecord, then sendSmsCode
 * with the returned token, issued from LoginCallback and ending in VerifyCodeCallback.
 * Registration and password reset check the password locally, hash it and send it. A successful
 * registration then goes through RegisterCallback to login, whose LoginSuccessCallback stores the
 * session.
 */
package com.evvitix.android.smell.presenter;

import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.smell.contract.LoginPresenter;
import com.evvitix.android.smell.contract.LoginView;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.Md5Utils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenterImpl implements LoginPresenter {
    private final Context context;
    private LoginView view;
    public LoginPresenterImpl(LoginView view, Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.view = view;
        this.context = context;
    }
    public final Context getContext() {
        return context;
    }


    public void sendCode(final int channel, final boolean useVoice, final String countryCode, final String phoneId, final int retryCount) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneId, "phoneId");
        ApiRequests.instance.submitPhoneRecord(countryCode, phoneId).enqueue(new LoginCallback(this,channel,useVoice,countryCode,phoneId,retryCount));
    }

    private final void doLogin(int channel, boolean useVoice, String countryCode, String phoneId, int retryCount, String token) {
        int type;
        // The type is 1 for a voice code and 5 otherwise; for example, useVoice false sends type
        // 5.
        if (useVoice) {
            type = 1;
        } else {
            type = 5;
        }
        ApiRequests.instance.sendSmsCode(channel, type, countryCode, phoneId,retryCount, token).enqueue(new VerifyCodeCallback(this));
    }

    public final LoginView getView() {
        return view;
    }

    public void register(String countryCode, String password, String phoneId, String verifyCode) {
        String tempPw;
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(phoneId, "phoneId");
        Intrinsics.checkParameterIsNotNull(verifyCode, "verifyCode");

        // An invalid password never reaches the server; the view only gets the
        // password_rule_invalid string.
        if (AppUtils.isValidPassword(password)) {
            String md5Password = Md5Utils.md5(password);
            // The value sent is md5(md5(password) + "1a3"). RegisterCallback rebuilds the same
            // value for login, so the two places must change together.
            tempPw = Md5Utils.md5(new StringBuffer(md5Password).append("1a3").toString());
            ApiRequests api = ApiRequests.instance;
            Intrinsics.checkExpressionValueIsNotNull(tempPw, "tempPw");
            api.register(countryCode, tempPw, phoneId, verifyCode).enqueue(new RegisterCallback(this,phoneId,password,countryCode));

        } else {
            this.view.showToast(this.context.getString(R.string.password_rule_invalid));
        }
    }

    public void resetPassword(String countryCode, String password, String phoneId, String verifyCode) {
        String tempPw;
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(phoneId, "phoneId");
        Intrinsics.checkParameterIsNotNull(verifyCode, "verifyCode");
        if (AppUtils.isValidPassword(password)) {
            String md5Password = Md5Utils.md5(password);
            // Same hashing as register. A successful reset is reported through SendCodeCallback,
            // which calls showCodeSent.
            tempPw=Md5Utils.md5(new StringBuffer(md5Password).append("1a3").toString());
            ApiRequests api = ApiRequests.instance;
            Intrinsics.checkExpressionValueIsNotNull(tempPw, "tempPw");
            api.resetPassword(countryCode, tempPw, phoneId, verifyCode).enqueue(new SendCodeCallback(this));
        } else {
            this.view.showToast(this.context.getString(R.string.password_rule_invalid));
        }

    }



    public final void login(UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        // userInfo also goes to the callback, because the view is shown this object rather than
        // the server response.
        ApiRequests.instance.login(userInfo).enqueue(new LoginSuccessCallback(this,userInfo));
    }

    // Lets LoginCallback reach the private doLogin.
    public static final void doLoginFrom(LoginPresenterImpl presenterImpl, int channel, boolean useVoice, String countryCode, String phoneId, int retryCount, String data) {
        presenterImpl.doLogin(channel, useVoice, countryCode, phoneId, retryCount, data);
    }
}

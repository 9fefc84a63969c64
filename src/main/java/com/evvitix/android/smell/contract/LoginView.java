/*
 * Screen callbacks driven by the login presenter and its request callbacks: user info, toasts,
 * code states and loading.
 */
package com.evvitix.android.smell.contract;

import com.evvitix.android.base.Tagged;
import com.evvitix.android.model.UserInfo;

public interface LoginView extends Tagged {

    void showUserInfo(UserInfo userInfo);

    void showToast(String msg);

    void showCodeVerified();

    void showCodeSent();

    void showLoading();
}

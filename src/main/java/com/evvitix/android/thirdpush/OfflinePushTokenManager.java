/*
 * Holds the device's third-party push token and hands it to the Tencent IM SDK. Brand receivers
 * call setToken and then uploadOfflinePushToken. The IM login callback calls setEnabled(true) and
 * then uploadOfflinePushToken. Whichever of the two happens last triggers the real upload.
 * TokenCallback sets tokenSynced on success, and from then on every call returns at once.
 */
package com.evvitix.android.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

public class OfflinePushTokenManager {

    public static OfflinePushTokenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getToken() {
        return token;
    }

    /**
     * The gates run in order: already synced, empty or null token, not enabled, then unsupported
     * brand. Each returns without calling the IM SDK.
     */
    public void uploadOfflinePushToken() {
        if (tokenSynced) {
            return;
        }
        String token = OfflinePushTokenManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            tokenSynced = false;
            return;
        }
        // IM 登录成功后才允许上报 token
        if (!enabled) {
            return;
        }

        TIMOfflinePushToken imToken = null;
        // Each supported brand gets its own fixed numeric first argument. The brand is read from
        // the device, not from which receiver supplied the token.
        if (IMFunc.isBrandXiaoMi()) {
            imToken = new TIMOfflinePushToken(6708, token);
        } else if (IMFunc.isBrandHuawei()) {
            imToken = new TIMOfflinePushToken(6637, token);
        } else if (IMFunc.isBrandMeizu()) {
            imToken = new TIMOfflinePushToken(5223, token);
        } else if (IMFunc.isBrandOppo()) {
            imToken = new TIMOfflinePushToken(6710, token);
        } else if (IMFunc.isBrandVivo()) {
            imToken = new TIMOfflinePushToken(7941, token);
        } else {
            return;
        }

        TIMManager.getInstance().setOfflinePushToken(imToken, new TokenCallback(this));
    }

    private static class InstanceHolder {
        private static final OfflinePushTokenManager INSTANCE = new OfflinePushTokenManager();
    }

    private String token;
    /**
     * Package-private so TokenCallback can set it; nothing in this class sets it back to true.
     */
    boolean tokenSynced = false;
    private boolean enabled = false;

}

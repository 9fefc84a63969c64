/*
 * Answers the Ximalaya SDK's token-state callbacks by refreshing through MyApp when a refresh
 * token is stored. Both refresh methods return false when there is no refresh token or when the
 * refresh throws XimalayaException. The async method returns true once MyApp.refreshTokenAsync
 * returns without throwing. The sync method returns refreshTokenSync's result. Token loss is
 * ignored.
 */
package com.evvitix.android.base;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;

final class TokenRefreshListener implements CommonRequest.ITokenStateChange {

    @Override
    public void tokenLosted() {

    }

    @Override
    public boolean getTokenByRefreshAsync() {
        boolean result = false;
        if (!TextUtils.isEmpty(AccessTokenManager.getInstanse().getRefreshToken())) {
            try {
                MyApp.refreshTokenAsync();
                result = true;
            } catch (XimalayaException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean getTokenByRefreshSync() {
        boolean result = false;
        if (!TextUtils.isEmpty(AccessTokenManager.getInstanse().getRefreshToken())) {
            try {
                result = MyApp.refreshTokenSync();
            } catch (XimalayaException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }
}

// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenManager {
    private static AccessTokenManager instance;
    private SharedPreferences prefs;

    public static synchronized AccessTokenManager getInstanse() {
        if (instance == null) instance = new AccessTokenManager();
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("ximalaya_token", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public String getAccessToken() { return get("access_token"); }
    public String getRefreshToken() { return get("refresh_token"); }
    public String getUid() { return get("uid"); }

    public void setAccessTokenAndUid(String accessToken, String refreshToken, long expiresIn, String uid) {
        if (prefs == null) return;
        prefs.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken)
                .putLong("expire_at", System.currentTimeMillis() + expiresIn * 1000).putString("uid", uid).apply();
    }
}

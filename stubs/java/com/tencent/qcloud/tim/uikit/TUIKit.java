// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static TUIKitConfigs configs = new TUIKitConfigs();
    private static String lan = "zh_CN";

    public static void init(Context context, int sdkAppId, TUIKitConfigs config) {
        appContext = context.getApplicationContext();
        if (config != null) configs = config;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static void setLan(String language) {
        lan = language;
    }

    public static String getLan() {
        return lan;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        TIMManager.getInstance().logout(null);
        if (callback != null) callback.onSuccess(null);
    }
}

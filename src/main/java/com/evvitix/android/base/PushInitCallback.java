/*
 * Handles the result of registering with the cloud push service. On failure it only logs. On
 * success it registers the MiPush and Huawei channels and records the device id on the app and in
 * AppDataCache. It then sends the new id to the server in a TASK_TYPE_UMUpdUser request, but only
 * when a user is cached and the id differs from that user's stored pushId.
 */
package com.evvitix.android.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.HashMap;

class PushInitCallback implements CommonCallback {

    final MyApp app;
    final Context context;

    PushInitCallback(MyApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onFailed(final String errorCode, final String errorMessage) {
        LogUtils.a("get devices id failed :: {errorCode:" + errorCode + ",errorMessage:" + errorMessage + "}");
    }

    @Override
    public void onSuccess(String response) {

        MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(context);
        LogUtils.a("initCloudChannel onSuccess = " + response);
        // Read from the push service after registration succeeds; it may be empty, which the check
        // below handles.
        String mDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        app.setPushId(mDeviceId);
        AppDataCache.saveDeviceId(app, mDeviceId);
        //上传服务端接口
        UserInfo user = AppDataCache.getCurrentUserInfo(MyApp.instance);
        // Skips the upload when no user is cached, when the id is empty, or when it equals
        // user.pushId ignoring case; for example, a restart that keeps the same id sends nothing.
        if (user == null || TextUtils.isEmpty(mDeviceId) || mDeviceId.equalsIgnoreCase(user.pushId)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("evvitixId", String.valueOf(user.evvitixId));
        map.put("pushId", mDeviceId);
        TaskType taskType = TaskType.TASK_TYPE_UMUpdUser;
        CommonParams.Builder params = new CommonParams.Builder();
        // The fields go nested under a single userInfo entry rather than as top-level parameters.
        params.add("userInfo", map);
        HttpUtils.execute3(taskType, params.build(), null);
    }


}

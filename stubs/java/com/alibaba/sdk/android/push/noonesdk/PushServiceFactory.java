// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /**
     * The push service's sending side (what the app's server asks Aliyun for): delivers a message
     * or a notification to this device if it is bound to the account, as the SDK's RECEIVE
     * broadcast; false if the account is not bound here.
     */
    public static boolean push(String account, boolean notification, String title, String body, String extraMap) {
        if (account == null || !account.equals(SERVICE.account)) return false;
        SERVICE.context.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(SERVICE.context.getPackageName())
                .putExtra("type", notification ? "notification" : "message").putExtra("messageId", UUID.randomUUID().toString())
                .putExtra("title", title).putExtra(notification ? "summary" : "content", body).putExtra("extraMap", extraMap));
        return true;
    }

    static final class LocalPushService implements CloudPushService {
        Context context;
        private String deviceId;
        private String account;

        @Override
        public void register(Context ctx, CommonCallback callback) {
            // No server is asked: the device id is made once, kept in the app's preferences and
            // passed to the callback at once, so register never fails, unlike the SDK's network
            // registration.
            SharedPreferences prefs = ctx.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", deviceId).apply();
            }
            if (callback != null) callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            // The account is only kept in memory, so it is lost when the process ends; the SDK
            // binds it on the server.
            this.account = account;
            if (callback != null) callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            if (callback != null) callback.onSuccess(null);
        }

        @Override
        public String getAccount() {
            return account;
        }
    }
}

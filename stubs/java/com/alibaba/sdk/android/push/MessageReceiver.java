// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Receives the push broadcasts on the SDK's documented actions (a message or a notification arrives
 * on RECEIVE, extra "type" "message" or "notification"; extras "title", "summary"/"content",
 * "extraMap" as JSON) and hands them to the callbacks as the SDK does. A notification is shown as
 * the SDK shows it: opening it broadcasts NOTIFICATION_OPENED, clearing it NOTIFICATION_REMOVED.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extra = intent.getStringExtra("extraMap");
        if (ACTION_RECEIVE.equals(action) && "message".equals(intent.getStringExtra("type"))) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, intent.getStringExtra("content")));
        } else if (ACTION_RECEIVE.equals(action)) {
            onNotification(context, title, summary, toMap(extra));
            show(context, intent);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, extra);
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        }
    }

    private static void show(Context context, Intent push) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = push.getStringExtra("messageId").hashCode();
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        }
        Intent opened = new Intent(push).setAction(ACTION_NOTIFICATION_OPENED);
        Intent removed = new Intent(push).setAction(ACTION_NOTIFICATION_REMOVED);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        manager.notify(id, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(push.getStringExtra("title")).setContentText(push.getStringExtra("summary"))
                .setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id, opened, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, -id, removed, flags)).build());
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        try {
            JSONObject o = new JSONObject(json);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException ignored) {
        }
        return map;
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /**
     * This stub's onReceive never calls this; the SDK calls it when a notification with no open
     * action is clicked.
     */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /**
     * This stub never calls this, so every notification arriving on RECEIVE is shown by show();
     * the SDK calls it for notifications it hands to the app instead of showing them.
     */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}

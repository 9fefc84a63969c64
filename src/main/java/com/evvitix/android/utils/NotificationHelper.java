/*
 * Posts notifications for chat and lover messages. The notify methods read the partner's cached
 * profile, build an intent for the target activity and pass it to showNotificationRandomId. That
 * method draws a random id, calls showNotification and records the id so cancelNotifications can
 * remove everything later. showNotification wakes the screen, builds a channel notification on
 * Android O and newer or a compat one below, plays a bundled sound through a MediaPlayer that
 * ReleasePlayerListener frees, and posts the result. notificationManager is only assigned inside
 * showNotification, so cancelling before any notification has been shown does nothing.
 */
package com.evvitix.android.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.ui.love.LoveResponedActivity;
import com.evvitix.android.ui.notice.im.TestChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 消息通知工具
 */
public class NotificationHelper {
    private Context context;
    private NotificationManager notificationManager;
    // 用集合保存通知id，以便清除所有通知
    private List<Integer> notificationIds = new ArrayList();

    private static NotificationHelper instance;
    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates one shared instance. The Context from the first call is kept, and contexts
     * passed on later calls are ignored.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void cancelNotifications() {
        if (notificationManager == null) return;
        for (int id : notificationIds) {
            notificationManager.cancel(id);
        }
        notificationIds.clear();
    }

    public void showNotification(int id, Intent intent, String title, String content) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock turns the screen on while the notification is built and posted, and it is
        // released right after notify.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:bright");
        wl.acquire();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // Using the notification id as the request code with FLAG_UPDATE_CURRENT keeps a separate
        // PendingIntent per id. Reposting the same id replaces that intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // This title is replaced by setContentTitle(title) further down, so the title argument is
        // what appears.
        builder.setContentTitle(content);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.evvitix_icon);
        builder.setContentIntent(pendingIntent);

        builder.setTicker(content);

        builder.setContentTitle(title);

        builder.setDefaults(Notification.DEFAULT_SOUND);

        builder.setContentText(content);

        Notification notification;
        // From Android O the compat builder above is not used. A platform builder bound to the
        // fixed channel sweet_word is built instead, with low importance and the channel named
        // after the current title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String sweet = "sweet_word";
            String channelName = title;
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(sweet, channelName, importance);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context)
                    .setChannelId(sweet)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .build();
        } else {
            notification = builder.build();
            // This assignment replaces any flags the builder set with auto-cancel alone. The blue
            // LED values apply only on these older versions.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.ledARGB = Color.BLUE;
            notification.ledOnMS = 5000;
        }

        // Every call plays the sound through a new MediaPlayer, separately from the notification's
        // own defaults. The listener releases the player when playback completes.
        MediaPlayer player = MediaPlayer.create(MyApp.instance, R.raw.new_noti_sound);
        player.setVolume(10, 10);
        player.start();
        player.setOnCompletionListener(new ReleasePlayerListener(this, player));

        notificationManager.notify(id, notification);
        wl.release();
    }

    public void showNotificationRandomId(Intent intent, String title, String content) {
        Random random = new Random();
        // Any int can be drawn, negative ones included. The id is recorded after posting so
        // cancelNotifications can cancel it later.
        int random_id = random.nextInt();
        showNotification(random_id, intent, title, content);
        notificationIds.add(random_id);
    }

    /**
     * 聊天信息通知
     * @param message 消息内容
     */
    public void notifyChatMessage(String message) {
        // 恋人信息尚未加载时，延时2秒后重试
        if (AppDataCache.getUserLovers(context) == null) {
            // The Handler binds to the calling thread's looper. Because the runnable calls this
            // method again, the check repeats every 2000 ms until the lover data is cached.
            new Handler().postDelayed(new DelayedChatRunnable(this,message), 2000);
            return;
        }

        UserInfo loversUserInfo = AppDataCache.getUserLovers(context).loversUserInfo;

        String loversName = "";
        if (loversUserInfo != null) {
            // A missing profile leaves the title empty, and an empty message produces no
            // notification at all.
            loversName = loversUserInfo.nick;
        }

        if (!TextUtils.isEmpty(message)) {
            showNotificationRandomId(TestChatActivity.Companion.createIntent(context), loversName, message);
        }
    }

    /**
     * 遥爱信息通知
     * @param message 消息内容
     */
    public void notifyLoverMessage(String number, String message) {

        UserLovers userLovers = AppDataCache.getUserLovers(context);

        String loversName = null;
        if (userLovers != null) {
            UserInfo loversUserInfo = userLovers.loversUserInfo;
            if (loversUserInfo != null) {
                loversName = loversUserInfo.nick;
            }
        }

        // This covers both a missing profile and an empty nick. The text then reads as name,
        // colon, message.
        if (TextUtils.isEmpty(loversName)) {
            // 显示默认名称
            loversName = context.getString(com.tencent.imsdk.R.string.app_name);
        }

        // The title comes from a fixed string resource, and the intent opens LoveResponedActivity
        // with the message and number.
        showNotificationRandomId(LoveResponedActivity.Companion.createIntent(context, message, number),
                context.getString(R.string.lover_message_title),
                loversName + ": " + message);
    }
}

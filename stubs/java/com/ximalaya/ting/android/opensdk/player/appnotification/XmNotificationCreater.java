// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class XmNotificationCreater {
    private static XmNotificationCreater instance;
    private final Context context;

    private XmNotificationCreater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized XmNotificationCreater getInstanse(Context context) {
        if (instance == null) instance = new XmNotificationCreater(context);
        return instance;
    }

    /** The playing notification that opens the given activity. */
    public Notification initNotification(Context ctx, Class<?> activityClass) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("xm_player", "Player", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, "xm_player");
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(android.R.drawable.ic_media_play).setContentIntent(pi).build();
    }
}

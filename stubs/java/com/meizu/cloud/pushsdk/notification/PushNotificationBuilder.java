// Stand-in for Meizu push (com.meizu.cloud.pushsdk; the served 3.3 SDK lacks handler.MzPushMessage): a plain stand-in, results arrive as broadcasts.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    private int statusBarIcon;

    public void setmStatusbarIcon(int icon) { statusBarIcon = icon; }
    public int getmStatusbarIcon() { return statusBarIcon; }
}

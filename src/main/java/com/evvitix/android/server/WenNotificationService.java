/*
 * Listens to posted notifications and turns the ones that pass the user's settings into light and
 * vibration commands for devices. If the red-packet reminder is on and a notification's text holds
 * the red-packet tag, the service sends a dedicated broadcast and a color sequence and skips
 * everything else. Otherwise cached switches 7, 8 and 9 choose the color, the vibration and the
 * screen-off rule. The posting app must also be on the reminder list before an ExtendedCommand is
 * built and sent. On creation the service marks listening as not yet working and re-toggles its
 * own component when access is granted; onListenerConnected then marks it working.
 */
package com.evvitix.android.server;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import bluetooth.command.BaseCommand;
import bluetooth.command.Command;
import bluetooth.command.ExtendedCommand;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;

import java.util.Set;

public class WenNotificationService extends NotificationListenerService {

    private final String tag = "RemindTAG";

    public WenNotificationService() {

    }

    /**
     * Broadcasts one BaseCommand to all devices, then starts a ColorSequenceThread with this
     * service.
     */
    private void sendRedPacketAlert() {
        BaseCommand.Builder demo = new BaseCommand.Builder();
        demo.setLength(21).setChannel(10).setIndex(2);
        DeviceCommandSender.broadcast( demo.build());
        new ColorSequenceThread(this).start();
    }

    private void handleNotification(StatusBarNotification statusBarNotification) {

        Notification notification = statusBarNotification.getNotification();

        if (notification != null) {
            Bundle extras = notification.extras;
            if (extras != null) {
                // Only the main text extra is checked for the tag; a missing extras bundle or
                // missing text skips the red-packet check but still goes on to the general rules
                // below.
                CharSequence charSequence = extras.getCharSequence("android.text");
                if (charSequence != null) {
                    String content = charSequence.toString();
                    boolean isLuckyMoneyRemind = AppDataCache.isLuckyMoneyRemind(this);
                    // A match returns right after the alert, so a red-packet notification never
                    // also gets the per-app alert.
                    if (content.contains("[微信红包]") && isLuckyMoneyRemind) {
                        // 红包提醒
                        sendRedPacketAlert();
                        return;
                    }
                }
            }

            // 获取屏幕关闭时提醒开关
            SwitchInfo appSwitch = AppDataCache.findSwitchInfo(9);

            LogUtils.a(tag, "APP提醒  " + "收到通知栏消息 " + "包名为 = " + statusBarNotification.getPackageName());

            // 获取灯光颜色信息  对应0-7
            SwitchInfo lightColorInfo = AppDataCache.findSwitchInfo(7);
            // 获取振动开关信息
            SwitchInfo vibrateBean = AppDataCache.findSwitchInfo(8);

            // With color index 0 and vibration 0 there is nothing to show, so the notification is
            // dropped before the screen and app checks run.
            if (lightColorInfo.switchValue == 0 && vibrateBean.switchValue == 0) {
                LogUtils.a(tag, "APP提醒    " + "未设置灯光颜色和开启振动开关，忽略当前提醒");
                return;
            }

            // When the screen-off switch is 1, a notification that arrives while the screen is on
            // is ignored; any other value lets it through whatever the screen state.
            if (appSwitch.switchValue == 1) {
                LogUtils.a(tag, "APP提醒  " + "开启屏幕关闭时提醒");
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                if (powerManager.isScreenOn()) {
                    LogUtils.a(tag, "APP提醒  " + "当前屏幕为开启状态，忽略当前提醒");
                    return;
                }
            } else {
                LogUtils.a(tag, "APP提醒  " + "关闭屏幕关闭时提醒");
            }

            // 查询指定包名是否在提醒列表中
            if (AppDataCache.findUserAppRmd(this, statusBarNotification.getPackageName()) == null) {
                // Reached when the lookup returns null, meaning the posting package has no
                // reminder entry.
                LogUtils.a(tag, "APP提醒  " + "该APP未在提醒列表，忽略当前提醒");
                return;
            }

            // The color switch value is a palette index: 5 gives blue 0,0,255, an out-of-range
            // value falls back to red, and 0 still writes black trailing extras.
            LightColor palette = LightColor.ofIndex(lightColorInfo.switchValue);
            ExtendedCommand.Builder builder = new ExtendedCommand.Builder();
            builder.setTrailingExtras(palette.getRed(), palette.getGreen(), palette.getBlue());

            // Only a value of exactly 1 turns vibration on; any other value sets the vibrate
            // length to 0.
            if (vibrateBean.switchValue == 1) { //开启了启动通知振动
                LogUtils.a(tag, "APP提醒  " + "已开启振动");
                builder.setVibrateLength(10).setVibrateChannel(10).setVibrateIndex(2);
            } else {
                LogUtils.a(tag, "APP提醒  " + "未开启振动");
                builder.setVibrateLength(0);
            }

            // The light settings are added only for a nonzero color index, so with index 0 the
            // command carries black extras but no light settings.
            if (lightColorInfo.switchValue > 0) {
                LogUtils.a(tag, "APP提醒  " + "已开启灯光 " + "灯光颜色 = " + lightColorInfo.switchValue);
                builder.setExtra1(10).setExtra3(10).setExtra4(10).setExtra5(2);
            } else {
                LogUtils.a(tag, "APP提醒  " + "未开启灯光");
            }
            Command build = builder.build();

            LogUtils.a(tag, "APP提醒  " + "命令执行成功");
            // The preceding success log is written before this send runs, whatever the send then
            // does.
            DeviceCommandSender.sendToSwitchedUsers(MyApp.instance, 15, build);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 代表没有通知监听
        AppDataCache.saveListenAppType(this, 0);

        // Access counts as granted only when this package appears among the enabled listener
        // packages.
        boolean notificationAccess = hasNotificationAccess(MyApp.instance);
        if (notificationAccess) {
            LogUtils.a(tag, "APP提醒  " + "开始监听通知栏消息");
            toggleListenerService();
        } else {
            LogUtils.a(tag, "APP提醒  " + "没有通知栏监听权限");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.a("RemindTAG", "onDestroy: 通知服务销毁");
    }

    /**
     * Storing 1 here is the only place in this class that marks listening as working; a disconnect
     * leaves the stored value as it is.
     */
    @Override
    public void onListenerConnected() {
        // 标记通知监听器正常工作
        AppDataCache.saveListenAppType(this, 1);
        LogUtils.a("RemindTAG", "WenNotificationService ==> onListenerConnected");
    }

    @Override
    public void onListenerDisconnected() {
        LogUtils.a("RemindTAG", "WenNotificationService ==> onListenerDisconnected");
    }

    @Override
    public void onListenerHintsChanged(int hints) {
        LogUtils.a("RemindTAG", "WenNotificationService ==> onListenerHintsChanged");

    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        handleNotification(statusBarNotification);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {

    }


    /**
     * The context supplies only the package name; the enabled list itself is read through
     * MyApp.instance.
     */
    private static boolean hasNotificationAccess(Context context) {
        Set<String> notificationListenPkgs = NotificationManagerCompat.getEnabledListenerPackages(MyApp.instance);
        if (notificationListenPkgs.contains(context.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * Disabling and then re-enabling this component with DONT_KILL_APP makes the system treat the
     * listener as newly enabled without stopping the app's process.
     */
    private void toggleListenerService() {

        LogUtils.a("RemindTAG","toggleNotificationListenerService() called");

        ComponentName thisComponent = new ComponentName(MyApp.instance, WenNotificationService.class);
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(
                thisComponent,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(
                thisComponent,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


}

/*
 * Receives silent messages and notifications from the push SDK's MessageReceiver. It reads each
 * payload's numeric pushType, sometimes with pushBigType, and turns it into EventBus events,
 * cached-state writes, system notifications, a logout, or commands broadcast to paired jewelry.
 * Silent messages reach onMessage as a JSON string and go through handlePushMessage. Notifications
 * reach onNotification or onNotificationReceivedInApp as a string map and go through
 * handleNotification. Both password paths share clickSequence, clickIndex, the Handler and
 * resetClickTask, so one password push either starts a new encoded sequence or replays the stored
 * one at its current position.
 */
package com.evvitix.android.server;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.R;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PushBean;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.server.manager.ActivityStack;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.ai.amuse.morse.MorseEncoder;
import com.evvitix.android.ui.love.sweetword.SweetWordRequests;
import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.utils.NotificationHelper;
import bluetooth.command.Command;
import bluetooth.command.BaseCommand;
import bluetooth.command.ExtendedCommand;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.DeviceActions.ClickType;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>阿里推送接收器</p>
 */
public class PushReceiver extends MessageReceiver {

    /**
     * Receiver-level context read only by the logout branch when it loads the saved device ids;
     * every other step uses the context passed into the callback.
     */
    Context context;
    /**
     * Position in clickSequence of the element the next password push replays; set back to 0
     * whenever a new password is encoded.
     */
    int clickIndex = 0;
    /**
     * Click types produced by MorseEncoder.encode for the latest non-empty password; null until
     * the first such push, and compared element by element against the ClickType SINGLE_CLICK and
     * DOUBLE_CLICK values.
     */
    ArrayList<Integer> clickSequence;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the receiver; flash
     * tasks and resetClickTask go through this one queue, which is what lets removeCallbacks
     * cancel a pending reset.
     */
    Handler handler = new Handler();

    /**
     * Sends one BaseCommand (length 10, channel 10, index 2) through
     * DeviceCommandSender.sendToSwitchedDevices with false and 18, then starts a BlinkThread bound
     * to this receiver; reached only from a reply that arrives within 15 seconds.
     */
    private void sendReplyAlert() {
        Command[] commands = new Command[1];

        BaseCommand.Builder builder = new BaseCommand.Builder();
        builder.setLength(10);
        builder.setChannel(10);
        builder.setIndex(2);
        commands[0] = builder.build();

        DeviceCommandSender.sendToSwitchedDevices(false, 18, commands);

        new BlinkThread(this).start();
    }

    /**
     * Built once per receiver, so the same instance posted earlier is the one passed to
     * removeCallbacks; a new runnable would match no pending post.
     */
    Runnable resetClickTask = new SmellClickTask(this);

    /**
     * Called for pushType 3005, 3006 and 3007 with remindWhat 1, 2 and 3. The notification event
     * is posted even when jewel reminders are off. remindWhat picks both the blink mode and the
     * vibration type: 1 gives 2, 2 gives 3, and 3 gives 4, so a 3006 push with light and shake on
     * sends mode 3 and type 3.
     */
    private void handleMemorialBirthdayRemind(int remindWhat, int jewelLightColor, boolean isJewelRemind, boolean isJewelShock) {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
        if (!isJewelRemind) {
            LogUtils.a("PushReceiverTAG", "未开启首饰提醒");
            return;
        }
        LogUtils.a("PushReceiverTAG", "dealScheduleMemorialBirthday status = " + remindWhat + " , jewelLightColor = " + jewelLightColor + " , isJewelRemind = " + isJewelRemind + " , isJewelShock = " + isJewelShock);
        //首饰是否灯光提醒
        LightColor color = LightColor.ofIndex(jewelLightColor);
        // A single builder collects the light part and the vibration part, so both reach the
        // jewelry in one command.
        ExtendedCommand.Builder eBuilder = new ExtendedCommand.Builder();
        // A colour index of 0 or less means no light, so the RGB extras and blink fields are left
        // unset; LightColor.ofIndex is still called beforehand, but its result is used only inside
        // this branch.
        if (jewelLightColor > 0) {
            eBuilder.setTrailingExtras(color.getRed(), color.getGreen(), color.getBlue());
            eBuilder.setExtra3(5);
            eBuilder.setExtra4(5);
            //灯闪状态
            eBuilder.setExtra5(remindWhat == 1 ? 2 : (remindWhat == 2 ? 3 : 4));
        } else {
            LogUtils.a("PushReceiverTAG", "未开启灯光提醒");
        }
        //首饰是否震动提醒
        if (isJewelShock) {

            //间歇时间
            eBuilder.setVibrationInterval(5);
            //震动时间
            eBuilder.setVibrationDuration(5);
            //震动类型
            eBuilder.setVibrationType(remindWhat == 1 ? 2 : (remindWhat == 2 ? 3 : 4));
        } else {
            LogUtils.a("PushReceiverTAG", "未开启震动提醒");
        }
        // Broadcast happens whenever jewel reminders are on, even if both light and vibration were
        // skipped, leaving a command with neither part set.
        DeviceCommandSender.broadcast(eBuilder.build());
    }

    /**
     * 处理睡眠提醒推送
     *
     * @param jewelLightColor
     * @param isJewelLight
     * @param isJewelShock
     */
    private void handleSleepRemind(int jewelLightColor, boolean isJewelLight, boolean isJewelShock) {
        // Same flow as handleMemorialBirthdayRemind, but with fixed values: light blink and
        // vibration interval and duration of 20 instead of 5, and blink mode and vibration type 3.
        // The isJewelLight argument comes from the ifJewelRemind extra.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));

        if (!isJewelLight) {
            LogUtils.a("PushReceiverTAG", "未开启首饰提醒");
            return;
        }
        LogUtils.a("PushReceiverTAG", "handleSleepRemind  , jewelLightColor = " + jewelLightColor + " , isJewelRemind = " + isJewelLight + " , isJewelShock = " + isJewelShock);
        //首饰是否灯光提醒
        LightColor color = LightColor.ofIndex(jewelLightColor);
        ExtendedCommand.Builder eBuilder = new ExtendedCommand.Builder();
        if (jewelLightColor > 0) {
            eBuilder.setTrailingExtras(color.getRed(), color.getGreen(), color.getBlue());
            eBuilder.setExtra3(20);
            eBuilder.setExtra4(20);
            //灯闪状态
            eBuilder.setExtra5(3);
        } else {
            LogUtils.a("PushReceiverTAG", "未开启灯光提醒");
        }
        //首饰是否震动提醒
        if (isJewelShock) {
            //间歇时间
            eBuilder.setVibrationInterval(20);
            //震动时间
            eBuilder.setVibrationDuration(20);
            //震动类型
            eBuilder.setVibrationType(3);
        } else {
            LogUtils.a("PushReceiverTAG", "未开启震动提醒");
            // Unlike the memorial path, this path explicitly zeroes the vibration interval and
            // type when shake is off.
            eBuilder.setVibrationInterval(0);
            eBuilder.setVibrationType(0);
        }
        DeviceCommandSender.broadcast(eBuilder.build());
    }

    /**
     * Parses the message body as JSON and dispatches on pushType; optInt gives 0 for a missing or
     * non-numeric value, so such messages match no branch. Branches are tested in order and only
     * the first match runs. A body that is not valid JSON ends in the outer catch and is only
     * printed.
     */
    private void handlePushMessage(Context context, String messageContent) {
        try {

            JSONObject jsonObject = new JSONObject(messageContent);
            // pushType 6 is a sweet-word message from the partner; both the reply and the normal
            // branch end by posting the sweet-word event.
            if (jsonObject.optInt("pushType") == 6) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));

                UserLovers userLovers = AppDataCache.getUserLovers(MyApp.instance);
                // The lovers record is rewritten only when ifSweet is not already 1, which avoids
                // a save on every message.
                if (userLovers.ifSweet != 1) {
                    userLovers.ifSweet = 1;
                    AppDataCache.saveLoversInfo(MyApp.instance, userLovers);
                }
                //消息来了，记录消息的时间
                AppDataCache.putValue(MyApp.instance, "lovertalk_status_time", String.valueOf(System.currentTimeMillis()));

                //actType 为 2 表示回复
                if (jsonObject.optInt("actType") == 2) {
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                    // The reply counts only if it arrives under 15000 ms after the sweet word was
                    // sent: 9000 ms triggers the reply alert, while 15000 ms or more is only
                    // logged.
                    long checkResult = SweetWordRequests.elapsedSinceSweet();
                    if (checkResult >= 15000L) {
                        LogUtils.a("PushReceiverTAG", "停止接收");
                    } else {
                        LogUtils.a("PushReceiverTAG", "收到回复");
                        // Status "1" marks a reply received, and the normal branch stores "2"; the
                        // receipt time was already written above for both branches.
                        AppDataCache.putValue(MyApp.instance, "lovertalk_status", String.valueOf(1));
                        sendReplyAlert();


                        Intent i = new Intent("NotifyServiceReceiveFromOhters");
                        context.sendBroadcast(i);
                    }
                } else { // 普通
                    LogUtils.a("PushReceiverTAG", "收到蜜语");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                    // optString yields an empty string for a missing sweetId or body, so the lover
                    // notification is still shown.
                    NotificationHelper.getInstance(MyApp.instance).notifyLoverMessage(jsonObject.optString("sweetId"), jsonObject.optString("body"));
                    AppDataCache.putValue(MyApp.instance, "lovertalk_status", String.valueOf(2));

                    Intent i = new Intent("NotifyServiceSendToOhters");
                    context.sendBroadcast(i);

                }

                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_SWERTWORD));
            } else if (jsonObject.optInt("pushType") == 9) {
                //先保存提示标志
                AppDataCache.putValue(context, "notify_status", "1");

                // pushType 9 saves the notify flag first and then posts the update event, so
                // listeners reading the flag see it already set.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                //此处发一个event进行升级提示
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_BACKGROUND_UPDATE));
            } else if (jsonObject.optInt("pushType") == 4) {//分手
                // pushType 4 (breakup) replaces the stored lovers record with a fresh empty
                // UserLovers before posting the lover event.
                LogUtils.a("rogue", "收到分手推送");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                //情侣信息存储为空
                UserLovers userLovers = new UserLovers();
                AppDataCache.saveLoversInfo(MyApp.instance, userLovers);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
            } else if (jsonObject.optInt("pushType") == 1001) {//被踢下线
                // Logout is skipped when pushId matches any locally saved device id, so a kick-out
                // pushed on behalf of this device is ignored.
                String pushId = jsonObject.optString("pushId");
                LogUtils.a("rogue", "被踢了=" + pushId + "content" + messageContent);
                if (pushId != null) {
                    //推送来自本机保存的设备id时不处理
                    List<String> listDevicesId = AppDataCache.getDeviceIdList(this.context);
                    for (int i = 0; i < listDevicesId.size(); i++) {
                        if (listDevicesId.get(i).equals(pushId)) {
                            //是我自己的消息
                            return;
                        }
                    }
                }
                // The notification (id 1) opens the startup activity; MyApp.notified is set before
                // logout2 runs.
                Intent intentLogout = new Intent(context, MyStartUpActivity.class);
                NotificationHelper.getInstance(MyApp.instance).showNotification(1, intentLogout, context.getString(R.string.app_name), jsonObject.optString("body"));
                MyApp.instance.notified = true;
                LogoutUtils.logout2(context);
            } else if (jsonObject.optInt("pushType") == 3003 && jsonObject.optInt("pushBigType") == 3) {//通知中心 - 密码
                LogUtils.a("PushReceiverTAG", "收到密码");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                JSONObject bodyJson = null;
                try {
                    bodyJson = new JSONObject(jsonObject.optString("body"));
                    // The notice is shown only when the activity stack is empty, meaning no app
                    // screen is open to show the content itself.
                    if (bodyJson.has("content") && ActivityStack.getInstance().isActivityStackEmpty()) {
                        //弹出通知消息
                        NotificationHelper.getInstance(MyApp.instance).showNotificationRandomId(new Intent(context, MainActivity.class),
                                context.getString(R.string.push_title_title),
                                bodyJson.optString("content"));
                    }

                    //先保存提示标志
                    AppDataCache.putValue(context, "notify_status", "1");
                    //此处发一个event进行推送提示
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_BACKGROUND_UPDATE));

                    // Only a non-empty password replaces clickSequence and rewinds clickIndex; an
                    // empty or missing one leaves the stored sequence to continue.
                    String psd = bodyJson.optString("evvitixPassword");
                    if (!TextUtils.isEmpty(psd)) {
                        clickSequence = MorseEncoder.encode(psd);
                        clickIndex = 0;
                    }
                    // The clickSequence and clickIndex fields outlive a single push. A password
                    // push without evvitixPassword replays the stored sequence at the current
                    // clickIndex. Any pending reset task is cancelled first so it cannot clear the
                    // state while this step runs.
                    if (clickSequence != null && clickSequence.size() > 0) {
                        handler.removeCallbacks(resetClickTask);
                        // Colour index 4 is used for every password flash.
                        LightColor color = LightColor.ofIndex(4);
                        //如果在索引位置
                        if (clickIndex < clickSequence.size()) {
                            // Both click kinds send the same vibration command (length 14, index
                            // 1); they differ only in which flash task runs 1000 ms later on the
                            // handler.
                            if (clickSequence.get(clickIndex) == ClickType.SINGLE_CLICK.getValue()) {
                                BaseCommand.Builder builder = new BaseCommand.Builder();
                                builder.setLength(14);
                                builder.setIndex(0x01);
                                //发送一条震动控制命令
                                sendVibration(builder.build());
                                //同时开启一个点亮闪烁任务
                                handler.postDelayed(new SingleClickFlashTask(this, color), 1000);
                            } else if (clickSequence.get(clickIndex) == ClickType.DOUBLE_CLICK.getValue()) {
                                //开始一次震动
                                BaseCommand.Builder builder = new BaseCommand.Builder();
                                builder.setLength(14);
                                builder.setIndex(0x01);
                                //发送一条震动控制命令
                                sendVibration(builder.build());
                                //同时开启一个点亮闪烁任务
                                handler.postDelayed(new DoubleClickFlashTask(this, color), 1000);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A body string that is not valid JSON lands here and is only printed; any
                    // other failure in this branch is logged below.
                    e.printStackTrace();
                } catch (Exception exception) {
                    LogUtils.a("PushReceiverTAG", "密码解析失败");
                }

            } else if (jsonObject.optInt("pushType") == 1002) { //首饰被盗
                // pushType 1002 (jewelry stolen): notifies the user, then unbinds the first bound
                // product whose name appears in the body text.
                String body = jsonObject.optString("body");
                //先保存提示标志
                AppDataCache.putValue(context, "notify_status", "1");
                //弹出通知消息
                NotificationHelper.getInstance(MyApp.instance).showNotificationRandomId(new Intent(context, MainActivity.class), context.getString(R.string.app_name), body);
                //是否有已绑定的首饰和这个名字匹配，有则解除
                List<UserProd> userProds = AppDataCache.getUserProdList(context);
                WenBluetoothManager manager = WenBluetoothManager.getInstance();
                // The break stops after the first match, so at most one product is removed,
                // disconnected, and cleared from the saved step address.
                for (UserProd userProd : userProds) {
                    if (body.contains(userProd.name)) {
                        // 删除被盗信物
                        AppDataCache.removeUserProd(context, userProd);
                        // 断开连接
                        manager.disconnect(userProd.macAddress);
                        //如果被删除的设备是保存的旧地址，则清除
                        String peeksOldData = AppDataCache.getStepAddress(context);
                        if (userProd.macAddress.equals(peeksOldData)) {
                            AppDataCache.saveStepAddress(context, "");
                        }
                        break;
                    }
                }
                //被盗了
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_JEWELRY_WAS_STOLEN));


                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
            } else if (jsonObject.optInt("pushType") == 3100) {//首饰被找回
                // pushType 3100 only posts the notification event; 3101 is matched so that it
                // falls into no later branch.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
            } else if (jsonObject.optInt("pushType") == 3101) {
                //不处理
            } else if (jsonObject.optInt("pushType") == 3009 && jsonObject.optInt("pushBigType") == 3) {
                // Sleep-report push (3009 with big type 3) only posts the report event; opening it
                // is handled in onNotificationOpened.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_SLEEP_REPORT));
            } else if (jsonObject.optInt("pushType") == 4 && jsonObject.optInt("pushBigType") == 3) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CONFIRMBIND));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
            } else if (jsonObject.optInt("pushType") == 3 && jsonObject.optInt("pushBigType") == 3) {
                // pushType 3 with big type 3 posts the confirm-bind event followed by the
                // notification event.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CONFIRMBIND));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
            } else if (jsonObject.optInt("pushType") == 11) {//指令修改的通知
                LogUtils.a("指令被修改了");
                // pushType 11 fetches the command list asynchronously; the result is handled by
                // CmdListCallback, which holds this receiver.
                ApiRequests.instance.getCmdList().enqueue(new CmdListCallback(this));
            } else if (jsonObject.optInt("pushType") == 12 && jsonObject.optInt("pushBigType") == 3) {//修改了封面
                LogUtils.a("封面修改了");
                // Cover change (12 with big type 3) reuses the lover event so lover screens
                // reload.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
            }

        } catch (JSONException e) {
            // Catches only parse errors from the outer JSON; the password branch has its own
            // catch.
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts one command to the jewelry; used for the vibration step of each password click.
     */
    final void sendVibration(Command command) {
        DeviceCommandSender.broadcast(command);
    }

    /**
     * 推送消息获取
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Every silent message posts the notification and red-point events before any
        // type-specific handling, and the handler may post the notification event again.
        LogUtils.a("PushReceiverTAG", "Content:" + cPushMessage.getContent());
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RED_POINT);
        handlePushMessage(context, cPushMessage.getContent());
    }

    /**
     * 推送通知到达
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The SDK's own handling runs first, then logging, the red-point and notification events,
        // and the type dispatch.
        super.onNotification(context, title, summary, extraMap);
        LogUtils.a("PushReceiverTAG", "PushReceiver::onNotification::" + title + " , " + summary + " , " + GsonUtils.toJson(extraMap));
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RED_POINT);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
        handleNotification(context,title,summary,extraMap);
    }

    /**
     * 处理推送
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    private void handleNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The notify flag is set for every notification before any type check.
        AppDataCache.putValue(context, "notify_status", "1");

        LogUtils.a("PushReceiverTAG", "PushReceiver::onNotification::222" + GsonUtils.toJson(extraMap));
        // The extra map is serialized and read back as a PushBean so the breakup check can use
        // typed getters; a missing pushType or pushBigType makes equals throw, and the empty catch
        // swallows it.
        PushBean pushObj = GsonUtils.fromJson(GsonUtils.toJson(extraMap), PushBean.class);
        if (pushObj != null) {
            try {
                // 收到分手推送
                if (pushObj.getPushType().equals("4") && pushObj.getPushBigType().equals("3")) {
                    LogUtils.a("PushReceiverTAG", "收到分手推送");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CONFIRMBIND));
                    AppDataCache.saveUserLovers(MyApp.instance, "");
                }
            } catch (Exception e) {
            }
        }
        // Values are compared as strings with the constant on the left, so a missing key yields
        // false instead of an exception; the chain is ordered and only the first matching branch
        // runs.
        if (extraMap != null) {
            if ("3".equalsIgnoreCase(extraMap.get("pushType"))) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
            } else if ("4".equalsIgnoreCase(extraMap.get("pushType"))) {
                // Any pushType "4" is handled here whatever its big type, posting confirm-bind and
                // the lover event.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CONFIRMBIND));;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
            } else if ("4".equals(extraMap.get("pushType")) && "3".equals(extraMap.get("pushBigType"))) {//分手推送
                LogUtils.a("PushReceiverTAG", "收到分手推送");
                //情侣信息存储为空
                UserLovers userLovers = new UserLovers();
                AppDataCache.saveLoversInfo(MyApp.instance, userLovers);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
            } else if ("5".equalsIgnoreCase(extraMap.get("pushType")) || "8".equalsIgnoreCase(extraMap.get("pushType"))) {
                //此处发一个event进行升级提示
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_EVVITIX_UPGRADE));
            } else if ((extraMap != null && "3005".equalsIgnoreCase(extraMap.get("pushType")))) {
                // 3005, 3006 and 3007 map to remindWhat 1, 2 and 3. Integer.parseInt throws
                // NumberFormatException on a missing or non-numeric jewelLightColor, which
                // propagates out of handleNotification. Only the exact string "1" turns a flag on.
                handleMemorialBirthdayRemind(1, Integer.parseInt(extraMap.get("jewelLightColor")), "1".equals(extraMap.get("ifJewelRemind")), "1".equals(extraMap.get("ifJewelShock")));
            } else if ((extraMap != null && "3006".equalsIgnoreCase(extraMap.get("pushType")))) {
                handleMemorialBirthdayRemind(2, Integer.parseInt(extraMap.get("jewelLightColor")), "1".equals(extraMap.get("ifJewelRemind")), "1".equals(extraMap.get("ifJewelShock")));
            } else if ((extraMap != null && "3007".equalsIgnoreCase(extraMap.get("pushType")))) {
                handleMemorialBirthdayRemind(3, Integer.parseInt(extraMap.get("jewelLightColor")), "1".equals(extraMap.get("ifJewelRemind")), "1".equals(extraMap.get("ifJewelShock")));
            } else if (extraMap != null && "3101".equalsIgnoreCase(extraMap.get("pushType"))) {
                // Sleep reminder: the ifJewelRemind flag gates the whole reminder, and
                // ifJewelShock gates vibration.
                handleSleepRemind(Integer.parseInt(extraMap.get("jewelLightColor")), "1".equals(extraMap.get("ifJewelRemind")), "1".equals(extraMap.get("ifJewelShock")));
            } else if (extraMap != null && ("3003".equalsIgnoreCase(extraMap.get("pushType")) && "3".equalsIgnoreCase(extraMap.get("pushBigType")))) {
                // Same password replay as in handlePushMessage, except the body comes from the
                // map's body value and the delayed flashes use the Alt task variants; any failure,
                // including bad JSON, is only logged.
                LogUtils.a("PushReceiverTAG", "收到密码");
                JSONObject bodyJson = null;
                try {
                    bodyJson = new JSONObject(extraMap.get("body"));
                    if (bodyJson.has("content") && ActivityStack.getInstance().isActivityStackEmpty()) {
                        //弹出通知消息
                        NotificationHelper.getInstance(MyApp.instance).showNotificationRandomId(new Intent(context, MainActivity.class),
                                context.getString(R.string.push_title_title),
                                bodyJson.optString("content"));
                    }

                    //先保存提示标志
                    AppDataCache.putValue(context, "notify_status", "1");
                    //此处发一个event进行推送提示
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_BACKGROUND_UPDATE));

                    String psd = bodyJson.optString("evvitixPassword");
                    if (!TextUtils.isEmpty(psd)) {
                        clickSequence = MorseEncoder.encode(psd);
                        clickIndex = 0;
                    }
                    if (clickSequence != null && clickSequence.size() > 0) {
                        handler.removeCallbacks(resetClickTask);
                        LightColor color = LightColor.ofIndex(4);
                        //如果在索引位置
                        if (clickIndex < clickSequence.size()) {
                            if (clickSequence.get(clickIndex) == ClickType.SINGLE_CLICK.getValue()) {
                                BaseCommand.Builder builder = new BaseCommand.Builder();
                                builder.setLength(14);
                                builder.setIndex(0x01);
                                //发送一条震动控制命令
                                sendVibration(builder.build());
                                //同时开启一个点亮闪烁任务
                                handler.postDelayed(new SingleClickFlashTaskAlt(this, color), 1000);
                            } else if (clickSequence.get(clickIndex) == ClickType.DOUBLE_CLICK.getValue()) {
                                //开始一次震动
                                BaseCommand.Builder builder = new BaseCommand.Builder();
                                builder.setLength(14);
                                builder.setIndex(0x01);
                                //发送一条震动控制命令
                                sendVibration(builder.build());
                                //同时开启一个点亮闪烁任务
                                handler.postDelayed(new DoubleClickFlashTaskAlt(this, color), 1000);
                            }
                        }
                    }

                } catch (Exception exception) {
                    LogUtils.a("PushReceiverTAG", "密码解析失败");
                }
            }
        }
    }

    /**
     * 推送通知打开回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as a JSON string, not a map; only the sleep-report type (3009
        // with big type 3) opens a screen, GeneralFragmentActivity with argument 2, and unparsable
        // extras are only printed.
        super.onNotificationOpened(context, title, summary, extraMap);
        LogUtils.a("PushReceiverTAG","onNotificationOpened"+title+"::"+summary+"::"+extraMap);
        try {
            JSONObject jsonObject = new JSONObject(extraMap);
            if(jsonObject.optInt("pushType") == 3009 && jsonObject.optInt("pushBigType") == 3) {
                GeneralFragmentActivity.launcher.start(context, 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as onNotification; openType, openActivity and openUrl are passed only to the
     * SDK's own handling.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {

        super.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl);
        LogUtils.a("PushReceiverTAG", "PushReceiver::onNotificationReceivedInApp::" + title + " , " + summary + " , " + GsonUtils.toJson(extraMap));
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RED_POINT);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_RECEIVER_NOTIFICATION));
        handleNotification(context,title,summary,extraMap);
    }

    /**
     * 推送通知被点击且无跳转动作时回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Apart from the SDK's own handling, a click with no action is only logged.
        super.onNotificationClickedWithNoAction(context, title, summary, extraMap);
        LogUtils.a("PushReceiverTAG", "PushReceiver::onNotificationClickedWithNoAction::" + title + " , " + summary + " , " + extraMap);
    }
}

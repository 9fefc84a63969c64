/*
 * Builds and sends the partner-related server requests: binding, confirming a binding and sending
 * a sweet word. Each one is a TaskRequest run through HttpUtils.execute4, and results go to the
 * caller's TaskCallback. sendSweetWord also drives the paired device before its request. With
 * actType 1 it records the send time and plays a light effect, and with any other actType it plays
 * a vibration. The static lastSweetTime is the only state, and elapsedSinceSweet reads it.
 */
package com.evvitix.android.ui.love.sweetword;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;

import bluetooth.command.Command;
import bluetooth.command.LightEffectCommand;
import bluetooth.command.VibrateCommand;
import app.bluetooth.manager.BleDeviceClient;

import java.util.HashMap;

public class SweetWordRequests {
   /**
    * Set only on the actType 1 path of sendSweetWord. Until then it is 0, so elapsedSinceSweet
    * returns the full epoch milliseconds.
    */
   public static long lastSweetTime;

   public static long elapsedSinceSweet() {
      return System.currentTimeMillis() - lastSweetTime;
   }

   /**
    * Always sends actType 3 and sends the ids as integers. sendBindLoversRequest instead takes the
    * actType and sends the ids as strings.
    */
   public static void sendBindLovers(int reqId, int breqId, TaskCallback callback) {
      HashMap<String, Object> params = new CommonParams();
      params.put("reqId", reqId);
      params.put("breqId", breqId);
      params.put("actType", 3);
      HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_BindLovers, params, callback));
   }

   public static void sendBindLoversRequest(int actType, String reqId, String breqId, TaskCallback callback) {
      HashMap<String, Object> params = new CommonParams();
      params.put("reqId", reqId);
      params.put("breqId", breqId);
      params.put("actType", actType);
      HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_BindLovers, params, callback));
   }

   /**
    * Synchronized on the class, so concurrent sends run one at a time through the cache writes and
    * device commands.
    */
   public static synchronized void sendSweetWord(BleDeviceClient device, int evvitixId, int actType, int loversId, TaskCallback callback) {
      AppDataCache.getValue(MyApp.instance, "lovertalk_status", String.valueOf(1));
      Long.parseLong(AppDataCache.getValue(MyApp.instance, "lovertalk_status_time", String.valueOf(0)));
      System.currentTimeMillis();
      if (1 == actType) {
         // Stores the send time in the cache as a string alongside the in-memory lastSweetTime.
         AppDataCache.putValue(MyApp.instance, "lovertalk_status_time", String.valueOf(System.currentTimeMillis()));
         com.blankj.utilcode.util.LogUtils.a(new Object[]{"ActionGroupAnalysisTAG", "发送吻吻蜜语..."});
         lastSweetTime = System.currentTimeMillis();
         // With a device, a single light effect command built from fixed values is sent and the
         // device's MAC address is remembered. Without one, the remembered device is cleared to
         // null.
         if (device != null) {
            Command[] commands = new Command[1];
            LightEffectCommand.Builder builder = new LightEffectCommand.Builder();
            builder.setExtra2(10);
            builder.setExtra3(10);
            builder.setExtra5(34);
            builder.setTrailingExtras(255, 0, 0);
            builder.setDuration(10);
            builder.setMode(1);
            commands[0] = builder.build();
            DeviceCommandSender.send(device, commands);
            AppDataCache.putValue(MyApp.instance, "lovertalk_device", device.getDevice().getMacAddress());
         } else {
            AppDataCache.putValue(MyApp.instance, "lovertalk_device", (String)null);
         }
      } else {
         com.blankj.utilcode.util.LogUtils.a(new Object[]{"ActionGroupAnalysisTAG", "回复吻吻蜜语..."});
         Command[] commands = new Command[1];
         // The reply path sends a single vibration command with duration 5 and mode 1.
         VibrateCommand.Builder builder = new VibrateCommand.Builder();
         builder.setDuration(5);
         builder.setMode(1);
         commands[0] = builder.build();
         DeviceCommandSender.send(device, commands);
      }

      UserLovers lovers = AppDataCache.getUserLovers(MyApp.instance);
      lovers.ifSweet = 1;
      if (lovers.ifSweet != 1) {
         AppDataCache.saveLoversInfo(MyApp.instance, lovers);
      }

      // The partner info is saved with ifSweet set to 1 before the request is built.
      AppDataCache.saveLoversInfo(MyApp.instance, lovers);
      HashMap<String, Object> params = new CommonParams();
      params.put("evvitixId", evvitixId);
      params.put("loversId", loversId);
      WenLocation location = AppDataCache.getUserLocation(MyApp.instance);
      Object coordinate;
      // A coordinate of exactly 0.0 is sent as an empty string, not a number. For example,
      // longitude 0.0 becomes "", while 12.5 stays 12.5. Latitude follows the same rule below.
      if (location.getLongitude() == 0.0D) {
         coordinate = "";
      } else {
         coordinate = Double.valueOf(location.getLongitude());
      }

      params.put("longitude", coordinate);
      if (location.getLatitude() == 0.0D) {
         coordinate = "";
      } else {
         coordinate = Double.valueOf(location.getLatitude());
      }

      params.put("latitude", coordinate);
      params.put("actType", actType);
      // The device serial number is included only when a device was passed in.
      if (device != null) {
         params.put("evvitixSn", device.getDevice().getSerialNumber());
      }

      // The app-wide commandId goes with every sweet-word request.
      params.put("commandId", MyApp.commandId);
      HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_SendSweetWord, params, callback));
   }

   /**
    * Replies to a binding request. The result code goes out under the key "rslt" with both
    * response ids.
    */
   public static void sendConfirmBindLovers(int result, String rspId, String brspId, TaskCallback callback) {
      HashMap<String, Object> params = new CommonParams();
      params.put("rspId", rspId);
      params.put("brspId", brspId);
      params.put("rslt", result);
      HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_ConfirmeBindLovers, params, callback));
   }
}

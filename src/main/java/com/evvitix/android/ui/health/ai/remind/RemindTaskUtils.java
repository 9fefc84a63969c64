/*
 * Static helpers for reminders. sendRemindTasks sends a state command, an optional control command
 * and presetA to a connected device, gated by the product's switch 16. requestGpsLocation reports
 * progress to a QueryListener and starts a location lookup, and SosLocationCallback submits the
 * result.
 */
package com.evvitix.android.ui.health.ai.remind;

import bluetooth.command.Command;
import bluetooth.command.CommandPresets;
import bluetooth.command.ControlCommand;
import bluetooth.command.StateCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.manager.BleDeviceClient;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.TaskCallback;

public class RemindTaskUtils {
    public static void sendRemindTasks(BleDeviceClient bleDeviceClient, int colorIndex, boolean vibrate) {
        // 设备开关16被关闭时不启用提醒
        UserProd prod = AppDataCache.findUserProd(bleDeviceClient.getContext(), bleDeviceClient.getDevice().getSerialNumber());
        // A product missing from the cache counts as enabled. Only a cached product whose switch
        // 16 is not 1 turns reminders off.
        boolean waterInteract = prod == null || prod.getSwitchValue(16) == 1;

        StateCommand.Builder stateBuilder = new StateCommand.Builder();
        // With colorIndex 0 and vibrate true, enabled is false and locked is true. With
        // waterInteract false, both are false.
        stateBuilder.setEnabled(colorIndex != 0 && waterInteract);
        stateBuilder.setLocked(vibrate && waterInteract);
        DeviceCommandSender.send(bleDeviceClient, new Command[]{stateBuilder.build()});

        // The control command is sent only when there is a color or a vibration and the switch
        // allows it. For example, vibrate true with colorIndex 3 gives type 2, channel 2 and mode
        // 10, with level, retries and priority all 2.
        if ((colorIndex != 0 || vibrate) && waterInteract) {
            ControlCommand.Builder builder = new ControlCommand.Builder();
            builder.setType(vibrate ? 2 : 0);
            builder.setChannel(vibrate ? 2 : 0);
            builder.setMode(vibrate ? 10 : 1);
            builder.setLevel(colorIndex != 0 ? 2 : 0);
            builder.setRetries(colorIndex != 0 ? 2 : 0);
            builder.setPriority(colorIndex != 0 ? 2 : 0);
            builder.setRepeat(10);
            LightColor lightColor = LightColor.ofIndex(colorIndex);
            builder.setRange(lightColor.getRed(), lightColor.getGreen(), lightColor.getBlue());
            DeviceCommandSender.send(bleDeviceClient, new Command[]{builder.build()});
        }
        // presetA is sent on every call, even when switch 16 blocks the reminder.
        DeviceCommandSender.send(bleDeviceClient, new Command[]{CommandPresets.presetA});
    }

    public static void requestGpsLocation(TaskCallback cb, DeviceInfo request, QueryListener presenter) {
        presenter.report(false, request, "开始获取GPS位置信息...");
        // No result is returned here; cb is only handed on to SosLocationCallback.
        LocationManager.getInstance().start(MyApp.instance, new SosLocationCallback(presenter, request, cb));
    }
}

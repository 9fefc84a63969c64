/*
 * Asks the server to unbind a product from the current user. It builds a new UserProd with the
 * serial, the current user's id, the name, the MAC, state 0 and an unbind remark. It then clears
 * the device's alarms over Bluetooth by MAC, attaches the cached location, and sends the result
 * with operType 3 as a TASK_TYPE_DealUserProd request whose outcome goes to the callback. Both
 * methods do the same work; the second leaves out the log line.
 */
package com.evvitix.android.utils;

import android.content.Context;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

/**
 * 设备解绑工具类
 */

public class DeviceUnbindHelper {
    public static void unbindProduct(Context context, TaskCallback callback, UserProd userProd) {
        WenLocation wenLocation = AppDataCache.getUserLocation(context);
        CommonParams param = new CommonParams();
        param.put("operType", 3);
        UserProd queryUserProd = new UserProd();
        queryUserProd.evvitixSn = userProd.evvitixSn;
        // Needs a cached current user, because the id comes from that user and not from the
        // product passed in.
        queryUserProd.evvitixId = AppDataCache.getCurrentUserInfo(context).evvitixId;

        queryUserProd.name = userProd.name;
        queryUserProd.macAddress = userProd.macAddress;
        queryUserProd.state = 0;
        queryUserProd.remark = "解除绑定";
        BleDeviceClient bleDeviceClient = WenBluetoothManager.getInstance()
                .getClientByAddress(queryUserProd.macAddress);
        // The alarm commands are sent before the HTTP request, so they go out whatever the server
        // later answers.
        AlarmCleaner.deleteAlarms(context, bleDeviceClient);

        // Coordinates are sent only when both longitude and latitude are non-zero. A missing
        // location, or either value exactly 0.0, sends empty strings; for example, longitude 0.0
        // with latitude 31.2 sends both as "".
        if (wenLocation != null && Double.compare(wenLocation.getLongitude(), 0) != 0
                && Double.compare(wenLocation.getLatitude(), 0) != 0) {
            queryUserProd.longitude = Double.toString(wenLocation.getLongitude());
            queryUserProd.latitude = Double.toString(wenLocation.getLatitude());
        } else {
            queryUserProd.longitude = "";
            queryUserProd.latitude = "";
        }


        param.put("userProd", queryUserProd);
        LogUtils.a("xiaoming", "TaskType.TASK_TYPE_DealUserProd 网络请求");
        HttpUtils.execute3(TaskType.TASK_TYPE_DealUserProd, param, callback);
    }

    /**
     * Builds the same request as unbindProduct, including the alarm deletion, without the log
     * line.
     */
    public static void unbindProductSilently(Context context, TaskCallback callback, UserProd userProd) {
        WenLocation wenLocation = AppDataCache.getUserLocation(context);
        CommonParams param = new CommonParams();
        param.put("operType", 3);
        UserProd queryUserProd = new UserProd();
        queryUserProd.evvitixSn = userProd.evvitixSn;
        queryUserProd.evvitixId = AppDataCache.getCurrentUserInfo(context).evvitixId;

        queryUserProd.name = userProd.name;
        queryUserProd.macAddress = userProd.macAddress;
        queryUserProd.state = 0;
        queryUserProd.remark = "解除绑定";
        BleDeviceClient bleDeviceClient = WenBluetoothManager.getInstance()
                .getClientByAddress(queryUserProd.macAddress);
        AlarmCleaner.deleteAlarms(context, bleDeviceClient);

        if (wenLocation != null && Double.compare(wenLocation.getLongitude(), 0) != 0
                && Double.compare(wenLocation.getLatitude(), 0) != 0) {
            queryUserProd.longitude = Double.toString(wenLocation.getLongitude());
            queryUserProd.latitude = Double.toString(wenLocation.getLatitude());
        } else {
            queryUserProd.longitude = "";
            queryUserProd.latitude = "";
        }


        param.put("userProd", queryUserProd);

        HttpUtils.execute3(TaskType.TASK_TYPE_DealUserProd, param, callback);
    }
}

/*
 * Static helpers used when binding a device. One turns the cached user location into a
 * LocationInfoBean. One sends the timed-sleep level from static config as a command batch. One
 * uploads the bound product together with that location info.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Context;

import bluetooth.command.Command;
import bluetooth.command.CommandPresets;
import bluetooth.command.LevelCommand;
import bluetooth.command.LightCommand;
import app.bluetooth.manager.BleDeviceClient;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;

/**
 * 设备绑定通用工具方法（静态方法）。
 *
 */
public class DeviceBindUtils {

    /**
     * 构建位置信息。
     */
    public static UserProd.LocationInfoBean buildLocationInfo(Context context) {
        UserProd.LocationInfoBean info = new UserProd.LocationInfoBean();
        WenLocation loc = AppDataCache.getUserLocation(context);
        // A location counts only when it exists and neither longitude nor latitude is exactly 0;
        // for example, latitude 0 with longitude 120 falls to the empty branch.
        if (loc != null && Double.compare(loc.getLongitude(), 0) != 0 && Double
            .compare(loc
                .getLatitude(), 0) != 0) {
            info.longitude = Double.toString(loc.getLongitude()); //经度
            info.latitude = Double.toString(loc.getLatitude()); //纬度
            info.country = loc.getCountry(); //国家
            info.province = loc.getProvince(); //所在省
            info.city = loc.getCity(); //所在城市
            info.citycode = loc.getCitycode();//城市编码
            info.adcode = loc.getAdcode();//区域编码
            info.township = loc.getTownship(); //乡镇名
            info.towncode = loc.getTowncode();  //乡镇编码
        } else {
            // Without a usable location, longitude, latitude and district become empty strings and
            // the other fields keep their defaults.
            info.longitude ="";
            info.latitude = "";
            info.district = "";
        }
        return info;
    }

    /**
     * 发送定时休眠设置。
     */
    public static void sendSleepSettings(Context context, BleDeviceClient client) {
        // Stays 0 when the config value is missing or not an integer, because any parse exception
        // is swallowed, so level 0 is sent.
        int time = 0;
        try {
            String val = AppDataCache.getStaticConfigValue(context, "DEVICE_TIMED_SLEEP");
            time = Integer.parseInt(val);
        } catch (Exception ignored) {
        }
        LevelCommand.Builder levelBuilder = new LevelCommand.Builder();
        levelBuilder.setLevel(time);
        DeviceCommandSender.send(client, new Command[]{new LightCommand.Builder().reset(),
            levelBuilder.build(), CommandPresets
                .presetA});
    }

    /**
     * 上传用户绑定产品的位置信息。
     */
    public static void saveUserProdLocation(Context context, final UserProd p) {
        CommonParams formBody = new CommonParams();
        formBody.put("operType", 4);
        UserProd.LocationInfoBean info = buildLocationInfo(context);
        // The caller's UserProd is changed here, so it carries the same coordinates as the
        // location info, or empty strings when no location was found.
        p.latitude = info.latitude; //纬度
        p.longitude = info.longitude; //经度
        formBody.put("locationInfo", info);  //位置信息
        formBody.put("userProd", p);
        HttpUtils.execute3(TaskType.TASK_TYPE_DealUserProd,
            formBody, null);
    }
}

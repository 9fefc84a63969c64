/*
 * Starts turn-by-turn navigation in Google Maps or Baidu Map by firing an ACTION_VIEW intent with
 * that app's URI scheme. Each navigate method first calls isAppInstalled, which scans the
 * installed package list. If the app is absent, the method shows a short toast from string
 * resources instead.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图导航工具（百度和谷歌）
 */
public class MapNavigationUtil {

    /**
     * 使用谷歌导航
     *
     * @param context
     * @param startlatitude
     * @param startlontitude
     */
    public static void navigateGoogleMaps(Context context, double startlatitude, double startlontitude) {
        // The package check guards startActivity, which would otherwise throw
        // ActivityNotFoundException because no activity could handle the pinned navigation URI.
        if (isAppInstalled(context, "com.google.android.apps.maps")) {
            // The given coordinates are the destination. For 31.2 and 121.4 the URI is
            // google.navigation:q=31.2,121.4, and the route starts at the device's current
            // position.
            Uri mapUri = Uri.parse("google.navigation:q=" + startlatitude + "," + startlontitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
            // Pinning the package keeps any other app that handles the same scheme from taking the
            // intent.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } else {
            ToastUtil.toastShortMessage(context.getResources().getString(R.string.google_map_not_installed));
        }
    }

    /**
     * 使用第三方百度地图
     *
     * @param context
     * @param slat
     * @param slon
     * @param sname
     */
    public static void navigateBaiduMap(Context context, double slat, double slon, String sname) {
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The origin is the fixed label for the current location. The destination joins the
            // name and the coordinates with a pipe, and mode=transit asks for public transport
            // routes.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=" + "name:" + sname + "|latlng:" + slat + "," + slon + "&mode=transit&sy=3&index=0&target=1"));
            context.startActivity(intent);
        } else {
            ToastUtil.toastShortMessage(context.getResources().getString(R.string.baidu_map_not_installed));
        }
    }

    /**
     * @param context
     * @param packageName （"com.google.android.apps.maps"）判断google地图是否安装
     * @return 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info. Every package name is copied into a list and
        // tested with contains, so a null package list yields false.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String currentPackageName = packageInfos.get(i).packageName;
                packageNames.add(currentPackageName);
            }
        }

        return packageNames.contains(packageName);
    }
}

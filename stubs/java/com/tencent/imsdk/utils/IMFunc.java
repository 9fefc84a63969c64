// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk.utils;

import android.os.Build;

public class IMFunc {
    private static boolean brand(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandXiaoMi() {
        return brand("xiaomi");
    }

    public static boolean isBrandHuawei() {
        return brand("huawei") || brand("honor");
    }

    public static boolean isBrandMeizu() {
        return brand("meizu");
    }

    public static boolean isBrandOppo() {
        return brand("oppo");
    }

    public static boolean isBrandVivo() {
        return brand("vivo");
    }
}

/*
 * Builds request bodies as a map. Each construction collects device and client fields into a
 * nested map and adds the cached user's evvitixId at the top level when a user exists; Builder
 * adds further top-level keys.
 */
package com.evvitix.android.base;

import android.Manifest;
import android.os.Build;

import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.PermissionUtils2;

import java.util.HashMap;

/**
 * The request body. Device and client fields are nested under "pubInfo", while evvitixId sits at
 * the top level.
 */
public class CommonParams extends HashMap<String, Object> {

    public CommonParams() {
        super();
        params.put("clientIp", AppUtils.getLocalIpAddress());
        params.put("clientMac", AppUtils.getWlanMacAddress());

        // The IMEI is added only when READ_PHONE_STATE is granted; otherwise the key is absent.
        if (PermissionUtils2.checkPermission(Manifest.permission.READ_PHONE_STATE))
            params.put("clientImei", AppUtils.getDeviceId2(MyApp.instance));

        params.put("language",
                AppDataCache.getLanguage(MyApp.instance));
        params.put("country", "CN");
        params.put("version",
                AppUtils.getVersionName(MyApp.instance));
        params.put("systemType", "android");
        params.put("manufactor", Build.MANUFACTURER);
        params.put("clientType", Build.MODEL);
        // Uses the size BaseActivity stored, or "1080*1920" if none was stored yet.
        params.put("resolution", AppDataCache.getValue(MyApp.instance, "ScreenSize", "1080*1920"));
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        if (userInfo != null) {
            put("evvitixId", userInfo.evvitixId);
        }
        put("pubInfo", params);
    }

    /**
     * Initialized before the constructor body runs despite being declared after it, so the
     * constructor can fill it.
     */
    public HashMap<String, Object> params = new HashMap<>();

    public static class Builder {
        /**
         * The device fields are gathered when the Builder is created, not at build(). Adding
         * "pubInfo" or "evvitixId" replaces those values.
         */
        private CommonParams params = new CommonParams();

        public Builder add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CommonParams build() {
            return params;
        }
    }
}

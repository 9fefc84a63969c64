/*
 * Groups a list of key/value config items and a list of advertisement entries with app version
 * info, all as public fields with no logic.
 */
package com.evvitix.android.model;

import java.util.List;

public class InitModel {
    public List<ConfigItem> globalConfigList;
    public List<BusinessAdvertisementBean> businessAdvertisementList;
    public APPVersionInfo newAppVersionInfo;

    public static class ConfigItem {
        public String key;
        public String value;
    }
}

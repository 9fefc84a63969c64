/*
 * Serializable record of one product with its serial, firmware, location strings, timestamps and a
 * list of UserProdSwitch entries. getSwitchValue and setSwitchValue walk that list in order,
 * matching on switchType, and isSupportSleep checks the supportList text.
 */
package com.evvitix.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProd implements Serializable {
    public int prodType;
    public PicInfo icon;
    public int state;
    public int evvitixId;
    public String longitude;
    public String firmwareVersion;
    public String evvitixSn; // 唯一序列号
    public String latitude;
    public String macAddress;
    public String supportList;
    public String prodModelnum;
    public String remark;
    public String blackOrWhiteDevice; // 黑白名单
    public long createTime;
    public long updateTime;
    public String name;
    public String isFristBindReturnCash;
    public ArrayList<UserProdSwitch> userProdSwitchList;

    public static class LocationInfoBean implements Serializable {
        public String adcode;
        public String city; // 城市名
        public String citycode;
        public String country; // 国家
        public String district;
        public String latitude; // 纬度
        public String longitude; // 经度
        public String province; // 省份
        public String towncode;
        public String township;
    }

    /**
     * 根据开关类型获取对应开关状态
     */
    public int getSwitchValue(int switchType) {
        // A null list or no matching switchType yields 0, so 0 also means missing.
        if (userProdSwitchList != null) {
            for (UserProdSwitch switchBean : userProdSwitchList) {
                if (switchBean.switchType == switchType) {
                    return switchBean.switchValue;
                }
            }
        }
        return 0;
    }

    /**
     * 是否支持睡眠检测
     */
    public boolean isSupportSleep() {
        // Plain case-sensitive substring test: "Sleep,Heart" gives true, "sleep" gives false, and
        // a null supportList gives false.
        if (supportList != null && supportList.contains("Sleep")) {
            return true;
        }
        return false;
    }

    /**
     * 根据开关类型set开关状态
     */
    public void setSwitchValue(int switchType, int switchValue) {
        // Updates only entries already in the list, and every one whose type matches rather than
        // just the first; an unknown type or a null list changes nothing.
        if (userProdSwitchList != null) {
            for (UserProdSwitch switchBean : userProdSwitchList) {
                if (switchBean.switchType == switchType) {
                    switchBean.switchValue = switchValue;
                }
            }
        }
    }
}

/*
 * Bundles many lists and settings in public fields with no accessors, so callers read and assign
 * them directly and must check each for null. sportRemindSwitch is the one field given a starting
 * value, 1, so it reads 1 rather than null until assigned.
 */
package com.evvitix.android.model;

import java.util.List;

public class HomeModel {
    public List<UserAppRmd> appRmdInfoList;
    public List<UserExtInfo> extInfoList;
    public List<UserProd> userProdList;//设备列表
    /**
     * 运动提醒开关
     */
    public Byte sportRemindSwitch = (byte) 1;

    public SleepRemindInfo sleepRemindInfo;
    public SleepTimeIntervalSettingInfo sleepTimeBean;
    public List<UserVip> vipInfoList;//vip列表
    public List<UserVip> sosInfoList;//SOS列表
    public TemperatureAutoCheckInfo temperatureInfo;
    public List<SwitchInfo> switchInfoList;
    public List<UserEvvitixPasswordBean> evvitixPasswordList;
    public List<EvvitixPasswordTempateBean> evvitixPasswordTemplateList;
    public PubRspInfo rspInfo;
}

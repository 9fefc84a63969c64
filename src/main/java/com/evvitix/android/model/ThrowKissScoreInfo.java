package com.evvitix.android.model;

public class ThrowKissScoreInfo {
    public int recId;  //记录ID
    public String factory; //厂家
    public String version;  //版本号
    public String evvitixSn;  //设备SN
    public String deviceName;  //设备名称
    public long recDate;  //记录时间
    public UserInfo allKissUserInfo;
    public String systemType;  //系统类型
    public String systemVersion; //系统版本
    public String firmwareVersion; //固件版本
    /**
     * score and hitRate are ints here, unlike in ThrowKissModel.
     */
    public int score;   //得分
    public int hitRate; //正确率
    public String clientType; //客户端类型
}

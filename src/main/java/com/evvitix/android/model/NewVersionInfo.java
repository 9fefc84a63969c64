package com.evvitix.android.model;

import java.io.Serializable;

/**
 * Holds version-check data as public fields with no accessors: an int upgrade flag, version
 * strings, a download address, checksums, a forceUp string and local paths. Being Serializable, it
 * can be passed whole through Java serialization.
 */
public class NewVersionInfo implements Serializable {
    /**
     * 是否有新版本
     */
    public int ifUpgrade;
    // 版本号
    public String versionCode;
    // 版本名称
    public String versionName;
    // 下载地址
    public String downloadAddr;
    // 描述
    public String description;
    // 存储路径
    public String localPath;

    public String macAddress;
    public String guideUrl;
    public String md5;
    public String guideMd5;
    public String startPic;
    public String forceUp;

    //本地新手引导页存储路径
    public String localGuidePath;
}

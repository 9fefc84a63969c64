/*
 * Serializable holder of a device name and SN, a hit rate, a score and two version strings. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or renaming
 * fields breaks reading of previously serialized instances.
 */
package com.evvitix.android.model;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 抛吻终端数据
 * </pre>
 */
public class ThrowKissModel implements Serializable{
    /**
     * deviceName	设备名称
     * evvitixSn	设备SN
     * hitRate	正确率
     * score	得分
     * systemVersion	系统版本
     * firmwareVersion	固件版本
     */

    private String deviceName;
    private String evvitixSn;
    /**
     * hitRate is text here and score is a double. ThrowKissScoreInfo and ThrowKissScoreModel keep
     * hitRate as an int, so copying between them needs conversion.
     */
    private String hitRate;
    private double score;
    private String systemVersion;
    private String firmwareVersion;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getEvvitixSn() {
        return evvitixSn;
    }

    public void setEvvitixSn(String evvitixSn) {
        this.evvitixSn = evvitixSn;
    }

    public String getHitRate() {
        return hitRate;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}

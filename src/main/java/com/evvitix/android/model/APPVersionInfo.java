/*
 * Data holder for app version details: a description, a download address, two int flags, a start
 * picture, and a version code and name, with plain getters and setters.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class APPVersionInfo extends BaseModel {

    private String description;
    private String downloadAddr;
    /**
     * forceUp and ifUpgrade are ints, not booleans; nothing here checks their values, and a field
     * that is never set stays 0.
     */
    private int forceUp;
    private int ifUpgrade;
    private String startPic;
    /**
     * versionCode is a String, so comparing it as text misorders versions, e.g. "10" sorts before
     * "9".
     */
    private String versionCode;
    private String versionName;

    public String getDescription() {
        return description;
    }

    public String getDownloadAddr() {
        return downloadAddr;
    }

    public int getForceUp() {
        return forceUp;
    }

    public int getIfUpgrade() {
        return ifUpgrade;
    }

    public String getStartPic() {
        return startPic;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadAddr(String downloadAddr) {
        this.downloadAddr = downloadAddr;
    }

    public void setForceUp(int forceUp) {
        this.forceUp = forceUp;
    }

    public void setIfUpgrade(int ifUpgrade) {
        this.ifUpgrade = ifUpgrade;
    }

    public void setStartPic(String startPic) {
        this.startPic = startPic;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

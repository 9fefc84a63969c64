/*
 * Holds a scan result as four properties with plain getters and setters. resultCode is a primitive
 * int and reads 0 until set, while scanType is an Integer and comes back null if never assigned.
 */
package com.evvitix.android.model;

public class ScanBean {

    private int resultCode;
    private String resultMsg;
    private String scanInfo;
    private Integer scanType;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getScanInfo() {
        return scanInfo;
    }

    public Integer getScanType() {
        return scanType;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setScanInfo(String scanInfo) {
        this.scanInfo = scanInfo;
    }

    public void setScanType(Integer scanType) {
        this.scanType = scanType;
    }
}

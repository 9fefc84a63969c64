/*
 * Carries the same four scan-result properties as ScanBean, but resultCode is boxed here, so it
 * can be null.
 */
package com.evvitix.android.model;

public class ScanBeanBean {

    private Integer resultCode;
    private String resultMsg;
    private String scanInfo;
    private Integer scanType;

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getScanInfo() {
        return scanInfo;
    }

    public Integer getScanType() {
        // A null scanType is reported as 0, so callers never unbox null, but an unset value and a
        // real 0 look the same.
        return scanType == null ? 0 : scanType;
    }

    public void setResultCode(Integer resultCode) {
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

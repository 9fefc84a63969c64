/*
 * Holds the values for one payment request: an app id, a partner id, a prepay id, a nonce, a
 * package string, a signature and a time stamp. All are plain fields with getters and setters and
 * no checks. This class neither computes nor verifies sign.
 */
package com.evvitix.android.model;

public final class PayBean {
    private String appId;
    private String nonceStr;
    private String packageStr;
    private String partnerId;
    private String prepayId;
    private String sign;
    /**
     * An int tops out at 2147483647, so a count of seconds fits here but a count of milliseconds
     * does not.
     */
    private int timeStamp;

    public final String getAppId() {
        return this.appId;
    }

    public final String getNonceStr() {
        return this.nonceStr;
    }

    public final String getPackageStr() {
        return this.packageStr;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getSign() {
        return this.sign;
    }

    public final int getTimeStamp() {
        return this.timeStamp;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public final void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}

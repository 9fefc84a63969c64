/*
 * Holds breqId, headImage and nick with plain accessors. breqId is a primitive int and reads 0
 * when never set, while the two strings stay null.
 */
package com.evvitix.android.model;

public class ScanLoverBean {

    private int breqId;
    private String headImage;
    private String nick;

    public int getBreqId() {
        return breqId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNick() {
        return nick;
    }

    public void setBreqId(int breqId) {
        this.breqId = breqId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}

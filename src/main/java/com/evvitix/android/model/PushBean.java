/*
 * Holds the fields of one push message: action and push types, a head image and nick, several ids,
 * and two fields whose names keep leading and trailing underscores. Every field is a String with a
 * plain getter and setter and no checks.
 */
package com.evvitix.android.model;

public class PushBean {

    private String actType;
    private String headImage;
    private String nick;
    /**
     * pushBigType and pushType are both strings and are neither compared nor parsed here.
     */
    private String pushBigType;
    private String pushType;
    /**
     * The accessors for the two underscored fields keep the underscores, as in
     * get_ALIYUN_NOTIFICATION_ID_, so anything that maps by accessor name sees those names exactly
     * as spelled.
     */
    private String _ALIYUN_NOTIFICATION_ID_;
    private String _NOTIFICATION_BAR_STYLE_;
    private String phoneId;
    private String recId;
    /**
     * evvitixId, recId and phoneId are strings here, even where the values are numeric.
     */
    private String evvitixId;

    public String getActType() {
        return actType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNick() {
        return nick;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPushBigType() {
        return pushBigType;
    }

    public String getPushType() {
        return pushType;
    }

    public String getRecId() {
        return recId;
    }

    public String getEvvitixId() {
        return evvitixId;
    }

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public String get_NOTIFICATION_BAR_STYLE_() {
        return _NOTIFICATION_BAR_STYLE_;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPushBigType(String pushBigType) {
        this.pushBigType = pushBigType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setEvvitixId(String evvitixId) {
        this.evvitixId = evvitixId;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String _ALIYUN_NOTIFICATION_ID_) {
        this._ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_;
    }

    public void set_NOTIFICATION_BAR_STYLE_(String _NOTIFICATION_BAR_STYLE_) {
        this._NOTIFICATION_BAR_STYLE_ = _NOTIFICATION_BAR_STYLE_;
    }
}

/*
 * Public fields pairing evvitixId with targetEvvitixId, plus a password string, content, SMS flag,
 * set time and target user info.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class UserEvvitixPasswordBean extends BaseModel {
    public String content;
    public boolean ifSendSms;
    public int id;
    public SimpleUserInfo targetUserInfo;
    public long settedTime;
    public int targetEvvitixId;
    public int evvitixId;
    public String evvitixPassword;
}

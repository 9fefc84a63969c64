/*
 * Holds a password, its content text and two boolean flags as public fields on top of BaseModel.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class EvvitixPasswordTempateBean extends BaseModel {
    public boolean ifSetted;
    public String evvitixPassword;
    public String content;
    public boolean ifDefaultSendSms;
}

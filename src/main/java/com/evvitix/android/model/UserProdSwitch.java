/*
 * One switch setting for an evvitixSn: a switchType and its switchValue, read and written by
 * UserProd's switch helpers.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class UserProdSwitch implements Serializable {
    public int evvitixId;
    public String evvitixSn;
    public int switchType;
    public int switchValue;

    public UserProdSwitch() {
    }

    public UserProdSwitch(int evvitixId, String evvitixSn, int switchType, int switchValue) {
        this.evvitixId = evvitixId;
        this.evvitixSn = evvitixSn;
        this.switchType = switchType;
        this.switchValue = switchValue;
    }
}

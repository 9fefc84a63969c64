/*
 * Pairs a display entry with its UserEvvitixPasswordBean. The constructor stores funName in
 * moreseStr and time in moreseDetail, so the argument names differ from the fields they fill.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class MorseCodeData implements Serializable {
    public int type;
    public String moreseStr;
    public String moreseDetail;
    public boolean open;
    public UserEvvitixPasswordBean userEvvitixPasswordBean;

    public MorseCodeData(int type, String funName, String time, boolean isOpen, UserEvvitixPasswordBean value) {
        this.type = type;
        this.moreseStr = funName;
        this.moreseDetail = time;
        this.open = isOpen;
        this.userEvvitixPasswordBean = value;
    }
}

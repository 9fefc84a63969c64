/*
 * Holds two boolean switches, one for self and one for lover, both false until set.
 */
package com.evvitix.android.model;

public class PrivacyBean {

    private boolean loverSwitch;
    private boolean selfSwitch;

    public boolean isLoverSwitch() {
        return loverSwitch;
    }

    public boolean isSelfSwitch() {
        return selfSwitch;
    }

    /**
     * The setter parameters carry an is prefix, but the fields and getters do not, so bean tools
     * see the properties as loverSwitch and selfSwitch.
     */
    public void setLoverSwitch(boolean isLoverSwitch) {
        this.loverSwitch = isLoverSwitch;
    }

    public void setSelfSwitch(boolean isSelfSwitch) {
        this.selfSwitch = isSelfSwitch;
    }
}

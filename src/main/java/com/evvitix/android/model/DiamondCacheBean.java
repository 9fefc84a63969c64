package com.evvitix.android.model;

/**
 * Diamond value tied to a evvitixId. diamond is a String and is not parsed.
 */
public class DiamondCacheBean {

    private String diamond;
    private int evvitixId;

    public DiamondCacheBean(String diamond, int evvitixId) {
        this.diamond = diamond;
        this.evvitixId = evvitixId;
    }

    public String getDiamond() {
        return diamond;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

}

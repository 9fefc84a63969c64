/*
 * Pairs an int option id with a stored path string. The fields default to 0 and null, and the
 * setters accept any value without checks.
 */
package com.evvitix.android.model;

public final class OptionImgBean {
    private int optionId;
    private String storePath;

    public final int getOptionId() {
        return this.optionId;
    }

    public final String getStorePath() {
        return this.storePath;
    }

    public final void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public final void setStorePath(String storePath) {
        this.storePath = storePath;
    }
}

/*
 * Carries invite details: a link, a count of invites left, and a title and body for sharing. Each
 * method reads or writes one field without checks, so remainInvNum can hold any int, negatives
 * included, and the strings may be null.
 */
package com.evvitix.android.model;

public class InviteInfoBean {
    private String invUrl;
    private int remainInvNum;
    private String shareBody;
    private String shareTitle;

    public String getInvUrl() {
        return invUrl;
    }

    public int getRemainInvNum() {
        return remainInvNum;
    }

    public String getShareBody() {
        return shareBody;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    public void setRemainInvNum(int remainInvNum) {
        this.remainInvNum = remainInvNum;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}

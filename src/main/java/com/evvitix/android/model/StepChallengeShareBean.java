/*
 * Plain holder of the title, body and link used to share a step challenge.
 */
package com.evvitix.android.model;

/**
 * Texts and link for sharing a step challenge.
 */
public class StepChallengeShareBean {

    private String shareTitle;
    private String shareBody;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareBody() {
        return shareBody;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

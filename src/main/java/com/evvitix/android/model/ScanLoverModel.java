/*
 * Plain holder of the texts and link used to share a partner invitation.
 */
package com.evvitix.android.model;

/**
 * Texts and link for sharing the partner invitation.
 */
public class ScanLoverModel {

    private String shareTitle;
    private String shareBody;
    /**
     * A separate body for SMS, so the message sent by text can differ from the one in other share
     * channels.
     */
    private String smsShareBody;
    /**
     * The link that is shared.
     */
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

    public String getSmsShareBody() {
        return smsShareBody;
    }

    public void setSmsShareBody(String smsShareBody) {
        this.smsShareBody = smsShareBody;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

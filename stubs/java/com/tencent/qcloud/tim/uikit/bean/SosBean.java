// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.bean;

public class SosBean {
    private String content;
    private String linkUrl;

    public SosBean(String content, String linkUrl) {
        this.content = content;
        this.linkUrl = linkUrl;
    }

    public String getContent() { return content; }
    public String getLinkUrl() { return linkUrl; }
}

// Stand-in for Meizu push (com.meizu.cloud.pushsdk; the served 3.3 SDK lacks handler.MzPushMessage): a plain stand-in, results arrive as broadcasts.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String title;
    private String content;
    private String selfDefineContentString;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSelfDefineContentString() { return selfDefineContentString; }
    public void setSelfDefineContentString(String s) { selfDefineContentString = s; }
}

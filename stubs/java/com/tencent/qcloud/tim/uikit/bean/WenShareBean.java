// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.bean;

public class WenShareBean {
    private String title;
    private String content;
    private String url;
    private String imageName;

    public WenShareBean(String title, String content, String url, String imageName) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageName = imageName;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
    public String getImageName() { return imageName; }
}

// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a plain stand-in, results arrive as broadcasts.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;
    private String title;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}

// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.bean;

public class TimeAlbumBean {
    private int number;

    public TimeAlbumBean(int number) {
        this.number = number;
    }

    public int getNumber() { return number; }
}

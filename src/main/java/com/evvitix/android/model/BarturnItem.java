/*
 * Public-field holders with no accessors or checks, so any code can read and write them directly;
 * BarImageItem is a nested static type with its own fields.
 */
package com.evvitix.android.model;

/**
 * 转盘图片条目
 */
public class BarturnItem {

    public String address;      //地址
    public int cupNum;
    public int imageId;         //图标
    public String playTime;     //玩耍时间
    public String remark;       //备注
    public int seq;             //序号

    public static class BarImageItem {
        public String image;
        public int imageId;
        public String name;
        public int picFormat;
    }

}

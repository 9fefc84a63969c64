/*
 * Public fields for motion data and the parameters of a share; no logic.
 */
package com.evvitix.android.model;

public class MotionShareData {
    public String ddata;
    public String dtype;


    //分享的参数
    public int stepc;
    public int language;
    public int sex;
    public String name;
    public String url;
}

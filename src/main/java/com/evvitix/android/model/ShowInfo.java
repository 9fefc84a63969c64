/*
 * Four public int fields are set directly, with no accessors or range checks.
 */
package com.evvitix.android.model;

public class ShowInfo {

    public int switchType;
    public int shineMode;
    public int color;//颜色
    public int frequency;
}

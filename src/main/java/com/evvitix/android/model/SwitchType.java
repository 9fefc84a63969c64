/*
 * Integer switch codes: 1 through 13 for single settings and 4096 through 4100 for grouped
 * categories, so the two ranges never overlap. As static final ints they are inlined at compile
 * time, so changing one means recompiling every class that uses it.
 */
package com.evvitix.android.model;

/**
 * <pre>
 *     desc   : 开关类型
 * </pre>
 */
public class SwitchType {
    /**
     * 来电闪灯
     */
    public static final int KEY_CALL_LAMP = 1;

    /**
     * 来电震动
     */
    public static final int KEY_CALL_SHAKE = 2;

    /**
     * 延时来电
     */
    public static final int KEY_CALL_DELAY = 3;

    /**
     * 特定来电
     */
    public static final int KEY_CALL_SPECIFIC = 4;

    /**
     * 短信闪灯
     */
    public static final int KEY_MSG_LAMP = 5;

    /**
     * 短信震动
     */
    public static final int KEY_MSG_SHAKE = 6;

    /**
     * 应用闪灯
     */
    public static final int KEY_APP_LAMP = 7;

    /**
     * 应用震动
     */
    public static final int KEY_APP_SHAKE = 8;

    /**
     * 应用亮屏
     */
    public static final int KEY_APP_SCREEN = 9;

    /**
     * 远程闪灯
     */
    public static final int KEY_FAR_LAMP = 10;

    /**
     * 远程震动
     */
    public static final int KEY_FAR_SHAKE = 11;

    /**
     * 紧急模式
     */
    public static final int KEY_SOS = 12;

    /**
     * 守护模式闪灯
     */
    public static final int KEY_GUARDIAN_MODE_LAMP = 13;


    /**
     * 来电
     */
    public static final int KEY_CALL = 4096;

    /**
     * 信息
     */
    public static final int KEY_MSG = 4097;

    /**
     * 应用
     */
    public static final int KEY_APP = 4098;

    /**
     * 远程
     */
    public static final int KEY_FAR = 4099;

    /**
     * Continues the 4096 range, one past KEY_FAR.
     */
    public static final int KEY_MSOS = 4100;

}

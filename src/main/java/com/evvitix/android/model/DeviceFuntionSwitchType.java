package com.evvitix.android.model;

/**
 * Function-switch codes. Each decimal value equals the hex code in its comment, for example 0X15 =
 * 21. Codes 0X13 and 0X14 are not defined here.
 */
public class DeviceFuntionSwitchType {

    /** 0X0C SOS/Take Photo */
    public  static  final int KEY_SOS =12;
    /** 0X0D Find Phone/Phone Call */
    public  static  final int KEY_CALL =13;
    /** 0X0E Information */
    public  static  final int KEY_MSG =14;
    /** 0X0F Third-Party App */
    public  static  final int KEY_APP =15;
    /** 0X10 Anti-Lost */
    public  static  final int KEY_FAR =16;
    /** 0X11 Secret */
    public  static  final int KEY_SECRET =17;
    /** 0X12 Sedentary Rem */
    public  static  final int KEY_SWEET =18;
    /** 0X15 Alarm/Power On */
    public  static  final int KEY_ALARM =21;

}

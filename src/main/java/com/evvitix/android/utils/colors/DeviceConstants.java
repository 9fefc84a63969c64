/*
 * Static device model name strings, an on/off flag and three pairs of ARGB colours, shared as
 * plain public fields.
 */
package com.evvitix.android.utils.colors;

public class DeviceConstants {

    public static boolean enabled = false;
    public static String modelWw023 = "WW02-3.";
    public static String modelB1 = "WW-B1";
    public static String modelW1 = "WW-W1";
    public static String modelW18 = "WW-W18";
    public static String modelW19 = "WW-W19";


    public static int[] colorsPrimary = {
            0xffff4d63,
            0xffff8d9b,
    };

    /**
     * The alpha byte of both values is 0x00, so as written these colours are fully transparent.
     */
    public static int[] colorsSecondary = {
            0x002ab2ff,
            0x007fd1ff
    };

    public static int[] colorsAccent = {
            0xffffcc54,
            0xffffaa54
    };
}

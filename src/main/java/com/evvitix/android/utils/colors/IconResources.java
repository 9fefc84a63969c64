package com.evvitix.android.utils.colors;

// Drawable resource ids
public class IconResources {
    /**
     * Each array is indexed by position; the primary and secondary arrays of a pair hold matching
     * entries at the same index.
     */
    public static int[] dotIcons = new int[]{2131231110, 2131231111, 2131231112, 2131231113, 2131231114, 2131231115};
    public static int[] gridIconsPrimary = new int[]{2131232418, 2131232428, 2131232420, 2131232424, 2131232426, 2131232422, 2131232430, 2131232432};
    public static int[] gridIconsSecondary = new int[]{2131232419, 2131232429, 2131232421, 2131232425, 2131232427, 2131232423, 2131232431, 2131232433};
    public static int[] tabIconsPrimary = new int[]{2131231592, 2131231968, 2131232465, 2131232064};
    public static int[] tabIconsSecondary = new int[]{2131231591, 2131231969, 2131232416, 2131232035};
}

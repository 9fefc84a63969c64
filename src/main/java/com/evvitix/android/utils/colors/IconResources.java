/*
 * Holds public static arrays of drawable resource ids so callers can pick an icon by position. The
 * primary and secondary arrays in each pair have the same length and the same order, so one index
 * selects matching entries from both.
 */
package com.evvitix.android.utils.colors;

import com.evvitix.android.R;

// Drawable resource ids
public class IconResources {
    /**
     * Six entries, valid indexes 0 to 5.
     */
    public static int[] dotIcons = new int[]{R.drawable.circle_shape_1, R.drawable.circle_shape_2, R.drawable.circle_shape_3, R.drawable.circle_shape_4, R.drawable.circle_shape_5, R.drawable.circle_shape_6};
    /**
     * Eight entries; index i here pairs with index i of gridIconsSecondary.
     */
    public static int[] gridIconsPrimary = new int[]{R.drawable.remind_color_closeb, R.drawable.remind_color_wathetb, R.drawable.remind_color_greenb, R.drawable.remind_color_purpleb, R.drawable.remind_color_redb, R.drawable.remind_color_ianthinusb, R.drawable.remind_color_whiteb, R.drawable.remind_color_yellowb};
    public static int[] gridIconsSecondary = new int[]{R.drawable.remind_color_closes, R.drawable.remind_color_wathets, R.drawable.remind_color_greens, R.drawable.remind_color_purples, R.drawable.remind_color_reds, R.drawable.remind_color_ianthinuss, R.drawable.remind_color_whites, R.drawable.remind_color_yellows};
    /**
     * Four entries; index i here pairs with index i of tabIconsSecondary.
     */
    public static int[] tabIconsPrimary = new int[]{R.drawable.homepage_unclick, R.drawable.mine, R.drawable.remind_unclick, R.drawable.my_unclick};
    public static int[] tabIconsSecondary = new int[]{R.drawable.homepage_click, R.drawable.mineclick, R.drawable.remind_click, R.drawable.my_click};
}

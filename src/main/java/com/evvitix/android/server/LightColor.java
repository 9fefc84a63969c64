/*
 * Holds an RGB color that cannot change after construction, together with a fixed palette of eight
 * colors whose channels lie in 0–255. Other code picks palette entries by index through ofIndex.
 */
package com.evvitix.android.server;

public class LightColor {

    private int red;
    private int green;
    private int blue;

    /**
     * Each index names the PALETTE entry at that position, in the same order as the trailing
     * comments on the array.
     */
    public static int INDEX_BLACK = 0;
    public static int INDEX_CYAN = 1;
    public static int INDEX_GREEN = 2;
    public static int INDEX_MAGENTA = 3;
    public static int INDEX_RED = 4;
    public static int INDEX_BLUE = 5;
    public static int INDEX_WHITE = 6;
    public static int INDEX_YELLOW = 7;

    public static final LightColor[] PALETTE = {
            new LightColor(0, 0, 0),          // INDEX_BLACK = 0;
            new LightColor(0, 238, 255),    // INDEX_CYAN = 1;
            new LightColor(0, 255, 0),        // INDEX_GREEN = 2;
            new LightColor(255, 0, 238),    // INDEX_MAGENTA = 3;
            new LightColor(255, 0, 0),        // INDEX_RED = 4;
            new LightColor(0, 0, 255),        // INDEX_BLUE = 5;
            new LightColor(255, 255, 255),  // INDEX_WHITE = 6;
            new LightColor(238, 238, 0)       // INDEX_YELLOW = 7;
    };

    public LightColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    /**
     * Returns the shared palette object itself; any index outside 0–7 falls back to red (entry 4).
     * For example, ofIndex(9) and ofIndex(-1) both return 255,0,0 instead of throwing.
     */
    public static final LightColor ofIndex(int index) {
        if (index >= 0 && index < PALETTE.length) {
            return PALETTE[index];
        }
        return PALETTE[4];
    }
}

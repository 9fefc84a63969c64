/*
 * Immutable: the constructor fixes all three values and nothing here checks them. A resource id of
 * 0, or a size that is neither -1 nor positive, is passed on unchanged to whoever reads it.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

/**
 * One picture of the throw-kiss game: its drawable and the size (dp) it is scaled to; a width or
 * height of -1 keeps the picture's own size.
 */
public class KissItemConfig {
    private final int resId;
    private final int width;
    private final int height;

    public KissItemConfig(int resId, int width, int height) {
        this.resId = resId;
        this.width = width;
        this.height = height;
    }

    public int getResId() {
        return resId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

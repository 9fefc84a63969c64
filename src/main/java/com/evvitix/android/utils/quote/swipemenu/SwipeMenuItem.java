/*
 * Carries the settings of one swipe-menu button, which SwipeMenuLayout reads straight from the
 * package-private fields when it builds a row.
 */
package com.evvitix.android.utils.quote.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: a title on a background, of a fixed width.
 */
public class SwipeMenuItem {
    private final Context context;
    String title;
    Drawable background;
    /**
     * Fields left unset stay 0 or null, so an item without setWidth gets a zero-width button and
     * adds nothing to the menu's width.
     */
    int titleColor;
    int titleSize;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(int resId) {
        // Resolves the string at once through the item's context.
        this.title = context.getString(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** Title text size in sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** Button width in px. */
    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Holds the ordered buttons of one row's swipe menu; SwipeMenuLayout reads the items list directly
 * and lays the buttons out left to right in the order they were added.
 */
package com.evvitix.android.utils.quote.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown when a row is swiped to the left, in order (index 0 first).
 */
public class SwipeMenu {
    private final Context context;
    final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}

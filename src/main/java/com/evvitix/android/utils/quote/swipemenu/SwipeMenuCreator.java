/*
 * Fills the empty SwipeMenu handed over for each row that SwipeMenuListView builds.
 */
package com.evvitix.android.utils.quote.swipemenu;

/**
 * Fills the swipe menu of a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

/*
 * Builds the swipe menu for rows of RemindContactActivity with a single delete item. The item has
 * a theme primary-color background, a width of 70 dp converted to pixels, and the delete string as
 * its title at size 16.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuCreator;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuItem;

import timberlykid.app.R;

class RemindContactSwipeMenuCreator implements SwipeMenuCreator {
    final RemindContactActivity activity;

    RemindContactSwipeMenuCreator(RemindContactActivity remindContactActivity) {
        this.activity = remindContactActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(activity.getResources().getDrawable(R.color.apptheme_primary_color));
        deleteItem.setWidth(AppUtils.dpToPx(activity, 70.0F));
        deleteItem.setTitle(R.string.delete);
        deleteItem.setTitleSize(16);
        // -1 is the int form of 0xFFFFFFFF, which is opaque white as an ARGB color.
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
    }
}

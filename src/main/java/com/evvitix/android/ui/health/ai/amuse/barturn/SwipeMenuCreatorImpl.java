/*
 * Builds the swipe menu for each player row: a single red delete item, 70 dp wide, with white
 * title text at size 14. As the only item it has index 0, which SwipeMenuItemListener treats as
 * delete.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuCreator;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuItem;

class SwipeMenuCreatorImpl implements SwipeMenuCreator {
    final BarturnSetInfoActivity activity;

    SwipeMenuCreatorImpl(BarturnSetInfoActivity barturnSetInfoActivity) {
        this.activity = barturnSetInfoActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deteleItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deteleItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The 70 dp width is converted to pixels for the screen density.
        deteleItem.setWidth(AppUtils.dpToPx(activity,70f));
        deteleItem.setTitle(R.string.delete);
        deteleItem.setTitleSize(14);
        deteleItem.setTitleColor(Color.WHITE);

        menu.addMenuItem(deteleItem);
    }
}

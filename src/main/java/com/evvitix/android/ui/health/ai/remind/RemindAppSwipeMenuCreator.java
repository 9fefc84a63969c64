/*
 * Builds the swipe menu for RemindAppListActivity's list rows. Each row gets one item: a 70dp-wide
 * action with the primary-color background and a 16-size white title.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.graphics.Color;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuCreator;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuItem;

class RemindAppSwipeMenuCreator implements SwipeMenuCreator {
   
   final RemindAppListActivity activity;
   
   RemindAppSwipeMenuCreator(RemindAppListActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void create(SwipeMenu menu) {
      // The item is built with the application context, while resources and the dp conversion come
      // from the activity.
      SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
      deleteItem.setBackground(activity.getResources().getDrawable(R.color.colorPrimary));
      deleteItem.setWidth(AppUtils.dpToPx(activity, 70));
      deleteItem.setTitle(R.string.my_inviter_text2);
      deleteItem.setTitleSize(16);
      deleteItem.setTitleColor(Color.WHITE);
      menu.addMenuItem(deleteItem);
   }
}

/*
 * Deletes a player when the swipe item at index 0 is tapped, sets result 4098, and refreshes the
 * screen state. Returning true reports the click as handled.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import com.evvitix.android.utils.quote.swipemenu.SwipeMenu;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;

class SwipeMenuItemListener implements SwipeMenuListView.SwipeMenuItemClickListener {
    final BarturnSetInfoActivity activity;

    SwipeMenuItemListener(BarturnSetInfoActivity barturnSetInfoActivity) {
        this.activity = barturnSetInfoActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                activity.setResult(4098);
                activity.adapter.removeItem(position);
                break;
        }
        // updateViews runs for every index, so the limit banner and empty view follow the new
        // player count.
        activity.updateViews();
        return true;
    }
}

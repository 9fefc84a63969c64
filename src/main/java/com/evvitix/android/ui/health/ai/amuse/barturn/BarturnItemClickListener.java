/*
 * When a player item is tapped, this makes that position the selection, redraws the strip, and
 * smooth-scrolls so the tapped view sits in the middle.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.utils.AppUtils;

class BarturnItemClickListener implements AdapterView.OnItemClickListener {
    final BarturnActivity activity;

    BarturnItemClickListener(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting needRefresh here stops the next spin start from applying its own recentring
        // scroll.
        activity.needRefresh = true;
        activity.selectedPosition = position;
        activity.adapter.notifyDataSetChanged();
        // The distance is the view's x, minus half the strip width, plus half of 65 dp, rounded
        // up.
        int scrollX = (int) Math.ceil(
                view.getX() - activity.recyclerView.getWidth() * 1.0f / 2 +
                        AppUtils.dpToPx(activity,65f) * 1.0f / 2);
        activity.recyclerView.smoothScrollBy(scrollX, 0);
    }
}

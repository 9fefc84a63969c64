/*
 * Snaps the player strip when a scroll comes to rest. First it scrolls the middle visible child to
 * the centre. Once no offset remains, it takes the selection from that child's holder. If the
 * selection has drifted more than eight from the middle index, it jumps the strip back by whole
 * multiples of the player count.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.adapter.BarturnRecyclerAdapter;
import com.evvitix.android.utils.AppUtils;

class BarturnScrollListener extends RecyclerView.OnScrollListener {
    final BarturnActivity activity;

    BarturnScrollListener(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With no players there is no child to centre, so the method returns here. The
            // trailing notifyDataSetChanged is skipped as well.
            if (activity.playerList.size() == 0) {
                return;
            }
            //获取中间位置的可见 view
            View firstView = recyclerView.getChildAt(recyclerView.getChildCount() / 2);
            int scrollX = (int) Math.ceil(
                    firstView.getX() - activity.recyclerView.getWidth() * 1.0f / 2 +
                            AppUtils.dpToPx(activity,65f) * 1.0f / 2);
            // Any nonzero offset starts another smooth scroll. When that scroll settles, this
            // method runs again with an offset of zero, and only then updates the selection.
            if (Math.abs(scrollX) > 0) {
                activity.recyclerView.smoothScrollBy(scrollX, 0);
                return;
            } else {
                int firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

                View nextView = activity.layoutManager.findViewByPosition(firstVisibleItem + 2);
                if (nextView != null && recyclerView.getChildViewHolder(nextView) != null) {
                    BarturnRecyclerAdapter.BarturnViewHolder holder = (BarturnRecyclerAdapter.BarturnViewHolder) recyclerView.getChildViewHolder(firstView);
                    if (holder != null) {
                        activity.selectedPosition = holder.position;
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                // The middle index is ten times the player count, so 5 players give 50.
                int degree = activity.playerList.size() * 20 / 2;
                if (activity.selectedPosition - degree > 8 || degree - activity.selectedPosition > 8) {
                    boolean plus = false;
                    if (activity.selectedPosition - degree > 8) {
                        plus = true;
                    }
                    // For example, with 5 players (middle 50) and a selection of 61: 11 is more
                    // than 8, so the selection becomes 50 + 11 % 5 = 51 and the strip jumps to 49.
                    // Java's % keeps the sign, so a selection of 38 gives 50 + (-12 % 5) = 48.
                    activity.selectedPosition = degree + (activity.selectedPosition - degree) % activity.playerList.size();
                    if (plus) {
                        // A forward drift lands two items before the new selection, and a backward
                        // drift lands six items after it, both with a -0.355 dp pixel offset.
                        activity.layoutManager.scrollToPositionWithOffset(activity.selectedPosition - 2, AppUtils.dpToPx(activity,-0.355f));
                    } else {
                        activity.layoutManager.scrollToPositionWithOffset(activity.selectedPosition + 6, AppUtils.dpToPx(activity,-0.355f));
                    }
                }
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}

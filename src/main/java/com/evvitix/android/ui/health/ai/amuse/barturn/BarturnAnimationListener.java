/*
 * Ties the turntable's spin animation to the rest of the game screen. When a spin starts, it
 * recentres the player strip one step past the selected item, unless a touch has set needRefresh.
 * It then locks the turntable and plays music. When the spin ends, it unlocks the turntable,
 * clears both flags, reports the stop angle and stops the music.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class BarturnAnimationListener implements Animation.AnimationListener {
    final BarturnActivity activity;

    BarturnAnimationListener(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (!activity.needRefresh) {
            if (activity.playerList.size() > 0) {
                int translation;
                // The offset centres the next item: its x, minus half the strip width, plus half
                // of 65 dp. If that view is not laid out, the strip scrolls by 65 dp plus one
                // pixel instead.
                if (activity.layoutManager != null && activity.layoutManager.findViewByPosition(activity.selectedPosition + 1) != null) {
                    translation = (int) Math.ceil(
                            activity.layoutManager.findViewByPosition(activity.selectedPosition + 1).getX() - activity.recyclerView.getWidth() * 1.0f / 2 +
                                    AppUtils.dpToPx(activity,65f) * 1.0f / 2);
                } else {
                    translation = AppUtils.dpToPx(activity,65f) + 1;
                }
                activity.recyclerView.smoothScrollBy(translation, 0);
            }

        }
        activity.adapter.notifyDataSetChanged();
        // isAnimating stays true until onAnimationEnd. The mask and the turntable are both
        // disabled so that a second spin cannot start mid-animation.
        activity.isAnimating = true;
        activity.findViewById(R.id.turntable_mask).setEnabled(false);
        activity.turntableView.setEnabled(false);
        activity.playMusic();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.needRefresh = false;
        activity.isAnimating = false;
        activity.findViewById(R.id.turntable_mask).setEnabled(true);
        activity.turntableView.setEnabled(true);
        // The angle passed on is 359 minus totalRotation, so a totalRotation of 90 reports 269.
        activity.onSpinStopped(359 - activity.totalRotation);
        activity.stopMusic();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        activity.isAnimating = true;
    }
}

/*
 * Cycles the sleep music player through random, single-loop and list-loop modes on each click,
 * once the player is ready. The counter lives on StartSleepActivity.Companion rather than in this
 * listener, and its value modulo 3 picks the mode. The chosen mode is then saved to AppDataCache,
 * applied to the player manager, shown as the nextImage icon and announced in a toast. When the
 * player is not ready, the click goes to confirmExitFor instead and the counter does not move.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.PlayerBinding;
import com.evvitix.android.utils.AppDataCache;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

final class PlayModeClickListener implements View.OnClickListener {
    final PlayerBinding binding;
    final StartSleepActivity activity;

    PlayModeClickListener(PlayerBinding playerBinding, StartSleepActivity startSleepActivity) {
        this.binding = playerBinding;
        this.activity = startSleepActivity;
    }

    @Override
    public final void onClick(View view) {
        if (StartSleepActivity.isPlayerReady(activity)) {
            // Each click advances to the next of the three play modes
            StartSleepActivity.Companion companion = StartSleepActivity.Companion;
            companion.setMCurrPlayModeIndex(companion.getMCurrPlayModeIndex() + 1);
            // The counter is increased before the remainder is taken, so a stored 0 gives 1
            // (single loop) on the first click, and a stored 4 gives 5 % 3 = 2 (list loop).
            int playModeIndex = StartSleepActivity.Companion.getMCurrPlayModeIndex() % 3;
            if (playModeIndex == 0) {
                // The number saved matches the remainder: 0 random, 1 single loop, 2 list loop.
                AppDataCache.saveMusicPlayMode(MyApp.instance, 0);
                StartSleepActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM);
                binding.nextImage.setImageResource(R.drawable.ic_music_list_random);
                activity.showToastRes(R.string.player_mode_random);
            } else if (playModeIndex != 1) {
                if (playModeIndex == 2) {
                    AppDataCache.saveMusicPlayMode(MyApp.instance, 2);
                    StartSleepActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
                    binding.nextImage.setImageResource(R.drawable.ic_music_list_loop);
                    activity.showToastRes(R.string.player_mode_list_loop);
                }
            } else {
                AppDataCache.saveMusicPlayMode(MyApp.instance, 1);
                StartSleepActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP);
                binding.nextImage.setImageResource(R.drawable.ic_music_list_single_loop);
                activity.showToastRes(R.string.player_mode_single_loop);
            }
        } else {
            StartSleepActivity.confirmExitFor(activity);
        }
    }
}

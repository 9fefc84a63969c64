/*
 * Cycles MusicActivity's play mode on each click: random, single loop, list loop, then random
 * again. The step counter lives in StartSleepActivity's companion, so every reader shares it. The
 * chosen mode is saved to AppDataCache, applied to the player, shown on the icon and announced in
 * a toast.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.AppDataCache;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

final class PlayModeClickListener2 implements View.OnClickListener {
    final MusicActivity activity;

    PlayModeClickListener2(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartSleepActivity.Companion companion = StartSleepActivity.Companion;
        // The counter is advanced before it is read, so the mode applied is the next one: from 1
        // it becomes 2, and 2 % 3 picks list loop.
        companion.setMCurrPlayModeIndex(companion.getMCurrPlayModeIndex() + 1);
        int mode = StartSleepActivity.Companion.getMCurrPlayModeIndex() % 3;
        AndiosBaseActivity activity1;
        int messageRes;
        if (mode != 0) {
            if (mode != 1) {
                // In Java a negative counter gives a negative remainder, which matches no mode, so
                // the click then changes nothing.
                if (mode != 2) {
                    return;
                }
                // The stored value equals the remainder: 0 random, 1 single loop, 2 list loop.
                AppDataCache.saveMusicPlayMode(MyApp.instance, 2);
                MusicActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
                activity.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_listing_loop);
                activity1 = activity;
                messageRes = R.string.music_mode_list_loop;
            } else {
                AppDataCache.saveMusicPlayMode(MyApp.instance, 1);
                MusicActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP);
                activity.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_song_cycle);
                activity1 = activity;
                messageRes = R.string.music_mode_single_loop;
            }
        } else {
            AppDataCache.saveMusicPlayMode(MyApp.instance, 0);
            MusicActivity.getPlayerManager(activity).setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM);
            activity.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_listing_shuf);
            activity1 = activity;
            messageRes = R.string.music_mode_random;
        }
        activity1.showToastRes(messageRes);
    }
}

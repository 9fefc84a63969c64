package com.evvitix.android.ui.health.sleep;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

import kotlin.jvm.internal.Intrinsics;

final class SnapMusicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ SnapMusicActivity this$0;

    SnapMusicSwitchListener(SnapMusicActivity snapMusicActivity) {
        this.this$0 = snapMusicActivity;
    }

    /**
     * Checking builds a fresh player for the chosen length and starts it; unchecking releases it,
     * so a later check needs a new player.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MediaPlayer create;
        String str = "MediaPlayer.create(MyApp…Context, R.raw.snap10min)";
        if (z) {
            if (SnapMusicActivity.isTenMinuteOf(this.this$0)) {
                create = MediaPlayer.create(MyApp.instance, R.raw.snap10min);
                Intrinsics.checkExpressionValueIsNotNull((Object) create, str);
            } else {
                create = MediaPlayer.create(MyApp.instance, R.raw.snap24min);
                Intrinsics.checkExpressionValueIsNotNull((Object) create, "MediaPlayer.create(MyApp…Context, R.raw.snap24min)");
            }
            // The new player replaces the stored one without releasing it first.
            SnapMusicActivity.setMediaPlayer(this.this$0, create);
            SnapMusicActivity.getMediaPlayer(this.this$0).setVolume(10.0f, 10.0f);
            SnapMusicActivity.getMediaPlayer(this.this$0).start();
            return;
        }
        // After release the stored player must not be started again; the next check creates
        // another one.
        SnapMusicActivity.getMediaPlayer(this.this$0).release();
    }
}

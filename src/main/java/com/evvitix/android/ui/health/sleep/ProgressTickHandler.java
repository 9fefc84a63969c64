/*
 * Advances the snap music screen's circular progress by one second per handled message, then posts
 * the tick runnable so another tick can follow. When the view reports 100 percent, it opens
 * MainActivity and finishes the activity. The position counter is a Ref.IntRef shared with the
 * code that built this handler, so both see every increment.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.widget.NormalCircleProgressView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProgressTickHandler extends Handler {
    /**
     * Elapsed time in milliseconds, incremented by 1000 for each handled message.
     */
    final /* synthetic */ Ref.IntRef position;
    final /* synthetic */ Runnable tickRunnable;
    final /* synthetic */ SnapMusicActivity activity;

    ProgressTickHandler(SnapMusicActivity snapMusicActivity, Ref.IntRef intRef, Runnable runnable) {
        this.activity = snapMusicActivity;
        this.position = intRef;
        this.tickRunnable = runnable;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("position=");
        Ref.IntRef intRef = this.position;
        stringBuilder.append(intRef.element);
        LogUtils.a(stringBuilder.toString());
        intRef = this.position;
        // Each message adds 1000 ms. After 600 messages the position is 600000, which is ten
        // minutes on the view's millisecond scale.
        intRef.element += 1000;
        NormalCircleProgressView normalCircleProgressView = this.activity.binding.circleView;
        Intrinsics.checkExpressionValueIsNotNull(normalCircleProgressView, "dataBinding.circular");
        normalCircleProgressView.setProgress(this.position.element);
        // The runnable is reposted before the completion check, so a post is also made on the tick
        // that reaches 100 percent.
        SnapMusicActivity.getHandler(this.activity).post(this.tickRunnable);
        normalCircleProgressView = this.activity.binding.circleView;
        Intrinsics.checkExpressionValueIsNotNull(normalCircleProgressView, "dataBinding.circular");
        // Playback finished: return to the main screen
        if (normalCircleProgressView.getProgressPercent() == 100) {
            Intent intent = new Intent(this.activity.context, MainActivity.class);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP clears the activities above the main screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}

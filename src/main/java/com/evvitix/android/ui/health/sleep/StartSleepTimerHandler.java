/*
 * Message handler behind StartSleepActivity's sleep timer screen. The caller supplies three
 * callbacks, and the handler posts them back on the activity's handler to decide what happens
 * next. Message 0 refreshes the elapsed sleep time, enforces the music limit timer and then picks
 * one of three follow-ups. Message 2 posts the limit-off event and shows the limit value. Message
 * 1 and any other code do nothing beyond the base Handler.
 */
package com.evvitix.android.ui.health.sleep;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvitix.android.base.EventType;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StartSleepTimerHandler extends Handler {
    /**
     * Posted after a tick while the session should keep running: before the end time, or at any
     * time in phone mode below ten hours.
     */
    final Runnable pauseRunnable;
    final StartSleepActivity activity;
    /**
     * Posted 500 ms after each tick on which music is playing under an active limit.
     */
    final Runnable limitRunnable;
    /**
     * Posted after the automatic ten-hour upload, or after a non-phone session passes its end time
     * and its range is saved.
     */
    final Runnable tickRunnable;

    StartSleepTimerHandler(StartSleepActivity activity, Runnable limitRunnable, Runnable tickRunnable, Runnable pauseRunnable) {
        this.activity = activity;
        this.limitRunnable = limitRunnable;
        this.tickRunnable = tickRunnable;
        this.pauseRunnable = pauseRunnable;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null message fails with a NullPointerException instead of being ignored.
        if (msg == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        int cmd = msg.what;
        switch (cmd) {
            case 1:
                break;
            case 2:
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_MUSIC_PLAYING_SHAKE_LIMIT_TIME_OFF);
                TextView limitTv2 = activity.dataBinding.lengthText;
                Intrinsics.checkExpressionValueIsNotNull(limitTv2, "dataBinding.limitTv");
                // Shows the configured limit as plain digits, for example 30.
                limitTv2.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
                break;
            case 0:
                long currentTime = System.currentTimeMillis();
                // Time elapsed since the shared sleep start. Formatting it as GMT keeps the device
                // time zone out of the clock; for example, 5025000 ms shows 01:23:45.
                long diffTime = currentTime - StartSleepActivity.getSleepStartTime();
                TextView leftTv1 = activity.dataBinding.timeText;
                Intrinsics.checkExpressionValueIsNotNull(leftTv1, "dataBinding.timeTv");
                leftTv1.setText(DateUtils.formatDateGmt(diffTime, "HH:mm:ss"));
                // The limit applies only while the timer flag is on and the limit is positive, so
                // a limit of 0 turns this block off.
                if (StartSleepActivity.Companion.getTimerStart() && StartSleepActivity.Companion.getLimitMax() > 0) {
                    long diff = currentTime - StartSleepActivity.Companion.getTimerStartTime();
                    // On every tick that the player is playing, the limit text is cleared, the
                    // limit-on event is posted and limitRunnable is queued 500 ms later.
                    if (StartSleepActivity.getPlayerManager(activity).isPlaying()) {
                        TextView limitTv3 = activity.dataBinding.lengthText;
                        Intrinsics.checkExpressionValueIsNotNull(limitTv3, "dataBinding.limitTv");
                        limitTv3.setText("");
                        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_MUSIC_PLAYING_SHAKE_LIMIT_TIME_ON);
                        StartSleepActivity.getHandler(activity).postDelayed(limitRunnable, 500);
                    }
                    // The limit is in minutes: a limit of 30 becomes 30 * 60 * 1000 = 1800000 ms,
                    // computed in int before it is stored as a long.
                    long limitDiff = StartSleepActivity.Companion.getLimitMax() * 60 * 1000;

                    // Past the limit the timer flag is cleared, so this block stops running on
                    // later ticks. The full limit value is shown again and playback pauses if it
                    // is running.
                    if (diff > limitDiff) {
                        StartSleepActivity.Companion.setTimerStart(false);
                        TextView limitTv = activity.dataBinding.lengthText;
                        Intrinsics.checkExpressionValueIsNotNull(limitTv, "dataBinding.limitTv");
                        limitTv.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
                        if (StartSleepActivity.getPlayerManager(activity).isPlaying()) {
                            StartSleepActivity.getPlayerManager(activity).pause();
                        }
                    }
                }

                // Ten hours in milliseconds: 36000000.
                long FUNCTION_MAX = 60 * 60 * 1000 * (long) 10;

                // In phone mode, a session longer than ten hours uploads exactly its first ten
                // hours from the start time and then posts tickRunnable. Otherwise the session
                // continues while the current time is before the end time or the screen is in
                // phone mode. Only a non-phone session past its end time saves the range from
                // start to end.
                if (diffTime > FUNCTION_MAX && StartSleepActivity.isPhoneMode(activity)) {
                    //过长时间后自动保存一次
                    StartSleepActivity.uploadSleepRangeFor(activity, StartSleepActivity.getSleepStartTime(), StartSleepActivity.getSleepStartTime() + FUNCTION_MAX);
                    StartSleepActivity.getHandler(activity).post(tickRunnable);
                } else if (currentTime < StartSleepActivity.getSleepEndTime(activity) || StartSleepActivity.isPhoneMode(activity)) {
                    StartSleepActivity.getHandler(activity).post(pauseRunnable);
                } else {
                    StartSleepActivity.saveSleepRangeFor(activity, StartSleepActivity.getSleepStartTime(), StartSleepActivity.getSleepEndTime(activity));
                    StartSleepActivity.getHandler(activity).post(tickRunnable);
                }
                break;
        }
    }
}

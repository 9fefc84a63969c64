/*
 * Drives a resend countdown on the counter text of a RegisterForgetActivity, one message at a
 * time. Message code 1 takes one second off the activity's count, keeps the text disabled and
 * shows the new value. Any other code resets the count to 60, shows the plain resend text and
 * enables the text again. The handler posts nothing itself, so whoever sends to it must send each
 * tick and the final reset.
 */
package com.evvitix.android.server;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.ActivityFeedbackBinding;
import com.evvitix.android.ui.startup.RegisterForgetActivity;

import java.lang.ref.WeakReference;

public final class CountdownHandler extends Handler {

    /**
     * Held weakly so a queued message does not keep a finished activity in memory; once the
     * activity is collected, messages are dropped.
     */
    private final WeakReference<RegisterForgetActivity> activityRef;

    public CountdownHandler(RegisterForgetActivity activity) {
        super();
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (activityRef.get() == null) {
            return;
        }
        RegisterForgetActivity activity = activityRef.get();
        switch (msg.what) {
            // Example: with 60 seconds left, one message 1 stores 59 and shows the countdown
            // string formatted with "59"; the text stays disabled for as long as ticks keep
            // coming.
            case 1:
                if (activity != null) {
                    activity.setCountdownSeconds(activity.getCountdownSeconds() - 1);
                }
                if (activity != null) {
                    ActivityFeedbackBinding binding = activity.binding;
                    if (binding != null) {
                        TextView counterText = binding.counterText;
                        if (counterText != null) {
                            counterText.setEnabled(false);
                        }
                    }
                }
                if (activity != null) {
                    ActivityFeedbackBinding binding = activity.binding;
                    if (binding != null) {
                        TextView counterText = binding.counterText;
                        if (counterText != null) {
                            counterText.setText(activity.getString(R.string.code_resend_countdown, new Object[]{String.valueOf(activity.getCountdownSeconds())}));
                        }
                    }
                    return;
                }
                return;
            // Any code other than 1, including 0, ends the countdown and sets the count back to
            // 60, so the next countdown starts from a full minute.
            default:
                if (activity != null) {
                    activity.setCountdownSeconds(60);
                }
                if (activity != null) {
                    ActivityFeedbackBinding binding = activity.binding;
                    if (binding != null) {
                        TextView counterText = binding.counterText;
                        if (counterText != null) {
                            counterText.setText(activity.getString(R.string.code_resend));
                        }
                    }
                }
                if (activity != null) {
                    ActivityFeedbackBinding binding = activity.binding;
                    if (binding != null) {
                        TextView counterText = binding.counterText;
                        if (counterText != null) {
                            counterText.setEnabled(true);
                            return;
                        }
                    }
                }
        }
    }
}

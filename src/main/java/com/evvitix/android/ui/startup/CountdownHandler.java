/*
 * Drives the resend countdown on the phone verification screen. Each message with what 1 takes a
 * second off the activity's countdownSeconds and shows the remaining count on the disabled send
 * button; any other message ends the countdown.
 */
package com.evvitix.android.ui.startup;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.evvitix.android.R;

class CountdownHandler extends Handler {
    final UserVerifyPhoneActivity activity;

    CountdownHandler(UserVerifyPhoneActivity userVerifyPhoneActivity) {
        this.activity = userVerifyPhoneActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // 1 means one more second has passed; any other message ends the countdown
        if (message.what == 1) {
            UserVerifyPhoneActivity userVerifyPhoneActivity = this.activity;
            // The count is decremented before the text is built, so the button shows the seconds
            // still left after this tick.
            userVerifyPhoneActivity.countdownSeconds--;
            this.activity.sendCodeButton.setEnabled(false);
            this.activity.sendCodeButton.setText(this.activity.getString(R.string.user_verify_prompt, new Object[]{String.valueOf(this.activity.countdownSeconds)}));
            return;
        }
        // The count goes back to 60 before the button is re-enabled, so the next countdown starts
        // from a full minute.
        this.activity.countdownSeconds = 60;
        this.activity.sendCodeButton.setText(R.string.again_sms_code);
        this.activity.sendCodeButton.setEnabled(true);
        this.activity.showPolicyLink();
    }
}

/*
 * Handles the splash screen's three message codes: it updates the skip countdown text, leaves
 * through exitWithAnimation, or opens the WeChat login screen and finishes. The codes are read
 * from the activity on each message, so they only need to stay distinct there.
 */
package com.evvitix.android.ui.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;

public final class StartUpHandler extends Handler {
    final MyStartUpActivity activity;

    StartUpHandler(MyStartUpActivity myStartUpActivity) {
        this.activity = myStartUpActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if(what == MyStartUpActivity.access$getCountdownMsg$p(this.activity)) {
            TextView skipTv = this.activity.binding.captionText;
            // countdown is read when the message is handled, which can be after countdownTick has
            // already decremented it.
            skipTv.setText(this.activity.getString(R.string.startup_skip) + " " + MyStartUpActivity.access$getCountdown$p(this.activity));
        }
        else if(what == MyStartUpActivity.access$getLunchMsg$p(this.activity)) {
            this.activity.exitWithAnimation();
            LogUtils.a("rogue", "lunchAPP handleMessage");
        }
        else if(what == MyStartUpActivity.access$getLoginMsg$p(this.activity)) {
            Intent intent = new Intent(this.activity, LoginByWechatActivity.class);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(0, 0);
            this.activity.finish();
        }
    }
}

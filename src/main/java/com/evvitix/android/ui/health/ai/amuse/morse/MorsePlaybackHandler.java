/*
 * Processes the click messages posted by the Morse input listener on the looper it is given. For
 * what 0 or 1 it turns off fling on the Morse view, records a single or double click there, and
 * passes the result with the current morseText to showMorseCode. A single click then calls
 * backWithAnimation and a double click calls initAppState. The view's match status then decides
 * how the result icon morseRightImg is shown.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import app.bluetooth.action.DeviceActions.ClickType;

class MorsePlaybackHandler extends Handler {
    final MorseCodePractiseActivity activity;

    MorsePlaybackHandler(MorseCodePractiseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // what 0: single click input, what 1: double click input
        int what = message.what;
        // Any what value other than 0 or 1 records nothing, but it still reaches the match status
        // check below.
        if (what != 0) {
            if (what == 1) {
                this.activity.morseView.setFling(false);
                this.activity.showMorseCode(this.activity.morseText, this.activity.morseView.recordClick(ClickType.DOUBLE_CLICK));
                this.activity.initAppState();
            }
        } else {
            this.activity.morseView.setFling(false);
            this.activity.showMorseCode(this.activity.morseText, this.activity.morseView.recordClick(ClickType.SINGLE_CLICK));
            this.activity.backWithAnimation();
        }
        // Match status 0 moves the result icon to the right of view moreCodeViewRl with a 10 dp left
        // margin. Status 1 shows the next button, the icon and a toast. Status 2 shows the next
        // button and the icon. Any other value leaves the icon untouched.
        if (this.activity.morseView != null) {
            // The status is read after the click has been recorded, so it reflects the input just
            // handled.
            int morseMatchStatus = this.activity.morseView.getMorseMatchStatus();
            if (morseMatchStatus != 0) {
                if (morseMatchStatus == 1) {
                    this.activity.showNextButton();
                    ((ImageView) this.activity.findViewById(R.id.morseRightImg)).setImageResource(R.drawable.morsecode_fault);
                    this.activity.findViewById(R.id.morseRightImg).setVisibility(View.VISIBLE);
                    this.activity.showToastRes(R.string.morse_all_right_p11a);
                    // The icon is already visible and the toast shown, so returning here skips the
                    // shared visibility step at the end.
                    return;
                } else if (morseMatchStatus != 2) {
                    // Returning before the final step leaves the icon's image and visibility as
                    // they were.
                    return;
                }
                this.activity.showNextButton();
                ((ImageView) this.activity.findViewById(R.id.morseRightImg)).setImageResource(R.drawable.morsecode_fault);
            } else {
                ((ImageView) this.activity.findViewById(R.id.morseRightImg)).setImageResource(R.drawable.morsecode_right);
                // The cast needs the icon's layout params to be RelativeLayout.LayoutParams; any
                // other parent layout would throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) this.activity.findViewById(R.id.morseRightImg)).getLayoutParams();
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.moreCodeViewRl);
                layoutParams.setMargins(AppUtils.dpToPx(this.activity, 10.0f), AppUtils.dpToPx(this.activity, 0.0f), 0, 0);
                // The params are set back on the view so the new rule and margins are applied in
                // the next layout pass.
                this.activity.findViewById(R.id.morseRightImg).setLayoutParams(layoutParams);
            }
            this.activity.findViewById(R.id.morseRightImg).setVisibility(View.VISIBLE);
        }
    }
}

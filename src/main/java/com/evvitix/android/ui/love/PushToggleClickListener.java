/*
 * Handles taps on PrivacyActivity's push switch. While the flag is on, turning it off needs
 * confirmation through a dialog whose positive button runs PrivacyPushConfirmListener. While the
 * flag is off, it flips the flag to on right away, submits 1 and shows the on image.
 */
package com.evvitix.android.ui.love;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;

final class PushToggleClickListener implements View.OnClickListener {

    PushToggleClickListener(PrivacyInfoCallback privacyInfoCallback) {
        this.parent = privacyInfoCallback;
    }

    public final void onClick(View view) {
        // Any tap sets RESULT_OK, even if the confirmation is then cancelled.
        this.parent.activity.setResult(Activity.RESULT_OK);
        // The negative button has a null listener, so cancelling only closes the dialog and leaves
        // the flag on.
        if (PrivacyActivity.isSentGreeting(this.parent.activity)) {
            new AlertDialog.Builder(this.parent.activity.context).setTitle(R.string.app_tip_p08).setMessage(R.string.love_privacy_off_confirm).setPositiveButton(R.string.love_privacy_off, new PrivacyPushConfirmListener(this)).setNegativeButton(R.string.lovetalk_cancel, (DialogInterface.OnClickListener) null).show();
        } else {
            // Here the flag was false, so the flip makes it true and the submit below sends 1.
            PrivacyActivity.setSentGreeting(this.parent.activity, !PrivacyActivity.isSentGreeting(this.parent.activity));
            ApiRequests.instance.submitRecordValue(PrivacyActivity.isSentGreeting(this.parent.activity) ? 1 : 0).enqueue(new PushSwitchResultCallback());
            if (PrivacyActivity.isSentGreeting(this.parent.activity)) {
                ((ImageView) this.parent.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.on_switch);
            } else {
                ((ImageView) this.parent.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.off_switch);
            }
        }
    }

    final PrivacyInfoCallback parent;
}

/*
 * Runs when the confirm button is pressed in the dialog that PushToggleClickListener shows while
 * the flag is on. It flips the flag, submits the new value as 1 or 0, and redraws the switch
 * image. It reaches PrivacyActivity through parent.parent.
 */
package com.evvitix.android.ui.love;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;

final class PrivacyPushConfirmListener implements DialogInterface.OnClickListener {

    PrivacyPushConfirmListener(PushToggleClickListener pushToggleClickListener) {
        this.parent = pushToggleClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is only shown while the flag is true, so in practice this turns it off.
        PrivacyActivity.setSentGreeting(this.parent.parent.activity, !PrivacyActivity.isSentGreeting(this.parent.parent.activity));
        // The value is read after the flip, so turning off submits 0; the image below follows the
        // local flag, not the server reply.
        ApiRequests.instance.submitRecordValue(PrivacyActivity.isSentGreeting(this.parent.parent.activity) ? 1 : 0).enqueue(new PushSwitchSaveCallback());
        if (PrivacyActivity.isSentGreeting(this.parent.parent.activity)) {
            ((ImageView) this.parent.parent.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.on_switch);
        } else {
            ((ImageView) this.parent.parent.activity.findCachedView(R.id.push_tb)).setImageResource(R.drawable.off_switch);
        }
    }

    final PushToggleClickListener parent;
}

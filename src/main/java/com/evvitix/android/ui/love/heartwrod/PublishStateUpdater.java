/*
 * Switches the publish screen between uploading and idle in one UI pass: while uploading, the
 * progress layout is shown, the label reads the publishing text and the publish layout is disabled
 * so it cannot be tapped again; otherwise all three go back to their idle values.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

class PublishStateUpdater implements Runnable {
    final HeartwordPublishActivity activity;
    final boolean uploading;

    PublishStateUpdater(HeartwordPublishActivity activity, boolean uploading) {
        this.activity = activity;
        this.uploading = uploading;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.progress_layout).setVisibility(uploading ? View.VISIBLE : View.GONE);
        ((TextView) activity.findViewById(R.id.public_text)).setText(uploading ? R.string.publishing : R.string.button_public);
        activity.findViewById(R.id.public_layout).setEnabled(!uploading);
    }
}

/*
 * Clears the custom background of the selected option by sending the removal request for
 * selectedOption, then closes the picker at once and leaves the card update to ClearBgCallback.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;

import com.evvitix.android.api.ApiRequests;

class ClearClickListener implements View.OnClickListener {

    final AmuseActivity activity;

    ClearClickListener(AmuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApiRequests.instance.removeOption(activity.selectedOption).enqueue(new ClearBgCallback(this));
        activity.pictureHelper.dismiss();
    }
}

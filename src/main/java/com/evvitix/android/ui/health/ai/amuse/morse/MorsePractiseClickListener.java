/*
 * Reacts only to clicks on the view with id button_1. When the activity holds a password bean, it
 * submits that bean through submitPasswordOperation with operation value 3. Any other view, or a
 * null bean, does nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.view.View;

import com.evvitix.android.R;

class MorsePractiseClickListener implements View.OnClickListener {
    final MorseCodePractiseActivity activity;

    MorsePractiseClickListener(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_1 && this.activity.passwordBean != null) {
            this.activity.submitPasswordOperation(this.activity.passwordBean, 3);
        }
    }
}

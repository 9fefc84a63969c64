package com.evvitix.android.ui.health.ai.amuse.morse;

import android.view.View;

import com.evvitix.android.R;

class MorsePractiseClickListener implements View.OnClickListener {
    final MorseCodePractiseActivity activity;

    MorsePractiseClickListener(MorseCodePractiseActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until a password bean is loaded. The trailing 3 is passed through unchanged
        // to submitPasswordOperation.
        if (view.getId() == R.id.button_1 && this.activity.passwordBean != null) {
            MorseCodePractiseActivity activity2 = this.activity;
            activity2.submitPasswordOperation(activity2.passwordBean, 3);
        }
    }
}

/*
 * Flips one feedback tag check box and then decides whether the submit button is enabled.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

class FeedbackTagClickListener implements View.OnClickListener {

    final SettingsFeedbackActivity activity;

    final int index;

    FeedbackTagClickListener(SettingsFeedbackActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.checkBoxes[index].setChecked(!activity.checkBoxes[index].isChecked());
        // Non-empty text enables submit on its own; only when the text is empty is the activity's
        // backWithAnimation() called, and its result decides.
        activity.submitButton.setEnabled(activity.contentInput.getText().toString().length() > 0 || activity.backWithAnimation());
    }

}

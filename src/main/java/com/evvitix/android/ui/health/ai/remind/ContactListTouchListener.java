/*
 * Hides the soft keyboard of RemindContactListActivity on each touch of the view it is attached
 * to. It returns false so the touch is not consumed and the view still handles it.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.utils.AppUtils;

class ContactListTouchListener implements View.OnTouchListener {
    final RemindContactListActivity activity;

    ContactListTouchListener(RemindContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}

/*
 * Asks the presenter to send a code, passing the activity's register flag, country code and phone,
 * with 0 as the first and last arguments.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class RegisterClickListener
implements View.OnClickListener {
    final RegisterForgetActivity activity;

    RegisterClickListener(RegisterForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getPresenter().sendCode(0, activity.isRegister(), activity.getCountryCode(), activity.getPhone(), 0);
    }
}

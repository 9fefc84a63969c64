/*
 * Opens MemorialBirthdayActivity from the fragment's host activity through
 * ActivityNavigator.startActivityWithCode, passing -1 as the code.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.ui.love.birthday.MemorialBirthdayActivity;
import com.evvitix.android.utils.ActivityNavigator;

final class BirthdayClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    BirthdayClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityNavigator.startActivityWithCode(fragment.getActivity(),
            MemorialBirthdayActivity.class, -1);
    }
}

/*
 * Click handler for AllNoticeFragment that opens MemorialBirthdayActivity from the fragment's host
 * activity through ActivityNavigator, with -1 as the code argument.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.ui.love.birthday.MemorialBirthdayActivity;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.DebouncedClickListener;

public final class FragmentBirthdayClickListener extends DebouncedClickListener {


    final AllNoticeFragment fragment;

    FragmentBirthdayClickListener(AllNoticeFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    protected void onSafeClick(View v) {
        ActivityNavigator.startActivityWithCode(this.fragment.getActivity(), MemorialBirthdayActivity.class, -1);
    }
}

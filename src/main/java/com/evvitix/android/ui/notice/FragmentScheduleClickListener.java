/*
 * Click handler for AllNoticeFragment that opens ScheduleReadyActivity from its host activity
 * through ActivityNavigator, with -1 as the code argument.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.DebouncedClickListener;

public final class FragmentScheduleClickListener extends DebouncedClickListener {


    final AllNoticeFragment fragment;

    FragmentScheduleClickListener(AllNoticeFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    protected void onSafeClick(View v) {
        ActivityNavigator.startActivityWithCode(this.fragment.getActivity(), ScheduleReadyActivity.class, -1);
    }
}

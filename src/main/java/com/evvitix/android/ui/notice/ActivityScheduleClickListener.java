/*
 * Click handler for AllNoticeFragment2 that opens ScheduleReadyActivity from the fragment's host
 * activity through ActivityNavigator, passing -1 as the code argument.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ActivityScheduleClickListener extends DebouncedClickListener {


    final AllNoticeFragment2 fragment;

    ActivityScheduleClickListener(AllNoticeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        ActivityNavigator.startActivityWithCode(this.fragment.getActivity(), ScheduleReadyActivity.class, -1);
    }
}

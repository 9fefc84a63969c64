/*
 * Opens ShareSleepMsgActivity from SleepFragment with type 0. When today's sleep record exists, it
 * passes the record date, begin and end times and total time; otherwise it starts with only the
 * type. Either way, the host activity then applies the slide-in-top, slide-out-bottom transition.
 */
package com.evvitix.android.ui.health.sleep;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ShareSleepClickListener extends DebouncedClickListener {

    final SleepFragment fragment;

    ShareSleepClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        Activity activity;

        if (SleepFragment.getTodaySleepMsg(this.fragment) != null) {
            ShareSleepMsgActivity.Companion companion = ShareSleepMsgActivity.Companion;
            Context context = SleepFragment.getAppContext(this.fragment);
            TodaySleepMsgBean bean = SleepFragment.getTodaySleepMsg(this.fragment);
            long recDate = bean.getRecDate();

            bean = SleepFragment.getTodaySleepMsg(this.fragment);
            String beginTime = bean.getBeginTime();

            bean = SleepFragment.getTodaySleepMsg(this.fragment);
            String endTime = bean.getEndTime();

            bean = SleepFragment.getTodaySleepMsg(this.fragment);
            companion.startWithTimes(context, 0, recDate, beginTime, endTime, bean.getTotalTime());
            activity = this.fragment.getActivity();
        } else {
            // Without a record no date or times are passed to the share screen.
            ShareSleepMsgActivity.Companion.start(SleepFragment.getAppContext(this.fragment), 0);
            activity = this.fragment.getActivity();
        }

        // overridePendingTransition affects the activity start just requested, so it has to come
        // after the start call in both branches.
        activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }
}

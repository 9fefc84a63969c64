/*
 * A debounced click that shows a tip asking for a device connection, but only while the activity's
 * remind mode is 1. In any other mode the click does nothing.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SleepSettingTipClick extends DebouncedClickListener {
    final SleepSettingActivity activity;

    SleepSettingTipClick(SleepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        if (SleepSettingActivity.getRemindMode(activity) == 1) {
            AndiosBaseActivity andiosBaseActivity = activity;
            Context context = andiosBaseActivity.context;
            // This check throws if the activity's context is null, before the tip text is read
            // from resources.
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            ToastHelper.showTip(andiosBaseActivity, context.getResources().getString(R.string.sleep_remind_need_connect));
        }
    }
}

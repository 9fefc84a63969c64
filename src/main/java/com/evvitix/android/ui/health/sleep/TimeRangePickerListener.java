/*
 * Applies a time range confirmed in the time range dialog. It shows the range as text in
 * subtitleText, stores the start and end hours as integers in the activity's time bean record, and
 * then syncs the time interval.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.model.SleepTimeIntervalSettingBean;
import com.evvitix.android.utils.dialog.timepicker.TimeRangeDialog;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

final class TimeRangePickerListener implements TimeRangeDialog.TimeRangeCallback {
    final /* synthetic */ SleepSettingActivity activity;

    TimeRangePickerListener(SleepSettingActivity sleepSettingActivity) {
        this.activity = sleepSettingActivity;
    }

    public final void onConfirm(String startHour, String startMinute, String endHour, String endMinute) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{startHour, startMinute, endHour, endMinute};
        // For example, "22", "30", "07" and "00" produce "22:30~07:00".
        String format = String.format("%s:%s~%s:%s", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        TextView textView = this.activity.binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.dndTimeTv");
        textView.setText(format);
        SleepTimeIntervalSettingBean.RecordBean recordBean = SleepSettingActivity.getTimeBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "timeBean.record");
        // Only the hours are stored. Minutes appear in the label but not in the record.
        // Integer.parseInt turns "07" into 7 and throws on non-numeric text.
        recordBean.setBeginTime(Integer.parseInt(startHour));
        recordBean = SleepSettingActivity.getTimeBean(this.activity).record;
        Intrinsics.checkExpressionValueIsNotNull(recordBean, "timeBean.record");
        recordBean.setEndTime(Integer.parseInt(endHour));
        // The sync runs only after both hours are set, so it sends the complete range.
        SleepSettingActivity.syncTimeInterval(this.activity);
    }
}

/*
 * A bottom-anchored dialog lets the user choose a sleep window on a range seekbar that spans one
 * night's sleep segments, then uploads the choice. onCreateView binds the views and then calls
 * initSeekbar. initSeekbar sets the seekbar's bounds and initial thumbs from the segments. The
 * seekbar listener keeps rangeStart, rangeEnd and rangeLength in minutes. The confirm button sends
 * those values through validateAndSubmit, which checks the length, clips the segments to the
 * window and hands them to submitSleep for the network call. Dismissing the dialog resets the
 * app-wide MyApp.currentIndex to 0.
 */
package com.evvitix.android.ui.health.sleep;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.manager.BleDeviceClient;
import bluetooth.command.SettingsCommand;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.SleepUtils;
import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.widget.custom.rang_seekbar.CrystalRangeSeekbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdjustSleepDialog
        extends DialogFragment {
    /**
     * Read in list order. initSeekbar takes the baseline from element 0, so the list must not be
     * empty.
     */
    private List<SleepCounterModel> sleepRecords;//睡眠记录
    SleepAdjustListener listener;
    int mode;
    private String dataId;
    ImageView close;
    TextView tv_timeLong;
    CrystalRangeSeekbar rangeSeekbar;
    /**
     * Minutes counted from midnight of the first day; they can go past 1440 when the window
     * crosses midnight. They stay 0 until the seekbar change listener first fires.
     */
    long rangeEnd = 0;
    long rangeStart = 0;
    private long rangeLength = 0;
    TextView tvCheck;
    private String tag = "TAG";
    private BleDeviceClient dataSource;

    public AdjustSleepDialog(List<SleepCounterModel> sleepRecords, SleepAdjustListener listener, int mode, String dataId, BleDeviceClient dataSource) {
        this.sleepRecords = sleepRecords;
        this.listener = listener;
        this.mode = mode;
        this.dataId = dataId;
        this.dataSource = dataSource;
    }

    /**
     * Packs five ints into a SettingsCommand builder and sends it to the device client. With no
     * client the command is built but never sent.
     */
    final void submitAdjust(int option, int index, int type, int value, int flag) {
        SettingsCommand.Builder builder = new SettingsCommand.Builder();
        builder.setType(option);
        builder.setVersion(index);
        builder.setFlags(type);
        builder.setSize(value);
        builder.setReserved(flag);


        if (dataSource != null) {
            DeviceCommandSender.send(dataSource, builder.build());
        }
    }


    private void validateAndSubmit(List<SleepCounterModel> records, long segmentStart, long segmentEnd, long segmentDuration) {
        // Durations are in minutes, so 180 is three hours. For example, 22:00 to 00:30 gives 150
        // and only shows a toast; nothing is clipped or uploaded.
        if (segmentDuration < 180L) {
            ToastHelper.showToast(this.getActivity(),
                    "\u65f6\u95f4\u95f4\u9694\u4e0d\u5f97\u4f4e\u4e8e\u4e09\u5c0f\u65f6");
            return;
        }
        // Both window ends are turned from plain minute counts into hour-minute form before
        // SleepUtils trims the segments to the chosen window.
        List<SleepCounterModel> clipped = SleepUtils.clipSegmentsToWindow(records,
                SleepUtils.minutesToHourMinute(segmentStart),
                SleepUtils.minutesToHourMinute(segmentEnd));

        this.submitSleep(clipped);


    }

    /**
     * Returns {rangeStart, rangeEnd} unchanged when no record has sleep count 5. It also returns
     * them unchanged when the first such record starts and ends at the same time.
     */
    private long[] computeRange(List<SleepCounterModel> records, long rangeStart, long rangeEnd) {
        long[] resultRange = {rangeStart, rangeEnd};
        int i = 0;
        while (i < records.size()) {
            SleepCounterModel record = records.get(i);
            // The first type-5 segment gives the initial selection; times past midnight are moved a day on
            if (record.getSleepCount() == 5) {
                if (record.getStartTime().equals(record.getEndTime())) {
                    return resultRange;
                }

                // Example with rangeStart 1350 (22:30): a segment from 00:10 to 06:00 gives 10 and
                // 360. Because 10 < 1350, both values gain 1440 and the result is 1450..1800. A
                // segment from 23:00 to 06:00 gives 1380 > 360, so only the end moves, giving
                // 1380..1800.
                long adjustedStart = record.getStartHours() * 60 + record.getStartMinute();
                long adjustedEnd = record.getEndHours() * 60 + record.getEndMinute();
                if (adjustedStart < rangeStart) {
                    adjustedEnd += 24 * 60;
                    adjustedStart += 24 * 60;
                } else if (adjustedStart > adjustedEnd) {
                    adjustedEnd += 24 * 60;
                }

                resultRange[0] = adjustedStart;
                resultRange[1] = adjustedEnd;
                return resultRange;
            }
            i += 1;
        }
        return resultRange;
    }

    /**
     * Adds the minutes of every segment whose sleep count is not 5. Type-5 segments therefore
     * never widen the seekbar's span.
     */
    private long totalDuration(List<SleepCounterModel> records) {
        long total = 0;
        for (int i = 0; i < records.size(); i++) {
            SleepCounterModel model = records.get(i);
            if (model.getSleepCount() != 5) {
                long minutes = DateUtils.minutesBetween(model.getStartHours(), model.getStartMinute(), model.getEndHours(), model.getEndMinute());
                total += minutes;
            }
        }
        return total;
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    private void submitSleep(List<SleepCounterModel> records) {
        // The request is stamped with today's date in the device's default time zone, not the date
        // of the records.
        int evvitixId = AppDataCache.getEvvitixIdType(this.getContext());
        SleepUpdateModel request = new SleepUpdateModel();
        request.setEvvitixId(evvitixId);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = dateFormat.format(new Date());
        request.getData().setRecDate(formattedDate);
        SleepUtils.fillSleepModel(records, request, this.dataId);

        // The host activity must be an AndiosBaseActivity, or this cast throws. The wait dialog is
        // shown before the request is queued.
        AndiosBaseActivity activity = (AndiosBaseActivity) this.getActivity();
        activity.showWaitDialog(R.string.sleep_adjust_saving);

        // The request runs asynchronously. The callback gets the dialog, the activity, the request
        // and the date string.
        ApiRequests.service.updateSleep(request).enqueue(new CalibrateSubmitCallback(this, activity, request, formattedDate));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_adjust_sleep, container);
        // Binding has to come before initSeekbar, because rangeSeekbar, tv_timeLong and the other
        // view fields are only set by the binding.
        ButterKnife.bind(this, view);
        initSeekbar();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        MyApp.currentIndex = 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume so the dialog window exists. The background is made transparent and the
        // window is anchored to the bottom centre.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The width is the full display width in pixels; the height wraps the content.
        window.setLayout((1 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Reached through the click listeners that the view binding puts on the close image and the
     * check button.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_image) {
            this.dismiss();
        } else if (id == R.id.tvCheck) {
            // Uses the last values stored by the seekbar listener. If the thumbs never reported a
            // change, the length is 0 and the three-hour check rejects it.
            this.validateAndSubmit(this.sleepRecords, this.rangeStart, this.rangeEnd, this.rangeLength);
        }
    }

    @SuppressLint({"StringFormatMatches"})
    public void initSeekbar() {
        long sleepTotal = this.totalDuration(this.sleepRecords);

        SleepCounterModel first = this.sleepRecords.get(0);
        // The first record's start time in minutes is the seekbar minimum. For example, 22:30
        // gives 1350.
        long baseline = first.getStartMinute() + first.getStartHours() * 60;

        // With a baseline of 1350 and 480 minutes of non-type-5 sleep, the maximum is 1830, which
        // is 06:30 the next day.
        long max = baseline + sleepTotal;

        long[] range = this.computeRange(this.sleepRecords, baseline, max);

        rangeSeekbar.setData(this.sleepRecords);

        rangeSeekbar.setMinValue(baseline);
        rangeSeekbar.setMaxValue(max);
        // The 180-minute minimum gap matches the three-hour check in validateAndSubmit.
        rangeSeekbar.setMinGap(3 * 60.0f);
        rangeSeekbar.setLeftValue(range[0]);
        rangeSeekbar.setRightValue(range[1]);
        // reset is called after all the bounds and thumb values are set.
        rangeSeekbar.reset();

        // Fires with the thumb values. Both are stored as minutes, and their difference becomes
        // rangeLength.
        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            AdjustSleepDialog.this.rangeEnd = maxValue.longValue();
            AdjustSleepDialog.this.rangeStart = minValue.longValue();
            AdjustSleepDialog.this.rangeLength = maxValue.longValue() - minValue.longValue();
            // For example, a length of 425 shows 7 hours 5 minutes.
            int hours = (int) (AdjustSleepDialog.this.rangeLength / 60);
            int minutes = (int) (AdjustSleepDialog.this.rangeLength % 60);

            tv_timeLong.setText(AdjustSleepDialog.this.getContext().getString(R.string.sleep_duration_hm, hours, minutes));


        });

    }

    /**
     * The instance is passed in through the constructor and kept in the listener field.
     */
    public static interface SleepAdjustListener {
        public void onConfirm();
    }

}

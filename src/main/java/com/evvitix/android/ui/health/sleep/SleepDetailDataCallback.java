/*
 * Fills the sleep detail screen from a day's sleep record fetched through BaseCallback. The
 * record's sleepDetail JSON is parsed into a SleepPercentBean, whose segments become
 * ItemSleepQuarter views placed in three rows by type. The deep, sober and light totals, the begin
 * and end times and the total-time views are then written, and the record is cached with
 * AppDataCache. Nothing happens when the record or its sleepDetail is null.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SleepPercentBean;
import com.evvitix.android.model.TodaySleepMsgBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.view.ItemSleepQuarter;

import java.util.Collection;

public final class SleepDetailDataCallback extends BaseCallback<TodaySleepMsgBean> {
    final SleepDetailActivity activity;

    SleepDetailDataCallback(SleepDetailActivity sleepDetailActivity) {
        this.activity = sleepDetailActivity;
    }

    @Override
    public void onSuccess(TodaySleepMsgBean todaySleepMsgBean) {
        super.onSuccess(todaySleepMsgBean);
        if (!(todaySleepMsgBean == null || todaySleepMsgBean.getSleepDetail() == null)) {
            SleepDetailActivity sleepDetailActivity = this.activity;
            // Syncing is set true only when the record's device source is 2;
            // SleepDetailRefreshCallback sets it the same way.
            SleepDetailActivity.setSyncing(sleepDetailActivity, todaySleepMsgBean.getDeviceSource() == 2);
            SleepPercentBean sleepPercentBean = GsonUtils.fromJson(todaySleepMsgBean.getSleepDetail(), SleepPercentBean.class);
            Collection detail = sleepPercentBean.getDetail();
            boolean hasDetail = true;
            // With no segments, the rows keep their old views and the activity's SleepPercentBean
            // is not replaced, but the labels below are still rewritten.
            if (detail == null || detail.isEmpty()) {
                hasDetail = false;
            }
            if (hasDetail) {
                sleepDetailActivity.setSleepPercentBean(sleepPercentBean);
                // The rows are cleared before views are added, so a repeat call shows each segment
                // once instead of stacking duplicates.
                sleepDetailActivity.binding.secondFlex.removeAllViews();
                sleepDetailActivity.binding.thirdFlex.removeAllViews();
                sleepDetailActivity.binding.firstFlex.removeAllViews();
                int size = sleepPercentBean.getDetail().size();
                for (int i = 0; i < size; i++) {
                    // Type 3 goes to firstFlex, 1 to secondFlex and 2 to thirdFlex; any other type
                    // builds a view that is never added. For example, segments of types 1, 1, 3
                    // put two views in secondFlex and one in firstFlex.
                    int dataType = sleepPercentBean.getDetail().get(i).getDataType();
                    ItemSleepQuarter itemSleepQuarter = new ItemSleepQuarter(sleepDetailActivity, null, 0);
                    // This is the same element whose dataType was read above; it must be a
                    // SleepPercentBean.DetailBean for the cast to hold.
                    Object quarter = sleepPercentBean.getDetail().get(i);
                    itemSleepQuarter.setData((SleepPercentBean.DetailBean) quarter);
                    // Each segment goes into the row for its sleep type
                    if (dataType != 1) {
                        if (dataType != 2) {
                            if (dataType == 3) {
                                sleepDetailActivity.binding.firstFlex.addView(itemSleepQuarter);
                            }
                        } else {
                            sleepDetailActivity.binding.thirdFlex.addView(itemSleepQuarter);
                        }
                    } else {
                        sleepDetailActivity.binding.secondFlex.addView(itemSleepQuarter);
                    }
                }
            }
            TextView textView = this.activity.binding.secondLabel;
            // Each total is formatted by getSleepTimeText and prefixed with its localized
            // sleep-type label and a space.
            textView.setText(this.activity.getString(R.string.sleep_type_deep) + " " + SleepDetailActivity.getSleepTimeText(this.activity, todaySleepMsgBean.getDeepsleepTime()));
            TextView textView2 = this.activity.binding.fifthLabel;
            textView2.setText(this.activity.getString(R.string.sleep_type_sober) + " " + SleepDetailActivity.getSleepTimeText(this.activity, todaySleepMsgBean.getSoberTime()));
            TextView textView3 = this.activity.binding.fourthLabel;
            textView3.setText(this.activity.getString(R.string.sleep_type_light) + " " + SleepDetailActivity.getSleepTimeText(this.activity, todaySleepMsgBean.getLightsleepTime()));
            TextView textView4 = this.activity.binding.thirdLabel;
            // The begin and end times are shown as String.valueOf of the record's values, with no
            // further formatting.
            textView4.setText(String.valueOf(todaySleepMsgBean.getBeginTime()));
            TextView textView5 = this.activity.binding.sixthLabel;
            textView5.setText(String.valueOf(todaySleepMsgBean.getEndTime()));
            int totalTime = todaySleepMsgBean.getTotalTime();
            LinearLayout linearLayout = this.activity.binding.thirdLayout;
            this.activity.addTimeViews(totalTime, linearLayout);
            // Unlike SleepDetailRefreshCallback, this callback saves the record to the cache after
            // the screen is filled.
            AppDataCache.saveTodaySleepAnalyze(this.activity.context, todaySleepMsgBean);
        }
    }
}

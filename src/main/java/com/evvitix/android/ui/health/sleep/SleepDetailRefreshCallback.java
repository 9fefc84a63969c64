/*
 * Refreshes the sleep detail screen from a newly fetched day's sleep record. Like
 * SleepDetailDataCallback, it sets the syncing flag, parses sleepDetail into segment views sorted
 * into three rows, and writes the totals, the times and the total-time views. It also stores the
 * record's EvvitixSn on the activity, but it does not cache the record. After that, whether or not
 * the record was usable, it refreshes the adjust view from today's adjust-date check and the
 * syncing flag.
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
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.custom.view.ItemSleepQuarter;

import java.util.Collection;

public final class SleepDetailRefreshCallback extends BaseCallback<TodaySleepMsgBean> {
    final SleepDetailActivity activity;

    SleepDetailRefreshCallback(SleepDetailActivity sleepDetailActivity) {
        this.activity = sleepDetailActivity;
    }

    @Override
    public void onSuccess(TodaySleepMsgBean todaySleepMsgBean) {
        super.onSuccess(todaySleepMsgBean);
        if (!(todaySleepMsgBean == null || todaySleepMsgBean.getSleepDetail() == null)) {
            SleepDetailActivity sleepDetailActivity = this.activity;
            // Syncing becomes true only for device source 2; isSyncing reads this value again at
            // the end of onSuccess.
            SleepDetailActivity.setSyncing(sleepDetailActivity, todaySleepMsgBean.getDeviceSource() == 2);
            sleepDetailActivity.setEvvitixSn(todaySleepMsgBean.getEvvitixSn());
            SleepPercentBean sleepPercentBean = GsonUtils.fromJson(todaySleepMsgBean.getSleepDetail(), SleepPercentBean.class);
            Collection detail = sleepPercentBean.getDetail();
            boolean hasDetail = true;
            // A null or empty detail list skips the row rebuild and leaves the previous
            // SleepPercentBean in place; the labels are still rewritten.
            if (detail == null || detail.isEmpty()) {
                hasDetail = false;
            }
            // As on the first load, the rows are cleared here before this refresh adds its
            // segments.
            if (hasDetail) {
                sleepDetailActivity.binding.firstFlex.removeAllViews();
                sleepDetailActivity.binding.secondFlex.removeAllViews();
                sleepDetailActivity.binding.thirdFlex.removeAllViews();
                // The new bean is stored only when it has segments, so this path never stores a
                // bean with an empty detail list.
                sleepDetailActivity.setSleepPercentBean(sleepPercentBean);
                int size = sleepPercentBean.getDetail().size();
                for (int i = 0; i < size; i++) {
                    // Row mapping: type 3 to firstFlex, 1 to secondFlex, 2 to thirdFlex; other
                    // types are created but not added. For example, segments of types 2, 3, 2
                    // leave two views in thirdFlex and one in firstFlex.
                    int dataType = sleepPercentBean.getDetail().get(i).getDataType();
                    ItemSleepQuarter itemSleepQuarter = new ItemSleepQuarter(sleepDetailActivity, null, 0);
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
            // The begin and end times are shown in their raw String.valueOf form.
            textView4.setText(String.valueOf(todaySleepMsgBean.getBeginTime()));
            TextView textView5 = this.activity.binding.sixthLabel;
            textView5.setText(String.valueOf(todaySleepMsgBean.getEndTime()));
            int totalTime = todaySleepMsgBean.getTotalTime();
            LinearLayout linearLayout = this.activity.binding.thirdLayout;
            this.activity.addTimeViews(totalTime, linearLayout);
        }
        // This runs even when the record or its sleepDetail is null; in that case isSyncing
        // returns whatever value was set before. The adjust check uses today's date from the
        // current clock, formatted as yyyy-MM-dd.
        this.activity.updateAdjustView(AppDataCache.isSleepAdjustDate(this.activity.context, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")), SleepDetailActivity.isSyncing(this.activity));
    }
}

/*
 * Runs when the first countdown ends. It hides the info panel, then either hides the countdown
 * area or starts a second countdown to the good's end date. It then re-enables the subtitle with
 * the on-sale text and reloads the detail.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.evvitix.android.R;
import com.evvitix.android.model.GoodDetailBean;

/**
 * 倒计时结束监听
 */
final class CountdownEndListener implements CountdownView.OnCountdownEndListener {
    final GoodDetailActivity activity;
    final GoodDetailBean bean;
    final DynamicConfig.Builder countdownStyle;

    CountdownEndListener(GoodDetailActivity activity, GoodDetailBean bean, DynamicConfig.Builder countdownStyle) {
        this.activity = activity;
        this.bean = bean;
        this.countdownStyle = countdownStyle;
    }

    @Override
    public final void onEnd(CountdownView cv) {
        activity.dataBinding.infoLayout.setVisibility(View.GONE);
        // When openEveryTime is 1 the countdown area is hidden; any other value counts down to the
        // end date.
        if (bean.getOpenEveryTime() == 1) {
            activity.dataBinding.countdownLayout.setVisibility(View.GONE);
        } else {
            activity.dataBinding.countdownLayout.setVisibility(View.VISIBLE);
            // Milliseconds left until the end date, measured against the device clock. For
            // example, 90,000,000 ms is more than one day (86,400,000 ms), so the day field is
            // shown.
            long time = bean.getEndDate() - System.currentTimeMillis();
            countdownStyle.setShowDay(Boolean.valueOf(time > 1000 * 60 * 60 * 24));
            countdownStyle.setTimeTextColor(activity.getResources().getColor(R.color.Red_2));
            countdownStyle.setSuffixTextColor(activity.getResources().getColor(R.color.Red_2));
            // The style is applied before start so the first tick already uses the red colours.
            activity.dataBinding.secondCountdown.dynamicShow(countdownStyle.build());
            activity.dataBinding.secondCountdown.start(time);
        }

        activity.dataBinding.subtitleText.setEnabled(true);
        activity.dataBinding.subtitleText.setText(activity.getString(R.string.sale_on));
        // The detail reloads only after the views have been switched to the on-sale state.
        GoodDetailActivity.loadDetail(activity);
    }
}

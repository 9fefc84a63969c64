/*
 * Debounced click handler for HeartRateFragment2. It reads the value stored under the
 * H5_APP_HEART_RATE_STATIC_PAGE key of the app's cached static configuration. It then opens that
 * value with ActivityNavigator.openUrlWithLine, passing its boolean flag as true.
 */
package com.evvitix.android.ui.health.heartRate;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class HelpClickListener extends DebouncedClickListener {
    final HeartRateFragment2 fragment;

    HelpClickListener(HeartRateFragment2 heartRateFragment2) {
        this.fragment = heartRateFragment2;
    }

    @Override
    protected void onSafeClick(View view) {
        String staticConfigValue = AppDataCache.getStaticConfigValue(this.fragment.getActivity(), "H5_APP_HEART_RATE_STATIC_PAGE");
        ActivityNavigator.openUrlWithLine((Context) this.fragment.getActivity(), staticConfigValue, true);
    }
}

/*
 * Opens the sleep community web page through ActivityNavigator.openUrlWithLine, passing true as
 * its last argument. The query string is built from the user's evvitixId and the language cached
 * in AppDataCache for the fragment's activity.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;

final class SleepCommunityClickListener implements View.OnClickListener {
    final SleepFragment fragment;

    SleepCommunityClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View it) {
        String url = "http://app.sleep.example/sleepCommunity/home?evvitixId=" + SleepFragment.getUserInfo(fragment).evvitixId + "&lan="
                + AppDataCache.getLanguage(this.fragment.getActivity());
        ActivityNavigator.openUrlWithLine((Context) this.fragment.getActivity(), url, true);
    }
}

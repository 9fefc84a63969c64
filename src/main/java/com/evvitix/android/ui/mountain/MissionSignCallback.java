/*
 * Builds the sign-in calendar from a SignBean. It clears the flex container, adds one SignItem per
 * day entry, then sets the activity's tab index, the sign button state and the consecutive-days
 * label. The button stays enabled only while today is not yet signed. A null bean changes nothing.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SignBean;
import com.evvitix.android.widget.custom.view.SignItem;

import kotlin.jvm.internal.Intrinsics;

public final class MissionSignCallback extends BaseCallback<SignBean> {
    final MissionActivity missionActivity;

    MissionSignCallback(MissionActivity activity) {
        this.missionActivity = activity;
    }

    @Override
    public void onSuccess(SignBean data) {
        int i = 0;
        super.onSuccess(data);
        if (data != null) {
            SignBean t = data;
            // Clearing first stops a repeated response from adding a second set of day views.
            this.missionActivity.binding.flexTags.removeAllViews();
            int length = t.getInfoList().size();
            while (i < length) {
                SignItem signItem = new SignItem(this.missionActivity, null, 0, 6, null);
                int signInDays = t.getSignInDays();
                SignBean.InfoListBean dayItem = t.getInfoList().get(i);
                Intrinsics.checkExpressionValueIsNotNull(dayItem, "t.infoList[i]");
                // Each item gets its zero-based index, the total signed-day count and its own day
                // entry.
                signItem.bindDay(i, signInDays, dayItem);
                this.missionActivity.binding.flexTags.addView(signItem);
                i++;
            }
            // The tab index is seeded with the signed-day count, and SignCallback adds one after a
            // successful sign.
            MissionActivity.setTabIndex(this.missionActivity, t.getSignInDays());
            TextView textView = this.missionActivity.binding.signTv;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.signTv");
            textView.setEnabled(!t.isTodayIsSignIn());
            // Only the signed case replaces the button text; otherwise the existing text stays.
            if (t.isTodayIsSignIn()) {
                textView = this.missionActivity.binding.signTv;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.signTv");
                textView.setText(this.missionActivity.getString(R.string.signed));
            }
            // With zero signed days the label keeps its previous text; with 5 days,
            // continuous_days is formatted with "5".
            if (t.getSignInDays() > 0) {
                textView = this.missionActivity.binding.dayTv;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.dayTv");
                textView.setText(this.missionActivity.getString(R.string.continuous_days, new Object[]{String.valueOf(t.getSignInDays())}));
            }
        }
    }
}

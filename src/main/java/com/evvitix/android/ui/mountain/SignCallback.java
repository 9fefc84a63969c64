/*
 * Handles the response of the sign request sent by MissionSignClickListener. On success it
 * advances the activity's tab index by one and marks the sign button disabled and signed. It then
 * saves the new energy total, reloads missions, shows the sign success dialog and rewrites the
 * consecutive-days label from the updated index. API errors get only the base handling.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SignResultBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.view.DialogSignSuccessIntro;

import kotlin.jvm.internal.Intrinsics;

public final class SignCallback extends BaseCallback<SignResultBean> {
    final MissionSignClickListener signClickListener;

    SignCallback(MissionSignClickListener signClickListener) {
        this.signClickListener = signClickListener;
    }

    @Override
    public void onApiError(BaseBean<SignResultBean> it) {
        super.onApiError(it);
    }

    @Override
    public void onSuccess(SignResultBean data) {
        super.onSuccess(data);
        // A null result skips every step, so the button stays enabled.
        if (data != null) {
            SignResultBean t = data;
            t.getEnergyValue();
            // MissionSignCallback seeded the index with the signed-day count, so a value of 4
            // becomes 5, and that value later fills the days label.
            MissionActivity.setTabIndex(this.signClickListener.missionActivity, MissionActivity.getTabIndex(this.signClickListener.missionActivity) + 1);
            TextView textView = this.signClickListener.missionActivity.binding.signTv;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.signTv");
            textView.setEnabled(false);
            textView = this.signClickListener.missionActivity.binding.signTv;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.signTv");
            textView.setText(this.signClickListener.missionActivity.getString(R.string.signed));
            Activity hostActivity = this.signClickListener.missionActivity.getActivity();
            // A null host activity throws NullPointerException here, before the energy total is
            // saved.
            if (hostActivity == null) {
                Intrinsics.throwNpe();
            }
            // The new energy total is cached in string form.
            AppDataCache.saveEnergyNumber(hostActivity, String.valueOf(t.getUserTotalEnergy()));
            // Missions are reloaded before the success dialog opens.
            this.signClickListener.missionActivity.refreshMissions();
            // RESULT_OK tells the caller that data changed.
            this.signClickListener.missionActivity.setResult(Activity.RESULT_OK);
            // The dialog receives the whole result bean.
            DialogSignSuccessIntro.Companion.show(this.signClickListener.missionActivity, t);
            TextView dayView = this.signClickListener.missionActivity.binding.dayTv;
            Intrinsics.checkExpressionValueIsNotNull(dayView, "dataBinding.dayTv");
            MissionActivity context = this.signClickListener.missionActivity;
            // The label reads the index after the increment, so it matches the count
            // MissionSignCallback showed plus one.
            dayView.setText(context.getString(R.string.continuous_days, new Object[]{String.valueOf(MissionActivity.getTabIndex(context))}));
        }
    }
}

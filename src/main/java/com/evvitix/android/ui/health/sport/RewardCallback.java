/*
 * Handles the reply to a reward claim sent by ClaimRewardClickListener, reaching the activity
 * through the listener's parent ChallengeDetailCallback. A transport failure shows the draw_failed
 * toast. A body whose rspInfo result code is 0 disables the reward text, shows the claimed toast
 * and sets the activity result. A null body or any other code does nothing.
 */
package com.evvitix.android.ui.health.sport;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardCallback implements Callback<BaseBean<Object>> {
   final ClaimRewardClickListener owner;

   RewardCallback(ClaimRewardClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailure(Call<BaseBean<Object>> call, Throwable t) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      Intrinsics.checkParameterIsNotNull(t, "t");
      owner.parent.activity.showToastRes(R.string.draw_failed);
   }

   @Override
   public final void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      Intrinsics.checkParameterIsNotNull(response, "response");
      if ((BaseBean)response.body() != null) {
         Object body = response.body();
         if (body == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         BaseBean.rspInfoBean rspInfo = ((BaseBean)body).getRspInfo();
         if (rspInfo == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Only code 0 counts as claimed; disabling the reward text stops a second claim from the
         // same screen.
         if (rspInfo.getResultCode() == 0) {
            TextView rewardView = owner.parent.activity.binding.leftText;
            Intrinsics.checkExpressionValueIsNotNull(rewardView, "dataBinding.rewardTv");
            rewardView.setEnabled(false);
            owner.parent.activity.showToastRes(R.string.draw_reward_claimed);
            // -1 is Activity.RESULT_OK, which tells the caller the claim went through.
            owner.parent.activity.setResult(-1);
         }
      }

   }
}

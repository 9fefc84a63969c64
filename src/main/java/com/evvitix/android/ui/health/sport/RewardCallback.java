package com.evvitix.android.ui.health.sport;

import android.widget.TextView;

import com.evvitix.android.databinding.ProgressBinding;
import com.evvitix.android.model.BaseBean;

import f.c.b.Intrinsics;

import k.Call;
import k.Callback;
import k.Response;

/**
 * Handles the reward-claim response for the detail screen.
 */
public final class RewardCallback implements Callback<BaseBean<Object>> {
   final ClaimRewardClickListener owner;

   RewardCallback(ClaimRewardClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void a(Call<BaseBean<Object>> call, Throwable t) {
      Intrinsics.b(call, "call");
      Intrinsics.b(t, "t");
      // A network failure shows a toast and leaves the claim button enabled, so the user can
      // retry.
      owner.parent.activity.showToastRes(2131755632);
   }

   @Override
   public final void a(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
      Intrinsics.b(call, "call");
      Intrinsics.b(response, "response");
      // The button is disabled and the result is set only when resultCode is 0. Other codes and an
      // empty body do nothing visible.
      if ((BaseBean)response.a() != null) {
         Object body = response.a();
         if (body == null) {
            Intrinsics.a();
            throw null;
         }

         BaseBean.rspInfoBean rspInfo = ((BaseBean)body).getRspInfo();
         if (rspInfo == null) {
            Intrinsics.a();
            throw null;
         }

         if (rspInfo.getResultCode() == 0) {
            TextView rewardView = ((ProgressBinding)owner.parent.activity.binding).leftText;
            Intrinsics.a(rewardView, "dataBinding.rewardTv");
            rewardView.setEnabled(false);
            owner.parent.activity.showToastRes(2131755635);
            // RESULT_OK tells the caller the claim succeeded.
            owner.parent.activity.setResult(-1);
         }
      }

   }
}

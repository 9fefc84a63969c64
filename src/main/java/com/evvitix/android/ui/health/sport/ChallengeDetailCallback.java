/*
 * Fills the challenge detail screen of a GameProcessActivity from a MyChallenteBean response.
 * onSuccess stores the bean on the activity first, and every later step reads it back through
 * getBean, so the store must come before the reads. It loads the background image, writes the name
 * and adds one row for the step target and one for the reward. It then sets the status image and
 * views, shows the done and total day counts, sizes the progress bar and finally attaches
 * ClaimRewardClickListener to the reward text.
 */
package com.evvitix.android.ui.health.sport;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MyChallenteBean;
import com.evvitix.android.widget.RopeProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeDetailCallback extends BaseCallback<MyChallenteBean> {
   final GameProcessActivity activity;

   @Override
   public final void onApiError(BaseBean<MyChallenteBean> result) {
      // Errors get only the base handling, and the screen is left as it was.
      super.onApiError(result);
   }

   @Override
   public final void onSuccess(MyChallenteBean data) {
      super.onSuccess(data);
      // A null body leaves the screen untouched.
      if (data != null) {
         // Stored on the activity so the claim listener can later read the challenge id from it.
         GameProcessActivity.setBean(this.activity, data);
         Glide.with(this.activity).load(GameProcessActivity.getBean(this.activity).getBackgroudImg()).into(this.activity.binding.iconImage);
         TextView titleView = this.activity.binding.rightText;
         Intrinsics.checkExpressionValueIsNotNull(titleView, "dataBinding.titleTv");
         titleView.setText((CharSequence)GameProcessActivity.getBean(this.activity).getName());
         int number = GameProcessActivity.getBean(this.activity).getStepNum();
         GameProcessActivity target = this.activity;
         String description = GameProcessActivity.getBean(this.activity).getDescContent();
         Intrinsics.checkExpressionValueIsNotNull(description, "bean.descContent");
         LinearLayout contentLayout = this.activity.binding.infoContainer;
         Intrinsics.checkExpressionValueIsNotNull(contentLayout, "dataBinding.contentLy");
         GameProcessActivity.addStepRow(target, number, description, contentLayout);
         // The reward arrives as text and is parsed as a whole number. Non-numeric text throws
         // NumberFormatException here, before any later view is filled.
         number = Integer.parseInt(GameProcessActivity.getBean(this.activity).getReward());
         target = this.activity;
         description = GameProcessActivity.getBean(this.activity).getDescReward();
         Intrinsics.checkExpressionValueIsNotNull(description, "bean.descReward");
         LinearLayout rewardLayout = this.activity.binding.actionContainer;
         Intrinsics.checkExpressionValueIsNotNull(rewardLayout, "dataBinding.rewardLy");
         GameProcessActivity.addHighlightRow(target, number, description, rewardLayout);
         // State and today's challenge state are passed together to both status helpers, here and
         // below.
         GameProcessActivity.setStatusImage(this.activity, GameProcessActivity.getBean(this.activity).getState(), GameProcessActivity.getBean(this.activity).getTodayChallengeState());
         TextView totalDayView = this.activity.binding.footerLeftText;
         Intrinsics.checkExpressionValueIsNotNull(totalDayView, "dataBinding.totalDayTv");
         // Done and total are shown in separate views; for example, done 3 and total 21 read as 3
         // and / 21.
         totalDayView.setText((CharSequence)(" / " + GameProcessActivity.getBean(this.activity).getTotalDayNum()));
         TextView doneNumView = this.activity.binding.timeText;
         Intrinsics.checkExpressionValueIsNotNull(doneNumView, "dataBinding.doneNumTv");
         doneNumView.setText((CharSequence)String.valueOf(GameProcessActivity.getBean(this.activity).getDoneNum()));
         GameProcessActivity.setStatusViews(this.activity, GameProcessActivity.getBean(this.activity).getState(), GameProcessActivity.getBean(this.activity).getTodayChallengeState());
         TextView rewardView = this.activity.binding.leftText;
         Intrinsics.checkExpressionValueIsNotNull(rewardView, "dataBinding.rewardTv");
         GameProcessActivity context = this.activity;
         Object[] args = new Object[]{Integer.parseInt(GameProcessActivity.getBean(this.activity).getReward())};
         // draw_reward is formatted with the parsed reward as its single argument.
         String rewardText = context.getString(R.string.draw_reward, args);
         rewardView.setText((CharSequence)rewardText);
         RopeProgressBar progressBar = this.activity.binding.progressBar;
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.progressBar");
         // Max is set before progress, so the done count is measured against the total days; with
         // 21 days and 3 done, the bar shows 3 of 21.
         progressBar.setMax(GameProcessActivity.getBean(this.activity).getTotalDayNum());
         progressBar = this.activity.binding.progressBar;
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.progressBar");
         progressBar.setProgress(GameProcessActivity.getBean(this.activity).getDoneNum());
         progressBar = this.activity.binding.progressBar;
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "dataBinding.progressBar");
         progressBar.getBubbleText();
         TextView rewardContentView = this.activity.binding.percentText;
         Intrinsics.checkExpressionValueIsNotNull(rewardContentView, "dataBinding.rewardContentTv");
         rewardContentView.setText((CharSequence)GameProcessActivity.getBean(this.activity).getDescReward());
         // The claim handler is attached only after a successful load, so a bean with an id is
         // already stored when it is clicked.
         this.activity.binding.leftText.setOnClickListener(new ClaimRewardClickListener(this));
      }

   }

   ChallengeDetailCallback(GameProcessActivity activity) {
      this.activity = activity;
   }
}

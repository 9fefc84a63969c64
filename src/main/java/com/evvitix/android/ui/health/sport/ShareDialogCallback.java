/*
 * Builds and shows a bottom-sheet share dialog once share data for a step challenge arrives.
 * onSuccess stores the share bean and a new QMUIBottomSheet on the activity, then inflates the
 * share layout into the sheet. It wires three buttons: two share to platforms 1 and 2, and the
 * third copies the share URL. Each of the three listeners closes the dialog, while errors and
 * failures get only the base handling.
 */
package com.evvitix.android.ui.health.sport;

import com.evvitix.android.R;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.StepChallengeShareBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class ShareDialogCallback extends BaseCallback<StepChallengeShareBean> {
   final GameProcessActivity activity;

   @Override
   public final void onApiError(BaseBean<StepChallengeShareBean> result) {
      super.onApiError(result);
   }

   @Override
   public final void onSuccess(StepChallengeShareBean data) {
      super.onSuccess(data);
      // Stored even when null; ShareNowClickListener checks for null before copying.
      GameProcessActivity.setShareBean(this.activity, data);
      GameProcessActivity target = this.activity;
      // Each success replaces the stored sheet, and the listeners dismiss whichever sheet is
      // stored at click time.
      GameProcessActivity.setDialog(target, new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet(target));
      View contentView = View.inflate(this.activity, R.layout.dialog_invite_share, null);
      GameProcessActivity.getDialog(this.activity).addContentView(contentView);
      TextView shareToWxBtn = (TextView)contentView.findViewById(R.id.textView1);
      TextView shareToWxMomentsBtn = (TextView)contentView.findViewById(R.id.textView2);
      TextView shareBtn = (TextView)contentView.findViewById(R.id.textView3);
      shareToWxBtn.setOnClickListener(new ShareOption1ClickListener(this));
      shareToWxMomentsBtn.setOnClickListener(new ShareOption2ClickListener(this));
      shareBtn.setOnClickListener(new ShareNowClickListener(this));
      GameProcessActivity.getDialog(this.activity).show();
   }

   @Override
   public final void onFailure(Call<BaseBean<StepChallengeShareBean>> call, Throwable t) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      Intrinsics.checkParameterIsNotNull(t, "t");
      super.onFailure(call, t);
   }

   ShareDialogCallback(GameProcessActivity activity) {
      this.activity = activity;
   }
}

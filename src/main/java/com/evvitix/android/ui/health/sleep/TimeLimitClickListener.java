/*
 * When clicked, opens the time-limit dialog with the current value from
 * SmellBlackActivity.getLongTwoTime. It passes itself to TimeLimitListener, so the chosen minutes
 * can update the activity and longTv in the held binding.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.view.View;

import com.evvitix.android.databinding.BatteryPanelBinding;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

final class TimeLimitClickListener implements View.OnClickListener {
   final BatteryPanelBinding binding;
   final SmellBlackActivity activity;

   TimeLimitClickListener(BatteryPanelBinding binding, SmellBlackActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      DialogTimeLimitTips.Companion companion = DialogTimeLimitTips.Companion;
      Context context = this.activity.mContext;
      // The current minutes are passed to the dialog as text; the selection comes back through
      // TimeLimitListener.onSelected.
      companion.show(context, String.valueOf(SmellBlackActivity.getLongTwoTime(this.activity)), (DialogTimeLimitTips.OnMinuteSelectedListener)(new TimeLimitListener(this)));
   }
}

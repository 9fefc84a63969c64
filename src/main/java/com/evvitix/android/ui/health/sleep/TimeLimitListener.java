/*
 * Stores the minutes chosen in the dialog through setLongTwoTime and writes them into longTv,
 * using the activity and binding held by TimeLimitClickListener.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class TimeLimitListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
   final TimeLimitClickListener parent;

   TimeLimitListener(TimeLimitClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSelected(int minutes) {
      SmellBlackActivity.setLongTwoTime(this.parent.activity, minutes);
      TextView longTv = this.parent.binding.longTv;
      // For example, 30 gives "30" followed directly by smell_minute_unit, with no separator.
      StringBuilder text = new StringBuilder();
      text.append(minutes);
      text.append(this.parent.activity.mContext.getString(R.string.smell_minute_unit));
      longTv.setText(text.toString());
   }
}

/*
 * Receives the minutes picked in the time-limit dialog, stores them through
 * SmellBlackActivity.setLongThreeTime and shows them in longThreeTv, using the activity and
 * binding held by TimeLimitClickListener2.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class LongThreeTvListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
   final TimeLimitClickListener2 parent;

   LongThreeTvListener(TimeLimitClickListener2 parent) {
      this.parent = parent;
   }

   @Override
   public void onSelected(int minutes) {
      SmellBlackActivity.setLongThreeTime(this.parent.activity, minutes);
      TextView longThreeTv = this.parent.binding.longThreeTv;
      // The label is the number followed directly by the localized minute unit, with no separator;
      // for example, 15 gives "15" plus smell_minute_unit.
      StringBuilder text = new StringBuilder();
      text.append(minutes);
      text.append(this.parent.activity.mContext.getString(R.string.smell_minute_unit));
      longThreeTv.setText(text.toString());
   }
}

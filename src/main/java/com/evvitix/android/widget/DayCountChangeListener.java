/*
 * Rebuilds the day wheel's 1-to-N range whenever the watched wheel changes, taking N from the
 * month wheel and, for February, from the year wheel.
 */
package com.evvitix.android.widget;

import com.evvitix.android.R;
import com.evvitix.android.adapter.SuffixedNumberRangeAdapter;
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener;

class DayCountChangeListener implements OnWheelChangedListener {
  final BirthPopupWindow picker;

  DayCountChangeListener(BirthPopupWindow picker) {
    this.picker = picker;
  }

  @Override
  public void onItemSelected(int number) {
    int maxDay = 31;
    switch (picker.monthWheel.getCurrentItem()) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12: {
        maxDay = 31;
        break;
      }
      case 4:
      case 6:
      case 9:
      case 11: {
        maxDay = 30;
        break;
      }
      // Covers month 2 and any value outside the two lists above: a leap year gives 29 days and
      // any other year gives 28.
      default: {
        maxDay = picker.isLeapYear(picker.yearWheel.getCurrentItem()) ? 29 : 28;
      }
    }

    // The selected number argument is ignored. A new adapter replaces the old one and appends the
    // day suffix string to each value.
    picker.dayWheel.setAdapter(
        new SuffixedNumberRangeAdapter(1, maxDay, "%d", picker.context.getString(R.string.suffix_day)));
  }
}

/*
 * Runs on any change of the three wheels. It works out the month's length and pulls the day wheel
 * back if it lies past that length. It then publishes the month and day as two-digit strings and
 * updates the age label.
 */
package com.evvitix.android.ui.mine.healthInfo;

import com.evvitix.android.R;
import com.evvitix.android.utils.quote.dropview.OnWheelChangedListener;

import java.util.Calendar;

/**
 * Shared by the year, month and day wheels: keeps the day inside the chosen month and shows the
 * age the picked date gives.
 */
final class BirthWheelChangedListener implements OnWheelChangedListener {
   final HealthBronActivity activity;

   BirthWheelChangedListener(HealthBronActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemSelected(int index) {
      activity.setSelectedIndex(index);
      int year = activity.dataBinding.wheel3.getCurrentItem() + activity.getMinYear();
      int month = activity.dataBinding.wheel2.getCurrentItem() + 1;
      int days;
      // Uses the Gregorian month lengths, with February's length taken from isLeapYear.
      if (month == 2) {
         days = activity.isLeapYear(year) ? 29 : 28;
      } else if (month == 4 || month == 6 || month == 9 || month == 11) {
         days = 30;
      } else {
         days = 31;
      }
      // Example: day 31 (index 30) in February of a non-leap year gives 28 days, so the wheel
      // moves to index 27, the 28th.
      if (activity.dataBinding.wheel1.getCurrentItem() >= days) {
         activity.dataBinding.wheel1.setCurrentItem(days - 1);
      }
      int day = activity.dataBinding.wheel1.getCurrentItem() + 1;
      activity.setBirthMonth(String.format("%02d", month));
      activity.setBirthDay(String.format("%02d", day));

      // Clearing zeroes the time fields, so the comparison with now is by date.
      Calendar birth = Calendar.getInstance();
      birth.clear();
      birth.set(year, month - 1, day);
      // A date after today has no age yet, so the label is cleared instead of calculateAge throwing.
      if (birth.after(Calendar.getInstance())) {
         activity.dataBinding.tvTitle.setText("");
      } else {
         int age = HealthBronActivity.Companion.calculateAge(birth.getTime());
         activity.dataBinding.tvTitle.setText(age + activity.getString(R.string.health_info_age_suffix));
      }
   }
}

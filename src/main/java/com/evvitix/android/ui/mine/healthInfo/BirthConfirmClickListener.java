/*
 * Reads the three wheels and refuses a date after now. Otherwise it writes the birthday and age to
 * the user before opening the gender step.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.model.HealthEditInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stores the picked birthday (yyyyMMdd) and age on the user and moves on to the gender step.
 */
final class BirthConfirmClickListener extends DebouncedClickListener {
   final HealthBronActivity activity;

   BirthConfirmClickListener(HealthBronActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      // Wheel indexes are 0-based: the year adds getMinYear, while the month and the day add 1.
      int year = activity.dataBinding.wheel3.getCurrentItem() + activity.getMinYear();
      int month = activity.dataBinding.wheel2.getCurrentItem() + 1;
      int day = activity.dataBinding.wheel1.getCurrentItem() + 1;
      Calendar birth = Calendar.getInstance();
      // Clearing zeroes the time of day, so today's date at midnight is not after now and is
      // accepted.
      birth.clear();
      birth.set(year, month - 1, day);
      if (birth.after(Calendar.getInstance())) {
         activity.showToastRes(com.evvitix.android.R.string.health_info_birthday_future);
         return;
      }
      // Example: year 1990, month 3 and day 7 give "19900307".
      activity.mUserInfo.birthday = year + String.format(Locale.US, "%02d", month) + String.format(Locale.US, "%02d", day);
      activity.mUserInfo.age = HealthBronActivity.Companion.calculateAge(birth.getTime());
      // Kept in the stored profile, so the last step can send it with the other answers.
      AppDataCache.updateLoginUserInfo(activity, activity.mUserInfo);
      // Each confirm starts the gender step with a newly created HealthEditInfoBean.
      HealthGenderActivity.Companion.start(activity, new HealthEditInfoBean());
   }
}

/*
 * Handles a date picked in the gregorian/lunar calendar view of the edit activity. The picked day
 * is joined with the time of day already stored on the memorial. A result later than now is
 * rejected with a toast; otherwise the new date and its calendar kind are written to the memorial
 * and the activity refreshes its display.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.evvitix.android.model.MemorialModel;

import java.util.Calendar;

class CalendarDateListener implements GregorianLunarCalendarView.OnDateChangedListener {
  final MemorialBitrhdayEditActivity activity;

  CalendarDateListener(MemorialBitrhdayEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateChanged(GregorianLunarCalendarView.CalendarData date) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, date.getCalendar().get(Calendar.YEAR));
    calendar.set(Calendar.MONTH, date.getCalendar().get(Calendar.MONTH));
    calendar.set(Calendar.DAY_OF_MONTH, date.getCalendar().get(Calendar.DAY_OF_MONTH));
    // keep the time of day of the current memorial date
    Calendar tempCalendar = Calendar.getInstance();
    tempCalendar.setTimeInMillis(this.activity.memorial.getMemorialDate());
    // The time fields are copied too, so picking a date keeps the stored time.
    calendar.set(Calendar.HOUR_OF_DAY, tempCalendar.get(Calendar.HOUR_OF_DAY));
    calendar.set(Calendar.MINUTE, tempCalendar.get(Calendar.MINUTE));
    calendar.set(Calendar.SECOND, tempCalendar.get(Calendar.SECOND));
    calendar.set(Calendar.MILLISECOND, tempCalendar.get(Calendar.MILLISECOND));
    // The whole timestamp is compared, so picking today fails when the stored time is later than
    // now: at 10:00 with a stored 18:00, today is rejected.
    if (calendar.getTime().getTime() > System.currentTimeMillis()) {
      MemorialBitrhdayEditActivity memorialBitrhdayEditActivity = this.activity;
      memorialBitrhdayEditActivity
          .showToastRes(memorialBitrhdayEditActivity.memorial.getType() == 0 ? R.string.memorial_birthday_date_future : R.string.memorial_day_date_future);
      return;
    }
    this.activity.memorial.setMemorialDate(calendar.getTime().getTime());
    MemorialModel memorialModel = this.activity.memorial;
    // A gregorian pick stores 0 and a lunar one stores 1; the card views test this value against
    // 0.
    int dateType = !date.isGregorian ? 1 : 0;
    memorialModel.setDateType(dateType);
    this.activity.updateDateDisplay(true);
  }
}

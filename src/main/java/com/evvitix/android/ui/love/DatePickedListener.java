/*
 * Builds a date string from the picker's year, month and day, parses it to millis and enqueues the
 * update. The update uses a LoveRequestCallback that holds this listener.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.BirthPopupWindow;

/**
 * Sends the picked first day together through ApiRequests.updateTogetherDay.
 */
final class DatePickedListener implements BirthPopupWindow.DatePickerListener {

    final LoveFragment fragment;

    DatePickedListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        // Parts are not zero-padded, so 2020, 3, 7 gives "2020-3-7" and is parsed with the
        // "yyyy-MM-dd" pattern.
        String date = year + "-" + month + "-" + day;
        ApiRequests.instance
            .updateTogetherDay(DateUtils.parseMillisFromFormat(date, "yyyy-MM-dd"))
            .enqueue(new LoveRequestCallback(this));
    }
}

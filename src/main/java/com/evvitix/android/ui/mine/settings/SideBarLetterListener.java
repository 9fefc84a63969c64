/*
 * Scrolls the country list to the first row of the letter touched on the side bar, using the
 * adapter's section lookup.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.contact.SideBar;

class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {

    final SettingsCountryActivity activity;

    SideBarLetterListener(SettingsCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // In traditional mode the label is parsed as an integer; otherwise the first character's
        // code is the section, for example A gives 65.
        int section = activity.traditionalChinese ? AppUtils.parseIntOrDefault(letter)
                : letter.charAt(0);
        int position = activity.adapter.getPositionForSection(section);
        // -1 means no row for that section, and the list stays where it is.
        if (position != -1) {
            activity.countryList.setSelection(position);
        }
    }
}

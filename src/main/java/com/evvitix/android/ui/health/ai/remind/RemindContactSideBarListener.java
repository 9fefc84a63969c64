/*
 * Scrolls the contact list of RemindContactListActivity to the section for the letter touched on
 * the side bar.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.utils.quote.contact.SideBar;

class RemindContactSideBarListener implements SideBar.OnTouchingLetterChangedListener {

    final RemindContactListActivity activity;

    RemindContactSideBarListener(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }

    @Override
    public void onTouchingLetterChanged(String index) {
        // Only the first character of the index string is used. A result of -1 means the adapter
        // has no section for it, so the list stays where it is.
        int position = this.activity.contactAdapter.getPositionForSection(index.charAt(0));
        if (position != -1) {
            this.activity.listView.setSelection(position);
        }
    }
}

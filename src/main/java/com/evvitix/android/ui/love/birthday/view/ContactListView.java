/*
 * ListCallback fixed to ContactEntry; ContactLoadTask reports its start, results and errors to it.
 */
package com.evvitix.android.ui.love.birthday.view;

import com.evvitix.android.base.ListCallback;
import com.evvitix.android.utils.quote.contact.ContactEntry;

public interface ContactListView extends ListCallback<ContactEntry> {

}

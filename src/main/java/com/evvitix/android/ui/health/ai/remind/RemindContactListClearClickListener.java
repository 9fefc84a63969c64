/*
 * Clears the search box of RemindContactListActivity when its clear button is clicked. Any
 * TextWatcher attached to the box then sees the empty query.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class RemindContactListClearClickListener implements View.OnClickListener {
    final RemindContactListActivity activity;

    RemindContactListClearClickListener(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchEdit.setText("");
    }
}

/*
 * Filters the contact list of RemindContactListActivity as the search text changes. After each
 * edit it reads the whole text, shows the clear button only for non-empty text, and gives the
 * adapter either the search result or the full list. It then shows the no-result message by the
 * adapter count and scrolls back to the top.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import timberlykid.app.R;

class RemindContactListSearchWatcher implements TextWatcher {

    final RemindContactListActivity activity;

    RemindContactListSearchWatcher(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the activity's searchEdit field rather than the Editable argument,
        // so it reflects that field's current content.
        String key = activity.searchEdit.getText().toString();
        if ("".equals(key)) {
            activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
        if (key.length() > 0) {
            // The result is cast to ArrayList, so searchContacts must return an ArrayList or this
            // line throws ClassCastException.
            ArrayList result = (ArrayList) activity.searchContacts(key);
            activity.contactAdapter.setItems(result);
        } else {
            activity.contactAdapter.setItems(activity.allContacts);
        }
        if (activity.contactAdapter.getCount() > 0) {
            activity.findViewById(R.id.txvo_msg).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.txvo_msg).setVisibility(View.VISIBLE);
        }
        // The selection goes back to the first row after every change, so each new result list
        // starts at the top.
        activity.listView.setSelection(0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

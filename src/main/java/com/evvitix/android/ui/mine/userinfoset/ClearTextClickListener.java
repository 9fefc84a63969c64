/*
 * Empties the name input when its clear button is tapped; the resulting text change lets
 * ProfileTextWatcher disable saving and hide that button.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;
import android.widget.EditText;

import com.evvitix.android.R;

class ClearTextClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    ClearTextClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((EditText) activity.findViewById(R.id.userinfo_input)).setText(null);
    }
}

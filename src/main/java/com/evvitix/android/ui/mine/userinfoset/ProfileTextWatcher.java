/*
 * Keeps the save control in step with the name input: saving is allowed only when the trimmed text
 * is non-empty and differs, ignoring case, from the current name.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

class ProfileTextWatcher implements TextWatcher {
    final UserInfoSetActivity activity;
    /**
     * True compares the input against the user's own nick, false against the name of the player at
     * playerPosition.
     */
    final boolean isSelfEdit;

    ProfileTextWatcher(UserInfoSetActivity activity, boolean isSelfEdit) {
        this.activity = activity;
        this.isSelfEdit = isSelfEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // E.g. with nick "Tom", typing " tom " trims to "tom", matches ignoring case, and leaves
        // saving disabled.
        if (TextUtils.isEmpty(s.toString().trim()) ||
                s.toString().trim().equalsIgnoreCase(isSelfEdit ? activity.userInfo.nick : activity.playerActivity.getPlayerList().get(activity.playerPosition).name)) {
            activity.findViewById(R.id.submit_text).setEnabled(false);
            ((TextView) activity.findViewById(R.id.player_save)).setTextColor(activity.getResources().getColor(R.color.text_hit));
        } else {
            activity.findViewById(R.id.submit_text).setEnabled(true);
            ((TextView) activity.findViewById(R.id.player_save)).setTextColor(activity.getResources().getColor(R.color.mecenter_shengming));
        }
        // Uses the untrimmed length, so text made only of spaces shows the clear button while
        // saving stays disabled.
        activity.findViewById(R.id.clear_text).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

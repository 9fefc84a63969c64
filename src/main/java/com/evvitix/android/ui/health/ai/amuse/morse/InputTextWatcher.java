/*
 * Keeps the ID entry screen in step with the text field: after every edit it switches between the
 * empty and filled layouts and clears any error look.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;

class InputTextWatcher implements TextWatcher {
    final MorseCodeAddActivity activity;

    InputTextWatcher(MorseCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input shows the template title, left-aligns the field and disables the query
        // button; any text hides the title, centres the field and enables the button.
        if (activity.targetIdInput.getText().toString().length() == 0) {
            activity.findViewById(R.id.txtTemplateTitle).setVisibility(View.VISIBLE);
            activity.targetIdInput.setGravity(Gravity.LEFT); // 设置EditText的显示方向为居左

            activity.findViewById(R.id.query).setEnabled(false);
        } else {
            activity.findViewById(R.id.txtTemplateTitle).setVisibility(View.GONE);
            activity.targetIdInput.setGravity(Gravity.CENTER); // 设置EditText的显示方向为居中
            activity.findViewById(R.id.query).setEnabled(true);
        }
        // Both branches reset the hint underline and the input text to the same fixed colour and
        // hide the wrong-id message, so a previous error display is cleared as soon as the user
        // types.
        activity.findViewById(R.id.wwid_hint).setBackgroundColor(0xFF747A98);
        activity.targetIdInput.setTextColor(0xFF747A98);

        activity.findViewById(R.id.wrongid).setVisibility(View.GONE);
    }
}

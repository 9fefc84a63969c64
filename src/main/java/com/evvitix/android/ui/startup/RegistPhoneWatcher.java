/*
 * Watcher on the registration phone field. Before each change it resets the hint, text color and
 * background to their normal look, and after each change it passes the new text to
 * validatePhoneInput.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evvitix.android.R;

class RegistPhoneWatcher implements TextWatcher {

    final UserRegistOrFindPwActivity activity;

    RegistPhoneWatcher(UserRegistOrFindPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Mode 3 shows the bind-phone tip, and every other mode shows the enter-phone tip.
        activity.showHintTip(activity.mode == 3 ? R.string.regist_bind_phone_tip : R.string.see_reg_enter_phone);
        ((EditText) activity.findViewById(R.id.edtTelephone)).setTextColor(activity.getResources().getColor(R.color.main_font_input_color));
        activity.findViewById(R.id.edtPhoneLayout).setBackgroundResource(R.drawable.edittext_normal_shape);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Appending to an empty string changes nothing, and a null s would still throw at
        // toString.
        activity.validatePhoneInput("" + s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Watcher on the login password field. Before each edit it calls backWithAnimation and shows the
 * password-too-short message. After each edit it sets the login button's enabled state and the
 * clear button's visibility, and re-checks the phone number when the country code is +86.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class UserLoginPasswordWatcher implements TextWatcher {

    final UserLoginActivity activity;

    UserLoginPasswordWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.backWithAnimation();
        activity.showNormalMessage(activity.getString(R.string.login_password_short));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // Only +86 re-validates the phone field and enforces a password length; other codes
            // skip both checks.
            if ("+86".equalsIgnoreCase(activity.countryCode)) {
                if (!AppUtils.isValidPhone(activity.countryCode, activity.phoneInput.getText().toString())) {
                    activity.phoneInput.setTextColor(activity.getResources().getColor(R.color.main_font_red_color));
                    activity.findViewById(R.id.edtPhoneLayout).setBackgroundResource(R.drawable.edittext_error_shape);
                    // With an invalid phone, the button's enabled state is left as it was.
                    activity.showErrorMessage(activity.getString(R.string.phone_invalid));
                } else {
                    // Six characters is the minimum here: a 5-character password disables login
                    // and a 6-character one enables it.
                    if (s.length() < 6) {
                        activity.findViewById(R.id.user_login_button).setEnabled(false);
                    } else {
                        activity.findViewById(R.id.user_login_button).setEnabled(true);
                    }
                }
            } else {
                // Outside +86, any non-empty password enables the button.
                activity.findViewById(R.id.user_login_button).setEnabled(true);
            }
            // Shown for any non-empty text, whatever the validation result.
            activity.findViewById(R.id.btnClearPwNewSure).setVisibility(View.VISIBLE);
        } else {
            // Empty text always disables login and hides the clear control.
            activity.findViewById(R.id.user_login_button).setEnabled(false);
            activity.findViewById(R.id.btnClearPwNewSure).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Watcher on the login phone field. Before each edit it calls backWithAnimation and shows the
 * enter-phone message. After each edit it validates a complete +86 number, enables login once both
 * phone and password qualify, and toggles the clear icon.
 */
package com.evvitix.android.ui.startup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

class UserLoginPhoneWatcher implements TextWatcher {

    final UserLoginActivity activity;

    UserLoginPhoneWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.backWithAnimation();
        activity.showNormalMessage(activity.getString(R.string.login_enter_phone));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // Full validation runs only for +86 at exactly 11 characters. A 10-character +86 entry
            // falls to the else branch.
            if ("+86".equalsIgnoreCase(activity.countryCode) && s.length() == 11) {
                if (!AppUtils.isValidPhone(activity.countryCode, s.toString())) {
                    // An invalid number is shown with a red background, red text and an error
                    // message, and the button state is left unchanged.
                    activity.findViewById(R.id.edtPhoneLayout).setBackgroundResource(R.drawable.edittext_error_shape);
                    activity.phoneInput.setTextColor(activity.getResources().getColor(R.color.main_font_red_color));
                    activity.showErrorMessage(activity.getString(R.string.phone_invalid));
                } else {
                    // A password shorter than 6 characters only shows a message; the button is not
                    // disabled here.
                    if (activity.passwordInput.getText().length() < 6) {
                        activity.showNormalMessage(activity.getString(R.string.login_password_short));
                    } else {
                        activity.findViewById(R.id.user_login_button).setEnabled(true);
                    }
                }
            } else {
                // This branch enables login on any password of 6 or more characters without
                // checking the phone, and it never disables.
                if (activity.passwordInput.getText().length() >=6){
                    activity.findViewById(R.id.user_login_button).setEnabled(true);
                }
            }
            // The clear icon shows for any non-empty text, whether or not it is valid.
            activity.findViewById(R.id.ivClear).setVisibility(View.VISIBLE);
        } else {
            // Empty text always disables login and hides the clear icon.
            activity.findViewById(R.id.user_login_button).setEnabled(false);
            activity.findViewById(R.id.ivClear).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

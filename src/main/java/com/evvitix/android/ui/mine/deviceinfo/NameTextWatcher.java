/*
 * Enables the OK button of the rename page only for a usable new name, and greys the label text
 * otherwise.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

/**
 * 名称文本输入监听器
 *
 */
class NameTextWatcher implements TextWatcher {

    final DeviceInfoSetActivity activity;

    NameTextWatcher(DeviceInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
            int before, int count) {
        // Length is counted in bytes of the untrimmed text in the platform charset, which is UTF-8
        // on Android. 16 ASCII letters pass, while 17 letters or six CJK characters (18 bytes)
        // disable OK.
        byte temp[] = s.toString().getBytes();
        // A name equal to userProd.name, ignoring case and any spaces around the typed text, is
        // also rejected.
        if (TextUtils.isEmpty(s.toString().trim())
                || s.toString().trim()
                .equalsIgnoreCase(activity.userProd.name)
                || temp == null
                || temp.length > 16) {
            activity.findViewById(R.id.set_ok).setEnabled(false);
            ((TextView) activity.findViewById(R.id.set_text))
                    .setTextColor(activity.getResources()
                            .getColor(R.color.colore2e2e2));
        } else {
            activity.findViewById(R.id.set_ok).setEnabled(true);
            ((TextView) activity.findViewById(R.id.set_text))
                    .setTextColor(activity.getResources()
                            .getColor(R.color.c4a4a4a));
        }
        // Visibility uses the raw length, so text made only of spaces shows the delete button
        // while OK stays disabled.
        activity.findViewById(R.id.set_delete).setVisibility(
                s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Keeps the SOS message editor's controls in step with its text. On each change it shows or hides
 * the clear button, enables and shows or disables and hides the confirm button, and updates the
 * length counter.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

class SosSmsTextWatcher implements TextWatcher {
    final RemindSOSSmsActivity activity;
    final TextView counter;

    SosSmsTextWatcher(RemindSOSSmsActivity activity, TextView textView) {
        this.activity = activity;
        counter = textView;
    }

    /**
     * Only onTextChanged reacts to edits; the before and after hooks are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any length above zero counts, so even a single space enables confirm.
        if (charSequence.length() > 0) {
            activity.findViewById(R.id.view_remind_sos_sms_clear).setVisibility(View.VISIBLE);
            // 提交按钮恢复
            activity.findViewById(R.id.but_confirm).setEnabled(true);

            activity.findViewById(R.id.but_confirm).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.view_remind_sos_sms_clear).setVisibility(View.GONE);
            // 提交按钮禁止
            activity.findViewById(R.id.but_confirm).setEnabled(false);
            activity.findViewById(R.id.but_confirm).setVisibility(View.GONE);
        }
        // The counter shows the length over 50, for example "12/50" after 12 characters. The limit
        // itself is not enforced here.
        counter.setText(charSequence.length() + "/50");
    }
}

/*
 * Fills the withdrawal amount field when a preset in the FlexRadioGroup is checked, then puts the
 * cursor at the end of the text. Each of the five fixed presets reads one slot of the activity's
 * getAmounts() array. The all option copies the whole text of the activity's label view.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.FlexRadioGroup;

import kotlin.jvm.internal.Intrinsics;

final class WithDrawPresetListener implements FlexRadioGroup.OnCheckedIdChangeListener {
    final WithDrawActivity activity;

    WithDrawPresetListener(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public final void onCheckedIdChanged(int i) {
        // Each case maps one preset id to a fixed array position from 0 to 4, so getAmounts() must
        // hold at least five values. An id that matches no case leaves the field unchanged but
        // still moves the cursor.
        switch (i) {
            case R.id.radio_100 :
                EditText editText = this.activity.binding.inputEdit;
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.getAmounts()[0]);
                // The amount gets a .00 suffix, e.g. an entry printing as 50 becomes 50.00.
                sb.append(".00");
                editText.setText(sb.toString());
                break;
            case R.id.radio_30 :
                EditText editText2 = this.activity.binding.inputEdit;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.activity.getAmounts()[1]);
                sb2.append(".00");
                editText2.setText(sb2.toString());
                break;
            case R.id.radio_300 :
                EditText editText3 = this.activity.binding.inputEdit;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.activity.getAmounts()[2]);
                sb3.append(".00");
                editText3.setText(sb3.toString());
                break;
            case R.id.radio_50 :
                EditText editText4 = this.activity.binding.inputEdit;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(this.activity.getAmounts()[3]);
                sb4.append(".00");
                editText4.setText(sb4.toString());
                break;
            case R.id.radio_80 :
                EditText editText5 = this.activity.binding.inputEdit;
                StringBuilder sb5 = new StringBuilder();
                sb5.append(this.activity.getAmounts()[4]);
                sb5.append(".00");
                editText5.setText(sb5.toString());
                break;
            case R.id.radio_all :
                EditText editText6 = this.activity.binding.inputEdit;
                TextView textView = this.activity.binding.labelText;
                Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.moneyTv");
                CharSequence text = textView.getText();
                TextView textView2 = this.activity.binding.labelText;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "dataBinding.moneyTv");
                // A subSequence from 0 to the full length copies the label's entire text into the
                // field.
                editText6.setText(text.subSequence(0, textView2.getText().length()));
                break;
        }
        // Moving the selection to the text length places the cursor after the amount, so further
        // typing appends to it.
        this.activity.binding.inputEdit.setSelection(this.activity.binding.inputEdit.length());
    }
}

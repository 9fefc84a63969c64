/*
 * Copies the full text of the label view into the amount input and places the cursor at its end.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.databinding.RadioFormBinding2;
import com.evvitix.android.utils.DebouncedClickListener;

public final class FillMoneyClick extends DebouncedClickListener {
    final WithDrawActivity activity;

    FillMoneyClick(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        EditText editText = this.activity.binding.inputEdit;
        TextView textView = this.activity.binding.labelText;
        CharSequence text = textView.getText();
        TextView textView2 = this.activity.binding.labelText;
        // subSequence(0, length) takes the whole label text, so a label reading "25.50" makes the
        // input "25.50".
        editText.setText(text.subSequence(0, textView2.getText().length()));
        RadioFormBinding2 binding = this.activity.binding;
        // Moving the selection to the end puts the cursor after the copied amount, so further
        // typing appends to it.
        binding.inputEdit.setSelection(binding.inputEdit.length());
    }
}

/*
 * Click listener that checks the first radio button of a RadioFormBinding, so a tap on the view it
 * is attached to selects that option.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.RadioButton;

import com.evvitix.android.databinding.RadioFormBinding;

import kotlin.jvm.internal.Intrinsics;

final class AlipayRadioClickListener implements View.OnClickListener {
  final RadioFormBinding binding;

  AlipayRadioClickListener(RadioFormBinding binding) {
    this.binding = binding;
  }

  @Override public final void onClick(View view) {
    RadioButton radioButton = this.binding.firstRadio;
    Intrinsics.checkExpressionValueIsNotNull(radioButton, "radioAlipay");
    radioButton.setChecked(true);
  }
}

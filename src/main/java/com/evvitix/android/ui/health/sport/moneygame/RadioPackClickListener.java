/*
 * Checks the binding's second radio button whenever the view this listener is set on is clicked,
 * so taps outside the button itself can select it.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;
import android.widget.RadioButton;

import com.evvitix.android.databinding.RadioFormBinding;

import kotlin.jvm.internal.Intrinsics;

final class RadioPackClickListener implements View.OnClickListener {
    final RadioFormBinding binding;

    RadioPackClickListener(RadioFormBinding radioFormBinding) {
        this.binding = radioFormBinding;
    }

    @Override
    public final void onClick(View view) {
        RadioButton radioButton = this.binding.secondRadio;
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "radioPack");
        radioButton.setChecked(true);
    }
}

/*
 * Switches which parts of the cuff sleep tips layout are visible as the page indicator changes
 * step. Step 0 shows only the icon view. Every other step hides the icon and shows the title and
 * subtitle texts. Each view is fetched again from the tips binding, and
 * checkExpressionValueIsNotNull throws if the binding holds null.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.widget.indicator.PageIndicator;

import kotlin.jvm.internal.Intrinsics;

final class CuffTipsStepListener implements PageIndicator.OnStepSelectedListener {
    final DialogCuffSleepTips tips;

    CuffTipsStepListener(DialogCuffSleepTips tips) {
        this.tips = tips;
    }

    @Override
    public final void onStepSelected(int selectedIndex) {
        ImageView nextImg;
        // Index 0 is the only special case. GONE, rather than INVISIBLE, also removes the two
        // texts from layout, so they take up no space.
        if (selectedIndex == 0) {
            nextImg = DialogCuffSleepTips.getBinding(this.tips).iconView;
            Intrinsics.checkExpressionValueIsNotNull(nextImg, "binding.nextImg");
            nextImg.setVisibility(View.VISIBLE);
            TextView textView = DialogCuffSleepTips.getBinding(this.tips).subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.okBtn");
            textView.setVisibility(View.GONE);
            textView = DialogCuffSleepTips.getBinding(this.tips).titleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.noTipsTv");
            textView.setVisibility(View.GONE);
        } else {
            nextImg = DialogCuffSleepTips.getBinding(this.tips).iconView;
            Intrinsics.checkExpressionValueIsNotNull(nextImg, "binding.nextImg");
            nextImg.setVisibility(View.GONE);
            TextView textView = DialogCuffSleepTips.getBinding(this.tips).subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.okBtn");
            textView.setVisibility(View.VISIBLE);
            textView = DialogCuffSleepTips.getBinding(this.tips).titleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.noTipsTv");
            textView.setVisibility(View.VISIBLE);
        }

    }
}

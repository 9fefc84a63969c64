/*
 * Toggles views of a paged tips dialog as the page indicator changes step. Page 0 shows the icon
 * and hides both text views. Any other index hides the icon and shows both texts.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.widget.indicator.PageIndicator;

final class PhoneSleepPageListener implements PageIndicator.OnStepSelectedListener {

    final DialogPhoneSleepTips tips;

    PhoneSleepPageListener(DialogPhoneSleepTips tips) {
        this.tips = tips;
    }

    @Override
    public final void onStepSelected(final int selectedIndex) {
        // Only index 0 is special. Indexes 1 and 2 both take the else branch.
        if (selectedIndex == 0) {
            final ImageView nextImg = DialogPhoneSleepTips.getBinding(this.tips).iconView;
            nextImg.setVisibility(View.VISIBLE);
            final TextView okBtn = DialogPhoneSleepTips.getBinding(this.tips).subtitleText;
            okBtn.setVisibility(View.GONE);
            final TextView noTipsTv = DialogPhoneSleepTips.getBinding(this.tips).titleText;
            noTipsTv.setVisibility(View.GONE);
        } else {
            // Each branch sets all three views, so the result never depends on the previous step.
            final ImageView nextImg = DialogPhoneSleepTips.getBinding(this.tips).iconView;
            nextImg.setVisibility(View.GONE);
            final TextView okBtn = DialogPhoneSleepTips.getBinding(this.tips).subtitleText;
            okBtn.setVisibility(View.VISIBLE);
            final TextView noTipsTv = DialogPhoneSleepTips.getBinding(this.tips).titleText;
            noTipsTv.setVisibility(View.VISIBLE);
        }
    }

}

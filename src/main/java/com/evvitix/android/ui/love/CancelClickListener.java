/*
 * Hands the fragment's lover id to the birth popup as its date.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    CancelClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The id stays null until DaysCountCallback stores a yyyyMMdd string, so the popup is
        // untouched before that.
        if (LoveFragment.getLoverId(fragment) != null) {
            LoveFragment.getBirthPopupWindow(fragment)
                .setDate(LoveFragment.getLoverId(fragment));
        }
    }
}

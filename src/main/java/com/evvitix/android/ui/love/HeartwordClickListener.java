/*
 * Opens HeartwordActivity for a result with HeartwordActivity.requestCode, so the reply returns to
 * the fragment's onActivityResult.
 */
package com.evvitix.android.ui.love;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.heartwrod.HeartwordActivity;

final class HeartwordClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    HeartwordClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(),
            HeartwordActivity.class), HeartwordActivity.requestCode);
    }
}

/*
 * Opens HeartwordActivity for a result with HeartwordActivity.requestCode, so the reply comes back
 * to the fragment's onActivityResult.
 */
package com.evvitix.android.ui.love;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.love.heartwrod.HeartwordActivity;

final class HeartwordAltClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    HeartwordAltClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(),
            HeartwordActivity.class), HeartwordActivity.requestCode);
    }
}

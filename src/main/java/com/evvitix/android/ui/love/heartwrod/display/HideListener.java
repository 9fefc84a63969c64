/*
 * Sets gift_ring_to_gift to GONE when its fade-out ends, so it stops drawing and no longer takes
 * layout space.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

class HideListener extends ViewAnimationListener {
    final GiftFrameLayout layout;

    HideListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.findViewById(R.id.gift_ring_to_gift).setVisibility(View.GONE);
    }
}

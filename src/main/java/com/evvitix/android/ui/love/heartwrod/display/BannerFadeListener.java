/*
 * Finishes the banner fade-out by hiding the banner; GiftFloatListener attaches the shared
 * instance held by the layout.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

/**
 * Hides the banner once it has faded out.
 */
class BannerFadeListener extends ViewAnimationListener {

    final GiftFrameLayout layout;

    BannerFadeListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View banner = layout.findViewById(R.id.gift_header_img);
        // Drops the zero alpha that the fill-after fade was holding, so from here visibility alone
        // keeps the banner hidden.
        banner.clearAnimation();
        banner.setVisibility(View.INVISIBLE);
    }
}

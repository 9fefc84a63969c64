/*
 * Animation listener that makes the banner visible as soon as its fade-in begins, so the fade is
 * seen from its first frame.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

/**
 * The banner above the box is made visible as its fade-in starts.
 */
class BannerListener extends ViewAnimationListener {

    final GiftFrameLayout layout;

    BannerListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.findViewById(R.id.gift_header_img).setVisibility(View.VISIBLE);
    }
}

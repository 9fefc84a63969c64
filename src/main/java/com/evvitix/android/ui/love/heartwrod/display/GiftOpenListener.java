/*
 * Runs when the gift_inner fade ends and opens the box. It swaps the layout's flap and bottom
 * views for the separate topFlap and bottomFlap images placed at the same spots, then flies them
 * out of the frame. At the same time it fades the ring overlay and tells the registered
 * OnGiftOpenListener.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;
import com.evvitix.android.utils.AppUtils;

class GiftOpenListener extends ViewAnimationListener {

    final GiftFrameLayout layout;

    GiftOpenListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the flag here lets giftEnterAnimator start a new gift while the flaps are still
        // flying.
        layout.giftOpening = false;
        layout.findViewById(R.id.gift_inner).setVisibility(View.INVISIBLE);
        View bottom = layout.findViewById(R.id.gift_bottom);
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) layout.topFlap.getLayoutParams();
        // Places topFlap's bottom edge at gift_bottom's top, lowered by 5 dp. Example with 1 dp
        // equal to 2 px: box y 100, height 200, gift_bottom 60, flap 40 gives 100+200-60-40+10 =
        // 210.
        topParams.topMargin = (int) (layout.giftBox.getY() + layout.giftBox.getHeight() - bottom.getHeight() - layout.topFlap.getHeight() + AppUtils.dpToPx(layout.getContext(), 5.0f));
        topParams.leftMargin = (int) ((layout.giftBox.getX() + layout.giftBox.getWidth()) / 2.0f - AppUtils.dpToPx(layout.getContext(), 2.0f));
        layout.topFlap.setLayoutParams(topParams);
        layout.topFlap.setVisibility(View.VISIBLE);

        layout.findViewById(R.id.gift_flap).setVisibility(View.INVISIBLE);
        View outer = layout.findViewById(R.id.gift_bottom);
        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) layout.bottomFlap.getLayoutParams();
        // bottomFlap's top lines up with the top of gift_bottom inside the box; the outer variable
        // also refers to gift_bottom.
        bottomParams.topMargin = (int) (layout.giftBox.getY() + layout.giftBox.getHeight() - outer.getHeight());
        bottomParams.leftMargin = (int) ((layout.giftBox.getX() + layout.giftBox.getWidth()) / 2.0f - AppUtils.dpToPx(layout.getContext(), 0.5f));
        layout.bottomFlap.setLayoutParams(bottomParams);
        layout.bottomFlap.setVisibility(View.VISIBLE);

        layout.findViewById(R.id.gift_bottom).setVisibility(View.INVISIBLE);
        startFlyAnimations();
    }


    /**
     * startAnimation
     */
    private void startFlyAnimations() {
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) layout.topFlap.getLayoutParams();
        // Moves the top flap up by its margin plus its height, so its bottom edge ends at the
        // frame's top.
        TranslateAnimation topAnimator = new TranslateAnimation(0, 0, 0, (topParams.topMargin + layout.topFlap.getHeight()) * -1);
        topAnimator.setDuration(550);
        topAnimator.setFillAfter(true);
        layout.topFlap.startAnimation(topAnimator);

        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) layout.bottomFlap.getLayoutParams();
        // Moves the bottom flap down until its top reaches the frame's bottom. Fill-after keeps
        // both flaps off screen after their 550 and 600 ms flights.
        TranslateAnimation bottomAnimator = new TranslateAnimation(0, 0, 0, layout.getHeight() - bottomParams.topMargin);
        bottomAnimator.setDuration(600);
        bottomAnimator.setFillAfter(true);
        layout.bottomFlap.startAnimation(bottomAnimator);

        AlphaAnimation ringAnimation = new AlphaAnimation(1, 0);
        ringAnimation.setDuration(500);
        ringAnimation.setAnimationListener(layout.hideListener);
        // After this 500 ms fade, hideListener sets the overlay to GONE; resetViews makes it
        // visible again.
        layout.findViewById(R.id.gift_ring_to_gift).startAnimation(ringAnimation);
        if (layout.giftOpenListener != null) {
            // The callback fires as the fly animations start, not when they finish.
            layout.giftOpenListener.onGiftOpen();
        }
    }
}

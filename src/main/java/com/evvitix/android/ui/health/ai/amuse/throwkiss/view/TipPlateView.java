/*
 * Tip plate that pops up with a kiss or miss image and a number, then fades out and hides itself.
 * showResult sets the image and number and starts popAnimation, which slides the plate 80 dp
 * upward while fading it in over 150 ms. When that ends, onAnimationEnd starts the 300 ms
 * fadeAnimation, and when that ends it hides the plate. onAnimationStart makes the plate visible
 * for either animation. run hides the plate through hideHandler.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class TipPlateView extends LinearLayout implements Animation.AnimationListener, Runnable {
    private int animDuration = 150;
    /**
     * Package-private so that TipHideHandler can remove callbacks from it.
     */
    Handler hideHandler;
    private int kissResId;
    private int missResId;
    private KissNumView numView;
    private AlphaAnimation fadeAnimation;
    private AnimationSet popAnimation;

    public TipPlateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public TipPlateView(Context context) {
        super(context);
        initViews();
    }

    private void createAnimations() {
        // The true argument makes the slide and the fade share one interpolator.
        popAnimation = new AnimationSet(true);
        popAnimation.setDuration(animDuration);
        // A negative y delta moves the plate upward from its laid-out position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, AppUtils.dpToPx(getContext(), -80));
        popAnimation.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        popAnimation.addAnimation(alphaAnimation);
        popAnimation.setAnimationListener(this);

        fadeAnimation = new AlphaAnimation(1.0f, 0);
        fadeAnimation.setAnimationListener(this);
        fadeAnimation.setDuration(animDuration * 2);
    }

    private void initViews() {
        hideHandler = new TipHideHandler(this);
        inflate(getContext(), R.layout.view_amuse_charactor_jar_tip_plate, this);
        numView = findViewById(R.id.kiss_num);
        // Both image ids are resolved once at construction and reused by every showResult call.
        missResId = AppUtils.getLocalizedDrawableId(getContext(), "kiss_miss", R.mipmap.kiss_miss);
        kissResId = AppUtils.getLocalizedDrawableId(getContext(), "kiss_kiss", R.mipmap.kiss_kiss);
        createAnimations();
    }

    public void showResult(int number, int total) {
        // A number of zero or less shows the miss image.
        if (number > 0) {
            ((ImageView) findViewById(R.id.kiss_image)).setImageResource(kissResId);
        } else {
            ((ImageView) findViewById(R.id.kiss_image)).setImageResource(missResId);
        }

        numView.setNum(number);
        startAnimation(popAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The pop animation chains into the fade; the end of the fade hides the plate.
        if (animation == popAnimation) startAnimation(fadeAnimation);
        else setVisibility(INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(VISIBLE);
    }

    @Override
    public void run() {
        hideHandler.sendEmptyMessage(0);
    }

    public void setNum(int num) {
        // Shows the number with the matching kiss or miss image, running the same animation.
        showResult(num, 0);
    }
}

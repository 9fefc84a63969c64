/*
 * Row of heart images that shows progress out of max: it adds progress black hearts, then white
 * hearts up to max, and rebuilds them on every setMax or setProgress call. When anim is on, the
 * new hearts start invisible and animateChild(0) plays the shared scale animation child by child.
 * animating stays true until animateChild is given an index past the last child. While it is true,
 * setProgress only stores the value and skips the rebuild.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class HeartView extends LinearLayout {

    private int max = 5;
    private ScaleAnimation animation;


    private float heartWidth = 13; //13dp
    private float heartHeight = 12;//12dp
    private boolean anim = false;
    private boolean animating = false;
    private int progress = 0;

    public HeartView(Context context) {
        super(context);
        init();
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With one reverse repeat, each heart shrinks to 30% around its centre and grows back,
        // taking 400 ms in all. fillAfter keeps the final state.
        animation = new ScaleAnimation(1f, 0.3f, 1f, 0.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(1);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Starts the animation on child i. Once i reaches the end of the row, it clears animating so
     * that later setProgress calls rebuild the hearts again.
     */
    final void animateChild(int i) {
        if (i < getChildCount()) {
            View child = getChildAt(i);
            startHeartAnimation(child, i);
        } else {
            animating = false;
        }
    }

    private void startHeartAnimation(View view, final int i) {
        // The one animation object is shared by every heart, so its listener is replaced on each
        // step.
        animation.setAnimationListener(new HeartAnimationListener(this, view, i));
        view.startAnimation(animation);
    }

    private void refreshHearts() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                AppUtils.dpToPx(getContext(), heartWidth), AppUtils.dpToPx(getContext(), heartHeight));
        param.setMargins(AppUtils.dpToPx(getContext(), 1.5f), 0,
                AppUtils.dpToPx(getContext(), 1.5f), 0);
        removeAllViews();
        // With progress 3 and max 5 this adds three black hearts and then two white ones. If
        // progress is greater than max, only black hearts are added.
        for (int i = 0; i < progress; i++) { //黑心
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.heart_black_shape);
            imageView.setLayoutParams(param);
            addView(imageView);
        }
        for (int i = progress; i < max; i++) { //白心
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.heart_white_shape);
            imageView.setLayoutParams(param);
            addView(imageView);
        }
        if (anim) {
            //先全部隐藏
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(INVISIBLE);
            }
            //动画展示
            animating = true;
            animateChild(0);
        }
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public void setMax(int max) {
        this.max = max;
        refreshHearts();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (!animating) {
            refreshHearts();
        }
    }
}

package com.evvitix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * Image view that pulses without end by growing to 1.3 times its size and fading out; it starts as
 * soon as it is constructed.
 */
public final class SpreadView extends ImageView {
    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.start();
    }

    public final void show() {
        this.setVisibility(View.VISIBLE);
        this.start();
    }

    public final void hide() {
        this.clearAnimation();
        this.setVisibility(View.GONE);
    }

    public final void start() {
        AnimationSet i = new AnimationSet(true);
        // Type 1 is RELATIVE_TO_SELF, so the scaling is centred on the view.
        ScaleAnimation s = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
        AlphaAnimation a = new AlphaAnimation(1.0F, 0.0F);
        s.setDuration(800L);
        // Repeat is set on each child animation, as the set itself does not repeat.
        s.setRepeatCount(-1);
        a.setRepeatCount(-1);
        i.setDuration(800L);
        i.addAnimation(s);
        i.addAnimation(a);
        this.startAnimation(i);
    }
}

/*
 * Focus indicator driven by startFocus and then showFocusSuccess or showFocusFailed. Each call
 * swaps the image and clears every pending task on its handler before posting its own, so only the
 * latest call's task runs. startFocus posts FocusHideTask after 3500 ms, covering a focus result
 * that never arrives. The result methods post FocusImageHideTask or FocusDismissTask after 1000
 * ms.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvitix.android.R;

/**
 * Focus indicator of the camera preview: shown centred on the touched point while the camera
 * focuses, then switched to the success or failure image and hidden after a while.
 */
public class FocusImageView extends ImageView {
    private final Animation animation;
    private final Handler handler = new Handler();

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation = AnimationUtils.loadAnimation(context, R.anim.focusview_show);
        setVisibility(View.GONE);
    }

    /** Shows the focusing image centred on point (in the parent's pixels). */
    public void startFocus(Point point) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Positioning works only inside a RelativeLayout; any other parent leaves the view where
        // it already is.
        if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
            // Margins put the view's centre on the point using its current size. For example, a
            // 120-pixel view touched at (500, 800) gets a top margin of 740 and a left margin of
            // 440.
            params.topMargin = point.y - getHeight() / 2;
            params.leftMargin = point.x - getWidth() / 2;
            setLayoutParams(params);
        }
        setVisibility(View.VISIBLE);
        setImageResource(R.drawable.focus_focusing);
        startAnimation(animation);
        // Earlier tasks are cleared first, so a quick second tap is not hidden by the first tap's
        // pending task.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new FocusHideTask(this), 3500);
    }

    public void showFocusSuccess() {
        setImageResource(R.drawable.focus_focused);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new FocusImageHideTask(this), 1000);
    }

    public void showFocusFailed() {
        setImageResource(R.drawable.focus_failed);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new FocusDismissTask(this), 1000);
    }
}

/*
 * Animates this panel's height with a Runnable that posts itself each frame, changing the height
 * by stepSize until it passes a bound. The upper bound is the parent height minus a 45dp top
 * margin, and the lower bound is 190dp. At each bound the height is clamped, animationState
 * returns to idle, expanded flips and the close icon switches bitmap. The inner list always gets
 * the panel height minus the 40dp header. The panel must sit in a FrameLayout and carry
 * FrameLayout.LayoutParams.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

public class PhotoAlbumPreviewView extends LinearLayout implements Runnable {

    final private int expandingState = 1;
    final private int collapsingState = 2;
    final private int idleState = 0;
    private int topMargin;
    private int minHeight;
    private int headerHeight;
    /**
     * 30 is in dp until initView converts it to pixels.
     */
    private int stepSize = 30;
    private Bitmap openedIcon;
    private Bitmap closedIcon;

    /**
     * While this is idle, run() does nothing and stops posting itself.
     */
    int animationState = idleState;
    boolean expanded = true;

    public PhotoAlbumPreviewView(Context context) {
        super(context);
        initView();
    }

    public PhotoAlbumPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.v_photo_album_preview_view, this);
        minHeight = AppUtils.dpToPx(getContext(), 190);
        headerHeight = AppUtils.dpToPx(getContext(), 40);
        closedIcon = BitmapUtils.decodeResource(getContext(), R.drawable.photo_preview_expand);
        openedIcon = BitmapUtils.decodeResource(getContext(), R.drawable.photo_preview_collapse);
        setBackgroundColor(Color.parseColor("#F0343642"));
        setClickable(true);
        topMargin = AppUtils.dpToPx(getContext(), 45);
        // Converts the field in place, so initView must run only once per instance.
        stepSize = AppUtils.dpToPx(getContext(), stepSize);
        findViewById(R.id.preview_close_iv).setOnClickListener(new PhotoAlbumPreviewClickListener(this));

    }

    /**
     * Only collapsingState is set here. When expanded is true it returns false and nothing moves.
     */
    public boolean startAnimation() {

        if (!expanded) {
            animationState = collapsingState;
            post(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (animationState == collapsingState || animationState == expandingState) {
            // Example: at density 3, stepSize is 90px, so a collapsing height of 600 becomes 510
            // on this frame.
            layoutParams.height = animationState == collapsingState ? layoutParams.height - stepSize : layoutParams.height + stepSize;
            // Read on every frame, so a parent resize during the animation moves the upper bound.
            int maxHeight = ((FrameLayout) getParent()).getHeight() - topMargin;
            // Example: parent 1800px with a 135px margin gives 1665. A height that steps to 1700
            // is clamped to 1665.
            if (layoutParams.height > maxHeight) {
                animationState = idleState;
                expanded = false;
                layoutParams.height = maxHeight;
                ((ImageView) findViewById(R.id.preview_close_iv)).setImageBitmap(openedIcon);
            } else if (layoutParams.height < minHeight) {
                animationState = idleState;
                expanded = true;
                layoutParams.height = minHeight;
                ((ImageView) findViewById(R.id.preview_close_iv)).setImageBitmap(closedIcon);
            }
            setLayoutParams(layoutParams);
            // Example: a 190dp panel leaves 150dp for the list below the 40dp header.
            findViewById(R.id.preview_list_lv).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutParams.height - headerHeight));
            LogUtils.a("Run::" + getHeight() + "===" +
                    "" + findViewById(R.id.preview_list_lv).getHeight() + "::" + animationState);
            // Posted even on the clamping frame. The next run sees idle state and ends the loop.
            post(this);
        }
    }


}

/*
 * An ImageView that overlays a captured frame during a one-shot view animation and then reports
 * it. startAnim loads the animation resource and registers the view itself as the animation's
 * listener. onAnimationStart then makes the view visible, and onAnimationEnd hides it again and
 * delivers the bitmap. Either or both listener kinds may be set through the overloaded
 * setListener, and each one that is set gets the same bitmap and the flag from setShowing. So
 * setShowing has to be called before the animation ends.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Shows the frame just taken over the preview with an animation; when the animation ends it hides
 * itself and hands the frame to the capture listener (with whether it was a video's frame).
 */
public class TempImageView extends ImageView implements Animation.AnimationListener {
    private BeautyContainer.CaptureListener beautyListener;
    private CameraContainer.PhotoCallback cameraListener;
    private boolean isVideo;

    public TempImageView(Context context) {
        super(context);
    }

    public TempImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(BeautyContainer.CaptureListener listener) {
        beautyListener = listener;
    }

    public void setListener(CameraContainer.PhotoCallback listener) {
        cameraListener = listener;
    }

    /** Whether the shown frame comes from a video. */
    public void setShowing(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void startAnim(int animId) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        animation.setAnimationListener(this);
        startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden first, so the callbacks run with the overlay already gone from the screen.
        setVisibility(View.GONE);
        Drawable drawable = getDrawable();
        // Stays null when no image or a drawable that is not a BitmapDrawable was set, and the
        // listeners then receive null.
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // When both listeners are set, both are told, in this order, with the same bitmap and
        // flag.
        if (beautyListener != null) {
            beautyListener.onCapture(bitmap, isVideo);
        }
        if (cameraListener != null) {
            cameraListener.onCapture(bitmap, isVideo);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

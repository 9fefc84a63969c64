/*
 * ImageView that routes its touches through a GestureDetector. A confirmed single tap calls the
 * OnSingleTapListener, and a double tap toggles the view's scale between 1 and 2 around the tapped
 * point. Zoom uses the view's scale and pivot properties, not an image matrix, so the FIT_CENTER
 * scale type stays in force.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Full-screen photo of the album pager: a single tap is reported to the OnSingleTapListener, a
 * double tap zooms the photo to twice its size and back.
 */
public class MatrixImageView extends ImageView {
    private OnSingleTapListener onSingleTapListener;
    private final GestureDetector gestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The down event must be claimed, or the rest of the gesture, and so every tap,
                // never reaches the detector.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once no second tap follows, so a double tap
                // never also counts as a single tap.
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 goes back to 1, otherwise to 2. A second double tap therefore
                // zooms out, pivoting on its own point.
                float scale = getScaleX() > 1f ? 1f : 2f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector handles are not passed on to ImageView.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}

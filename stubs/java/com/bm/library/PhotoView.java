// Stand-in for com.bm.photoview (PhotoView), not served: an ImageView that, once enabled, zooms in and out on a double tap
// and animates to or from another picture's place.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 2.5f;
    private static final int ANIMA_DURATION = 300;

    private boolean enabled;
    private float scale = 1f;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only a double tap zooms here, and it scales the whole view between 1 and
                // MAX_SCALE; the library's PhotoView also pinches, drags and flings the picture
                // inside the view.
                scale = scale > 1f ? 1f : MAX_SCALE;
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** Turns zooming on. */
    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }

    public Info getInfo() {
        // Records only the view's window bounds and scale type, so the animations move the whole
        // view; the library's Info also records where the drawn picture sits inside it.
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Info(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()),
                getScaleType());
    }

    /** Grows from the place described by info into this view. */
    public void animaFrom(Info info) {
        Info own = getInfo();
        if (own.rect.width() <= 0 || own.rect.height() <= 0) return;
        setPivotX(0);
        setPivotY(0);
        setTranslationX(info.rect.left - own.rect.left);
        setTranslationY(info.rect.top - own.rect.top);
        setScaleX(info.rect.width() / own.rect.width());
        setScaleY(info.rect.height() / own.rect.height());
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(ANIMA_DURATION).start();
    }

    /** Shrinks into the place described by info, then runs completeCallBack. */
    public void animaTo(Info info, Runnable completeCallBack) {
        Info own = getInfo();
        if (own.rect.width() <= 0 || own.rect.height() <= 0) {
            if (completeCallBack != null) completeCallBack.run();
            return;
        }
        setPivotX(0);
        setPivotY(0);
        animate().translationX(info.rect.left - own.rect.left).translationY(info.rect.top - own.rect.top)
                .scaleX(info.rect.width() / own.rect.width()).scaleY(info.rect.height() / own.rect.height())
                .setDuration(ANIMA_DURATION).withEndAction(() -> {
                    setTranslationX(0);
                    setTranslationY(0);
                    setScaleX(1f);
                    setScaleY(1f);
                    if (completeCallBack != null) completeCallBack.run();
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

}

// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): one app float (a layout added to the window
// manager as an overlay), shown while the app is in the foreground and hidden over the filtered activities.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class EasyFloat {
    private static Builder current;

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the activity's own in-page float (ShowPattern.CURRENT_ACTIVITY); an app float stays. */
    public static void dismiss(Activity activity) {
        if (current != null && current.showPattern == ShowPattern.CURRENT_ACTIVITY && current.activity == activity) {
            current.remove();
        }
    }

    /** Removes the app float (any other show pattern). */
    public static void dismissAppFloat() {
        if (current != null && current.showPattern != ShowPattern.CURRENT_ACTIVITY) {
            current.remove();
        }
    }

    public static final class Builder implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private int gravity = Gravity.START | Gravity.TOP;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private boolean dragEnable = true;
        private boolean editText;
        private final Set<Class<?>> filter = new HashSet<>();
        private int layoutId;
        private OnInvokeView invokeView;
        private View view;
        private WindowManager.LayoutParams params;
        private WindowManager windowManager;
        private int started;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder hasEditText(boolean editText) {
            this.editText = editText;
            return this;
        }

        public Builder setFilter(Class<?>... classes) {
            filter.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Builds and adds the float, unless one is already showing. */
        public void show() {
            // Only one float is kept in current, so a second show() while one is showing does
            // nothing; EasyFloat keeps several floats side by side, told apart by tag.
            if (current != null && current.view != null) {
                return;
            }
            Context app = activity.getApplicationContext();
            windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            view = LayoutInflater.from(app).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            params = new WindowManager.LayoutParams();
            // Every float, CURRENT_ACTIVITY included, goes into the window manager as an overlay,
            // with no overlay-permission check or request; EasyFloat adds an activity float to
            // that activity's own window and asks for the permission before it shows an app float.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | (editText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            if (dragEnable) {
                view.setOnTouchListener(new DragListener());
            }
            windowManager.addView(view, params);
            current = this;
            started = 1;
            setVisible(!filter.contains(activity.getClass()));
            if (showPattern != ShowPattern.ALL_TIME) {
                activity.getApplication().registerActivityLifecycleCallbacks(this);
            }
        }

        void setVisible(boolean visible) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        void remove() {
            if (view != null) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                windowManager.removeViewImmediate(view);
                view = null;
            }
            if (current == this) {
                current = null;
            }
        }

        @Override
        public void onActivityStarted(Activity a) {
            started++;
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                setVisible(a == activity);
            } else {
                setVisible(showPattern != ShowPattern.BACKGROUND && !filter.contains(a.getClass()));
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
            started--;
            if (started <= 0) {
                setVisible(showPattern == ShowPattern.BACKGROUND);
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (showPattern == ShowPattern.CURRENT_ACTIVITY && a == activity) {
                remove();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }

        /** Moves the float with the finger; RESULT_* side patterns snap it to the nearer edge on release. */
        private final class DragListener implements View.OnTouchListener {
            private float lastX;
            private float lastY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getRawX();
                        lastY = e.getRawY();
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (e.getRawX() - lastX);
                        int dy = (int) (e.getRawY() - lastY);
                        if (!moved && Math.abs(dx) + Math.abs(dy) < 8) {
                            return false;
                        }
                        moved = true;
                        boolean fromEnd = (params.gravity & Gravity.END) == Gravity.END;
                        params.x += fromEnd ? -dx : dx;
                        params.y += dy;
                        lastX = e.getRawX();
                        lastY = e.getRawY();
                        windowManager.updateViewLayout(view, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Only RESULT_LEFT, RESULT_RIGHT, RESULT_HORIZONTAL and RESULT_SIDE snap
                        // here, and only sideways on release; the other patterns leave the float
                        // where it was dropped, whereas EasyFloat also pins or snaps it to the
                        // top, bottom or nearest edge for those.
                        if (moved && sidePattern.name().startsWith("RESULT")
                                && sidePattern != SidePattern.RESULT_TOP && sidePattern != SidePattern.RESULT_BOTTOM
                                && sidePattern != SidePattern.RESULT_VERTICAL) {
                            int width = v.getResources().getDisplayMetrics().widthPixels;
                            boolean fromEnd2 = (params.gravity & Gravity.END) == Gravity.END;
                            int left = fromEnd2 ? width - params.x - v.getWidth() : params.x;
                            boolean toLeft = sidePattern == SidePattern.RESULT_LEFT
                                    || (sidePattern != SidePattern.RESULT_RIGHT && left + v.getWidth() / 2 < width / 2);
                            params.x = toLeft == fromEnd2 ? width - v.getWidth() : 0;
                            windowManager.updateViewLayout(view, params);
                        }
                        return moved;
                    default:
                        return false;
                }
            }
        }
    }
}

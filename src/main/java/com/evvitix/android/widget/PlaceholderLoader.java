/*
 * Supplies ImageWatcher's loading indicator: a centred image view that start makes visible only
 * after a 500 ms delay and stop hides at once. At most one delayed show is pending, because each
 * start or stop cancels the previous one. A load that finishes within the delay therefore never
 * lets the runnable make the indicator visible.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class PlaceholderLoader implements ImageWatcher.LoadingUIProvider {

    /**
     * This one params object is shared by every view that initialView creates.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    private Runnable pendingShow;

    /**
     * Bound to the looper of the thread that constructs this loader, which is where the delayed
     * show runs.
     */
    private final Handler handler = new Handler();

    @Override
    public View initialView(Context context) {
        ImageView imageView = new ImageView(context);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.loading);
        return imageView;
    }

    @Override
    public void start(View view) {
        if (pendingShow != null) handler.removeCallbacks(pendingShow);
        pendingShow = new ShowViewRunnable(this, view);
        handler.postDelayed(pendingShow, 500L);
    }

    @Override
    public void stop(View view) {
        if (pendingShow != null) handler.removeCallbacks(pendingShow);
        pendingShow = null;
        view.setVisibility(View.GONE);
    }
}

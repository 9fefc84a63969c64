/*
 * A full-screen advert dialog. showAd loads the picture into the image view, shows the dialog, and
 * posts a close task on the main looper for SHOW_MILLIS. Both the timer and the skip control end
 * in dismiss. The dismiss listener cancels any pending timer and tells the listener, so the
 * listener fires once per dismissal, whichever way the dialog closes.
 */
package com.evvitix.android.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;

/**
 * Full-screen start-up advert: shows the advert picture saved at the last start for three seconds
 * (or until "skip" is tapped) and then tells the listener.
 */
public class SplashAdDialog extends Dialog implements DialogInterface.OnDismissListener {
    private static final long SHOW_MILLIS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeTask = new CloseTask(this);
    private Listener listener;

    public interface Listener {
        void onAdFinished();
    }

    public SplashAdDialog(Context context) {
        super(context, R.style.FullDialog);
        setContentView(R.layout.layout_splash_ad);
        // Not cancelable, so the back key does not close it; only the timer or skip do.
        setCancelable(false);
        setOnDismissListener(this);
        findViewById(R.id.ad_skip_tv).setOnClickListener(new SkipClick(this));
    }

    /**
     * Set this before showAd, or the end of the advert goes unreported.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showAd() {
        Glide.with(getContext()).load(AppDataCache.getAdvertiseUrl(getContext())).into((ImageView) findViewById(R.id.ad_image));
        show();
        handler.postDelayed(closeTask, SHOW_MILLIS);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the task keeps a late timer from dismissing a skipped advert a second time.
        handler.removeCallbacks(closeTask);
        if (listener != null) {
            listener.onAdFinished();
        }
    }

    private static final class CloseTask implements Runnable {
        private final Dialog dialog;

        CloseTask(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // Guards against a dialog that skip has already closed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private static final class SkipClick implements View.OnClickListener {
        private final Dialog dialog;

        SkipClick(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}

package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.R;

// Shows the network error when the page did not finish loading in time.
class WebViewTimeoutTask implements Runnable {

    /**
     * Holds the layout whose progress bar and error panel are changed when the timeout fires.
     */
    final WebViewLayout layout;

    WebViewTimeoutTask(WebViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // Hides the progress bar, since no further progress callback may arrive for a load that
        // stalled.
        this.layout.mWebProgress.setVisibility(View.GONE);
        this.layout.showError(this.layout.getContext().getString(R.string.stat_net_error));
    }

}

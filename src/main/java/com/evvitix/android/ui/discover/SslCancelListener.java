/*
 * Cancel button of the SSL warning bar. It tells the paused WebView error handler to cancel the
 * failing load, then hides the bar, reaching it through the client's fragment field.
 */
package com.evvitix.android.ui.discover;

import android.view.View;
import android.webkit.SslErrorHandler;

import com.evvitix.android.R;

class SslCancelListener implements View.OnClickListener {
    final DiscoverFragment.DiscoverWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(DiscoverFragment.DiscoverWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.cancel();
        this.client.fragment.binding.getRoot().findViewById(R.id.ssl_warning_snackbar).setVisibility(View.GONE);
    }
}

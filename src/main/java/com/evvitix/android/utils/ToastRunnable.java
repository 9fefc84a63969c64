/*
 * Shows the message as a long Toast. ToastHelper passes it to runOnUiThread so the Toast is
 * created on the UI thread.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Activity activity;
    final String message;

    ToastRunnable(Activity activity, String message){
         this.activity = activity;
         this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

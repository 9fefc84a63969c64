/*
 * Runnable posted by BindClickListener that silently unbinds the settings page's product, passing
 * the activity for the first two arguments and then its userProd.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.evvitix.android.utils.DeviceUnbindHelper;

class BindRunnable implements Runnable {

    final BindClickListener holder;

    BindRunnable(BindClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DeviceUnbindHelper
            .unbindProductSilently(holder.activity, holder.activity, holder.activity
                .userProd);
    }
}

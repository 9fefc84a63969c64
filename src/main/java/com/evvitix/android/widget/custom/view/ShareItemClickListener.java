/*
 * Click handler that refreshes its DialogBountyShare with true and the bound share info. Unlike
 * the two sibling listeners, it sets no share platform first.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.BountyShareInfoBean;

final class ShareItemClickListener implements View.OnClickListener {
    final DialogBountyShare dialog;
    final BountyShareInfoBean info;

    ShareItemClickListener(DialogBountyShare dialogBountyShare, BountyShareInfoBean bean) {
        dialog = dialogBountyShare;
        info = bean;
    }

    @Override
    public final void onClick(View it) {
        DialogBountyShare.refresh(dialog, true, info);
    }
}

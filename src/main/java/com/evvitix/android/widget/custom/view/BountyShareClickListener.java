/*
 * Click handler that switches the bounty share dialog's share action to QQ, then calls
 * DialogBountyShare.refresh with false and the bean captured at construction.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.model.BountyShareInfoBean;

final class BountyShareClickListener implements View.OnClickListener {
    final DialogBountyShare share;
    final BountyShareInfoBean bean;

    BountyShareClickListener(DialogBountyShare share, BountyShareInfoBean bean) {
        this.share = share;
        this.bean = bean;
    }

    @Override
    public final void onClick(View it) {
        DialogBountyShare.getShareAction(share).setPlatform(SHARE_MEDIA.QQ);
        DialogBountyShare.refresh(share, false, bean);
    }
}

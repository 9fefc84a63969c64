/*
 * Click handler that sets the dialog's share action to SHARE_MEDIA.WEIXIN_CIRCLE, then refreshes
 * the dialog with false and the bound share info.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.model.BountyShareInfoBean;

final class ShareItemClickListener3 implements View.OnClickListener {
    final DialogBountyShare dialog;
    final BountyShareInfoBean info;

    ShareItemClickListener3(DialogBountyShare dialogBountyShare, BountyShareInfoBean bean) {
        dialog = dialogBountyShare;
        info = bean;
    }

    @Override
    public final void onClick(View it) {
        // The platform is set before refresh, so refresh runs with it already chosen.
        DialogBountyShare.getShareAction(dialog).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        DialogBountyShare.refresh(dialog, false, info);
    }
}

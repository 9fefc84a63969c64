/*
 * Receives bounty share info from the server. When a body is present, it logs the body as JSON and
 * shows the share dialog over the bounty detail activity.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.BountyShareInfoBean;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.view.DialogBountyShare;

public final class BountyShareCallback extends BaseCallback<BountyShareInfoBean> {
    final BountyDetailActivity activity;

    BountyShareCallback(BountyDetailActivity bountyDetailActivity) {
        this.activity = bountyDetailActivity;
    }

    @Override
    public void onApiError(BaseBean<BountyShareInfoBean> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(BountyShareInfoBean bountyShareInfoBean) {
        super.onSuccess(bountyShareInfoBean);
        // A null body shows nothing, and API errors get only the base class handling.
        if (bountyShareInfoBean != null) {
            com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "shareBean=" + GsonUtils.toJson(bountyShareInfoBean)});
            DialogBountyShare.launcher.show(this.activity, bountyShareInfoBean);
        }
    }
}

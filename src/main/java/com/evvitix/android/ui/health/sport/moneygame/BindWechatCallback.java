/*
 * Confirm handler for the bind-WeChat dialog shown while creating a game: it shows a waiting
 * dialog, then asks LogoutUtils to fetch the WeChat platform info, passing the create-game
 * activity along.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.widget.custom.view.DialogBindWechat;

public final class BindWechatCallback implements DialogBindWechat.BindWechatListener {
    final CreateGameSubmitClickListener parent;

    BindWechatCallback(CreateGameSubmitClickListener createGameSubmitClickListener) {
        this.parent = createGameSubmitClickListener;
    }

    @Override
    public void onConfirm() {
        this.parent.activity.showWaitDialog(R.string.commit_ing);
        CreateGameActivity createGameActivity = this.parent.activity;
        LogoutUtils.fetchPlatformInfo(createGameActivity.context, SHARE_MEDIA.WEIXIN, createGameActivity);
    }
}

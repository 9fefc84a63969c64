/*
 * Handles the server reply to a user-info update made while creating a game. On a non-null reply
 * it saves the activity's user info to the cache and shows a success toast. If a game bean was
 * prepared, it then opens the payment screen to create the group.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CreateGameBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGameResultCallback extends BaseCallback<UserInfo> {
    final CreateGameActivity activity;

    CreateGameResultCallback(CreateGameActivity createGameActivity) {
        this.activity = createGameActivity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        super.onSuccess(userInfo);
        this.activity.dismissLoading();
        // With a null reply the flow stops once the loading dialog closes, and nothing is cached.
        if (userInfo != null) {
            // The cached value is the activity's own user info, not the reply object.
            AppDataCache.updateLoginUserInfo(this.activity.context, CreateGameActivity.getUserInfo(this.activity));
            this.activity.showToastRes(R.string.update_ok);
            CreateGameBean gameBean = CreateGameActivity.getGameBean(this.activity);
            if (gameBean != null) {
                PayApplyActivity.Companion companion = PayApplyActivity.companion;
                CreateGameActivity createGameActivity = this.activity;
                CreateGameBean gameBean2 = CreateGameActivity.getGameBean(createGameActivity);
                if (gameBean2 != null) {
                    companion.startCreateGroup(createGameActivity, gameBean2);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}

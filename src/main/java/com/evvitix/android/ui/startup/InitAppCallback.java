/*
 * Stores the partner info from a successful request in AppDataCache, using the context the
 * callback was built with. It does this after the base class handles the success, and failures are
 * left entirely to the base class.
 */
package com.evvitix.android.ui.startup;

import android.content.Context;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

/**
 * Caches the partner info fetched by MyStartUpActivity.Companion.initApp.
 */
public final class InitAppCallback extends BaseCallback<UserLovers> {
    final Context context;

    InitAppCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(UserLovers userLovers) {
        super.onSuccess(userLovers);
        AppDataCache.saveLoversInfo(context, userLovers);
    }
}

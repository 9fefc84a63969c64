package com.evvitix.android.ui.mine.settings;

import android.text.TextUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import retrofit2.Call;

/**
 * Every outcome, whether API error, success or failure, ends by opening the partner page, so the
 * page opens even when the update fails.
 */
class LoversUpdateCallback extends BaseCallback<UserLovers> {
      final MineFragment fragment;


LoversUpdateCallback(MineFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onApiError(BaseBean<UserLovers> body) {
    super.onApiError(body);
    this.fragment.openPartnerPage();
}

@Override
public void onSuccess(UserLovers bean) {
    super.onSuccess(bean);
    // The cached value has to be read before the save below overwrites it, or the comparison would
    // always see equal data.
    UserLovers lovers = AppDataCache.getUserLovers(this.fragment.getActivity());
    // Notify when the partner's nick or avatar changed, or a partner appeared
    if (lovers != null && bean != null && lovers.loversUserInfo != null && bean.loversUserInfo != null) {
        // The nick and headImage fields are compared null-safely, so a missing value in either
        // field of the cached data counts as a plain difference.
        if (!TextUtils.equals(lovers.loversUserInfo.nick, bean.loversUserInfo.nick) || !TextUtils.equals(lovers.loversUserInfo.headImage, bean.loversUserInfo.headImage)) {
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_LOVER_EVENT);
        }
    } else if (lovers == null && bean != null) {
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_LOVER_EVENT);
    }

    AppDataCache.saveLoversInfo(this.fragment.getActivity(), bean);
    this.fragment.openPartnerPage();
}

@Override
public void onFailure(Call<BaseBean<UserLovers>> call, Throwable t) {
    super.onFailure(call, t);
    this.fragment.openPartnerPage();
}
}

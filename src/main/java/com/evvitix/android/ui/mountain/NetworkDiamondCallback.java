/*
 * Handles the network result for the diamond number. A String payload is logged, shown in the
 * fragment's tip subtext and saved through AppDataCache.
 */
package com.evvitix.android.ui.mountain;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import retrofit2.Call;

public final class NetworkDiamondCallback extends BaseCallback<Object> {
    final MountainFragment fragment;

    NetworkDiamondCallback(MountainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // Any non-String result, including null, is ignored after the base handling.
        if (result instanceof String) {
            LogUtils.a(new Object[]{"AppCache", "网络加载完成"});
            MountainFragment.getDataBinding(fragment).tipSubText.setText(result.toString());
            // Saving needs a Context, so it is skipped when the fragment is detached, although the
            // text is still set.
            if (fragment.getActivity() != null) {
                AppDataCache.saveDiamondNumber(fragment.getActivity(), (String) result);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
    }
}

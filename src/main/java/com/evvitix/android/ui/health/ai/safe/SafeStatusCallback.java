/*
 * Handles the server reply to the remove-image request made by ConnectClickListener. On success it
 * hides the mask and restores the default picture of the option in mSelectedOptionId, which is
 * read when the reply arrives. On failure it shows a network error toast.
 */
package com.evvitix.android.ui.health.ai.safe;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SafeStatusCallback extends BaseCallback<Object> {

    final ConnectClickListener listener;

    SafeStatusCallback(ConnectClickListener connectListener) {
        listener = connectListener;
    }

    @Override
    public void onSuccess(Object imgBeans) {
        super.onSuccess(imgBeans);
        int selectedOptionId = SafeCenterActivity.getSelectedOptionId(listener.activity);
        SafeCenterActivity.resetMaskFor(listener.activity, selectedOptionId);
        return;
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // The base failure handling runs before the toast.
        super.onFailure(call, t);
        listener.activity.showToastRes(R.string.sleep_upload_network_error);
    }
}

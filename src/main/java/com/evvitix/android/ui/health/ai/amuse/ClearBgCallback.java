/*
 * Handles the reply to a background removal: on success it restores the built-in image of the
 * selected option's card and hides its mask; on failure it shows a network error toast.
 */
package com.evvitix.android.ui.health.ai.amuse;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import retrofit2.Call;

class ClearBgCallback extends BaseCallback<Object> {

    final ClearClickListener clickListener;

    ClearBgCallback(ClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // selectedOption is read when the reply arrives, so the card reset is whichever option is
        // selected at that moment.
        clickListener.activity.hideOptionMask(clickListener.activity.selectedOption);
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
        clickListener.activity.showLongToastRes(R.string.sleep_upload_network_error);
    }
}

/*
 * Handles the diamond count response. A string payload is shown in the subtitle view and saved
 * through AppDataCache under the activity's context; failures go only to the base callback.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class DiamondRecordCallback extends BaseCallback<Object> {
    final DiamondRecordActivity diamondRecordActivity;

    DiamondRecordCallback(DiamondRecordActivity activity) {
        this.diamondRecordActivity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // Payloads that are not strings, null included, are ignored, so neither the view nor the
        // cache changes.
        if (data instanceof String) {
            TextView textView = this.diamondRecordActivity.binding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.diamondNumberTv");
            textView.setText(data.toString());
            // The view is updated before the value is saved.
            AppDataCache.saveDiamondNumber(this.diamondRecordActivity.context, (String) data);
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Only the base failure handling runs, so the subtitle keeps whatever it showed before.
        super.onFailure(call, t);
    }
}

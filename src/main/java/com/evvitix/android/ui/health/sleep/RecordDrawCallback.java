/*
 * Shows or hides the sleep fragment's record panel based on the result of an API call. The
 * container becomes visible only when the call succeeds with a String, and that string becomes the
 * label's text. An API error, a null result or a result of any other type hides the container.
 * Hiding leaves the label untouched, so earlier text stays in the hidden view.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;

public final class RecordDrawCallback extends BaseCallback<Object> {
    final SleepFragment fragment;

    RecordDrawCallback(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        RelativeLayout relativeLayout = SleepFragment.getBinding(this.fragment).haveDataLayout.containerLayout;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.recordLy.drawLy");
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // A success carrying a non-String object, such as a parsed model, falls through to the
        // hide branch below in the same way as null.
        if (result != null && (result instanceof String)) {
            RelativeLayout relativeLayout = SleepFragment.getBinding(this.fragment).haveDataLayout.containerLayout;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.recordLy.drawLy");
            relativeLayout.setVisibility(View.VISIBLE);
            TextView textView = SleepFragment.getBinding(this.fragment).haveDataLayout.labelView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.recordLy.contentTv");
            textView.setText((CharSequence) result);
            return;
        }
        RelativeLayout relativeLayout2 = SleepFragment.getBinding(this.fragment).haveDataLayout.containerLayout;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "binding.recordLy.drawLy");
        relativeLayout2.setVisibility(View.GONE);
    }
}

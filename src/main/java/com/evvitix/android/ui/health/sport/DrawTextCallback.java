/*
 * Fills or hides the fragment's first panel from a text request. A String result is shown in the
 * value text and makes the panel visible, while any other result or an API error hides it.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;

public final class DrawTextCallback extends BaseCallback<Object> {
    final SportFragment fragment;

    DrawTextCallback(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // The result is typed as Object, so anything that is not a String, including null, counts
        // as nothing to show and hides the panel.
        if (result == null || !(result instanceof String)) {
            RelativeLayout relativeLayout = SportFragment.access$getBinding$p(this.fragment).panelOne;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.drawLy");
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        RelativeLayout relativeLayout2 = SportFragment.access$getBinding$p(this.fragment).panelOne;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "binding.drawLy");
        relativeLayout2.setVisibility(View.VISIBLE);
        TextView textView = SportFragment.access$getBinding$p(this.fragment).valueText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.contentTv");
        textView.setText((CharSequence) result);
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        // An API error also hides the panel, so a failed request does not leave earlier text on
        // screen.
        super.onApiError(baseBean);
        RelativeLayout relativeLayout = SportFragment.access$getBinding$p(this.fragment).panelOne;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.drawLy");
        relativeLayout.setVisibility(View.GONE);
    }
}

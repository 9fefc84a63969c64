/*
 * Cache listener that writes the cached number string into the diamond record activity's subtitle
 * text view when the cache reports it.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

public final class DiamondNumberListener implements ApiRequests.CacheListener {
    final DiamondRecordActivity diamondRecordActivity;

    DiamondNumberListener(DiamondRecordActivity activity) {
        this.diamondRecordActivity = activity;
    }

    @Override
    public void onCached(String number) {
        // A null number fails here, before the view is touched.
        Intrinsics.checkParameterIsNotNull(number, "number");
        TextView textView = this.diamondRecordActivity.binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.diamondNumberTv");
        textView.setText(number);
    }
}

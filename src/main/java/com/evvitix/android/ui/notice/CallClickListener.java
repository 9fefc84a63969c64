/*
 * Click handler for AllNoticeFragment's alertWindow: when the pressed view is button_2, it builds
 * a CALL intent with a tel: URI made from the fragment's lover phone id and starts it from the
 * fragment.
 */
package com.evvitix.android.ui.notice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class CallClickListener implements android.view.View.OnClickListener {

    final AllNoticeFragment fragment;

    CallClickListener(AllNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        Intrinsics.checkExpressionValueIsNotNull(v, "v");

        // Other views do nothing; getLoverPhoneId throws if the id was never set.
        if (v.getId() == com.evvitix.android.R.id.button_2) {
            Intent intent = new Intent("android.intent.action.CALL");
            String postfix = AllNoticeFragment.getLoverPhoneId(fragment);
            intent.setData(Uri.parse("tel:" + postfix));
            fragment.startActivity(intent);

        }
    }
}

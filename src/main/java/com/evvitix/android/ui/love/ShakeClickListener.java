/*
 * Opens LoverTalkShakeActivity, then replaces the default transition with a bottom-in enter
 * animation and a centred fade.
 */
package com.evvitix.android.ui.love;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.evvitix.android.R;

import com.evvitix.android.ui.love.sweetword.LoverTalkShakeActivity;
import kotlin.jvm.internal.Intrinsics;

final class ShakeClickListener implements View.OnClickListener {

    final LoveFragment fragment;

    ShakeClickListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
            LoverTalkShakeActivity.class));
        // The activity is fetched after startActivity, so the null check guards only the
        // transition call.
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // overridePendingTransition applies to the startActivity just made, so it must follow it
        // immediately.
        activity
            .overridePendingTransition(R.anim.anim_enter_bottom_in, R.anim.anim_enter_fade_in_centre);
    }
}

/*
 * Handles the sweet-word action. It sets TestChatActivity's refresh flag, then opens
 * LoverTalkShakeActivity with a bottom-in animation. The context must be an Activity for the
 * transition cast.
 */
package com.evvitix.android.ui.notice.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.evvitix.android.ui.love.sweetword.LoverTalkShakeActivity;

final class SweetWordClickListener implements InputLayoutUI.SweetClickListener{

    final Context context;

    SweetWordClickListener(Context context){
        this.context=context;
    }

    @Override
    public void onCLick() {
        // Set before the new screen starts, so the chat's onRestart sees true when the user comes
        // back and rebuilds its chat info.
        TestChatActivity.Companion.setShouldRefresh(true);
        context.startActivity(new Intent(context, LoverTalkShakeActivity.class));
        ((Activity)context).overridePendingTransition(R.anim.anim_enter_bottom_in,R.anim.anim_enter_fade_in_centre);
    }
}

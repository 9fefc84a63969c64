/*
 * Click handler for chat messages that sits in front of the message layout's previous listener.
 * Taps on messages of type 128 are dispatched by the integer code in the message extra, either to
 * a screen or to a ChatLayoutHelper open method. Long presses go to the wrapped delegate, and icon
 * taps are ignored. The context must be an Activity, because several branches cast it.
 */
package com.evvitix.android.ui.notice.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.evvitix.android.ui.love.LoveCmdActivity;
import com.evvitix.android.ui.love.PrivacyActivity;
import com.evvitix.android.ui.love.sweetword.LoverTalkShakeActivity;

final class ImMessageListener implements MessageLayout.OnItemClickListener {

    /**
     * This is the listener that was on the layout before this one replaced it. Only long clicks
     * reach it.
     */
    final MessageLayout.OnItemClickListener delegate;

    final Context context;

    ImMessageListener(MessageLayout.OnItemClickListener delegate, Context context){
        this.delegate=delegate;
        this.context=context;
    }
    @Override
    public void onMessageClick(View view, int position, MessageInfo messageInfo) {
        // Only type 128 is handled. Taps on any other message type do nothing and are not passed
        // to the delegate.
        final int msgType=messageInfo.getMsgType();
        if(msgType==128){
            // the extra holds the command code of the message
            final int data=(Integer) messageInfo.getExtra();
            // Codes not listed here fall through with no action. For example, 516 reaches
            // openShare and 519, 520 or 521 all open LoveCmdActivity.
            switch (data){
                case 514:
                    // The transition is overridden right after startActivity so the new screen
                    // uses the bottom-in animation. This relies on context being an Activity.
                    context.startActivity(new Intent(context, LoverTalkShakeActivity.class));
                    ((Activity)context).overridePendingTransition(R.anim.anim_enter_bottom_in,R.anim.anim_enter_fade_in_centre);
                    break;
                case 516:
                    ChatLayoutHelper.openShare(context,messageInfo);
                    break;
                case 518:
                    ChatLayoutHelper.openSos(context,messageInfo);
                    break;
                case 517:
                    ChatLayoutHelper.openLocation(context,messageInfo);
                    break;
                case 515:
                    ChatLayoutHelper.openLoverTime(context);
                    break;
                case 529:
                    // This launcher is given the context cast to Activity, unlike the
                    // LoveCmdActivity launcher below.
                    PrivacyActivity.launcher.launch((Activity)context);
                    break;
                case 519:
                case 520:
                case 521:
                    LoveCmdActivity.launcher.launch(context);
                    break;
            }

        }
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        // Long presses keep the behaviour of the listener this one replaced.
        delegate.onMessageLongClick(view,position,messageInfo);
    }

    /**
     * Taps on a user's avatar are swallowed here.
     */
    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
    }
}

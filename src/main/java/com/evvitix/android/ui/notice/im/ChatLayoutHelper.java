/*
 * Styles the chat screen and turns taps on its custom messages into screens. decorateLayout hides
 * the title bar, sets the look of the message list and installs CustomMessageDrawer. It then wraps
 * the layout's current item click listener in ImMessageListener and sets the input bar's action
 * listeners. ImMessageListener calls back into the static open helpers below. Each helper reads
 * elements from the tapped message's TIMMessage and starts an activity through the given context.
 */
package com.evvitix.android.ui.notice.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.bean.SosBean;
import com.tencent.qcloud.tim.uikit.bean.WenShareBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.ui.love.timealbum.LoverTimeActivity;
import com.evvitix.android.ui.notice.ShowAmapLoactionActivty;
import com.evvitix.android.ui.notice.ShowGoogleLocationActivity;
import com.evvitix.android.utils.ActivityNavigator;

public class ChatLayoutHelper {

    /**
     * Takes the item click listener that is already on the message layout and keeps it as the
     * delegate, so long presses keep their current handling. TestChatActivity calls this last,
     * after initDefault and setChatInfo.
     */
    public static void decorateLayout(Context context, ChatLayout chatLayout) {
        chatLayout.getTitleBar().setVisibility(View.GONE);

        final MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(context.getDrawable(R.drawable.message_talk_bg));
        messageLayout.setAvatar(R.drawable.remind_headpic_big);
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{48, 48});
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0x8b5a2b00);
        messageLayout.setChatTimeBubble(new ColorDrawable(0xc0aa9595));
        messageLayout.setChatTimeFontSize(10);
        messageLayout.setChatTimeFontColor(0xeeffffff);
        messageLayout.setTipsMessageBubble(new ColorDrawable(0xa020f000));
        messageLayout.setTipsMessageFontSize(20);
        messageLayout.setTipsMessageFontColor(0x7cfc0000);

        // Custom messages are drawn by CustomMessageDrawer, and taps on them are routed by
        // ImMessageListener.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawer());

        // The previous listener is read before it is replaced, so ImMessageListener can forward
        // long clicks to it.
        final MessageLayout.OnItemClickListener listener = messageLayout.getOnItemClickListener();
        messageLayout.setOnItemClickListener(new ImMessageListener(listener, context));

        final InputLayoutUI inputLayoutUI = chatLayout.getInputLayout();

        // Audio input stays on (false), while file sending and video recording are turned off
        // (true).
        inputLayoutUI.disableAudioInput(false);
        inputLayoutUI.disableSendFileAction(true);
        inputLayoutUI.disableVideoRecordAction(true);
        // Sweet-word and location actions get the context because they start activities. The
        // picture action only changes TestChatActivity's refresh flag.
        inputLayoutUI.setmSweetListener(new SweetWordClickListener(context));
        inputLayoutUI.setmPicListener(new PicClickListener());
        inputLayoutUI.setmLocationClickListener(new LocationClickListener(context));
    }

    /**
     * Needs nothing from the message; it only opens LoverTimeActivity.
     */
    static void openLoverTime(Context context) {
        final Intent intent = new Intent(context, LoverTimeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Walks the elements in order and acts only on the first TIMLocationElem, because of the
     * break. If the message has no location element, nothing opens. The element count is a long,
     * but the index is an int.
     */
    static void openLocation(Context context, MessageInfo messageInfo) {
        final TIMMessage tiMessage = messageInfo.getTIMMessage();
        final long elementCount = tiMessage.getElementCount();
        for (int i = 0; i < elementCount; i++) {
            final TIMElem timElem = tiMessage.getElement(i);
            if (!(timElem instanceof TIMLocationElem)) continue;
            final TIMLocationElem locationElem = (TIMLocationElem) timElem;
            final double latitude = locationElem.getLatitude();
            final double longitude = locationElem.getLongitude();
            final String desc = locationElem.getDesc();

            final Intent intent;

            // Mode 1 picks ShowAmapLoactionActivty and any other mode value picks
            // ShowGoogleLocationActivity. LocationClickListener uses the same test.
            if (LocationManager.getInstance().getMode() == 1) {
                intent = new Intent(context, ShowAmapLoactionActivty.class);
            } else {
                intent = new Intent(context, ShowGoogleLocationActivity.class);
            }
            // Coordinates travel as double extras and the description as a string, under the keys
            // latitude, longitude and desc.
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("desc", desc);
            context.startActivity(intent);
            break;
        }
    }

    /**
     * Looks only at element 0, unlike openSos, which scans every element. The custom payload bytes
     * become a string in the platform default charset. Gson parses that string as
     * CustomMessageData, then parses its msgInfo string again as WenShareBean. The bean's URL
     * opens with both options set to true.
     */
    static void openShare(Context context, MessageInfo messageInfo) {
        final Gson gson = new Gson();
        final TIMMessage timMessage = messageInfo.getTIMMessage();
        final TIMElem timElem = timMessage.getElement(0);
        if (timElem instanceof TIMCustomElem) {
            final TIMCustomElem timCustomElem = (TIMCustomElem) timElem;
            final String strJson = new String(timCustomElem.getData());
            final CustomMessageData data = gson.fromJson(strJson, CustomMessageData.class);
            final WenShareBean messageInfoBean = gson.fromJson(data.getMsgInfo(), WenShareBean.class);
            // Gson returns null for a null or empty msgInfo, and in that case no page opens.
            if (messageInfoBean != null)
                ActivityNavigator.openUrlWithOptions(context, messageInfoBean.getUrl(), true, true);
        }
    }

    /**
     * Tries each custom element in turn and stops at the first one whose msgInfo parses to a
     * non-null SosBean. It then opens that bean's link URL. A custom element without a usable
     * msgInfo lets the loop move on to the next element.
     */
    static void openSos(Context context, MessageInfo messageInfo) {
        final Gson gson = new Gson();
        final TIMMessage timMessage = messageInfo.getTIMMessage();
        final long elementCount = timMessage.getElementCount();
        for (int i = 0; i < elementCount; i++) {
            final TIMElem tIMElem = timMessage.getElement(i);
            if (!(tIMElem instanceof TIMCustomElem)) continue;
            final TIMCustomElem customElem = (TIMCustomElem) tIMElem;
            final String strJson = new String(customElem.getData());
            CustomMessageData data = gson.fromJson(strJson, CustomMessageData.class);
            final SosBean messageInfoBean = gson.fromJson(data.getMsgInfo(), SosBean.class);
            if (messageInfoBean != null) {
                ActivityNavigator.openUrlWithOptions(context, messageInfoBean.getLinkUrl(), true, true);
                break;
            }

        }

    }

}

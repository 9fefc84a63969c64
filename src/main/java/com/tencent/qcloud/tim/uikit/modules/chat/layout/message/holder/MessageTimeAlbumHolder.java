/*
 * Shows a custom chat message that reports how many photos a time album holds. The first element's
 * bytes are parsed from JSON into CustomMessageData, and its msgInfo string is parsed again into
 * TimeAlbumBean, whose number fills a string resource. The text colour depends on who sent the
 * message, and a tap is passed to the holder's item-click listener. initVariableViews must run
 * before layoutVariableViews, because it is the only place that sets the two TextView fields.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.bean.TimeAlbumBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTimeAlbumHolder extends MessageCustomHolder {

    private TextView msgBodyText;
    private TextView statusText;


    public MessageTimeAlbumHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_alubum;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        statusText = rootView.findViewById(R.id.status_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        TIMMessage message = msg.getTIMMessage();
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            // The payload is decoded with the platform default charset. Gson returns null when
            // msgInfo is null, which is why the bean is null-checked below.
            CustomMessageData customMessageData = new Gson().fromJson(new String(customElem.getData()), CustomMessageData.class);
            TimeAlbumBean bean = new Gson().fromJson(customMessageData.getMsgInfo(), TimeAlbumBean.class);
            if (bean != null) {
                int number = bean.getNumber();
                // The number fills the resource's format placeholder. For example, a bean with
                // number 12 puts 12 into the photos_time_album pattern.
                String format = String.format(mContext.getResources().getString(R.string.photos_time_album), number);
                msgBodyText.setText(format);
            }

        }

        // 设置文字颜色
        String leftColor = "#1A0C06";
        String rightColor = "#ffffff";
        // Messages sent by the current user get white text and the rest get dark text. Both views
        // are set on every bind, so no colour is left over from an earlier message.
        if (msg.isSelf()) {
            msgBodyText.setTextColor(Color.parseColor(rightColor));
            statusText.setTextColor(Color.parseColor(rightColor));
        } else {
            msgBodyText.setTextColor(Color.parseColor(leftColor));
            statusText.setTextColor(Color.parseColor(leftColor));
        }

        // A new listener is set on each bind and captures this bind's position and msg. The null
        // check lets the holder work when no item-click listener is set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
            }
        });


    }
}

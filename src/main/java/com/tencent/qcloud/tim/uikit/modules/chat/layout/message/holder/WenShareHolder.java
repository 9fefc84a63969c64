/*
 * Shows a custom share message made of a text and a picture. Element 0 holds JSON that is parsed
 * twice, first into CustomMessageData and then its msgInfo into WenShareBean, which gives the body
 * text and the name of a bundled drawable. Element 1 is checked separately. When it is an image
 * element with a non-empty path, that file is loaded into the same ImageView with rounded corners,
 * so it replaces the drawable. Text colour follows the sender, and taps go to the item-click
 * listener with this bind's position and message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.bean.WenShareBean;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class WenShareHolder extends MessageCustomHolder {
    /**
     * This corner radius is passed to GlideEngine.loadCornerImage for the share picture.
     */
    private static final int DEFAULT_RADIUS = 5;
    private TextView msgBodyText;
    private TextView statusText;
    private ImageView shareImage;

    public WenShareHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_share;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        statusText = rootView.findViewById(R.id.status_tv);
        shareImage = rootView.findViewById(R.id.shareImage);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        TIMMessage message = msg.getTIMMessage();
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            CustomMessageData customMessageData = new Gson().fromJson(new String(customElem.getData()), CustomMessageData.class);
            WenShareBean bean = new Gson().fromJson(customMessageData.getMsgInfo(), WenShareBean.class);
            if (bean != null) {
                // Appending an empty string turns the result of getContent into a String for
                // setText.
                msgBodyText.setText( bean.getContent()+"");
                // Only the names message_sleep and message_sport map to drawables. Any other name
                // leaves the ImageView showing whatever it held before.
                if (bean.getImageName().equals("message_sleep")) {
                    shareImage.setImageResource(R.drawable.message_sleep);
                } else if (bean.getImageName().equals("message_sport")) {
                    shareImage.setImageResource(R.drawable.message_sport);
                }
            }

        }
        // This runs whether or not element 0 was a custom element.
        TIMElem secondElem = message.getElement(1);
        if (secondElem instanceof TIMImageElem) {
            String imagePath = ((TIMImageElem) secondElem).getPath();
            if (!TextUtils.isEmpty(imagePath)) {
                shareImage.setVisibility(View.VISIBLE);
                // Both callbacks return false, so Glide does its default handling and puts the
                // loaded image, or its error result, into the target view.
                GlideEngine.loadCornerImage(shareImage, imagePath, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }, DEFAULT_RADIUS);
            } else {
                // An empty path hides the view entirely, including any drawable chosen from the
                // bean. If element 1 is not an image element, the visibility is left unchanged.
                shareImage.setVisibility(View.GONE);
            }
        }

        // 设置文字颜色
        String leftColor = "#1A0C06";
        String rightColor = "#ffffff";
        // Sent messages get white text and received ones get dark text. Both TextViews are
        // coloured on every bind.
        if (msg.isSelf()) {
            msgBodyText.setTextColor(Color.parseColor(rightColor));
            statusText.setTextColor(Color.parseColor(rightColor));
        } else {
            msgBodyText.setTextColor(Color.parseColor(leftColor));
            statusText.setTextColor(Color.parseColor(leftColor));
        }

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

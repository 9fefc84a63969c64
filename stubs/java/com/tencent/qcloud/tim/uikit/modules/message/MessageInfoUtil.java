// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.bean.SosBean;
import com.tencent.qcloud.tim.uikit.bean.TimeAlbumBean;
import com.tencent.qcloud.tim.uikit.bean.WenShareBean;

import java.util.HashMap;
import java.util.Map;

/** Builds the app's messages (custom type codes as the app's click and preview code reads them). */
public class MessageInfoUtil {
    public static final int WW_MSG_TYPE_PASSED = 513;
    public static final int WW_MSG_TYPE_SWEET = 514;
    public static final int WW_MSG_TYPE_TIME_ALBUM = 515;
    public static final int WW_MSG_TYPE_SHARE = 516;
    public static final int WW_MSG_TYPE_LOCATION = 517;
    public static final int WW_MSG_TYPE_SOS = 518;
    public static final int WW_MSG_TYPE_REMIND_SWEET_LOATION = 529;

    private static final Gson GSON = new Gson();

    private static MessageInfo custom(int type, Object bean) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GSON.toJson(new CustomMessageData(type, bean == null ? null : GSON.toJson(bean))).getBytes());
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(type);
        info.setSelf(true);
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setSelf(true);
        return info;
    }

    public static MessageInfo buildSweetMessage(String content, int status) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("content", content);
        bean.put("status", status);
        return custom(WW_MSG_TYPE_SWEET, bean);
    }

    /** A custom message whose type is the given event code (513 request passed, 528/529 partner events). */
    public static MessageInfo buildGenderCustomMessage(int type) {
        return custom(type, null);
    }

    public static MessageInfo buildCmdEventMessage(int type) {
        return custom(type, null);
    }

    public static MessageInfo buildTimeAlbum(int number) {
        return custom(WW_MSG_TYPE_TIME_ALBUM, new TimeAlbumBean(number));
    }

    public static MessageInfo buildSOS(String content, String linkUrl) {
        return custom(WW_MSG_TYPE_SOS, new SosBean(content, linkUrl));
    }

    public static MessageInfo buildShare(String title, String content, String url) {
        return custom(WW_MSG_TYPE_SHARE, new WenShareBean(title, content, url, ""));
    }

    /** A location custom message: the envelope first, then the location element the viewer reads. */
    public static MessageInfo buildLocation(double lat, double lng, String desc, String picture) {
        // the app's senders pass the place's description, then the path of the map's picture
        Map<String, Object> bean = new HashMap<>();
        bean.put("thumb", picture);
        bean.put("title", desc);
        MessageInfo info = custom(WW_MSG_TYPE_LOCATION, bean);
        TIMLocationElem location = new TIMLocationElem();
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setDesc(desc);
        info.getTIMMessage().addElement(location);
        if (picture != null && !picture.isEmpty()) {
            TIMImageElem image = new TIMImageElem();
            image.setPath(picture);
            info.getTIMMessage().addElement(image);
        }
        return info;
    }

    /** Reads a received or stored message back; null for an empty one. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message, boolean isGroup) {
        if (message == null || message.getElementCount() == 0) return null;
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.timestamp());
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            CustomMessageData data = GSON.fromJson(new String(((TIMCustomElem) elem).getData()), CustomMessageData.class);
            info.setExtra(data == null ? 0 : data.getType());
        } else if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra("[image]");
        } else if (elem instanceof TIMLocationElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
            info.setExtra(((TIMLocationElem) elem).getDesc());
        } else {
            // Sound, video, file and face elements and group tips give null here, unlike TUIKit,
            // which turns each of them into a MessageInfo of its own type.
            return null;
        }
        return info;
    }
}

/*
 * Sends custom IM messages to the current user's partner. Each sender builds a MessageInfo through
 * MessageInfoUtil and reads loversUserInfo from AppDataCache. It then turns the partner's
 * evvitixId into a peer id with AppUtils.appendPSuffix and sends in a one-to-one C2C conversation.
 * When no partner is cached, the method returns without sending or reporting anything. Only
 * location sends pass their outcome to a caller's SendCallback; time album, SOS and share sends
 * use callbacks that ignore the result.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.evvitix.android.R;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.notice.im.SendCallback;

public class TimMessageSender {

    /**
     * Takes GCJ-02 input and converts it to BD-09 before sending, so the message carries BD-09
     * values; data[0] is latitude and data[1] longitude.
     */
    public static void sendGcjLocation(Context context, double lat, double lng, String thumb, String title,SendCallback callback){
        double[] data = CoordinateConverter2.gcj02ToBd09(lat, lng);
        sendLocation(context,data[0],data[1],thumb,title,callback);
    }

    public static void sendTimeAlbum(Context context, int timeAlbumId) {
        MessageInfo messageInfo = MessageInfoUtil.buildTimeAlbum(timeAlbumId);
        UserInfo loversUserInfo = AppDataCache.getUserLovers(context).loversUserInfo;
        // A missing partner ends the call silently, and the message built above is discarded.
        if (loversUserInfo == null) {
            return;
        }

        String sender = AppUtils.appendPSuffix(String.valueOf(loversUserInfo.evvitixId));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, sender);
        conversation.sendMessage(messageInfo.getTIMMessage(), new TimeAlbumMessageCallback());
    }

    public static void sendSos(Context context, String thumb) {
        String notice = context.getResources().getString(R.string.notice_sos);
        // The user's extended attribute with id 11 becomes the SOS text when it is non-empty;
        // otherwise the notice_sos string is used. Either text gets the prefix before the message
        // is built.
        UserExtInfo userExtInfo = AppDataCache.findUserExtInfo(context, 11);
        MessageInfo messageInfo = MessageInfoUtil.buildSOS("S0S：" + (TextUtils.isEmpty(userExtInfo.attrValue) ? notice : userExtInfo.attrValue), thumb);
        UserInfo loversUserInfo = AppDataCache.getUserLovers(context).loversUserInfo;
        if (loversUserInfo == null) {
            return;
        }

        String sender = AppUtils.appendPSuffix(String.valueOf(loversUserInfo.evvitixId));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, sender);
        conversation.sendMessage(messageInfo.getTIMMessage(), new SosMessageCallback());
    }

    /**分享*/
    public static void sendShare(Context context, String title, String content, String url) {
        MessageInfo messageInfo = MessageInfoUtil.buildShare(title,content,url);
        UserInfo loversUserInfo = AppDataCache.getUserLovers(context).loversUserInfo;
        if (loversUserInfo == null) {
            return;
        }

        String sender = AppUtils.appendPSuffix(String.valueOf(loversUserInfo.evvitixId));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, sender);
        conversation.sendMessage(messageInfo.getTIMMessage(), new ShareMessageCallback());
    }

    /**发送位置*/
    public static void sendLocation(Context context, double lat, double lng, String thumb, String title,SendCallback callback) {
        MessageInfo messageInfo = MessageInfoUtil.buildLocation(lat,lng,thumb,title);
        UserInfo loversUserInfo = AppDataCache.getUserLovers(context).loversUserInfo;
        // Returning here means the caller's SendCallback is never invoked, so a caller waiting on
        // it gets neither onSuccess nor onError.
        if (loversUserInfo == null) {
            return;
        }

        String sender = AppUtils.appendPSuffix(String.valueOf(loversUserInfo.evvitixId));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, sender);
        conversation.sendMessage(messageInfo.getTIMMessage(), new LocationMessageCallback(callback));
    }

    /**
     * Same conversion and send as sendGcjLocation.
     */
    public static void sendGcjLocationCopy(Context context, double lat, double lng, String thumb, String title,SendCallback callback){
        double[] data = CoordinateConverter2.gcj02ToBd09(lat, lng);
        sendLocation(context,data[0],data[1],thumb,title,callback);
    }
}

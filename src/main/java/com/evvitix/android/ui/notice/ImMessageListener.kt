/*
 * Reacts to incoming IM messages for AllNoticeFragment2. Each message is converted to a
 * MessageInfo, and its extra text becomes the notification snippet. For custom messages whose
 * first element is a custom element, the JSON payload's type picks a localized string instead, and
 * two of the types also post a lover event on EventBus. Each converted message raises a chat
 * notification, and the fragment's adapter is refreshed once after the whole batch.
 */
package com.evvitix.android.ui.notice

import android.annotation.SuppressLint
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.evvitix.android.base.EventMessage
import com.evvitix.android.base.EventType
import com.evvitix.android.base.MyApp
import com.evvitix.android.utils.NotificationHelper
import org.greenrobot.eventbus.EventBus

/**
 * IM消息事件
 */

@SuppressLint("NotifyDataSetChanged")
class ImMessageListener(private val fragment: AllNoticeFragment2) : TIMMessageListener {
    @SuppressLint("CheckResult")
    override fun onNewMessages(p0: MutableList<TIMMessage>?): Boolean {
        // The list is force-unwrapped, so the SDK must pass a non-null list. A message that fails
        // conversion produces no notification.
        p0!!.forEach {
            val info = MessageInfoUtil.TIMMessage2MessageInfo(it, false)
            if (info != null) {
                // The default snippet is extra's text, or empty when extra is null. It is kept for
                // non-custom messages and for custom types that are not listed below.
                var snippet = info.extra?.toString() ?: ""
                if (info.msgType == MessageInfo.MSG_TYPE_CUSTOM) { // 自定义消息
                    LogUtils.a(
                        "MSG_TYPE_CUSTOM = ${info.extra.toString()}"
                    )
                    val timMessage = info.getTIMMessage()
                    val firstElem = timMessage.getElement(0)
                    // Only the first element is checked. A custom message whose first element is
                    // of another kind keeps the default snippet.
                    if (firstElem is TIMCustomElem) {
                        val customElem = timMessage.getElement(0) as TIMCustomElem
                        // The element's bytes are decoded with the platform default charset and
                        // parsed by Gson into CustomMessageData.
                        val customData = Gson().fromJson(
                            String(customElem.data),
                            CustomMessageData::class.java
                        )
                        val type = customData.type
                        // Types 513 and 528 also post EVENT_TYPE_LOVER_EVENT, in addition to
                        // choosing a string. For example, type 515 yields the time_album_msg
                        // string, while an unlisted type such as 600 keeps the default snippet.
                        snippet = when (type) {
                            513 -> {
                                EventBus.getDefault().post(EventMessage(EventType.EVENT_TYPE_LOVER_EVENT))
                                MyApp.mContext.getString(R.string.accepted_partner_msg)
                            }
                            514 -> MyApp.mContext.getString(R.string.im_msg_sweet)
                            515 -> MyApp.mContext.getString(R.string.time_album_msg)
                            516 -> MyApp.mContext.getString(R.string.share_msg)
                            517 -> MyApp.mContext.getString(R.string.ww_location_msg)
                            518 -> MyApp.mContext.getString(R.string.sos_msg)
                            519 -> MyApp.mContext.getString(R.string.im_msg_519)
                            520 -> MyApp.mContext.getString(R.string.im_msg_520)
                            274 -> MyApp.mContext.getString(R.string.im_msg_sweet_reply)
                            528 -> {
                                EventBus.getDefault().post(EventMessage(EventType.EVENT_TYPE_LOVER_EVENT))
                                MyApp.mContext.getString(R.string.im_msg_partner_event)
                            }
                            529 -> MyApp.mContext.getString(R.string.im_msg_privacy)
                            else -> snippet
                        }
                    }
                }

                NotificationHelper.getInstance(fragment.activity)
                    .notifyChatMessage(snippet)
            }
        }
        // The refresh runs once per batch, after all notifications, however many messages
        // converted.
        fragment.adapter.notifyDataSetChanged()
        // Returning false does not consume the messages, so other listeners in the SDK's chain are
        // still called.
        return false
    }
}

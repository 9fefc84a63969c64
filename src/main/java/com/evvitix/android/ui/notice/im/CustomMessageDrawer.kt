/*
 * Handles custom chat messages in the IM UI kit's draw callback: the message's first element is
 * read as a custom element, its bytes are parsed as JSON into CustomMessageData, and the type code
 * picks a log line; nothing is added to the parent view.
 */
package com.evvitix.android.ui.notice.im

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tencent.imsdk.TIMCustomElem
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class CustomMessageDrawer : IOnCustomMessageDrawListener {
    override fun onDraw(parent: ICustomMessageViewGroup, info: MessageInfo) {
        // The cast assumes element 0 is a TIMCustomElem, and any other element type throws
        // ClassCastException.
        val element = info.getTIMMessage().getElement(0) as TIMCustomElem
        val customMessageData = Gson().fromJson(String(element.data), CustomMessageData::class.java)
        // Only these three type codes are matched, each logged with isSelf; any other type does
        // nothing.
        when (customMessageData.type) {
            513 -> LogUtils.a("WW_MSG_TYPE_PASSED isSlef" + info.isSelf)
            529 -> LogUtils.a("WW_MSG_TYPE_REMIND_SWEET_LOATION isSlef" + info.isSelf)
            520 -> LogUtils.a("WW_MSG_TYPE_CMD_ADD isSlef" + info.isSelf)
        }
    }
}

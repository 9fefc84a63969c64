package com.evvitix.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.evvitix.android.R
import com.evvitix.android.base.EventType
import com.evvitix.android.databinding.ProfileInfoBaseBinding
import com.evvitix.android.model.AllNoticeBean
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.BluetoothEventDispatcher
import com.evvitix.android.utils.DateUtils
import com.evvitix.android.utils.GsonUtils
import com.evvitix.android.widget.ListBindingAdapter
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Row 0 also shows the partner chat summary in container2. Every other row, or a user without a
 * partner, hides it, because recycled views keep their old visibility.
 */
class NoticeAdapter(data: List<AllNoticeBean.DataListBean>, val context: Context, val listener: NoticeListener) : ListBindingAdapter<AllNoticeBean.DataListBean, ProfileInfoBaseBinding>(R.layout.item_all_notice, data, 0) {
    /**
     * Set on the first unread item bound. Nothing here clears it, so the red-point event goes out
     * at most once per adapter.
     */
    private var hasSentRefreshEvent = false
    /**
     * Icons for pushType 3005 and up, picked by (pushType - 3005) % size. For example, 3007 gives
     * index 2, and 3013 wraps to index 0.
     */
    private val resId = intArrayOf(R.drawable.icon_doctor, R.drawable.icon_message, R.drawable.message_weight, R.drawable.message_waistline, R.drawable.message_nofull, R.drawable.message_medication_reminders, R.drawable.medication_reminder, R.drawable.icon_notry_tisleep)
    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ProfileInfoBaseBinding, item: AllNoticeBean.DataListBean?, position: Int) {
        if (position == 0) {
            binding.container2.visibility = View.VISIBLE
            val userInfo = AppDataCache.getUserLovers(context)
            if (userInfo != null && userInfo.loversUserInfo != null) {
                val user = userInfo.loversUserInfo
                binding.backgroundImage.let { Glide.with(context).load(user.headImage).into(it) }
                binding.nameTv2.text = user.nick
                val conversationList = TIMManager.getInstance().conversationList
                // Only the C2C conversation whose peer equals the partner's evvitixId after
                // appendPSuffix updates the preview; other conversations are skipped.
                binding.container2.setOnClickListener(ChatClickListener(this))
                for (item1 in conversationList) {
                    if (item1.type == TIMConversationType.C2C) {
                        if (item1.peer != AppUtils.appendPSuffix(user.evvitixId.toString())) {
                            continue
                        }
                        // With no last message, or one that cannot be converted, the red dot is
                        // hidden and the scan stops. The preview text is left unchanged.
                        if (item1.lastMsg == null) {
                            binding.redPoint2.visibility = View.GONE
                            break
                        }
                        val unRead = item1.unreadMessageNum.toInt()
                        LogUtils.a("TIMConversationType.C2C = $unRead")
                        val messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(item1.lastMsg, false)
                        if (messageInfo == null) {
                            binding.redPoint2.visibility = View.GONE
                            break
                        }
                        // The extra text is the default preview. The type checks below override it
                        // for the types they list.
                        if (messageInfo.getExtra() != null) {
                            binding.contentTv2.text = messageInfo.getExtra().toString()
                        }
                        when (messageInfo.getMsgType()) {
                            48 -> binding.contentTv2.text = context.getString(R.string.im_msg_voice)
                            112 -> binding.contentTv2.text = context.getString(R.string.im_msg_sticker)
                        }
                        // Only the first element is read. When it is a TIMCustomElem, its bytes
                        // are parsed as JSON into CustomMessageData and the text is picked by its
                        // type. Unlisted types keep the extra text.
                        if (messageInfo.getMsgType() == 128) {
                            LogUtils.a("MSG_TYPE_CUSTOM = " + messageInfo.getExtra().toString())
                            val customData = messageInfo.getTIMMessage()
                            val element = customData.getElement(0)
                            if (element is TIMCustomElem) {
                                val custom = element
                                val gson = Gson()
                                val customEntity = gson.fromJson(String(custom.data), CustomMessageData::class.java) //转json为对象
                                when (customEntity.getType()) {
                                    274 -> binding.contentTv2.text = context.getString(R.string.im_msg_274)
                                    528 -> binding.contentTv2.text = context.getString(R.string.im_msg_528)
                                    529 -> binding.contentTv2.text = context.getString(R.string.im_msg_remind_location)
                                    513 -> binding.contentTv2.text = context.getString(R.string.accepted_partner_msg)
                                    514 -> binding.contentTv2.text = context.getString(R.string.im_msg_sweet)
                                    515 -> binding.contentTv2.text = context.getString(R.string.time_album_msg)
                                    516 -> binding.contentTv2.text = context.getString(R.string.im_msg_share)
                                    517 -> binding.contentTv2.text = context.getString(R.string.im_msg_location)
                                    518 -> binding.contentTv2.text = context.getString(com.tencent.qcloud.tim.uikit.R.string.list_sos_msg)
                                    519 -> binding.contentTv2.text = context.getString(R.string.im_msg_519)
                                    520 -> binding.contentTv2.text = context.getString(R.string.im_msg_520)
                                }
                            }
                        }
                        // The dot follows the unread count alone, whatever preview text was
                        // chosen.
                        if (unRead > 0) {
                            binding.redPoint2.visibility = View.VISIBLE
                        } else {
                            binding.redPoint2.visibility = View.GONE
                        }
                    }
                }
            } else {
                binding.container2.visibility = View.GONE
            }
        } else {
            binding.container2.visibility = View.GONE
        }
        // The item must be non-null; every `!!` below throws otherwise.
        binding.nameTv.text = item!!.getTitle()
        binding.contentTv.text = item!!.getBody()
        val time = item!!.getCreateTime()
        binding.timeTv.text = DateUtils.formatDate(time, "yyyy-MM-dd    HH:mm")
        if (item!!.getExtParameters() == "systemRemind") {
            binding.arrowImg.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so row layout does not shift
            // between rows.
            binding.arrowImg.visibility = View.INVISIBLE
        }

        // 设置图标
        if (item!!.getPushType() >= 3005) {
            binding.icon.setImageResource(resId[(item!!.getPushType() - 3005) % resId.size])
        } else if (item!!.getPushType() == 3003) {
            binding.icon.setImageResource(R.drawable.icon_notry_tisleep)
        } else {
            binding.icon.setImageResource(R.drawable.icon_warning)
        }
        // State 0 means unread. Any other value, including the 2 set by setItemRead, renders as
        // read.
        binding.redPoint.visibility = if (item!!.getState() == 0) View.VISIBLE else View.GONE
        if (item!!.getState() == 0) { //未读
            binding.nameTv.setTextColor(context.resources.getColor(R.color.black))
            binding.contentTv.setTextColor(context.resources.getColor(R.color.black))
        } else { //已读
            binding.nameTv.setTextColor(context.resources.getColor(R.color.textGray2))
            binding.contentTv.setTextColor(context.resources.getColor(R.color.textGray2))
        }
        // The body may be plain text or JSON. If JSON, its "body" field is shown, or that field's
        // "content" when it is JSON itself. On a JSONException, the raw body set earlier stays.
        if (!GsonUtils.isValidJson(item!!.getBody())) {
            binding.contentTv.text = item!!.getBody()
        } else {
            var body: JSONObject? = null
            try {
                body = JSONObject(item!!.getBody())
                val bodyStr: String
                bodyStr = if (GsonUtils.isValidJson(body.optString("body"))) {
                    val datas = JSONTokener(body.optString("body")).nextValue()
                    if (datas is JSONObject) datas.optString("content") else body.optString("body")
                } else {
                    body.optString("body")
                }
                binding.contentTv.text = bodyStr
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        // 确保只发送一次刷新
        if (item!!.getState() == 0 && !hasSentRefreshEvent) {
            hasSentRefreshEvent = true
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RED_POINT)
        }
        // Listeners receive the bound item and the position at bind time.
        binding.firstLayout.setOnClickListener(NoticeItemClickListener(this, item!!, position))
        binding.firstLayout.setOnLongClickListener(NoticeItemLongClickListener(this, item!!, position))
    }

    /**
     * An out-of-range position changes no data, but the whole list is still redrawn.
     */
    fun setItemRead(position: Int) {
        val datas = items
        if (datas != null && datas.size > position) {
            datas[position].setState(2)
        }
        notifyDataSetChanged()
    }

    interface NoticeListener {
        fun onItemClick(bean: AllNoticeBean.DataListBean?, position: Int)
        fun onItemLongClick(bean: AllNoticeBean.DataListBean?, position: Int)
    }
}

package com.evvitix.android.ui.notice

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.text.TextUtils
import com.evvitix.android.adapter.NoticeAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.model.AllNoticeBean
import com.evvitix.android.model.PushInfo
import com.evvitix.android.server.manager.WenActivityManager
import com.evvitix.android.ui.health.GeneralFragmentActivity
import com.evvitix.android.ui.health.sport.moneygame.ApplyGroupRecordActivity
import com.evvitix.android.ui.love.birthday.MemorialBirthdayActivity
import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity
import com.evvitix.android.ui.love.sweetword.LoverRemoveActivity
import com.evvitix.android.utils.ActivityNavigator
import com.evvitix.android.utils.AppDataCache
import org.json.JSONException
import org.json.JSONObject

class NoticeItemListener(val fragment: AllNoticeFragment2) :
    NoticeAdapter.OnNoticeActionListener {
    override fun onItemClick(bean: AllNoticeBean.DataListBean, position: Int) {
        fragment.clickBean = bean
        fragment.clickPosition = position

        if (bean.pushType == 3006
            || bean.pushType == 3007
        ) {
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
            ActivityNavigator.startActivityWithCode(
                fragment.activity,
                MemorialBirthdayActivity::class.java,
                -1
            )
        } else if (bean.pushType == 3005) {
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
            ActivityNavigator.startActivityWithCode(
                fragment.activity,
                ScheduleReadyActivity::class.java,
                -1
            )
        } else if (bean.pushType == 3008) {
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
            GeneralFragmentActivity.launcher
                .start(fragment.activity!!, 1)
        } else if (bean.pushType == 3009) {
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
            GeneralFragmentActivity.launcher
                .start(fragment.activity!!, 2)
        } else if (bean.pushType == 3011) {
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
            ApplyGroupRecordActivity.launcher.launch(fragment.activity!!)
        } else if (bean.pushType == 3) {
            if (bean.state != 0) {
                return
            }

            if (TextUtils.isEmpty(bean.extParameters)) {
                return
            }

            try {
                val jsonObject = JSONObject(bean.extParameters)
                val activityStack = WenActivityManager.getInstance()
                if (activityStack.isActivityStackEmpty) {
                    return
                }
                if (!jsonObject.has("actType")) {
                    return
                }
                if (!"".equals(jsonObject.optString("actType"), ignoreCase = true)) {
                    if ("".equals(jsonObject.optString("actType"), ignoreCase = true)) {
                        fragment.loverEvvitixId = jsonObject.optString("evvitixId")
                        fragment.showLoading()
                        ApiRequests.searchLover(fragment.loverEvvitixId)
                            .enqueue(LoverCheckCallback(this, bean, position))
                    }
                    return
                }
                if (AppDataCache.getUserLovers(fragment.activity!!)!!.loversUserInfo == null) {
                    return
                }
                //分手push
                val intent = Intent(
                    fragment.activity!!,
                    LoverRemoveActivity::class.java
                )
                intent.putExtra("remove_type", 2)
                intent.putExtra("rec_id", bean.recId)
                fragment.activity!!.startActivityForResult(intent, 10001)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            if (bean.extParameters == fragment.systemRemindType) {
                GeneralFragmentActivity.launcher.start(
                    fragment.mContext!!,
                    7
                )
            }
            fragment.updatePushState(bean, 2)
            fragment.adapter.markRead(position)
        }
    }

    override fun onItemLongClick(bean: AllNoticeBean.DataListBean, position: Int) {
        val vib = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(longArrayOf(0, 60), -1)
        val pushItem = PushInfo.PushInfoItem()
        fragment.operationWindow.show(pushItem)
        fragment.clickBean = bean
        fragment.clickPosition = position
    }
}

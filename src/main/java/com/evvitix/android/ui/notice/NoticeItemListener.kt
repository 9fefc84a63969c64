/*
 * Routes taps on NoticeAdapter rows in AllNoticeFragment2 by the notice's pushType, after storing
 * the item and position on the fragment. Several types submit operation 2, mark the row read and
 * open a screen. Type 3 parses the extParameters JSON and either starts a lover search handled by
 * LoverCheckCallback or opens LoverRemoveActivity for a result. Any other type is submitted and
 * marked read, and GeneralFragmentActivity is opened first when extParameters equals the
 * fragment's systemRemindType. Long taps vibrate and show the operation window.
 */
package com.evvitix.android.ui.notice

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.text.TextUtils
import com.evvitix.android.adapter.NoticeAdapter
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.model.AllNoticeBean
import com.evvitix.android.model.PushInfo
import com.evvitix.android.server.manager.ActivityStack
import com.evvitix.android.ui.health.GeneralFragmentActivity
import com.evvitix.android.ui.health.sport.moneygame.ApplyGroupRecordActivity
import com.evvitix.android.ui.love.birthday.MemorialBirthdayActivity
import com.evvitix.android.ui.love.schedule.ScheduleReadyActivity
import com.evvitix.android.ui.love.sweetword.LoverRemoveActivity
import com.evvitix.android.utils.ActivityNavigator
import com.evvitix.android.utils.AppDataCache
import org.json.JSONException
import org.json.JSONObject

class NoticeItemListener(@JvmField val fragment: AllNoticeFragment2) :
    NoticeAdapter.NoticeListener {
    override fun onItemClick(item: AllNoticeBean.DataListBean?, position: Int) {
        // The item is force-unwrapped, so the adapter must pass a non-null item.
        val bean = item!!
        fragment.clickBean = bean
        fragment.clickPosition = position

        // For these listed types the order is: report operation 2, mark the row read, then
        // navigate. Types 3006 and 3007 share one destination.
        if (bean.pushType == 3006
            || bean.pushType == 3007
        ) {
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
            ActivityNavigator.startActivityWithCode(
                fragment.activity,
                MemorialBirthdayActivity::class.java,
                -1
            )
        } else if (bean.pushType == 3005) {
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
            ActivityNavigator.startActivityWithCode(
                fragment.activity,
                ScheduleReadyActivity::class.java,
                -1
            )
        } else if (bean.pushType == 3008) {
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
            // The integer passed to GeneralFragmentActivity.start differs by case: 1 here, 2 for
            // 3009, and 7 for matching system reminders.
            GeneralFragmentActivity.start(fragment.activity!!, 1)
        } else if (bean.pushType == 3009) {
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
            GeneralFragmentActivity.start(fragment.activity!!, 2)
        } else if (bean.pushType == 3011) {
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
            ApplyGroupRecordActivity.launcher.launch(fragment.activity!!)
        } else if (bean.pushType == 3) {
            // Type 3 neither submits an operation nor marks the row read in this method. It only
            // continues when state is 0 and extParameters is non-empty.
            if (bean.state != 0) {
                return
            }

            if (TextUtils.isEmpty(bean.extParameters)) {
                return
            }

            try {
                val jsonObject = JSONObject(bean.extParameters)
                val activityStack = ActivityStack.getInstance()
                // Nothing happens when ActivityStack reports no activities or when actType is
                // absent.
                if (activityStack.isActivityStackEmpty) {
                    return
                }
                if (!jsonObject.has("actType")) {
                    return
                }
                // actType is compared as text, ignoring case. "1" starts the lover search, "2"
                // falls through to the removal flow, and any other value returns without action.
                if (!"2".equals(jsonObject.optString("actType"), ignoreCase = true)) {
                    if ("1".equals(jsonObject.optString("actType"), ignoreCase = true)) {
                        // The evvitixId is stored on the fragment first and then read back for the
                        // request. Loading is shown here, and LoverCheckCallback dismisses it on
                        // every outcome.
                        AllNoticeFragment2.setLoverEvvitixId(fragment, jsonObject.optString("evvitixId"))
                        fragment.showLoading()
                        ApiRequests.instance.searchLover(AllNoticeFragment2.getLoverEvvitixId(fragment))
                            .enqueue(LoverCheckCallback(this, bean, position))
                    }
                    return
                }
                // The removal screen opens only when the cached lovers data has loversUserInfo.
                // getUserLovers is force-unwrapped, so the cache must return a value.
                if (AppDataCache.getUserLovers(fragment.activity!!)!!.loversUserInfo == null) {
                    return
                }
                //分手push
                val intent = Intent(
                    fragment.activity!!,
                    LoverRemoveActivity::class.java
                )
                // LoverRemoveActivity receives remove_type 2 and the notice's recId, and its
                // result returns to the activity under request code 10001.
                intent.putExtra("remove_type", 2)
                intent.putExtra("rec_id", bean.recId)
                fragment.activity!!.startActivityForResult(intent, 10001)
            } catch (e: JSONException) {
                // A JSONException from parsing extParameters is only printed, and the tap then has
                // no effect.
                e.printStackTrace()
            }
        } else {
            // When extParameters equals systemRemindType, page 7 opens before the item is reported
            // and marked read. For other values, the item is only reported and marked read.
            if (bean.extParameters == fragment.systemRemindType) {
                GeneralFragmentActivity.start(
                    fragment.mContext!!,
                    7
                )
            }
            AllNoticeFragment2.submitPushOperation(fragment, bean, 2)
            fragment.adapter.setItemRead(position)
        }
    }

    override fun onItemLongClick(item: AllNoticeBean.DataListBean?, position: Int) {
        val bean = item!!
        val vib = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(longArrayOf(0, 60), -1)
        // As in NoticeAdapterListener, the window receives an empty PushInfoItem. clickBean and
        // clickPosition are set only after the window is shown.
        val pushItem = PushInfo.PushInfoItem()
        fragment.mOperationWindow.showPushInfo(pushItem)
        fragment.clickBean = bean
        fragment.clickPosition = position
    }
}

/*
 * Connects NoticeAdapter2 row actions to AllNoticeFragment. A click records the item and position
 * on the fragment, performs push operation 2 for it and marks the row read. A long click vibrates
 * briefly, shows the operation window, and then records the same item and position.
 */
package com.evvitix.android.ui.notice

import android.content.Context
import android.os.Vibrator
import com.evvitix.android.adapter.NoticeAdapter2
import com.evvitix.android.model.AllNoticeBean
import com.evvitix.android.model.PushInfo

class NoticeAdapterListener(private val fragment: AllNoticeFragment) : NoticeAdapter2.OnNoticeActionListener {
    override fun onItemClick(bean: AllNoticeBean.DataListBean, position: Int) {
        fragment.clickBean = bean
        fragment.clickPosition = position
        AllNoticeFragment.performPushOperation(fragment, bean, 2)
        fragment.adapter.markRead(position)
    }

    override fun onItemLongClick(bean: AllNoticeBean.DataListBean, position: Int) {
        val vib = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The pattern waits 0 ms and then vibrates for 60 ms, and the repeat index of -1 plays it
        // once.
        vib.vibrate(longArrayOf(0, 60), -1)
        // The window is given a fresh, empty PushInfoItem, not data from the clicked bean.
        val pushItem = PushInfo.PushInfoItem()
        fragment.operationWindow.showPushInfo(pushItem)
        fragment.clickBean = bean
        fragment.clickPosition = position
    }
}

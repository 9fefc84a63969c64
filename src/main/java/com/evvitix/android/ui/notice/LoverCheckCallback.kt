/*
 * Handles the lover-search response started from NoticeItemListener for one notice row. Every
 * outcome dismisses the fragment's loading indicator. On success with user info present, a
 * loverSts of 2 submits operation 2 for the notice and marks the row read. Any other status shows
 * DialogAcceptLover for that user, with a LoverDialogCallback built from this callback.
 */
package com.evvitix.android.ui.notice

import android.content.Context
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.AllNoticeBean
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.SearchLoverBean
import com.evvitix.android.widget.custom.view.DialogAcceptLover
import retrofit2.Call

class LoverCheckCallback(
    @JvmField val listener: NoticeItemListener,
    private val notice: AllNoticeBean.DataListBean,
    private val position: Int
) : BaseCallback<SearchLoverBean?>() {
    override fun onApiError(bean: BaseBean<SearchLoverBean?>?) {
        super.onApiError(bean)
        listener.fragment.dismissLoading()
    }

    override fun onSuccess(data: SearchLoverBean?) {
        super.onSuccess(data)
        listener.fragment.dismissLoading()
        // Null data or a null userInfo ends here with no further effect, after loading has already
        // been dismissed.
        if (data?.userInfo == null) {
            return
        }
        // The notice and position come from the tap that started the search, so the row marked
        // read is the one that was tapped.
        if (data.loverSts == 2) {
            AllNoticeFragment2.submitPushOperation(listener.fragment, notice, 2)
            listener.fragment.adapter.setItemRead(position)
        } else {
            DialogAcceptLover.Companion().show(
                listener.fragment.activity as Context,
                data.userInfo,
                LoverDialogCallback(this))
        }
    }

    override fun onFailure(call: Call<BaseBean<SearchLoverBean?>>, t: Throwable) {
        super.onFailure(call, t)
        listener.fragment.dismissLoading()
    }

}

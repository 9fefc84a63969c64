/*
 * Handles the response to a request made from a dialog that host owns. On success it dismisses
 * that dialog, shows a success toast from the tool item's context and calls the item listener's
 * onItemClick. On an API error with result code -114 or -121 it opens a confirmation dialog whose
 * positive button receives this callback, and the two cases differ only in their button listeners.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.model.BaseBean
import com.evvitix.android.utils.ToastHelper
import retrofit2.Call

/**
 * 接口请求回调：成功时关闭对话框并提示，返回特定错误码时弹出确认对话框
 */

class DialogResultCallback internal constructor(
    val host: ToolDeleteListener,
    val dialog: DialogInterface
) : BaseCallback<Any?>() {
    override fun onApiError(bean: BaseBean<Any?>?) {
        super.onApiError(bean)
        // A null bean or null response info shows nothing. A code can match only one of the two
        // checks, so at most one dialog opens.
        if (bean?.getRspInfo() != null && bean.getRspInfo()!!.resultCode == -114) {
            val dialogBuilder = AlertDialog.Builder(host.toolItem.context)
            dialogBuilder.setTitle(R.string.tips)
            dialogBuilder.setMessage(host.toolItem.context.getString(R.string.verify_moneygame_qrn))
            dialogBuilder.setPositiveButton(
                R.string.moneygame_ok,
                MissionDialogClickListener(this)
            )
            dialogBuilder.setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, DismissInterfaceListener.instance)
            dialogBuilder.show()
        }
        if (bean?.getRspInfo() != null && bean.getRspInfo()!!.resultCode == -121) {
            val dialogBuilder = AlertDialog.Builder(host.toolItem.context)
            dialogBuilder.setTitle(R.string.tips)
            dialogBuilder.setMessage(host.toolItem.context.getString(R.string.verify_moneygame_qrn))
            dialogBuilder.setPositiveButton(
                R.string.moneygame_ok,
                MissionDialogClickListenerTwo(this)
            )
            dialogBuilder.setNegativeButton(com.tencent.qcloud.tim.uikit.R.string.cancel, ConfirmDismissListener.instance)
            dialogBuilder.show()
        }
    }

    override fun onSuccess(t: Any?) {
        super.onSuccess(t)
        dialog.dismiss()
        ToastHelper.showToast(
            host.toolItem.context as Activity,
            host.toolItem.context.getString(R.string.mission_sucess)
        )
        host.toolItem.listener.onItemClick()
    }

    override fun onFailure(call: Call<BaseBean<Any?>>, t: Throwable) {
        super.onFailure(call, t)
    }

}

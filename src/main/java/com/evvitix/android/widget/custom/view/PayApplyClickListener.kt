/*
 * An onSafeClick override that starts the pay-and-apply screen for the given game from the
 * dialog's context, cast to Activity. It then dismisses the alert dialog, so if the start call
 * throws, the dialog stays open.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evvitix.android.model.CreateGameBean
import com.evvitix.android.ui.health.sport.moneygame.PayApplyActivity
import com.evvitix.android.utils.DebouncedClickListener

/**
 * 点击后打开支付报名页面并关闭对话框的监听类
 */

class PayApplyClickListener internal constructor(
    private val dialog: DialogApplyTeam,
    private val game: CreateGameBean,
    private val alertDialog: AlertDialog
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        val context = DialogApplyTeam.contextOf(dialog)
        PayApplyActivity.startCreateGroup(context as Activity, game)
        alertDialog.dismiss()
    }
}

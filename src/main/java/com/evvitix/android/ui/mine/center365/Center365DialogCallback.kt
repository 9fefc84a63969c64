/*
 * When the dialog closes, finishes the activity reached through owner.handler and launches
 * MissionActivity from that activity's context, cast to Activity.
 */
package com.evvitix.android.ui.mine.center365

import android.app.Activity
import com.evvitix.android.ui.mountain.MissionActivity
import com.evvitix.android.widget.custom.view.DialogSmellActivity

/**
 * 对话框回调：关闭当前页面并打开任务页
 */
class Center365DialogCallback(
    private val owner: ReturnCashCallback
) : DialogSmellActivity.OnCloseListener {

    override fun onClose() {
        owner.handler.activity.finish()
        MissionActivity.launcher.launch(owner.handler.activity.context as Activity)
    }
}

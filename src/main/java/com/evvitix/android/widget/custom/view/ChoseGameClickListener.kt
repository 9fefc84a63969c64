/*
 * Opens the bounty detail screen for the web URL of the entry at the given position in the list,
 * using the dialog's context as an Activity, then dismisses the dialog.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.evvitix.android.model.HomeBountyBean
import com.evvitix.android.ui.health.sport.moneygame.BountyDetailActivity
import androidx.appcompat.app.AlertDialog

private class ChoseGameClickListener internal constructor(
    private val game: DialogChoseGame,
    private val datas: List<HomeBountyBean>,
    private val position: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val contextOf = DialogChoseGame.contextOf(game) as Activity
        BountyDetailActivity.start(contextOf, datas[position].webUrl)
        dialog.dismiss()
    }
}

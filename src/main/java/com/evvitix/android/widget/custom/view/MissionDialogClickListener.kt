/*
 * Handles a dialog button by launching MissionActivity through its launcher, using the host tool
 * item's context, which must be an Activity.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.content.DialogInterface
import com.evvitix.android.ui.mountain.MissionActivity

internal class MissionDialogClickListener internal constructor(private val owner: DialogResultCallback) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        MissionActivity.launcher.launch(owner.host.toolItem.context as Activity)
    }

}

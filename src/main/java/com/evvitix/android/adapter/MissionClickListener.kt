/*
 * On click, opens MissionActivity through its launcher, using the owning MountainAdapter's
 * context, which must be an Activity or the cast throws.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.view.View
import com.evvitix.android.ui.mountain.MissionActivity

class MissionClickListener(private val owner: MountainAdapter, private val position: Int) :View.OnClickListener{
    override fun onClick(v: View) {
        MissionActivity.launcher.launch(owner.context as Activity)
    }
}

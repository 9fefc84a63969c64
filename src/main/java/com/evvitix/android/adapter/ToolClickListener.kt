/*
 * On click, starts ToolActivity from the owning MountainAdapter's context; that context must be an
 * Activity, or the cast throws ClassCastException.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.view.View
import com.evvitix.android.ui.mountain.ToolActivity

class ToolClickListener(private val owner: MountainAdapter, private val position: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        ToolActivity.start(owner.context as Activity)
    }
}

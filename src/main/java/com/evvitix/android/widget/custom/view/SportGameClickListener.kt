/*
 * Starts SportGameActivity from the item's context, which must be an Activity, whenever
 * DebouncedClickListener calls onSafeClick.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.evvitix.android.ui.health.sport.SportGameActivity
import com.evvitix.android.utils.DebouncedClickListener

class SportGameClickListener(private val context: ItemMainSportGame):DebouncedClickListener(){
    override fun onSafeClick(v: View?){
        SportGameActivity.start(context.context as Activity)
    }
}

/*
 * Opens ApplyGameActivity with the whole SportGameBean when an ItemSportGame is clicked, through
 * DebouncedClickListener's onSafeClick, using the item's context, which must be an Activity.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.evvitix.android.model.SportGameBean
import com.evvitix.android.ui.health.sport.ApplyGameActivity
import com.evvitix.android.utils.DebouncedClickListener

class ItemSportGameClickListener(private val game: ItemSportGame, private val bean: SportGameBean) :
    DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        ApplyGameActivity.start(
            game.context as Activity, bean
        )
    }
}

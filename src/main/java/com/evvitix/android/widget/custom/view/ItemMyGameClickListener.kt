/*
 * Opens GameProcessActivity with the bean's id when an ItemMyGame is clicked, using that item's
 * context, which must be an Activity.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.evvitix.android.model.MyGameBean
import com.evvitix.android.ui.health.sport.GameProcessActivity

internal class ItemMyGameClickListener(private val game: ItemMyGame, private val bean: MyGameBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        GameProcessActivity.start(
            game.context as Activity,
            bean.id
        )
    }
}

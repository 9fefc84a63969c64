/*
 * Opens a game from a MyGameBean row. State 0 logs the id and starts only GameProcessActivity; any
 * other state first starts SportGameActivity and then GameProcessActivity with the same id. Both
 * contexts are cast to Activity, so each must be one.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.model.MyGameBean
import com.evvitix.android.ui.health.sport.GameProcessActivity
import com.evvitix.android.ui.health.sport.SportGameActivity

internal class GameItemClickListener(private val context: ItemMainMyGame, private val data: MyGameBean) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (data.state == 0) {
            LogUtils.a("rogue", "data id = " + data.id)
            GameProcessActivity.start(ItemMainMyGame.getGameContext(context) as Activity, data.id)
        } else {
            SportGameActivity.start(context.context as Activity)
            GameProcessActivity.start(ItemMainMyGame.getGameContext(context) as Activity, data.id)
        }
    }
}

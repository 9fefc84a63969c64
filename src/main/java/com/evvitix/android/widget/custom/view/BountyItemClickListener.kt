/*
 * Handles a click on a bounty item. With exactly one bounty it opens the detail screen at the
 * given bounty's web URL. Any other count, including an empty list, shows the chooser dialog.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.view.View
import com.evvitix.android.model.HomeBountyBean
import com.evvitix.android.ui.health.sport.moneygame.BountyDetailActivity

internal class BountyItemClickListener(
    val game: ItemMainBountyGame,
    val bounties: List<HomeBountyBean>,
    val bounty: HomeBountyBean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (bounties.size == 1) {
            BountyDetailActivity.start(ItemMainBountyGame.contextOf(game) as Activity, bounty.getWebUrl())
        } else {
            DialogChoseGame.Companion.show(ItemMainBountyGame.contextOf(game), bounties)
        }
    }
}

/*
 * Click listener that forwards a tap to its activity's onBackPressed, so the activity's default
 * back handling, or its override of it, runs.
 */
package app.widget.titlebar

import android.app.Activity
import android.view.View

/**
 * The title bar's back arrow: acts as the back key of its screen.
 */
internal class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}

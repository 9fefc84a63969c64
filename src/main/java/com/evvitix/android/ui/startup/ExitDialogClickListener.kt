/*
 * A single shared listener. A click only resets MyApp.instance.notified to false and does not
 * dismiss anything itself.
 */
package com.evvitix.android.ui.startup

import android.view.View
import com.evvitix.android.base.MyApp

/**
 * Click on the forced-logout notice: clears the app-wide notified flag so a later notice shows again.
 */
object ExitDialogClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MyApp.instance.notified = false
    }
}

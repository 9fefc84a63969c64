/*
 * A TimerTask that asks the InputMethodManager to show the soft keyboard for a
 * LoginOrRegistActivity's inputEdit field.
 */
package com.evvitix.android.ui.startup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evvitix.android.databinding.AbstractEditSearchBinding
import java.util.TimerTask

class ShowKeyboardTask internal constructor(private val mActivity: LoginOrRegistActivity) : TimerTask() {
    override fun run() {
        val activity = mActivity
        // The binding is cast to AbstractEditSearchBinding, so any other binding type throws
        // ClassCastException; flags 0 requests the default show mode.
        val imm = (activity.dataBinding as AbstractEditSearchBinding).inputEdit.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput((activity.dataBinding as AbstractEditSearchBinding).inputEdit, 0)
    }

}

/*
 * A TimerTask that, when run, asks the input method manager to show the soft keyboard for
 * LoginActivity's input field.
 */
package com.evvitix.android.ui.startup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.util.TimerTask

class ShowKeyboardTask2(private val activity: LoginActivity) : TimerTask() {


    override fun run() {
        val inputManager = activity.dataBinding.inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(activity.dataBinding.inputField, 0)
    }
}

/*
 * Shows a full-screen, non-cancelable dialog whose content is a horizontally scrolling list from
 * StepStatusAdapter with a PageIndicator attached. Construction inflates the layout, wires up the
 * list and indicator, and hides both text views. setDialog then sizes and shows the dialog and
 * gives those text views their click listeners. The companion getters expose the private binding
 * and context to code outside the class.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitix.android.R
import com.evvitix.android.adapter.StepStatusAdapter
import com.evvitix.android.databinding.RecyclerListBinding2
import com.evvitix.android.widget.indicator.PageIndicator

class DialogPhoneSleepTips constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val logTag: String = "DialogPhoneSleepTips-->"
    private lateinit var mContext: Context
    private lateinit var binding: RecyclerListBinding2

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        mContext = context
        binding = RecyclerListBinding2.inflateLayout(LayoutInflater.from(context), this, true)
        // Requires an Activity context; any other Context throws ClassCastException while the view
        // is being constructed.
        val adapter = StepStatusAdapter(context as Activity)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.itemList.layoutManager = linearLayoutManager
        binding.itemList.adapter = adapter
        // Both text views start GONE, so the click handlers added in setDialog fire only once
        // something makes them visible again.
        binding.subtitleText.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        val indicator = PageIndicator()
        indicator.attachTo(binding.itemList)
        indicator.addListener(PhoneSleepPageListener(this))
    }

    fun setDialog(dialog: Dialog) {
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dialog is shown before the click listeners are attached, but the text views are
        // hidden at that point, so no click can arrive first.
        dialog.show()
        binding.subtitleText.setOnClickListener(DismissDialogSkipListener(dialog))
        binding.titleText.setOnClickListener(PhoneSleepConfirmClickListener(this, dialog))
    }

    companion object {
        /**
         * JvmStatic lets Java callers read the private binding without going through the companion
         * instance.
         */
        @JvmStatic
        fun getBinding(tips: DialogPhoneSleepTips): RecyclerListBinding2 = tips.binding

        @JvmStatic
        fun resolveContext(tips: DialogPhoneSleepTips): Context = tips.mContext

        fun show(context: Context) {
            val view = DialogPhoneSleepTips(context)
            val dialog = Dialog(context, R.style.FullCoverDialog)
            dialog.setContentView(view)
            // Back press and outside taps cannot close this dialog; only the listeners wired in
            // setDialog receive it.
            dialog.setCancelable(false)
            view.setDialog(dialog)
        }
    }
}

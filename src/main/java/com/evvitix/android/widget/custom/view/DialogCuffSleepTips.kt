/*
 * Shows a dialog of sleep tips as a horizontal RecyclerView paged by a PageIndicator. The
 * constructor inflates the layout, attaches SleepTipsAdapter and the indicator, and registers a
 * step listener bound to this view. The companion show builds the view and a translucent Dialog,
 * then setDialog sizes and shows the window and wires two click listeners that receive the dialog.
 */
package com.evvitix.android.widget.custom.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.evvitix.android.R
import com.evvitix.android.adapter.SleepTipsAdapter
import com.evvitix.android.databinding.RecyclerListBinding2
import com.evvitix.android.widget.indicator.PageIndicator

/**
 * The context must be an Activity, because init casts it to one for SleepTipsAdapter.
 */
class DialogCuffSleepTips(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "DialogCuffSleepTips-->"

    private lateinit var context: Context
    private lateinit var dataBinding: RecyclerListBinding2


    init {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        dataBinding = RecyclerListBinding2.inflateLayout(LayoutInflater.from(context), this, true)

        val adapter = SleepTipsAdapter(context as Activity)
        val manager = LinearLayoutManager(context)
        // Horizontal orientation lays the tips out side by side for the page indicator.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.itemList.layoutManager = manager
        dataBinding.itemList.adapter = adapter

        val indicator = PageIndicator()
        indicator.attachTo(dataBinding.itemList)
        // The listener receives this view, from which it can reach the binding and context through
        // the companion accessors.
        indicator.setOnStepSelectedListener(CuffTipsStepListener(this))
    }

    fun setDialog(dialog: Dialog) {
        // Height is taken from ScreenUtils.getScreenHeight() rather than MATCH_PARENT, giving the window an
        // explicit pixel height.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight())
        // The dialog is shown before the click listeners are attached, and both listeners are
        // bound to this dialog.
        dialog.show()

        dataBinding.subtitleText.setOnClickListener(DismissDialogListener(dialog))
        dataBinding.titleText.setOnClickListener(ConfirmTipsClickListener(this, dialog))
    }

    /**
     * 加载器对象
     */
    companion object CuffSleepTipsLauncher {
        /**
         * Both accessors expose private fields to code outside the class.
         */
        @JvmStatic
        fun getBinding(tips: DialogCuffSleepTips): RecyclerListBinding2 = tips.dataBinding

        @JvmStatic
        fun getContext(tips: DialogCuffSleepTips): Context = tips.context

        /**
         * 显示Dialog
         */
        fun show(context: Context) {

            val layout = DialogCuffSleepTips(context)
            val dialog = Dialog(context, R.style.Dialog_Normal_Translucent)
            dialog.setContentView(layout)
            // With cancelable false, back presses do not close the dialog.
            dialog.setCancelable(false)

            layout.setDialog(dialog)
        }

    }

}

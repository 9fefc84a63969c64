/*
 * Handles a successful list response by showing the first item's content in two text views,
 * storing that item's id in MyApp.commandId and passing its content to setSweetWordFor. It then
 * attaches a click listener to choseSweetWordLy that receives every item's content as an array
 * together with the full list. A null or empty list changes nothing on screen.
 */
package com.evvitix.android.ui.love.sweetword

import android.widget.LinearLayout
import android.widget.TextView
import com.evvitix.android.R
import com.evvitix.android.api.BaseCallback
import com.evvitix.android.base.MyApp
import com.evvitix.android.model.CMDBean

class SweetWordCallback(@JvmField val activity: LoverTalkShakeActivity) : BaseCallback<List<CMDBean>?>() {

    override fun onSuccess(listResponse: List<CMDBean>?) {
        super.onSuccess(listResponse)
        if (listResponse != null && listResponse.isNotEmpty()) {
            val sweetWordTv = activity.findViewById<TextView>(R.id.sweetWordTv)
            sweetWordTv.text = listResponse[0].content
            MyApp.commandId = listResponse[0].id

            val wordContents: MutableList<String> = ArrayList()
            val sendedWordTv = activity.findViewById<TextView>(R.id.sendedWordTv)
            sendedWordTv.text = listResponse[0].content.toString()
            LoverTalkShakeActivity.setSweetWordFor(activity, listResponse[0].content)
            val size: Int = listResponse.size
            for (i in 0 until size) { //对象中提取文字数组
                wordContents.add(listResponse[i].content)
            }
            // The array keeps list order, so items[i] is the content of listResponse[i].
            val items = wordContents.toTypedArray()
            val lyChWord = activity.findViewById<LinearLayout>(R.id.choseSweetWordLy)
            lyChWord.setOnClickListener(WordListClickListener(this, items, listResponse))
        }
    }
}

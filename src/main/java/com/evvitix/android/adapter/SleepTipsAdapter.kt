/*
 * Shows two fixed sleep-tip cards in a RecyclerView, one for each drawable in resId. Position 0
 * shows the green text pair and the first tip title. Every other position shows the orange pair
 * and the third tip title, and also gets 16dp start and end margins. An ItemViewHelper is called
 * when each view is created and again on each bind, with the parent, the position and the item
 * count. The number of cards comes only from the size of resId.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.widget.item.ItemViewHelper

class SleepTipsAdapter(private val activity: Activity) : RecyclerView.Adapter<SleepTipsAdapter.GuideViewHolder>() {
    /**
     * The order here sets the order of the cards, because onBindViewHolder picks the image as
     * resId[position].
     */
    private var resId = intArrayOf(R.drawable.icon_tisleep1, R.drawable.icon_tisleep2)
    private val itemDecoration = ItemViewHelper()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.guide_item, parent, false)
        itemDecoration.onCreateViewHolder(parent, view)
        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // The helper receives the position and the total count on every bind, so it can treat
        // items differently by where they sit in the list.
        itemDecoration.onBindViewHolder(holder.itemView!!, position, itemCount)
        holder.imageView!!.setImageResource(resId[position])
        // Both branches set all four text visibilities, because a recycled holder may still show
        // the other branch's texts. Only the else branch changes the margins.
        if (position == 0) {
            holder.textGreen1.visibility = View.VISIBLE
            holder.textGreen2.visibility = View.VISIBLE
            holder.textOrange1.visibility = View.GONE
            holder.textOrange2.visibility = View.GONE
            holder.title.text = activity.getString(R.string.evvitix_tip_1)
        } else {
            // The cast holds because the item view is inflated with the RecyclerView as its
            // parent. The 16dp values are converted to pixels through QMUIDisplayHelper.
            val layoutParams = holder.itemView!!.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginEnd = QMUIDisplayHelper.dp2px(activity, 16)
            layoutParams.marginStart = QMUIDisplayHelper.dp2px(activity, 16)
            holder.itemView!!.layoutParams = layoutParams
            holder.textGreen1.visibility = View.GONE
            holder.textGreen2.visibility = View.GONE
            holder.textOrange1.visibility = View.VISIBLE
            holder.textOrange2.visibility = View.VISIBLE
            holder.title.text = activity.getString(R.string.evvitix_tip_3)
        }
    }

    override fun getItemCount(): Int {
        return resId.size
    }

    /**
     * Looks up the image, title and four text views once for each holder. tx1 and tx3 are the
     * green pair, and tx5 and tx6 are the orange pair.
     */
    inner class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView?
        val textGreen1: TextView
        val textGreen2: TextView
        val textOrange1: TextView
        val textOrange2: TextView
        val title: TextView

        init {
            imageView = itemView.findViewById(R.id.imageView)
            textGreen1 = itemView.findViewById(R.id.tx1)
            textGreen2 = itemView.findViewById(R.id.tx3)
            textOrange1 = itemView.findViewById(R.id.tx5)
            textOrange2 = itemView.findViewById(R.id.tx6)
            title = itemView.findViewById(R.id.titleTv)
        }
    }
}

/*
 * Binds a list of RecommendGoodBean items to cards showing each item's name, a price line and its
 * main image loaded by Glide. Assigning goods replaces the list and refreshes every row.
 * RecyclerView then calls onCreateViewHolder to inflate item_good_lately and onBindViewHolder to
 * fill each GoodsViewHolder. Binding also widens each card from the screen width, gives the first
 * card extra margins and attaches a GoodItemClickListener that carries the adapter and the row
 * position.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evvitix.android.R
import com.evvitix.android.model.RecommendGoodBean

class LatelyGoodsAdapter(val context: Activity) :
    RecyclerView.Adapter<LatelyGoodsAdapter.GoodsViewHolder>() {


    /**
     * One options object is shared by every bind: discover_pic_nofoun shows while an image loads,
     * and the result is center-cropped into the icon view.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.discover_pic_nofoun).centerCrop()


    /**
     * The setter calls notifyDataSetChanged, so assigning a new list redraws every row; changing
     * items inside the same list object does not by itself refresh anything.
     */
    var goods: List<RecommendGoodBean> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_good_lately, parent, false)
        return GoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // Only position 0 sets these margins, 16dp on the left and 10dp on the right, converted to
        // pixels; the cast assumes the item view's parent is a RecyclerView.
        if (position == 0) {
            val params = holder.container.layoutParams as RecyclerView.LayoutParams
            params.setMargins(QMUIDisplayHelper.dp2px(context, 16), 0, QMUIDisplayHelper.dp2px(context, 10), 0)
            holder.container.layoutParams = params
        }


        holder.nameText.text = goods[position].getJewelName()

        // The price line depends on which prices exist: RMB alone gives "¥15" with no icon, Cj
        // alone gives the diamond icon and "200", and both give the icon with "200 + ¥15". When
        // both are null no branch runs, and the text and icon stay as they were.
        if (goods[position]?.getJewelCjPrice() == null && goods[position]?.getJewelRmbPrice() != null) {
            holder.numberText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.numberText.text = "\u00a5" + goods[position]?.getJewelRmbPrice()
        } else if (goods[position]?.getJewelCjPrice() != null && goods[position]?.getJewelRmbPrice() == null) {
            val drawable = context.resources.getDrawable(R.drawable.ic_recommend_dia)
            drawable.setBounds(Rect(0, 0, 40, 40))
            holder.numberText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            holder.numberText.text = "${goods[position].getJewelCjPrice()}"
        } else if (goods[position]?.getJewelCjPrice() != null && goods[position]?.getJewelRmbPrice() != null) {
            val drawable = context.resources.getDrawable(R.drawable.ic_recommend_dia)
            drawable.setBounds(Rect(0, 0, 40, 40))
            holder.numberText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            holder.numberText.text = "${goods[position].getJewelCjPrice()}" + " + \u00a5" +
                "${goods[position]?.getJewelRmbPrice()}"
        }
        Glide.with(context).load(goods[position].getJewelMainImg()).apply(requestOptions).into(holder.icon)
        // A new listener is made on every bind, so it holds the position being bound now rather
        // than the position from an earlier bind of this holder.
        holder.container.setOnClickListener(GoodItemClickListener(this@LatelyGoodsAdapter, position))
        val params = holder.container.layoutParams
        // The width is recomputed on every bind, 120 px narrower than the screen width.
        params.width = ScreenUtils.getScreenWidth() - 120
        holder.container.layoutParams = params
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    inner class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: YLCircleImageView = itemView.findViewById(R.id.iconImg)
        val numberText: TextView = itemView.findViewById(R.id.numberTv)
        val nameText: TextView = itemView.findViewById(R.id.nameTv)
        val container: RelativeLayout = itemView.findViewById(R.id.container)

    }
}

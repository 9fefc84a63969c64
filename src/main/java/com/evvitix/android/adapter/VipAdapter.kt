/*
 * RecyclerView adapter for UserVip contacts, inflating item_contact_vip rows. Each row shows a
 * two-character badge built from the user name or phone, plus the name and phone. Each row gets a
 * VipClickListener carrying its position and entry. setData replaces the list and redraws every
 * row. The listener passed in is kept as a public property.
 */
package com.evvitix.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.R
import com.evvitix.android.model.UserVip
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.colors.IconResources

class VipAdapter(private val context: Context, mData: List<UserVip>,   val listener: OnVipClickListener) : RecyclerView.Adapter<VipAdapter.VipViewHolder>() {
    private var data: List<UserVip>

    interface OnVipClickListener {
        fun onItemClick(position: Int, userVip: UserVip)
    }

    override fun onBindViewHolder(viewHolder: VipViewHolder, postion: Int) {
        val vip = data[postion]
        // The badge text is the last two characters of userName, the whole name if it is shorter
        // than two, or the first two characters of phoneId if the name is empty; for example "Li
        // Na" gives "Na", "A" gives "A", and an empty name with "13800" gives "13".
        var subName: String
        if (vip.userName.isEmpty()) {
            subName = vip.phoneId.take(2)
        } else {
            if (vip.userName.length < 2) {
                subName = vip.userName
            } else {
                subName = vip.userName.substring(vip.userName.length - 2, vip.userName.length)
            }
        }
        // The badge size is fixed at 30dp by 30dp and converted to pixels for this context, so it
        // does not depend on screen density.
        val layoutParams = RelativeLayout.LayoutParams(AppUtils.dpToPx(context, 30f), AppUtils.dpToPx(context, 30f))
        viewHolder.iconTv.setText(subName)
        viewHolder.iconTv.setLayoutParams(layoutParams)
        // Background is chosen from the last character of the trimmed phoneId: its char code modulo
        // the icon count. For "138 ", that is '8' (code 56), so icon 56 % size; a blank phoneId
        // gives icon 0.
        val iconResources = IconResources.dotIcons

        // 按号码去空格后的长度取字符，决定头像背景
        viewHolder.iconTv.setBackgroundResource(iconResources[(vip.phoneId.trim { it <= ' ' }.lastOrNull()?.toInt() ?: 0) % IconResources.dotIcons.size])

        viewHolder.nameTv.setText(vip.userName)
        viewHolder.phoneTv.setText(vip.phoneId)
        // A new listener is created on every bind, so a recycled row always reports its current
        // position and entry.
        viewHolder.itemView.setOnClickListener(VipClickListener(this, postion, vip))
    }

    /**
     * The whole list is swapped and notifyDataSetChanged redraws all rows, so callers can pass a
     * freshly built list without computing item changes.
     */
    fun setData(data: List<UserVip>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipViewHolder {
        // 联系人条目布局
        return VipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_vip, parent, false))
    }

    inner class VipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconTv : TextView = view.findViewById(R.id.iconTv)
        val nameTv : TextView = view.findViewById(R.id.nameTv)
        val phoneTv : TextView = view.findViewById(R.id.phoneTv)
        private val deleteImg : ImageView = view.findViewById(R.id.deleteImg)
    }

    init {
        data = mData
    }
}

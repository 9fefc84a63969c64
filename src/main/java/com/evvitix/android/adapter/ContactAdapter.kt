/*
 * Binds a list of UserVip entries into small contact items, each showing a round badge with up to
 * two characters and the full user name below it. While collapsed, the adapter reports at most one
 * item, so only the first user appears. setExpanded switches to showing every entry and rebinds
 * the list. The badge background is picked from IconResources.dotIcons by a character of the phone
 * id, so the same phone id always gets the same background.
 */
package com.evvitix.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.R
import com.evvitix.android.model.UserVip
import com.evvitix.android.utils.AppUtils
import com.evvitix.android.utils.colors.IconResources

class ContactAdapter(private val context: Context, private var data: List<UserVip>) : RecyclerView.Adapter<ContactAdapter.AvatarViewHolder>() {
    private var isExpanded = false

    /**
     * notifyDataSetChanged is needed here because getItemCount depends on isExpanded; without it
     * the RecyclerView would keep the old count.
     */
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_small_contact, parent, false)
        return AvatarViewHolder(view)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val user = data[position]
        val userName: String
        // Shows the last two characters of the name. For example, a four-character name shows its
        // third and fourth, and a one-character name is shown whole. An empty name shows the first
        // two characters of the phone id, as in VipAdapter.
        userName = if (user.userName.isEmpty()) {
            user.phoneId.take(2)
        } else {
            if (user.userName.length < 2) {
                user.userName
            } else {
                user.userName.substring(user.userName.length - 2, user.userName.length)
            }
        }
        // Each bind sets a fixed 30dp by 30dp size on the badge, converted to pixels for the
        // current screen density.
        val params = RelativeLayout.LayoutParams(
                AppUtils.dpToPx(context, 30f), AppUtils.dpToPx(context, 30f))
        holder.tvName.text = userName
        holder.tvName.layoutParams = params
        // 按手机号中一个字符的编码选取背景
        holder.tvName.setBackgroundResource(IconResources.dotIcons[(user.phoneId.trim { it <= ' ' }.lastOrNull()?.toInt() ?: 0) % IconResources.dotIcons.size])
        holder.tvNick.text = user.userName
    }

    /**
     * Collapsed: 1 if there is any data, else 0. Expanded: every entry in data.
     */
    override fun getItemCount(): Int {
        if (isExpanded) {
            return data.size
        }
        return if (data.isEmpty()) 0 else 1
    }

    inner class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val tvNick: TextView

        init {
            tvName = itemView.findViewById(R.id.iconTv)
            tvNick = itemView.findViewById(R.id.nameTv)
        }
    }

}

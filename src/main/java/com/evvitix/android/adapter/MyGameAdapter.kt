/*
 * RecyclerView adapter that shows a fixed list of MyGameBean items, each in an ItemMyGame view.
 * The list is supplied only at construction, and each bind passes the bean at that position to the
 * view's setData.
 */
package com.evvitix.android.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.model.MyGameBean
import com.evvitix.android.widget.custom.view.ItemMyGame

class MyGameAdapter(private val context: Context, mData: List<MyGameBean>) : RecyclerView.Adapter<MyGameAdapter.MyGameViewHolder>() {
    private var data: List<MyGameBean> = mData

    override fun onBindViewHolder(holder: MyGameViewHolder, position: Int) {
        (holder.itemView as ItemMyGame).setData(data[position] )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The holder's root view is the ItemMyGame itself, which is why onBindViewHolder can cast
     * itemView to ItemMyGame.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGameViewHolder {
        return MyGameViewHolder(ItemMyGame(context))
    }

    inner class MyGameViewHolder(view: ItemMyGame) : RecyclerView.ViewHolder(view)

}

/*
 * Adapter for a RecyclerView that shows a list of SportGameBean, one ItemSportGame view per row,
 * built in code without a layout file.
 */
package com.evvitix.android.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.model.SportGameBean
import com.evvitix.android.widget.custom.view.ItemSportGame

class SportGameAdapter(private val context: Context,
                       private var mData: List<SportGameBean>) : RecyclerView.Adapter<SportGameAdapter.SportGameViewHolder>() {
    /**
     * The cast holds because onCreateViewHolder always creates an ItemSportGame.
     */
    override fun onBindViewHolder(holder: SportGameViewHolder, position: Int) {
        (holder.itemView as ItemSportGame).setData(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    /**
     * viewType is ignored, since every row uses the same view class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportGameViewHolder {
        return SportGameViewHolder(ItemSportGame(context))
    }


    inner class SportGameViewHolder(itemView: ItemSportGame) : RecyclerView.ViewHolder(itemView)
}

/*
 * A generic RecyclerView adapter that inflates one data-binding layout per row and leaves filling
 * each row to subclasses through bindItem. onCreateViewHolder inflates layoutId and wraps the
 * binding in a ViewBindingHolder. onBindViewHolder reads the replaceable items list and passes the
 * item at that position to bindItem.
 */
package com.evvitix.android.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evvitix.android.utils.AppUtils

abstract class ListBindingAdapter<T, B : ViewDataBinding>(
    private val layoutId: Int,
    list: List<T>,
    private val itemHeight: Int
) : RecyclerView.Adapter<ListBindingAdapter.BindingViewHolder<B>>() {

    /**
     * Nullable and reassignable; getItemCount treats null as zero rows.
     */
    var items: List<T>? = list

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        val binding = holder.binding
        // The local copy lets the null check smart-cast the mutable property.
        val items = items
        if (items != null && items.size > 0) {
            bindItem(binding, items[position], position)
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports view type 1, so any holder can be reused for any position.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            null,
            false
        )

        val holder: BindingViewHolder<B> = ViewBindingHolder(this, binding, binding, itemHeight)


        return holder
    }

    open fun onBindingCreated(binding: B) {

    }

    abstract fun bindItem(binding: B, item: T?, position: Int)

    open class BindingViewHolder<B : ViewDataBinding>(
         val binding: B,private val height:Int
    ) : RecyclerView.ViewHolder(binding.root){
        init{
            // A height of 0 leaves the layout params unset here; otherwise, for example, 48 gives
            // a match-parent width and a height of AppUtils.dpToPx of 48f.
            if(height != 0){
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPx(binding.root.context, height.toFloat())
                )
            }
        }
    }
}

/*
 * Shows each MusicTrack as a row with its cover, title and duration, and gives the row a debounced
 * click handler. A click goes through TrackClickListener to the companion downloadTrack, which
 * reaches the private checkPermissionAndDownload. That step asks for storage read and write
 * permissions and hands the outcome to MeditationStartCallback. The context must be an Activity,
 * because it is cast to one before the request.
 */
package com.evvitix.android.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.evvitix.android.R
import com.evvitix.android.databinding.AbstractAvatarBinding
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.widget.ListBindingAdapter
import com.yxp.permission.util.lib.PermissionRequester

@SuppressLint("CheckResult")
class MusicTrackAdapter2(
    list: List<MusicTrack>,
    val context: Context
) : ListBindingAdapter<MusicTrack, AbstractAvatarBinding>(
    R.layout.item_meditation,
    list,
    0
) {

    @SuppressLint("CheckResult")
    override fun bindItem(binding: AbstractAvatarBinding, item: MusicTrack?, position: Int) {
        Glide.with(context)
                .load(item?.coverUrlMiddle)
                .into(binding.avatar)
        binding.title.text = item?.trackTitle
        // Whole minutes of the duration (seconds), so 600 displays as "10"; a null item or
        // duration yields "null".
        binding.subtitle.text = item?.duration?.div(60).toString() + context.getString(R.string.track_subtitle)

       // A new listener is built on every bind, so a recycled row always carries the item it
       // currently shows.
       binding.root.setOnClickListener(TrackClickListener(this, item))
    }

    @SuppressLint("CheckResult")
    private fun checkPermissionAndDownload(context: Context, item: MusicTrack) {
        // A context that is not an Activity makes this cast throw ClassCastException.
        PermissionRequester.getInstance().requestPermissions(
                context as Activity,
                arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                MeditationStartCallback(context, item)
        )
    }

    companion object {
        /**
         * Code outside the class reaches the private permission step through this companion entry
         * point.
         */
        fun downloadTrack(adapter: MusicTrackAdapter2, context: Context, item: MusicTrack) {
            adapter.checkPermissionAndDownload(context, item)
        }
    }
}

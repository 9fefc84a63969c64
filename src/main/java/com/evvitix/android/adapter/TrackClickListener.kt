/*
 * Debounced click handler for one track row that starts the permission-then-download flow.
 */
package com.evvitix.android.adapter

import android.app.Activity
import android.view.View
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.utils.DebouncedClickListener

class TrackClickListener(
    private val adapter: MusicTrackAdapter2,
    private val track: MusicTrack?
) : DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        // A null track throws here.
        MusicTrackAdapter2.downloadTrack(adapter, adapter.context as Activity, track!!)
    }
}

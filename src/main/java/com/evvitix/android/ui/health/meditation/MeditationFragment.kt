/*
 * Hosts a refreshable list of music tracks. onCreateView inflates the binding and gives the
 * adapter an empty track list. RecyclerViewBinder then connects the list view, the adapter and a
 * MeditationPageLoader before the first page is requested. The loaded flag marks that this wiring
 * is done, so setUserVisibleHint refreshes only once the loader exists. The loader reads the
 * current user on every request and asks the API for that user's pages.
 */
package com.evvitix.android.ui.health.meditation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitix.android.adapter.MusicTrackAdapter2
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.databinding.RefreshListBinding4
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.model.XiMaMusicBean
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.widget.RecyclerViewBinder
import com.evvitix.android.widget.RefreshablePageLoader
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper

/**
 * Meditation page of the health tab: the user's meditation tracks page by page (layout
 * fragment_meditation, rows item_meditation through MusicTrackAdapter2, whose row tap opens
 * MeditationActivity once storage permission is granted).
 */
class MeditationFragment : BaseFragment() {
    internal lateinit var binding: RefreshListBinding4
    private lateinit var adapter: MusicTrackAdapter2
    private lateinit var loader: RefreshablePageLoader<XiMaMusicBean, MusicTrack>
    /**
     * Guards the lateinit loader: setUserVisibleHint can run before onCreateView, and reading
     * loader then would throw UninitializedPropertyAccessException.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefreshListBinding4.inflate(inflater)
        RecyclerLayoutHelper.setLayoutType(binding.lfRecyclerView, 1)
        val tracks = ArrayList<MusicTrack>()
        // activity!! throws if the fragment is detached; onCreateView runs while it is attached.
        adapter = MusicTrackAdapter2(tracks, activity!!)
        loader = MeditationPageLoader(this)
        RecyclerViewBinder.instance.bind(binding.lfRecyclerView, adapter, loader)
        // The first request uses page 1, not 0.
        loader.loadPage(1)
        loaded = true
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each return to the page reloads the first page, once the list exists.
        if (isVisibleToUser && loaded) {
            loader.onRefresh()
        }
    }

    /**
     * Pages of the music list of the signed-in user ("record" = the user's id).
     */
    private class MeditationPageLoader(private val fragment: MeditationFragment) : RefreshablePageLoader<XiMaMusicBean, MusicTrack>() {
        override fun loadPage(page: Int) {
            // Without a signed-in user no request is sent and the list keeps whatever it shows.
            val user = AppDataCache.getCurrentUserInfo(fragment.activity) ?: return
            // The loader passes itself as the call's callback, so the response comes back to it.
            ApiRequests.instance.getMusicList(page, user.evvitixId).enqueue(this)
        }

        /**
         * A null response or a null list yields an empty list, never null.
         */
        override fun extractItems(data: XiMaMusicBean?): List<MusicTrack> = data?.dataList ?: ArrayList()
    }

    companion object {
        /**
         * Lets Java callers write MeditationFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): MeditationFragment = MeditationFragment()
    }
}

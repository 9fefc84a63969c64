/*
 * Shows a paged list of music tracks for one type id and keeps it in step with the shared
 * XmPlayerManager player. onCreateView reads the type id from the arguments. It then runs
 * initPlayer before initList, because the adapter built in initList takes the playerManager that
 * initPlayer sets. initList seeds one list from AppDataCache and gives that same list instance to
 * both MusicTrackPageLoader and MusicTrackAdapter, binds them to the RecyclerView and requests
 * page 1. MusicListPlayerListener and the page loader reach this fragment's state through internal
 * fields and the companion accessors. The companion also keeps a current track that every instance
 * shares.
 */
package com.evvitix.android.ui.health.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitix.android.adapter.MusicTrackAdapter
import com.evvitix.android.base.BaseFragment
import com.evvitix.android.databinding.RefreshRecyclerBinding
import com.evvitix.android.model.MusicTrack
import com.evvitix.android.model.XiMaMusicBean
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.colors.AppConfig
import com.evvitix.android.widget.RecyclerViewBinder
import com.evvitix.android.widget.RefreshablePageLoader
import com.ximalaya.ting.android.opensdk.model.track.Track
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack
import com.ximalaya.ting.android.sdkdownloader.task.Callback
import me.leefeng.lfrecyclerview.RecyclerLayoutHelper

class MusicListFragment : BaseFragment(), IXmDownloadTrackCallBack {

    /**
     * Inflated in onCreateView. Being lateinit, any read before that throws.
     */
    internal lateinit var binding: RefreshRecyclerBinding
    /**
     * Stays 0 until onCreateView copies the "typeId" argument. It selects which cached music data
     * seeds the list.
     */
    private var typeId = 0
    /**
     * Created in initList. Both the visibility-driven refresh and refresh() go through it, so
     * neither may run before the view is created.
     */
    internal lateinit var callback: RefreshablePageLoader<XiMaMusicBean, MusicTrack>
    internal lateinit var adapter: MusicTrackAdapter
    internal lateinit var playerManager: XmPlayerManager
    /**
     * Becomes true only after the first page request in initList. Until then, setUserVisibleHint
     * does not refresh.
     */
    private var loaded = false
    /**
     * Read and written only through the companion isReady and setReady accessors.
     */
    internal var ready = false;
    /**
     * Independent of setUserVisibleHint; changed only by setVisibleToUser.
     */
    private var visible = false
    internal val tag = AppConfig.mp3Dir
    /**
     * These listener instances are kept as fields so that onDestroy removes the exact objects that
     * initPlayer added.
     */
    private val playerListener = MusicListPlayerListener(this)
    private val adsListener = AdsStatusListenerAdapter();

    private fun initPlayer() {
        playerManager = XmPlayerManager.getInstance(activity)
        playerManager.addPlayerStatusListener(playerListener)
        playerManager.addAdsStatusListener(adsListener)

    }

    private fun initList() {
        RecyclerLayoutHelper.setLayoutType(binding.listView, 1)
        // When the cache has nothing for this type id, the list starts empty and the page loader
        // receives a null bean.
        var dataArray: ArrayList<MusicTrack> = ArrayList();
        val bean = AppDataCache.getMusicData(activity, typeId);
        if (bean != null) {
            dataArray.addAll(bean.dataList)
        }
        // dataArray is passed twice here and again to the adapter. Any change the loader makes to
        // this one list is therefore what the adapter shows.
        callback = MusicTrackPageLoader(this, dataArray, bean, binding.listView, dataArray)
        callback!!.setPageSize(4)
        adapter = MusicTrackAdapter(dataArray, activity!!, playerManager)
        RecyclerViewBinder.instance.bind(binding.listView, adapter, callback)

        // Page 1 is requested only after the adapter and loader are bound to the list view.
        callback!!.loadPage(1)
        loaded = true;
        adapter.setListener(ErrorToastCallback(this))
    }

    /**
     * Download-track events are accepted and ignored by this and the following empty callbacks.
     */
    override fun onStarted(track: Track?) {
    }

    override fun onProgress(track: Track?, current: Long, total: Long) {
    }

    override fun onCancelled(track: Track?, error: Callback.CancelledException?) {
    }

    override fun onError(track: Track?, throwable: Throwable?) {
    }

    override fun onSuccess(track: Track?) {
    }

    override fun onWaiting(track: Track?) {
    }

    override fun onRemoved() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefreshRecyclerBinding.inflate(inflater)
        // Requires the arguments set by newInstance. With no arguments the `!!` throws
        // NullPointerException, and a non-Int value throws ClassCastException.
        typeId = arguments!!.get("typeId") as Int
        initPlayer()
        initList()
        return binding.root
    }

    /**
     * Listeners are removed here rather than in onDestroyView, so they stay registered for as long
     * as the fragment instance lives.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerManager.removePlayerStatusListener(playerListener)
        playerManager.removeAdsStatusListener(adsListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a fragment that has already loaded its first page refreshes when it becomes
        // visible. Earlier visibility changes are ignored.
        if (isVisibleToUser && loaded) {
            callback.onRefresh()
        }
    }

    fun setVisibleToUser(visible: Boolean) {
        this.visible = visible;
    }

    fun isVisibleToUser(): Boolean {
        return this.visible
    }

    fun isLoaded(): Boolean = loaded

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getTypeId(): Int {
        return typeId;
    }

    fun refresh() {
        callback.onRefresh()
    }

    /**
     * State here is static, so all MusicListFragment instances share currentTrack, musicList and
     * maxCount.
     */
    companion object {
        /**
         * MusicListPlayerListener clears it on play start and sets it on every sound switch.
         */
        private var currentTrack: Track? = null
        private var musicList: ArrayList<MusicTrack> = ArrayList<MusicTrack>();
        private var maxCount = 999;

        // Accessors for MusicTrackPageLoader.
        @JvmStatic fun getBinding(f: MusicListFragment): RefreshRecyclerBinding = f.binding
        @JvmStatic fun getTag(f: MusicListFragment): String = f.tag
        @JvmStatic fun getCallback(f: MusicListFragment): RefreshablePageLoader<XiMaMusicBean, MusicTrack> = f.callback
        @JvmStatic fun isReady(f: MusicListFragment): Boolean = f.ready
        @JvmStatic fun setReady(f: MusicListFragment, ready: Boolean) { f.ready = ready }

        /**
         * The only path shown that supplies the "typeId" argument onCreateView needs.
         */
        fun newInstance(typeId: Int): MusicListFragment {
            val fragment = MusicListFragment()
            val args = Bundle()
            args.putInt("typeId", typeId)
            fragment.setArguments(args)
            return fragment
        }

        fun getCurrentTrack(): Track? {
            return currentTrack;
        }

        fun setCurrentTrack(currentTrack: Track?) {
            this.currentTrack = currentTrack;
        }

        fun getMaxCount(): Int {
            return maxCount;
        }
    }
}

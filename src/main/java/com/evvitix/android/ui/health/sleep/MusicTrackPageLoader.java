/*
 * Pages a music list fragment's tracks, feeding pages either from the network or from a cached
 * bean and track list passed in at construction. loadPage picks the source, and network responses
 * come back through the fragment's shared callback. extractItems then marks each track's kind by
 * whether it has playUrl64 and points downloaded tracks at a local path. For page 1 it also flags
 * the fragment as loaded and saves the bean to AppDataCache. On a network failure, onFailure
 * replays the cached bean once, guarded by the fragment's ready flag.
 */
package com.evvitix.android.ui.health.sleep;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.model.XiMaMusicBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import me.leefeng.lfrecyclerview.LFRecyclerView;
import retrofit2.Call;

public final class MusicTrackPageLoader extends RefreshablePageLoader<XiMaMusicBean, MusicTrack> {
    /**
     * Returned by extractItems when a response has no data list. Its size also decides, in
     * loadPage, whether the cache may serve page 1.
     */
    final /* synthetic */ ArrayList cachedTracks;
    /**
     * Replayed through onSuccess for page 1 from cache, and on the first network failure. It may
     * be null, which onFailure checks.
     */
    final /* synthetic */ XiMaMusicBean cachedBean;
    final /* synthetic */ MusicListFragment fragment;

    MusicTrackPageLoader(MusicListFragment musicListFragment, ArrayList arrayList, XiMaMusicBean xiMaMusicBean, LFRecyclerView lFRecyclerView, List list) {
        super(lFRecyclerView, list);
        this.fragment = musicListFragment;
        this.cachedTracks = arrayList;
        this.cachedBean = xiMaMusicBean;
    }

    public List<MusicTrack> extractItems(XiMaMusicBean xiMaMusicBean) {
        // A null bean throws NullPointerException through throwNpe, so callers must pass a
        // response.
        if (xiMaMusicBean == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (xiMaMusicBean.getDataList() != null) {
            // setNoDateShow is called with false whenever a data list is present, even an empty
            // one.
            MusicListFragment.getBinding(this.fragment).listView.setNoDateShow(false, null);
            int i = 0;
            // The index i runs alongside the loop so entries can be reached with get(i).
            // throwIndexOverflow fires if i wraps negative past Integer.MAX_VALUE items.
            for (Object next : xiMaMusicBean.getDataList()) {
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                MusicTrack musicTrack = (MusicTrack) next;
                Intrinsics.checkExpressionValueIsNotNull(xiMaMusicBean.getDataList().get(i), "t.dataList[i]");
                // Entries without playUrl64 are marked "track". Entries with it are marked
                // "paid_track", and musicTrack's playUrl64 is copied onto the listed entry.
                if (xiMaMusicBean.getDataList().get(i).getPlayUrl64() == null) {
                    xiMaMusicBean.getDataList().get(i).setKind("track");
                } else {
                    xiMaMusicBean.getDataList().get(i).setKind("paid_track");
                    MusicTrack listedTrack = xiMaMusicBean.getDataList().get(i);
                    Intrinsics.checkExpressionValueIsNotNull(musicTrack, "musicTrack");
                    listedTrack.setPlayUrl64(musicTrack.getPlayUrl64());
                    // Point already downloaded tracks at their local file
                    if (EvvitixFileUtils.existsInImageCache(musicTrack.getPlayUrl64())) {
                        // If getTag returns "/music/" and getFileName returns "a.mp3", the saved
                        // path is "/music/a.mp3". This is set only when existsInImageCache finds
                        // the URL.
                        String mp3Dir = MusicListFragment.getTag(this.fragment);
                        xiMaMusicBean.getDataList().get(i).setDownloadedSaveFilePath(mp3Dir + EvvitixFileUtils.getFileName(musicTrack.getPlayUrl64()));
                    }
                }
                i = nextIndex;
            }
            // Only page 1 marks the fragment as loaded and is written to AppDataCache under the
            // fragment's type id, so later pages never replace the saved data.
            if (xiMaMusicBean.getCurrentPage() == 1) {
                MusicListFragment musicListFragment = this.fragment;
                musicListFragment.setLoaded(true);
                AppDataCache.saveMusicData(this.fragment.getActivity(), xiMaMusicBean, this.fragment.getTypeId());
            }
            List dataList = xiMaMusicBean.getDataList();
            if (dataList != null) {
                return dataList;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // A response without a data list yields the cached tracks instead of an empty page.
        return this.cachedTracks;
    }

    public void loadPage(int i) {
        ApiRequests apiRequests;
        int typeId;
        // Network is used when the cache is empty, sleep music has not started playing, or the type is the uncached
        // one; a first page already loaded is skipped.
        if (this.cachedTracks.size() == 0 || !StartSleepActivity.Companion.getStartedPlay() || this.fragment.getTypeId() == MusicListFragment.Companion.getMaxCount()) {
            // On this branch, page 1 is not fetched again once the fragment is loaded. Later pages
            // always go to the network.
            if (i == 1 && this.fragment.isLoaded()) {
                return;
            }
        } else if (i == 1 && this.fragment.getTypeId() != MusicListFragment.Companion.getMaxCount()) {
            // Serve the first page from the local cache
            LogUtils.a("走缓存吧");
            onSuccess(this.cachedBean);
            return;
        }
        apiRequests = ApiRequests.instance;
        typeId = this.fragment.getTypeId();
        // The response is delivered to the fragment's callback, not to this loader directly.
        apiRequests.getMusicListReverse(typeId, i).enqueue(MusicListFragment.getCallback(this.fragment));
    }

    public void onFailure(Call<BaseBean<XiMaMusicBean>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        // The base failure handling runs first. ready is set to true before onSuccess, so the
        // cached bean is replayed at most once and later failures skip it.
        super.onFailure(call, th);
        if (this.cachedBean != null && !MusicListFragment.isReady(this.fragment)) {
            MusicListFragment.setReady(this.fragment, true);
            onSuccess(this.cachedBean);
        }
    }
}

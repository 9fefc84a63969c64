/*
 * Handles the reply to a music-album request for MusicActivity. Albums from the server are cached
 * and turned into one list fragment and one tab each; if the request fails, the cached list is
 * shown instead. showAlbums fills the activity's album list, fragment list and tab bar, then ties
 * the tab bar to the pager and selects the tab index read from AppDataCache. TabSelectListener,
 * created here, reaches back through this callback to the activity's tab bar.
 */
package com.evvitix.android.ui.health.sleep;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.FragmentListAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MusicAlbumBean;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;

public final class AlbumListCallback extends BaseCallback<List<MusicAlbumBean>> {
    /**
     * Host screen whose binding, fragment list and album list showAlbums writes into.
     */
    final MusicActivity activity;

    AlbumListCallback(MusicActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates one MusicListFragment per album, keyed by the album's type id, and one tab labelled
     * with its type name, so fragment i and tab i both describe album i. The pager adapter and tab
     * bar are wired only after the loop, once the fragment list is complete.
     */
    private final void showAlbums(List<? extends MusicAlbumBean> albums) {
        MusicActivity.setAlbumList(this.activity, albums);
        int size = albums.size();
        for (int i = 0; i < size; i++) {
            MusicListFragment fragment = MusicListFragment.Companion.newInstance(albums.get(i).getTypeId());
            MusicActivity.getFragments(this.activity).add(fragment);
            // Three spaces on each side widen every tab: a type name "Rain" gives the label "
            // Rain   ".
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab("   " + albums.get(i).getTypeName() + "   ");
            Activity hostActivity = this.activity.getActivity2();
            // The tab text size is converted from 12 sp using the host activity; if getActivity2
            // returns null, a NullPointerException is thrown before this tab is added.
            if (hostActivity != null) {
                tab.setTextSize(QMUIDisplayHelper.sp2px(hostActivity, 12));
                this.activity.binding.tabSegment.addTab(tab);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        ViewPager viewPager = this.activity.binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "dataBinding.viewpager");
        // The off-screen page limit equals the number of fragments, so with five albums all five
        // pages stay alive once they are built.
        viewPager.setOffscreenPageLimit(MusicActivity.getFragments(this.activity).size());
        ViewPager viewPager2 = this.activity.binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "dataBinding.viewpager");
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        viewPager2.setAdapter(new FragmentListAdapter(supportFragmentManager, MusicActivity.getFragments(this.activity)));
        this.activity.binding.tabSegment.setHasIndicator(true);
        this.activity.binding.tabSegment.setDefaultSelectedColor(this.activity.getResources().getColor(R.color.pink));
        this.activity.binding.tabSegment.setDefaultNormalColor(this.activity.getResources().getColor(R.color.white));
        this.activity.binding.tabSegment.setIndicatorWidthAdjustContent(false);
        this.activity.binding.tabSegment.setIndicatorPosition(false);
        this.activity.binding.tabSegment.setTypefaceProvider(this.activity);
        // The tab bar is tied to the pager only after every tab has been added and the adapter has
        // been set.
        this.activity.binding.tabSegment.setupWithViewPager(this.activity.binding.viewPager, false);
        QMUITabSegment tabSegment = this.activity.binding.tabSegment;
        Intrinsics.checkExpressionValueIsNotNull(tabSegment, "dataBinding.tabLayout");
        tabSegment.setMode(0);
        // Selects the tab index read from AppDataCache, so the screen opens on the stored album.
        this.activity.binding.tabSegment.selectTab(AppDataCache.getMusicSelectTabIndex(MyApp.instance));
        this.activity.binding.tabSegment.addOnTabSelectedListener(new TabSelectListener(this));
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onSuccess(List<MusicAlbumBean> t) {
        super.onSuccess(t);
        LogUtils.d(new Object[]{"rogue", "专辑获取成功"});
        // A null or empty result is dropped. Nothing is cached and no tabs are built, so an empty
        // reply never replaces a cached list.
        if (!(t == null || t.isEmpty())) {
            AppDataCache.saveMusicAlbumList(MyApp.instance, t);
            showAlbums(t);
        }
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onFailure(Call<BaseBean<List<MusicAlbumBean>>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "ta");
        // On failure, the list stored by an earlier successful call is shown if one exists; the
        // failure is still passed to the base callback afterwards.
        List<MusicAlbumBean> musicAlbumList = AppDataCache.getMusicAlbumList(MyApp.instance);
        if (musicAlbumList != null) {
            showAlbums(musicAlbumList);
        }
        super.onFailure(call, th);
    }
}

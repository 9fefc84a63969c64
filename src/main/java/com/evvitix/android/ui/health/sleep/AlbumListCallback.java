package com.evvitix.android.ui.health.sleep;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.j_2;
import com.qmuiteam.qmui.a.c_2;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.FragmentListAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.TabViewPagerBinding;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MusicAlbumBean;
import com.evvitix.android.utils.AppDataCache;

import f.c.b.Intrinsics;

import java.util.List;

import k.Call;

/**
 * Loads the music albums and builds one tab and one list fragment for each album.
 */
public final class AlbumListCallback extends BaseCallback<List<? extends MusicAlbumBean>> {
    final MusicActivity activity;

    AlbumListCallback(MusicActivity activity) {
        this.activity = activity;
    }

    /**
     * Fragments and tabs are appended, not replaced, so calling this twice on the same activity
     * duplicates them.
     */
    private final void showAlbums(List<? extends MusicAlbumBean> albums) {
        MusicActivity.setAlbumList(this.activity, albums);
        int size = albums.size();
        for (int i = 0; i < size; i++) {
            MusicListFragment fragment = MusicListFragment.companion.newInstance(albums.get(i).getTypeId());
            MusicActivity.getFragments(this.activity).add(fragment);
            // Three spaces on each side of the album name widen the tab.
            QMUITabSegment.f_2 tab = new QMUITabSegment.f_2("   " + albums.get(i).getTypeName() + "   ");
            Activity hostActivity = this.activity.getActivity2();
            if (hostActivity != null) {
                // If the host activity is null, the method throws partway through, after earlier
                // tabs have already been added.
                tab.c(c_2.c(hostActivity, 12));
                ((TabViewPagerBinding) this.activity.binding).tabSegment.a(tab);
            } else {
                Intrinsics.a();
                throw null;
            }
        }
        ViewPager viewPager = ((TabViewPagerBinding) this.activity.binding).viewPager;
        Intrinsics.a(viewPager, "dataBinding.viewpager");
        // The offscreen limit equals the fragment count, so every album page stays loaded.
        viewPager.setOffscreenPageLimit(MusicActivity.getFragments(this.activity).size());
        ViewPager viewPager2 = ((TabViewPagerBinding) this.activity.binding).viewPager;
        Intrinsics.a(viewPager2, "dataBinding.viewpager");
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.a(supportFragmentManager, "supportFragmentManager");
        viewPager2.setAdapter(new FragmentListAdapter(supportFragmentManager, MusicActivity.getFragments(this.activity)));
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setHasIndicator(true);
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setDefaultSelectedColor(this.activity.getResources().getColor(2131100007));
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setDefaultNormalColor(this.activity.getResources().getColor(R.color.white));
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setIndicatorWidthAdjustContent(false);
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setIndicatorPosition(false);
        ((TabViewPagerBinding) this.activity.binding).tabSegment.setTypefaceProvider(this.activity);
        ((TabViewPagerBinding) this.activity.binding).tabSegment.a(((TabViewPagerBinding) this.activity.binding).viewPager, false);
        QMUITabSegment tabSegment = ((TabViewPagerBinding) this.activity.binding).tabSegment;
        Intrinsics.a(tabSegment, "dataBinding.tabLayout");
        tabSegment.setMode(0);
        ((TabViewPagerBinding) this.activity.binding).tabSegment.c(StartSleepActivity.companion.getSavedSoundIndex());
        ((TabViewPagerBinding) this.activity.binding).tabSegment.a(new TabSelectListener(this));
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onSuccess(List<? extends MusicAlbumBean> t) {
        super.onSuccess(t);
        j_2.a(new Object[]{"rogue", "专辑获取成功"});
        // A null or empty list is neither cached nor shown.
        if (!(t == null || t.isEmpty())) {
            AppDataCache.saveMusicAlbumList(MyApp.instance, t);
            showAlbums(t);
        }
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onFailure(Call<BaseBean<List<? extends MusicAlbumBean>>> call, Throwable th) {
        Intrinsics.b(call, "call");
        Intrinsics.b(th, "ta");
        // On failure, the cached album list is used, if one exists, before the base failure
        // handling runs.
        List<MusicAlbumBean> musicAlbumList = AppDataCache.getMusicAlbumList(MyApp.instance);
        if (musicAlbumList != null) {
            showAlbums(musicAlbumList);
        }
        super.onFailure(call, th);
    }
}

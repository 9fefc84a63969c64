/*
 * Pages through HeartWordBean entries in a ViewPager. Each page is inflated from
 * heartword_view_full and holds a video view and a home view wired to each other. Created pages
 * are kept in pageViews by position, so pauseVideos, togglePlayback and stopPlayback can reach
 * every tracked player at once. notifyDataSetChanged arms a counter that makes getItemPosition
 * report POSITION_NONE, which forces the pager to rebuild its pages from the current beans.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evvitix.android.R;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;

import java.util.HashMap;
import java.util.List;

public class HeartWordPagerAdapter extends PagerAdapter {
    Context context;
    HwVideoView.HeartWordClickListener videoListener;
    PageActionListener pageListener;
    private List<HeartWordBean> beans;
    /**
     * Filled by instantiateItem and keyed by position; a page rebuilt at the same position
     * replaces the earlier entry.
     */
    private HashMap<Integer, View> pageViews;
    /**
     * Number of upcoming getItemPosition calls that will still return POSITION_NONE.
     */
    private int pendingRefreshCount = 0;

    public HeartWordPagerAdapter(Context context, List<HeartWordBean> list) {
        this.context = context;
        this.beans = list;
        this.pageViews = new HashMap();
    }

    public void setPageListener(PageActionListener pageActionListener) {
        this.pageListener = pageActionListener;
    }

    public void setVideoListener(HwVideoView.HeartWordClickListener heartWordClickListener) {
        this.videoListener = heartWordClickListener;
    }

    public void pauseVideos() {
        for (Integer position : this.pageViews.keySet()) {
            ((HwVideoView) this.pageViews.get(position).findViewById(R.id.hvv_view)).release();
        }
    }

    /**
     * For each tracked page, a playing video is paused and any other is stopped; the home view's
     * playback is stopped in both cases.
     */
    public void togglePlayback() {
        for (Integer position : this.pageViews.keySet()) {
            View view = this.pageViews.get(position);
            HwVideoView hwVideoView = (HwVideoView) view.findViewById(R.id.hvv_view);
            if (hwVideoView.isPlaying()) {
                hwVideoView.pause();
            } else {
                hwVideoView.stop();
            }
            ((HwHomeView) view.findViewById(R.id.hhv_view)).stopAll();
        }
    }

    public void stopPlayback() {
        for (Integer position : this.pageViews.keySet()) {
            View view = this.pageViews.get(position);
            ((HwVideoView) view.findViewById(R.id.hvv_view)).stop();
            ((HwHomeView) view.findViewById(R.id.hhv_view)).stopAll();
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.beans.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Counts down once per call. After a refresh with 3 beans, the first 3 calls return
        // POSITION_NONE, so the pager destroys and re-creates those pages, and later calls fall
        // back to the default.
        int remaining = this.pendingRefreshCount;
        if (remaining <= 0) {
            return super.getItemPosition(object);
        }
        this.pendingRefreshCount = remaining - 1;
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        HeartWordBean heartWordBean = this.beans.get(position);
        View pageView = View.inflate(this.context, R.layout.heartword_view_full, null);
        HwVideoView hwVideoView = (HwVideoView) pageView.findViewById(R.id.hvv_view);
        hwVideoView.setHeartwordBean(heartWordBean);
        HwHomeView hwHomeView = (HwHomeView) pageView.findViewById(R.id.hhv_view);
        // The home view's status listener is built around the video view, and the video view's
        // around the home view; each also holds this adapter.
        hwHomeView.setOnPlayerStatusChangeListener(new VideoPageListener(this, hwVideoView));
        hwVideoView.setOnPlayerStatusChangeListener(new HomePageListener(this, hwHomeView));
        hwHomeView.setHeartwrodItem(heartWordBean);
        hwHomeView.setOnClickListener(new HomeViewClickListener(this, position, hwHomeView));
        hwVideoView.findViewById(R.id.rl_video_holder).setOnClickListener(new VideoClickListener(this, hwVideoView, heartWordBean));
        hwVideoView.setConver(heartWordBean.getFirstImgUrl());
        // Type -1 is used only when there is no media URL and the bean is not type 2. A type 2
        // bean with an empty URL still gets type 1 and plays its image list with the voice path.
        if (TextUtils.isEmpty(heartWordBean.getMediaUrl()) && heartWordBean.getType() != 2) {
            hwVideoView.setType(-1);
        } else {
            hwVideoView.setType(1);
            if (heartWordBean.getType() == 2) {
                hwVideoView.setMediaList(heartWordBean.getImagePaths(), heartWordBean.getVoicePath());
            } else {
                hwVideoView.setMedia(heartWordBean.getMediaUrl());
            }
        }
        viewGroup.addView(pageView);
        this.pageViews.put(Integer.valueOf(position), pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before the super call, because the pager queries getItemPosition while handling that
        // call.
        this.pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    public interface PageActionListener {
        void onPageAction(int i, HwHomeView hwHomeView, View view);
    }
}

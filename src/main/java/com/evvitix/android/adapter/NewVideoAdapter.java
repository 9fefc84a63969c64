/*
 * RecyclerView adapter that inflates one item_new_video row per tutorial and sets its JZVD player
 * to the tutorial's address and name in normal, non-fullscreen mode. setData replaces the list as
 * a whole and redraws every row. onHomeKeyPressed releases players through Jzvd's static call.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.model.NewVideoBean;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Tutorial videos for new users, one player per row titled with the tutorial name.
 */
public class NewVideoAdapter extends RecyclerView.Adapter<NewVideoAdapter.VideoViewHolder> {

    private final Context context;
    private List<NewVideoBean> videos = new ArrayList<>();

    public NewVideoAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the list and redraws. */
    public void setData(List<NewVideoBean> videos) {
        // A null list becomes an empty one, so getItemCount and binding never see null; a non-null
        // list is kept by reference, not copied.
        this.videos = videos == null ? new ArrayList<NewVideoBean>() : videos;
        notifyDataSetChanged();
    }

    /** The home key leaves the app: any playing tutorial stops. */
    public void onHomeKeyPressed() {
        // The call is static, so it releases every Jzvd player in the process, not only this
        // adapter's.
        Jzvd.releaseAllVideos();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        NewVideoBean video = videos.get(position);
        // setUp runs on every bind, so a recycled holder's player is pointed at the new row's
        // video.
        holder.player.setUp(video.getTutorialUrl(), video.getTutorialName(), Jzvd.SCREEN_NORMAL);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        final JzvdStd player;

        VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.videoPlayer);
        }
    }
}

/*
 * Binds music tracks into list rows that show play state, title, duration, like state and source,
 * and wires each row's clicks to play, pause and like handlers. Row state comes from two shared
 * values: the track the list fragment is loading and the track the app records as current. These
 * are combined with whether the player is playing.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.ProgressItemBinding2;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.ui.health.sleep.MusicListFragment;
import com.evvitix.android.widget.ListBindingAdapter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.List;
import java.util.Objects;

public final class MusicTrackAdapter extends ListBindingAdapter<MusicTrack, ProgressItemBinding2> {
    private MusicTrackAdapter.OnTrackChangedListener listener;
    private final List<MusicTrack> tracks;
    private final Context context;
    private final XmPlayerManager playerManager;

    /**
     * The same list goes to the base class and is kept as tracks; the player manager is shared
     * with the click listeners through getPlayerManager.
     */
    public MusicTrackAdapter(List<? extends MusicTrack> mDatas, Context context, XmPlayerManager mPlayerManager) {
        super(R.layout.item_music, mDatas, 0);

        this.tracks = (List<MusicTrack>) mDatas;
        this.context = context;
        this.playerManager = mPlayerManager;
    }

    public final void setListener(MusicTrackAdapter.OnTrackChangedListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindItem(ProgressItemBinding2 binding, MusicTrack musicTrack, int position) {
        //显示加载动画
        if (MusicListFragment.Companion.getCurrentTrack() != null && Objects.equals(MusicListFragment.Companion.getCurrentTrack(), musicTrack)) {
            // The loading bar shows when this row's track is the one the list fragment is loading,
            // and is hidden only when no track is loading; otherwise the row keeps whatever
            // visibility it already had.
            binding.progressBar.setVisibility(View.VISIBLE);
        } else if (MusicListFragment.Companion.getCurrentTrack() == null) {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }

        //设置状态
        if (this.playerManager.isPlaying() && Objects.equals(MyApp.currentTrack, musicTrack)) {
            // The app's current track while playing: the loading bar is hidden and the play badge
            // replaces the row number.
            binding.progressBar.setVisibility(View.INVISIBLE);
            ImageView playStatus = binding.badgeImage;
            playStatus.setVisibility(View.VISIBLE);
            TextView positionTv = binding.statusText;
            positionTv.setVisibility(View.GONE);
            binding.badgeImage.setImageResource(R.drawable.ic_music_play);
        } else if (!this.playerManager.isPlaying() && Objects.equals(MyApp.currentTrack, musicTrack)) {
            // The current track while paused shows the pause badge; the loading bar stays as set
            // above.
            ImageView playStatus = binding.badgeImage;
            playStatus.setVisibility(View.VISIBLE);
            TextView positionTv = binding.statusText;
            positionTv.setVisibility(View.GONE);
            binding.badgeImage.setImageResource(R.drawable.ic_music_pause);
        } else {
            // Any other row shows its 1-based number, so position 0 reads 1.
            ImageView playStatus = binding.badgeImage;
            playStatus.setVisibility(View.GONE);
            TextView positionTv = binding.statusText;
            positionTv.setVisibility(View.VISIBLE);
            positionTv.setText(String.valueOf(position + 1));
        }

        //设置资源
        TextView nameTv = binding.subtitleText;
        nameTv.setText(musicTrack != null ? musicTrack.getTrackTitle() : null);
        TextView durationTv = binding.titleText;
        // Duration is taken as seconds and shown as minutes and zero-padded seconds, e.g. 185
        // gives 3:05 and 60 gives 1:00.
        StringBuilder builder = new StringBuilder().append(musicTrack.getDuration() / 60).append(':');
        String seconds = String.format("%02d", musicTrack.getDuration() % 60);
        durationTv.setText(builder.append(seconds).toString());
        if (musicTrack.isLike()) {
            binding.iconImage.setImageResource(R.drawable.ic_small_like_black);
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_small_like);
        }

        // Tracks from the app itself show no source text; all others show the provider
        // attribution.
        if (musicTrack.isEvviTix()) {
            TextView sourceTv = binding.timeText;
            sourceTv.setText("");
        } else {
            TextView sourceTv = binding.timeText;
            sourceTv.setText("由喜马拉雅提供");
        }

        //添加监听
        binding.getRoot().setOnClickListener(new TrackPlayClickListener(this, musicTrack, position));
        binding.badgeImage.setOnClickListener(new PlayPauseClickListener(this));
        binding.iconImage.setOnClickListener(new LikeClickHandler(this, musicTrack, binding, position));
    }

    public final MusicTrackAdapter.OnTrackChangedListener getListener() {
        return this.listener;
    }

    public final XmPlayerManager getPlayerManager() {
        return this.playerManager;
    }

    public interface OnTrackChangedListener {
        void onTrackChanged();
    }
}

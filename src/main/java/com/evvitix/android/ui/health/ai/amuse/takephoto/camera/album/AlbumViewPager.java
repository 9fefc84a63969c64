/*
 * ViewPager whose AlbumAdapter keeps its own copy of a list of media file paths and builds each
 * page when ViewPager asks for it. Photos are loaded with Glide into a MatrixImageView; videos
 * show a thumbnail with a centred play button. getCurrentPath and getCounter read and change the
 * adapter's list through the current item. getItemPosition makes every page rebuild after such a
 * change.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the saved photos and videos, one file a page. A video page shows a frame of the video
 * with a play button that hands the path to the OnPlayVideoListener.
 */
public class AlbumViewPager extends ViewPager {
    /**
     * Read when a page is built, so it must be set before the adapter creates pages; pages built
     * earlier keep the old value.
     */
    private MatrixImageView.OnSingleTapListener onSingleTapListener;
    private OnPlayVideoListener onPlayVideoListener;
    private LoadingListener loadingListener;

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        this.onPlayVideoListener = listener;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /** Path of the page shown, or "" when there is none. */
    public String getCurrentPath() {
        // Any other adapter type, or no adapter, counts as no page.
        if (!(getAdapter() instanceof AlbumAdapter)) {
            return "";
        }
        List<String> paths = ((AlbumAdapter) getAdapter()).paths;
        int item = getCurrentItem();
        // The range check covers an empty list, where the current item is 0 but there is no path.
        return item >= 0 && item < paths.size() ? paths.get(item) : "";
    }

    /**
     * Deletes the file of the page shown (with its thumbnail) and returns the new counter text,
     * e.g. "2/4", or "0/0" when nothing is left; null without an adapter.
     */
    public String getCounter() {
        if (!(getAdapter() instanceof AlbumAdapter)) {
            return null;
        }
        AlbumAdapter adapter = (AlbumAdapter) getAdapter();
        int item = getCurrentItem();
        // The removed path is passed to PhotoFileUtils.deleteMedia, and notifyDataSetChanged then
        // rebuilds the pages from the shortened list. With nothing at the current item, nothing is
        // deleted.
        if (item >= 0 && item < adapter.paths.size()) {
            PhotoFileUtils.deleteMedia(adapter.paths.remove(item), getContext());
            adapter.notifyDataSetChanged();
        }
        if (adapter.paths.isEmpty()) {
            return "0/0";
        }
        // The min clamps the position in case the current item still points past the end. For
        // example, deleting index 4 of five paths leaves four; the clamp gives 3, and the text is
        // "4/4".
        return (Math.min(getCurrentItem(), adapter.paths.size() - 1) + 1) + "/" + adapter.paths.size();
    }

    public class AlbumAdapter extends PagerAdapter {
        final List<String> paths;

        public AlbumAdapter(List<String> paths) {
            // The list is copied, so later changes to the caller's list do not reach the pager,
            // and deletes here do not reach the caller.
            this.paths = new ArrayList<>(paths);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Returning POSITION_NONE for every page makes ViewPager destroy and re-instantiate all
         * pages on notifyDataSetChanged. Without it, a deleted file's page would keep its old
         * slot.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt after a delete.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final String path = paths.get(position);
            FrameLayout page = new FrameLayout(container.getContext());
            MatrixImageView imageView = new MatrixImageView(container.getContext());
            imageView.setOnSingleTapListener(onSingleTapListener);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Video or photo is decided by whether the path contains "video" anywhere, which
            // matches the "video_" file names CameraView gives its recordings. A folder name
            // containing that text also counts.
            if (path.contains("video")) {
                // The thumbnail is built on the calling thread. It is null when the file cannot be
                // read, which leaves the image empty.
                imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
                ImageView play = new ImageView(container.getContext());
                play.setImageResource(R.drawable.amuse_btn_play);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after this page was built
                        // still receives the path.
                        if (onPlayVideoListener != null) {
                            onPlayVideoListener.onPlayVideo(path);
                        }
                    }
                });
                page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                Glide.with(container.getContext()).load(new File(path)).into(imageView);
            }
            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares by identity and destroyItem casts it back to a View.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPlayVideoListener {
        void onPlayVideo(String videoPath);
    }

    /** Screens that show the pager's pages. */
    public interface LoadingListener {
    }
}

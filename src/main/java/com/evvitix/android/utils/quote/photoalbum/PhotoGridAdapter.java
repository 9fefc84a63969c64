/*
 * Grid adapter that shows photos as recycled cells, each with a thumbnail and a check mark, and
 * holds the selection state for one album screen. Selection is kept in three places that
 * ItemCheckClickListener keeps in step: each MediaItem's selected flag, selectedCount, and
 * selectedPaths keyed by data path. On each change, the optional SelectionListener receives the
 * new count. The Handler receives the message sent when the limit is reached.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表适配器
 */
public class PhotoGridAdapter extends BaseAdapter {

    final String TAG = PhotoGridAdapter.class.getSimpleName();
    Activity activity;
    BitmapCache bitmapCache;
    List<MediaItem> photos;
    SelectionListener selectionListener = null;
    Handler handler;
    /**
     * Maps each selected data path to itself; ConfirmClickListener reads the values.
     */
    Map<String, String> selectedPaths = new HashMap<>();
    /**
     * Counts only photos selected in this grid, not those already held in
     * ImageEncoder.selectedPhotos.
     */
    int selectedCount = 0;
    BitmapCache.ImageLoadCallback imageCallback = new GridImageCallback(this);

    public PhotoGridAdapter(Activity activity, List<MediaItem> photos, Handler handler) {
        this.activity = activity;
        this.photos = photos;
        bitmapCache = new BitmapCache();
        this.handler = handler;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getCount() {
        return (photos != null) ? photos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        PhotoViewHolder holder;
        if (view == null) {
            holder = new PhotoViewHolder();
            view = View.inflate(activity, R.layout.view_bottom_album_item, null);
            holder.thumbnail = view.findViewById(R.id.image);
            holder.checkIcon = view.findViewById(R.id.badge);
            holder.checkBackground = view.findViewById(R.id.bage_backgroup);
            view.setTag(holder);
        } else {
            holder = (PhotoViewHolder) view.getTag();
        }

        MediaItem photo = photos.get(pos);
        // The tag must be the same key passed to displayImage so GridImageCallback can match results.
        holder.thumbnail.setTag(photo.dataPath);
        bitmapCache.displayImage(0, holder.thumbnail, photo.thumbnailPath, photo.dataPath, imageCallback, -1);

        // The check state is redrawn from the MediaItem flag on each bind, since a recycled cell
        // may still show a previous photo's mark.
        if (photo.selected) {
            holder.checkIcon.setImageResource(R.drawable.watch_album_normal);// 选中
            holder.checkBackground.setBackgroundResource(R.drawable.watch_album_select_grid_bg);
        } else {
            holder.checkIcon.setImageResource(0);
            holder.checkBackground.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener is attached on each bind, so a reused cell acts on its current position,
        // photo and holder rather than those it was created with.
        holder.thumbnail.setOnClickListener(new ItemCheckClickListener(this, pos, photo, holder));
        return view;
    }

    /**
     * listview缓存器
     */
    class PhotoViewHolder {
        private ImageView thumbnail;
        TextView checkBackground;
        ImageView checkIcon;
    }

    public interface SelectionListener {
        /**
         * 选中的图片数量改变
         *
         * @param selCount 选中的图片数量
         */
        void onSelectionChanged(int selCount);
    }
}

/*
 * List adapter that shows one row per media folder, with its name, image count and a thumbnail of
 * the folder's first image. Rows are recycled through a view holder stored in the view's tag.
 * Thumbnails load through a BitmapCache owned by the adapter. Each request is keyed by the first
 * image's data path, which is also written to the ImageView tag so that the callback can drop
 * results that arrive after the row has been reused.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;

import java.util.List;

/**
 * 相册目录适配器
 */
public class AlbumBucketAdapter extends BaseAdapter {

    final String TAG = AlbumBucketAdapter.class.getSimpleName();
    Activity activity;
    BitmapCache bitmapCache;
    BitmapCache.ImageLoadCallback imageCallback = new BucketImageCallback(this);
    List<MediaFolder> buckets;

    public AlbumBucketAdapter(Activity activity, List<MediaFolder> buckets) {
        this.activity = activity;
        this.buckets = buckets;
        bitmapCache = new BitmapCache();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (buckets != null) ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers index buckets by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        BucketViewHolder holder;
        if (view == null) {
            holder = new BucketViewHolder();
            view = View.inflate(activity, R.layout.view_album_bucket_item, null);
            holder.thumbnail = view.findViewById(R.id.image);
            holder.badge = view.findViewById(R.id.badge);
            holder.nameText = view.findViewById(R.id.name);
            holder.countText = view.findViewById(R.id.count);
            view.setTag(holder);
        } else {
            holder = (BucketViewHolder) view.getTag();
        }

        MediaFolder bucket = buckets.get(pos);
        // Appending "" makes a String, so the CharSequence overload of setText is used instead of
        // the one that takes a resource id.
        holder.countText.setText(bucket.imageCount + "");
        holder.nameText.setText(bucket.bucketName);

        // The badge is hidden for every folder row, including on recycled views.
        holder.badge.setVisibility(View.GONE);

        if (bucket.images != null && bucket.images.size() > 0) {
            String firstPhotoPath = bucket.images.get(0).thumbnailPath;
            String imageKey = bucket.images.get(0).dataPath;
            holder.thumbnail.setTag(imageKey);
            bitmapCache.displayImage(0, holder.thumbnail, firstPhotoPath, imageKey, imageCallback, -1);
        } else {
            // Clearing the bitmap stops a recycled row from keeping the previous folder's
            // thumbnail.
            holder.thumbnail.setImageBitmap(null);
            Log.e(TAG, "no images in bucket " + bucket.bucketName);
        }

        return view;
    }

    /**
     * listview缓存器
     */
    class BucketViewHolder {
        private ImageView thumbnail;
        private TextView nameText;
        private TextView countText;
        private ImageView badge;
    }
}

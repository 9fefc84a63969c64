/*
 * BaseAdapter for a GridView of a post's items. getView reuses or creates a centre-cropped
 * ImageView, made square at the grid's column width. It picks the image address by resource type,
 * appends the suffix to remote addresses, and loads the image through PictureManager with its
 * default. The item list is kept by reference, and a null list gives zero cells.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.utils.PictureManager;

import java.util.List;

/**
 * The nine-grid of a time album post with several items: one square picture per item, the image
 * itself or, for a video, its first frame. Remote addresses get the size suffix appended, as for the
 * single-picture post.
 */
public class TimeAlbumGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<TimeAlbumModel.UserTimeAlbumItem> items;
    private final String imageSuffix;

    public TimeAlbumGridAdapter(Context context, List<TimeAlbumModel.UserTimeAlbumItem> items, String imageSuffix) {
        this.context = context;
        this.items = items;
        this.imageSuffix = imageSuffix;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on every recycled view in this grid having been created here as an
        // ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Square cells of the grid's column width (known when the grid measures its first
            // cell; a row's new grid is still 0 wide then).
            int size = ((GridView) parent).getColumnWidth();
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        TimeAlbumModel.UserTimeAlbumItem item = items.get(position);
        // resType 0 uses res itself; every other type uses firstImg, such as a video's first
        // frame.
        String image = item.resType == 0 ? item.res : item.firstImg;
        // The prefix test matches both http and https addresses, while local paths are left
        // without the suffix.
        if (image != null && image.startsWith("http")) {
            image = image + imageSuffix;
        }
        PictureManager.displayImageWithDefault(image, imageView);
        return imageView;
    }
}

/*
 * Builds each list row in code rather than inflating a layout: a vertical section with a white
 * title, followed by horizontal lines of square thumbnails. getView looks up a section's paths by
 * the AlbumItem title in the sections map, so titles must match the map keys exactly. Thumbnails
 * of .mp4 files are decoded by ThumbnailUtils inside getView, and all other files are loaded by
 * Glide. Selection lives in the shared MyApp.instance.historyIds collection, which showSelection
 * reads to tint a thumbnail, so rows rebuilt later show the same selection.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util.album;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.health.ai.amuse.takephoto.CameraAlbumActivity;
import com.evvitix.android.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of the camera album list: each date section shows its header and its files as thumbnails,
 * four a line. In edit mode (CameraAlbumActivity.initAppState()) a tap adds or removes the file in
 * MyApp.instance.historyIds; otherwise the file's path goes back to the album pager through
 * MyApp.instance.deviceToken and EVENT_TYPE_BACK_TO_ALBUM.
 */
public class AlbumAdapter extends BaseAdapter {
    private static final int COLUMNS = 4;
    private final Context context;
    private final Map<String, List<String>> sections;
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<AlbumItem> items = new ArrayList<>();

    public AlbumAdapter(Context context, Map<String, List<String>> sections) {
        this.context = context;
        this.sections = sections;
    }

    public void setData(List<AlbumItem> items) {
        // A null list is replaced by an empty one, so getCount and getItem never see null.
        this.items = items == null ? new ArrayList<AlbumItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AlbumItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call builds a new row, so no thumbnail or tint from
        // an earlier row carries over.
        AlbumItem item = items.get(position);
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        int pad = AppUtils.dpToPx(context, 8f);
        title.setPadding(pad, pad, pad, pad);
        section.addView(title);
        // A title missing from the map yields a row with just the header and no thumbnails.
        List<String> paths = sections.get(item.getTitle());
        if (paths == null) {
            return section;
        }
        // Side of each square thumbnail: a quarter of the list width, or of the screen width while
        // the list has no width yet. For example, a 1080 px list gives 270 px squares, and with
        // 1083 px the remainder of 3 px stays empty.
        int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS
                : context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        LinearLayout line = null;
        for (int i = 0; i < paths.size(); i++) {
            // A new horizontal line starts at every fourth path. For example, 10 paths give lines
            // of 4, 4 and 2, opened at i = 0, 4 and 8.
            if (i % COLUMNS == 0) {
                line = new LinearLayout(context);
                section.addView(line);
            }
            // line is never null here, because i = 0 always opens the first line.
            line.addView(thumbnail(paths.get(i)), new LinearLayout.LayoutParams(size, size));
        }
        return section;
    }

    private View thumbnail(final String path) {
        final ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(2, 2, 2, 2);
        // Only the file name's ending decides between a video frame and an image. The video frame
        // is decoded synchronously while the row is built.
        if (path.endsWith(".mp4")) {
            view.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            Glide.with(context).load(new File(path)).into(view);
        }
        // Applies the tint for the current selection as soon as the thumbnail is created.
        showSelection(view, path);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CameraAlbumActivity.initAppState()) {
                    // remove returns false when the path was not selected, so a tap toggles: a
                    // selected path is removed and any other path is added.
                    if (!MyApp.instance.historyIds.remove(path)) {
                        MyApp.instance.historyIds.add(path);
                    }
                    // Only this thumbnail's tint is refreshed; the list itself is not rebuilt.
                    showSelection(view, path);
                } else {
                    // The path is stored in the shared field before the event is posted, so it is
                    // already there when EVENT_TYPE_BACK_TO_ALBUM is received.
                    MyApp.instance.deviceToken = path;
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_BACK_TO_ALBUM));
                }
            }
        });
        return view;
    }

    private void showSelection(ImageView view, String path) {
        // Outside edit mode no tint is shown, even if historyIds still holds the path.
        if (CameraAlbumActivity.initAppState() && MyApp.instance.historyIds.contains(path)) {
            // A half-transparent blue laid only over the image's own pixels (SRC_ATOP) marks a
            // selected file.
            view.setColorFilter(Color.argb(128, 0, 150, 255), PorterDuff.Mode.SRC_ATOP);
        } else {
            view.clearColorFilter();
        }
    }
}

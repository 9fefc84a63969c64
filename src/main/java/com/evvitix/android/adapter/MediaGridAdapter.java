/*
 * Grid adapter for picking photos and videos. Each cell loads its media with Glide and shows a
 * check box that is ticked when the item's data path is in the app-wide queuedIds set. Taps on the
 * check-box area go through SelectItemClickListener to toggleSelection. toggleSelection checks the
 * optional SelectionListener before growing the selection, flips the path through PictureManager,
 * reports the change to the optional item-click listener and then updates the box.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

/**
 * 图片列表适配器
 */
public class MediaGridAdapter extends BaseListAdapter<MediaItem> {

    private AdapterView.OnItemClickListener itemClickListener;
    public MediaGridAdapter.SelectionListener selectionListener;

    public MediaGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_list_item;
    }


    @Override
    public void bindView(int pPosition, ViewHolder pHolder) {
        final MediaItem mediaItem = getItem(pPosition);
        final ImageView imageView = (ImageView) pHolder.findView(R.id.media);
        Glide.with(context).load(mediaItem.dataPath).into(imageView);

        final CheckBox checkBox = (CheckBox) pHolder.findView(R.id.checkbox);
        pHolder.findView(R.id.check_box_layout).setOnClickListener(
                new SelectItemClickListener(this, mediaItem, checkBox));

        // Media type 1 cells have no check-box area, and every type other than 0 shows the video
        // hint.
        pHolder.findView(R.id.check_box_layout).setVisibility(
                mediaItem.mediaType == 1 ? View.GONE : View.VISIBLE);

        pHolder.findView(R.id.video_hint).setVisibility(mediaItem.mediaType == 0 ? View.GONE : View.VISIBLE);

        TextView timeLength = (TextView) pHolder.findView(R.id.duration);
        // Duration is kept in milliseconds and formatted from whole seconds; for example, 65000
        // becomes 65.
        timeLength.setText(DateUtils.formatDuration(mediaItem.duration / 1000L));

        CheckBox checkBox1 = (CheckBox) pHolder.findView(R.id.checkbox);
        // The box state is recomputed from queuedIds on every bind, so it follows the shared
        // selection rather than the recycled view.
        checkBox1.setChecked(MyApp.instance.queuedIds.contains(mediaItem.dataPath));

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectionListener(MediaGridAdapter.SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void toggleSelection(String imgPath, final CheckBox checkBox) {
        // Only adding a path is limited. A path that is already queued skips the count check, and
        // with no listener there is no limit at all.
        if(!MyApp.instance.queuedIds.contains(imgPath) && this.selectionListener != null) {
            boolean focus = this.selectionListener.canSelectCount(MyApp.instance.queuedIds.size());
            // A refused selection unticks the box that the tap may have ticked and leaves
            // queuedIds unchanged.
            if(!focus) {
                checkBox.setChecked(false);
                return;
            }
        }

        boolean selected = PictureManager.toggleSelection(imgPath);
        if (itemClickListener != null) {
            // The position argument carries the direction of the change: -1 when PictureManager
            // returns true and 1 otherwise, with null parent and view and an id of -1.
            itemClickListener.onItemClick(null, null, selected ? -1 : 1, -1L);
        }

        // Without a check box to update directly, the whole grid is redrawn so bindView reads
        // queuedIds again.
        if (checkBox != null) {
            checkBox.setChecked(!selected);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Lets the host cap how many items can be chosen (canSelectCount) and approve single type-1
     * items (canSelectItem).
     */
    public interface SelectionListener {

        public boolean canSelectCount(int currentCount);
        public boolean canSelectItem(MediaItem item);

    }
}

/*
 * Grid adapter previewing the photos in the app-wide MyApp queue, each cell showing a thumbnail
 * and a delete button. Its items are taken from MyApp.instance.queuedIds when the adapter is
 * built.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.timealbum.a.ThumbnailLoader;

public class TimeAlbumAdapter2 extends BaseListAdapter<String> {

    /**
     * Receives a photo uri; it is set through setOnPhotoClickListener.
     */
    OnPhotoClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.grid_item_photo_preview;
    }

    @Override
    public void bindView(int position, BaseListAdapter.ViewHolder holder) {
        String uri = getItem(position);
        ImageView imageView = (ImageView) holder.findView(R.id.photopre_iv_icon);
        ThumbnailLoader.getInstance().displayImage(0, uri, uri, imageView);
        // The delete button's handler is given this cell's uri, not its position.
        holder.findView(R.id.photopre_btn_delete).setOnClickListener(new CallbackClickListener(this, uri));
    }

    public TimeAlbumAdapter2(Context context) {
        super(context);
        this.setItems(MyApp.instance.queuedIds);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(String uri);
    }
}

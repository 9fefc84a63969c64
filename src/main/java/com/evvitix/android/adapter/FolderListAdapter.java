/*
 * List adapter for media folders. Each row shows the folder's bucket name, its item count and a
 * cover image. The cover is the folder's first media item, loaded through ThumbnailLoader with
 * that item's media type, thumbnail path and data path.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.ui.love.timealbum.a.ThumbnailLoader;
import com.evvitix.android.utils.quote.photoalbum.MediaFolder;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

import java.util.List;

public class FolderListAdapter extends BaseListAdapter<MediaFolder> {
    public FolderListAdapter(Context pContext, List<MediaFolder> pDatas) {
        super(pContext, pDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_list_item;
    }

    @Override
    public void bindView(int pPosition, ViewHolder pHolder) {
        final MediaFolder mediaFolder = getItem(pPosition);
        TextView count = (TextView) pHolder.findView(R.id.count);
        // The count is the size of the folder's images list; for example, a folder holding 12
        // items shows "12".
        count.setText(String.valueOf(mediaFolder.images.size()));

        TextView folderName = (TextView) pHolder.findView(R.id.folder_name);
        folderName.setText(mediaFolder.bucketName);


        final ImageView cover = (ImageView) pHolder.findView(R.id.photo_iv_icon);
        // A null or empty image list gets the placeholder drawable instead of a cover.
        if (mediaFolder.images != null && mediaFolder.images.size() > 0) {
            MediaItem coverMedia = mediaFolder.images.get(0);
            // The cover view is tagged with the data path of the media being loaded into it,
            // before the load is requested.
            cover.setTag(coverMedia.dataPath);
            ThumbnailLoader.getInstance().displayImage(coverMedia.mediaType, coverMedia.thumbnailPath, coverMedia.dataPath,
                    cover);

        }else {
            cover.setImageResource(R.drawable.huanchong);
        }
    }
}

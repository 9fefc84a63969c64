/*
 * Opens the image pager on a debounced click of the play image, using the list returned by the
 * image-list request. A null or empty list shows the network-error toast and opens nothing.
 * Otherwise the list is written into the listRef holder that it shares with its ImageListCallback.
 * It is also cached through AppDataCache, then shown from the first image with download and the
 * page indicator turned on.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.pictureviewer.ImagePagerActivity;
import com.evvitix.android.widget.pictureviewer.ImagePagerConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageListClickListener extends DebouncedClickListener {
   final ImageListCallback owner;
   final List list;

   ImageListClickListener(ImageListCallback owner, List list) {
      super();
      this.owner = owner;
      this.list = list;
   }

   @Override
   protected void onSafeClick(View view) {
      Collection items = this.list;
      boolean empty;
      // Null and empty lists take the same path, so both end in the toast.
      if (items != null && !items.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         this.owner.activity.showToastRes(R.string.sleep_upload_network_error);
      } else {
         ImageListCallback callback = this.owner;
         // The holder is shared with the callback, so an ImageViewClickListener later made by that
         // callback opens this same list.
         callback.listRef.element = this.list;
         AppDataCache.saveSleepPicCache(callback.activity.mContext, this.list);
         ImagePagerConfig.Builder builder = new ImagePagerConfig.Builder();
         // The list is read back from the holder and must be an ArrayList for this cast to
         // succeed.
         builder.setImageList((ArrayList)this.owner.listRef.element);
         // Position 0 starts the pager at the first image.
         builder.setPosition(0);
         builder.setSaveFolder("pictureviewer");
         builder.setNeedDownload(true);
         builder.setShowIndicator(true);
         ImagePagerConfig config = builder.build();
         ImagePagerActivity.start(this.owner.activity, config);
      }

   }
}

/*
 * Opens the image pager on a debounced click, using whatever list the owning ImageListCallback's
 * listRef holder contains. It uses the same pager settings as ImageListClickListener.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.pictureviewer.ImagePagerActivity;
import com.evvitix.android.widget.pictureviewer.ImagePagerConfig;

import java.util.ArrayList;

public final class ImageViewClickListener extends DebouncedClickListener {
   final ImageListCallback owner;

   ImageViewClickListener(ImageListCallback owner) {
      super();
      this.owner = owner;
   }

   @Override
   protected void onSafeClick(View view) {
      ImagePagerConfig.Builder builder = new ImagePagerConfig.Builder();
      // The holder is filled only when an ImageListClickListener stored a list; until then the
      // cast passes null through. Any stored value must be an ArrayList.
      builder.setImageList((ArrayList)this.owner.listRef.element);
      builder.setPosition(0);
      builder.setSaveFolder("pictureviewer");
      builder.setNeedDownload(true);
      builder.setShowIndicator(true);
      ImagePagerConfig config = builder.build();
      ImagePagerActivity.start(this.owner.activity, config);
   }
}

/*
 * Handles the result of the image-list request for the sleep start screen by choosing the click
 * listener of the play image. On success the returned list goes into a new ImageListClickListener.
 * On failure an ImageViewClickListener is installed instead, which opens whatever list the shared
 * listRef holder already contains.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.api.BaseCallback;

import java.util.List;

public final class ImageListCallback extends BaseCallback {
   final StartSleepActivity activity;
   final kotlin.jvm.internal.Ref.ObjectRef listRef;

   ImageListCallback(StartSleepActivity activity, kotlin.jvm.internal.Ref.ObjectRef listRef) {
      super();
      this.activity = activity;
      this.listRef = listRef;
   }

   public void bindList(List<String> list) {
      ImageListClickListener listener = new ImageListClickListener(this, list);
      this.activity.binding.playImage.setOnClickListener((android.view.View.OnClickListener)listener);
   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable t) {
      // The base failure handling runs first; afterwards the play image still gets a listener, so
      // a tap still opens the pager on the list in listRef.
      super.onFailure(call, t);
      ImageViewClickListener listener = new ImageViewClickListener(this);
      this.activity.binding.playImage.setOnClickListener((android.view.View.OnClickListener)listener);
   }

   @Override
   public void onSuccess(Object result) {
      // The result is cast unchecked to List, so a non-list result fails here with a
      // ClassCastException.
      this.bindList((List)result);
   }
}

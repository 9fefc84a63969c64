/*
 * Dispatches clicks on the heart-word pager's action buttons for HeartwordActivity. Edit opens the
 * matching draft in the editor, and add opens the photo album picker. Publish either reuses a
 * draft's uploaded media or starts a local export. Delete and clean only fill the texts of the
 * activity's two confirmation dialogs. Drafts are matched to displayed items by hwId.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.adapter.HeartWordPagerAdapter;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;
import com.evvitix.android.utils.EvvitixFileUtils;

class HeartwordItemClickListener implements HeartWordPagerAdapter.PageActionListener {
   final HeartwordActivity activity;

   HeartwordItemClickListener(HeartwordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageAction(int pos, HwHomeView homeView, View view) {
      // Stored before the switch because the publish branch reads the current item through
      // activity.homeView rather than through pos.
      this.activity.homeView = homeView;
      String mediaPath;
      long hwId;
      switch (view.getId()) {
      case R.id.hw_opt_edit: {
         hwId = activity.displayList.get(pos).getHwId();
         // Only the first draft whose hwId equals the displayed item's id is opened, and if none
         // matches nothing happens. The inner break leaves the loop only; the outer break ends the
         // case.
         for (HeartWordDraftBean item : activity.draftList) {
            if (item.getHwId() == hwId) {
               Intent startIntent = new Intent(activity, HeartwordEditActivity.class);
               Bundle extraBundle = new Bundle();
               extraBundle.putSerializable("heartword_draftbean", item);
               startIntent.putExtras(extraBundle);
               activity.startActivity(startIntent);
               break;
            }
         }
         break;
      }
      case R.id.hw_opt_add: {
         Intent intent = new Intent(activity, HeartwordPhotoAlbumActivity.class);
         intent.putExtra("photo_album_type", 1);
         activity.startActivityForResultAnim(intent);
         break;
      }
      case R.id.hw_opt_publish: {
         // Reuse the media already uploaded for a matching draft, if any
         mediaPath = "";
         if (activity.draftList.size() > 0) {
            for (int i = 0; i < activity.draftList.size(); i++) {
               // Example: with drafts of ids 5 and 7 and a current item of id 7, mediaPath becomes
               // draft 7's media URL if that URL is non-empty. An empty URL keeps the search
               // going, so the path can stay empty.
               if (activity.draftList.get(i).getHwId() == activity.homeView.getHeartwrodItem()
                     .getHwId() && activity.draftList.get(i) != null && !TextUtils.isEmpty(
                     activity.draftList.get(i).getMediaUrl())) {
                  mediaPath = activity.draftList.get(i).getMediaUrl();
                  break;
               }
            }
         }
         // A non-empty path means the media is already uploaded. The page's own bean is stamped as
         // type 1 with fresh bind and create times and sent straight to the publish screen, which
         // changes the bean the home view holds.
         if (!TextUtils.isEmpty(mediaPath)) {
            HeartWordBean editedPost = activity.homeView.getHeartwrodItem();
            editedPost.setType(1);
            editedPost.setUserInfo(activity.userInfo);
            editedPost.setBindTime(System.currentTimeMillis());
            editedPost.setMediaUrl(mediaPath);
            editedPost.setCreateTime(System.currentTimeMillis());
            Intent startIntent = new Intent(activity, HeartwordPublishActivity.class);
            Bundle extraBundle = new Bundle();
            extraBundle.putSerializable("heartword_bean", editedPost);
            startIntent.putExtras(extraBundle);
            activity.startActivity(startIntent);
         } else {
            // With no uploaded media, every image path of the item must exist before the cover
            // view exports it; otherwise a toast reports an invalid image.
            if (EvvitixFileUtils.allFilesExist(
                  activity.homeView.getHeartwrodItem().getImagePaths())) {
               activity.coverView.startExport(activity.homeView.getHeartwrodItem());
            } else {
               activity.showToastRes(R.string.invalid_image);
            }
         }
         break;
      }
      case R.id.hw_opt_delete: {
         // Only sets the dialog's texts; the delete dialog gets a null title, the tip message, and
         // cancel and delete labels.
         activity.firstDialog.setAllTexts(null, activity.getString(R.string.dialog_delete_word_tip),
               activity.getString(R.string.cancel), activity.getString(R.string.delete));
         break;
      }
      case R.id.hw_opt_clean: {
         // The cancel label comes from the chat UI kit's string resources, not the app's own.
         activity.secondDialog.setAllTexts(activity.getString(R.string.tips),
               activity.getString(R.string.clean_heartword_dialog_tip),
               activity.getString(com.tencent.qcloud.tim.uikit.R.string.cancel),
               activity.getString(R.string.confirm));
         break;
      }
      }
   }

}

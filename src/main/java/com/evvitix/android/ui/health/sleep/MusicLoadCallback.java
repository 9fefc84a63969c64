/*
 * Loads the sleep-music track list for one category position and installs it as the player's
 * playlist on the sleep screen. Success applies the fresh bean and then caches it under that
 * position. Failure applies the cached bean for that position, if one exists. applyMusicList tags
 * each track's kind and stores the list in the StartSleepActivity companion. It then passes the
 * list to the player manager with a start index taken from the track given to the constructor.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.model.XiMaMusicBean;
import com.evvitix.android.utils.AppDataCache;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MusicLoadCallback extends BaseCallback<XiMaMusicBean> {
   final StartSleepActivity activity;
   final int position;
   final Track track;

   MusicLoadCallback(StartSleepActivity activity, int position, Track track) {
      super();
      this.activity = activity;
      this.position = position;
      this.track = track;
   }

   private final void applyMusicList(XiMaMusicBean bean) {
      Iterable dataList = bean.getDataList();
      int index = 0;

      // Tracks without a 64kbps play URL are free, the others are paid
      for(Iterator iterator = dataList.iterator(); iterator.hasNext(); ++index) {
         MusicTrack musicTrack = (MusicTrack)iterator.next();
         if (bean.getDataList().get(index).getPlayUrl64() == null) {
            bean.getDataList().get(index).setKind("track");
         } else {
            bean.getDataList().get(index).setKind("paid_track");
            MusicTrack target = bean.getDataList().get(index);
            target.setPlayUrl64(musicTrack.getPlayUrl64());
         }
      }

      ArrayList<MusicTrack> tracks = bean.getDataList();
      // The list lives in the companion and is read back from there below, so every later step
      // works on the stored list and not on the local variable.
      StartSleepActivity.Companion.setMPlayListInSleepRange(tracks);
      // Start at the given track if it is in the list, otherwise at the first one
      int startIndex = 0;
      // With no track given, the search is skipped and the start index stays 0.
      if (this.track != null) {
         int size = StartSleepActivity.Companion.getMPlayListInSleepRange().size();
         for (int i = 0; i < size; ++i) {
            Object candidate = StartSleepActivity.Companion.getMPlayListInSleepRange().get(i);
            // Tracks match by data id; for example, if the given track's id equals that of the
            // element at index 3, startIndex becomes 3 and the search stops there.
            if (((MusicTrack)candidate).getDataId() == this.track.getDataId()) {
               startIndex = i;
               break;
            }
         }
      }

      // The player receives the companion list together with the index found above.
      StartSleepActivity.getPlayerManager(this.activity).setPlayList((List)StartSleepActivity.Companion.getMPlayListInSleepRange(), startIndex);
      // The first entry's cover is shown only when no track was given; a given track leaves the
      // cover as it is here.
      if (this.track == null && StartSleepActivity.Companion.getMPlayListInSleepRange() != null && StartSleepActivity.Companion.getMPlayListInSleepRange().size() > 0) {
         Object firstTrack = StartSleepActivity.Companion.getMPlayListInSleepRange().get(0);
         StartSleepActivity.showTrackCoverFor(this.activity, (MusicTrack)firstTrack);
      }

   }

   @Override
   public void onFailure(retrofit2.Call<BaseBean<XiMaMusicBean>> call, Throwable ta) {
      // Reads the copy that onSuccess saved under the same position, so a failed request can still
      // fill the playlist.
      XiMaMusicBean cached = AppDataCache.getMusicData(MyApp.instance, this.position);
      if (cached != null) {
         this.applyMusicList(cached);
      }

      // The base failure handling runs only after any cached list has been applied.
      super.onFailure(call, ta);
   }

   @Override
   public void onSuccess(XiMaMusicBean bean) {
      super.onSuccess(bean);
      // A null bean, a null list or an empty list is ignored, which leaves the current playlist
      // untouched and caches nothing.
      if (bean != null && bean.getDataList() != null && bean.getDataList().size() > 0) {
         com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "音乐获取成功"});
         this.applyMusicList(bean);
         if (StartSleepActivity.Companion.getMPlayListInSleepRange() != null && StartSleepActivity.Companion.getMPlayListInSleepRange().size() > 0) {
            // The cache is written only after the list was applied and the companion list is
            // non-empty.
            AppDataCache.saveMusicData(this.activity, bean, this.position);
         }
      }

   }
}

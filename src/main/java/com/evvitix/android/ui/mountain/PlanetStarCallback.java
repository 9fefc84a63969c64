/*
 * Handles the planet-star response for MountainFragment, and every outcome first dismisses the
 * loading indicator. On an API error or a failure, the planet star view is shown. On success, the
 * response's minerals are appended to the fragment's mission list and any icon URLs replace the
 * fragment's image URLs. If the list ends up non-empty, its size becomes both the offset and the
 * index before all stars are placed. Otherwise the planet star view is shown.
 */
package com.evvitix.android.ui.mountain;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MissionBean;
import com.evvitix.android.model.PlanetStarBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class PlanetStarCallback extends BaseCallback<PlanetStarBean> {
   final MountainFragment owner;

   PlanetStarCallback(MountainFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onApiError(BaseBean<PlanetStarBean> bean) {
      super.onApiError(bean);
      this.owner.dismissLoading();
      MountainFragment.showPlanetStar(this.owner, true);
   }

   @Override
   public void onSuccess(PlanetStarBean bean) {
      super.onSuccess(bean);
      this.owner.dismissLoading();
      boolean hasMinerals = bean != null && bean.getMineralDetailList() != null
            && !bean.getMineralDetailList().isEmpty();
      // Nothing new and no page loaded yet
      if (!hasMinerals && MountainFragment.getPageCount(this.owner) <= 0) {
         // A negative page count returns without showing the star.
         if (MountainFragment.getPageCount(this.owner) == 0) {
            MountainFragment.showPlanetStar(this.owner, true);
         }

         return;
      }

      if (bean != null) {
         List<PlanetStarBean.MineralDetailListBean> minerals = bean.getMineralDetailList();
         if (minerals != null) {
            for (PlanetStarBean.MineralDetailListBean mineral : minerals) {
               // Minerals are appended to the fragment's list, which can also hold task items. The
               // logging loop below checks for both types.
               MountainFragment.getMissionList(this.owner).add(mineral);
            }
         }
      }

      if (bean != null && bean.getIconUrlList() != null && !bean.getIconUrlList().isEmpty()) {
         // Icon URLs are replaced only when the response contains at least one.
         MountainFragment.setImageUrls(this.owner, (ArrayList)bean.getIconUrlList());
      }

      int size = MountainFragment.getMissionList(this.owner).size();
      // This loop only logs. Items that are neither a task nor a mineral are skipped.
      for (int i = 0; i < size; ++i) {
         Object item = MountainFragment.getMissionList(this.owner).get(i);
         String message;
         if (item instanceof MissionBean.TaskInfoListBean) {
            message = "有一个任务" + i;
         } else if (item instanceof PlanetStarBean.MineralDetailListBean) {
            message = "有一个矿石" + i;
         } else {
            continue;
         }

         LogUtils.a(message);
      }

      if (!MountainFragment.getMissionList(this.owner).isEmpty()) {
         // For example, 3 task items plus 2 new minerals set both the offset and the index to 5.
         MountainFragment.setOffset(this.owner, MountainFragment.getMissionList(this.owner).size());
         MountainFragment.setIndex(this.owner, MountainFragment.getMissionList(this.owner).size());
         MountainFragment.placeStarsAll(this.owner);
         return;
      }

      // Reached when the response had no minerals, the page count was positive, and the list is
      // still empty.
      MountainFragment.showPlanetStar(this.owner, true);
   }

   @Override
   public void onFailure(Call<BaseBean<PlanetStarBean>> call, Throwable t) {
      super.onFailure(call, t);
      this.owner.dismissLoading();
      MountainFragment.showPlanetStar(this.owner, true);
   }
}

/*
 * Listener for one mission star view on MountainFragment. When the star reports it has finished,
 * it updates the fragment's star counters, places the next batch or shows the planet star, and
 * removes the view. When the star gives a result, it sends finishTask for that task.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.widget.custom.MissionStarView;

public final class MissionStarListener implements MissionStarView.Listener {
    final MountainFragment fragment;
    final MissionStarView starView;

    MissionStarListener(MountainFragment mountainFragment, MissionStarView missionStarView) {
        this.fragment = mountainFragment;
        this.starView = missionStarView;
    }

    @Override
    public void onFinished() {
        MountainFragment mountainFragment = this.fragment;
        // Both counters drop by one for this star. For example, index 13 and display count 1
        // become 12 and 0, which takes the first branch below; index 1 and display count 1 become
        // 0 and 0, which shows the planet star.
        MountainFragment.setIndex(mountainFragment, MountainFragment.getIndex(mountainFragment) - 1);
        MountainFragment.setDisplayCount(mountainFragment, MountainFragment.getDisplayCount(mountainFragment) - 1);
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "" + MountainFragment.getIndex(this.fragment) + " \n页面星星剩余=" + MountainFragment.getDisplayCount(this.fragment) + " "});
        // All shown stars are used up: drop the shown batch of twelve and place the next one
        if (MountainFragment.getDisplayCount(this.fragment) == 0 && MountainFragment.getIndex(this.fragment) > 0) {
            for (int i = 0; i < 12; i++) {
                // The mission list must hold at least twelve entries here, or remove(0) throws
                // IndexOutOfBoundsException.
                MountainFragment.getMissionList(this.fragment).remove(0);
            }
            MountainFragment.placeStarsAll(this.fragment);
        } else if (MountainFragment.getDisplayCount(this.fragment) == 0 && MountainFragment.getIndex(this.fragment) == 0) {
            MountainFragment.showPlanetStar(this.fragment, true);
        }
        // The star view is removed from statusLayout in every case, after any new batch has been
        // placed.
        MountainFragment.getDataBinding(this.fragment).statusLayout.removeView(this.starView);
    }

    @Override
    public void onResult(int taskId, String number) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(number, "number");
        // The reply goes to CollectStarCallback, which reloads the fragment's home data on
        // success.
        ApiRequests.instance.finishTask(taskId).enqueue(new CollectStarCallback(this));
    }
}

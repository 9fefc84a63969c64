/*
 * Handles the bounty list fetched for SportFragment by binding it into the fragment's bountyGame
 * view. When MyApp.lastQuery holds a pending WeChat create or join request, it also opens
 * BountyDetailActivity on a bounty's web URL. A one-item list binds that item, and a two-item list
 * binds the first item whose state is not -1. A null or empty list binds no item together with an
 * empty list. MyApp.lastQuery is shared static state, and each launch resets it so that a request
 * is acted on only once.
 */
package com.evvitix.android.ui.health.sport;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.HomeBountyBean;
import com.evvitix.android.ui.health.sport.moneygame.BountyDetailActivity;
import com.evvitix.android.widget.custom.view.ItemMainBountyGame;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BountyListCallback extends BaseCallback<List<HomeBountyBean>> {
  final SportFragment fragment;

  BountyListCallback(SportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(List<HomeBountyBean> list) {
    super.onSuccess(list);
    if (list != null && !list.isEmpty()) {
      if (list.size() == 1) {
        ItemMainBountyGame bountyGame = SportFragment.access$getBinding$p(this.fragment).bountyGame;
        bountyGame.bindData(list.get(0), list);
        // A pending create request opens the creation page of the single bounty.
        if (Intrinsics.areEqual(MyApp.lastQuery, "REQ_WECHAT_CREATE_GROUP")) {
          BountyDetailActivity.Companion companion = BountyDetailActivity.companion;
          FragmentActivity activity = fragment.getActivity();
          // If the fragment is no longer attached to an activity, this throws instead of skipping
          // the launch.
          if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          String webUrl = list.get(0).getWebUrl();
          Intrinsics.checkExpressionValueIsNotNull(webUrl, "t[0].webUrl");
          companion.startCreate(activity, webUrl);
          // Resetting lastQuery consumes the request, so the join check just below cannot also
          // fire in this call.
          MyApp.lastQuery = "";
        }

        if (Intrinsics.areEqual(MyApp.lastQuery, "REQ_WECHAT_JOIN_GROUP")) {
          BountyDetailActivity.Companion companion = BountyDetailActivity.companion;
          FragmentActivity activity = fragment.getActivity();
          if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          String webUrl = list.get(0).getWebUrl();
          Intrinsics.checkExpressionValueIsNotNull(webUrl, "t[0].webUrl");
          companion.start(activity, webUrl);
          MyApp.lastQuery = "";
          // Without a join match, a one-item list falls through to the size check below, which
          // fails, and the method ends.
          return;
        }
      }

      // Lists of three or more items match neither size branch and leave bountyGame as it was.
      if (list.size() == 2) {
        // Show the first bounty whose state is not -1, falling back to the first one
        int shownIndex = 0;
        // Example: states [-1, 3] give shownIndex 1, [-1, -1] leave it at 0, and [4, -1] stop at
        // 0.
        int index = 0;
        int size = list.size();
        if (index < size) {
          do {
            int current = index++;
            if (list.get(current).getState() != -1) {
              shownIndex = current;
              break;
            }
          } while (index < size);
        }

        ItemMainBountyGame bountyGame = SportFragment.access$getBinding$p(this.fragment).bountyGame;
        bountyGame.bindData(list.get(shownIndex), list);
        if (Intrinsics.areEqual(MyApp.lastQuery, "REQ_WECHAT_CREATE_GROUP")) {
          BountyDetailActivity.Companion companion = BountyDetailActivity.companion;
          FragmentActivity activity = fragment.getActivity();
          if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          // Create always uses item 0's URL, even when item 1 is the one bound above.
          String webUrl = list.get(0).getWebUrl();
          Intrinsics.checkExpressionValueIsNotNull(webUrl, "t[0].webUrl");
          companion.startCreate(activity, webUrl);
          MyApp.lastQuery = "";
        }

        if (Intrinsics.areEqual(MyApp.lastQuery, "REQ_WECHAT_JOIN_GROUP")) {
          BountyDetailActivity.Companion companion = BountyDetailActivity.companion;
          FragmentActivity activity = fragment.getActivity();
          if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
          // Join uses item 1's URL, so the two kinds of request can open different bounties.
          String webUrl = list.get(1).getWebUrl();
          Intrinsics.checkExpressionValueIsNotNull(webUrl, "t[1].webUrl");
          companion.start(activity, webUrl);
          MyApp.lastQuery = "";
          return;
        }
        return;
      }
    } else {
      ItemMainBountyGame bountyGame = SportFragment.access$getBinding$p(this.fragment).bountyGame;
      if (list == null) {
        // A null list becomes an empty list so that bindData always gets a list alongside the null
        // item.
        list = Collections.emptyList();
      }
      bountyGame.bindData(null, list);
    }
  }
}

/*
 * Shows the games returned for the user in a MyChallengeListFragment and toggles its empty text.
 * With a non-empty list, onSuccess builds a MyGameAdapter, gives the recycler view a vertical
 * linear layout, sets the adapter and hides the empty text. With a null or empty list it only
 * shows the empty text and leaves any earlier adapter in place. Both branches pick a visibility,
 * and the single setVisibility call at the end applies it.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.adapter.MyGameAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.MyGameBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyChallengeListCallback extends BaseCallback<List<? extends MyGameBean>> {
   final MyChallengeListFragment fragment;

   @Override
   public final void onSuccess(List<? extends MyGameBean> data) {
      // Base handling runs before the list or the empty text is updated.
      super.onSuccess(data);
      TextView emptyView;
      int visibility;
      if (data != null && !data.isEmpty()) {
         FragmentActivity activity = this.fragment.getActivity();
         // Unlike the challenge list, a detached fragment throws here instead of returning.
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         MyGameAdapter adapter = new MyGameAdapter(activity, data);
         RecyclerView listView = MyChallengeListFragment.access$getBinding$p(this.fragment).recyclerView;
         Intrinsics.checkExpressionValueIsNotNull(listView, "binding.recyclerView");
         // Fetched again for the layout manager.
         activity = this.fragment.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         listView.setLayoutManager(new LinearLayoutManager(activity));
         RecyclerView recycler = MyChallengeListFragment.access$getBinding$p(this.fragment).recyclerView;
         Intrinsics.checkExpressionValueIsNotNull(recycler, "binding.recyclerView");
         recycler.setAdapter(adapter);
         emptyView = MyChallengeListFragment.access$getBinding$p(this.fragment).titleText;
         Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyTv");
         visibility = View.GONE;
      } else {
         emptyView = MyChallengeListFragment.access$getBinding$p(this.fragment).titleText;
         Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyTv");
         visibility = View.VISIBLE;
      }

      emptyView.setVisibility(visibility);
   }

   MyChallengeListCallback(MyChallengeListFragment fragment) {
      this.fragment = fragment;
   }
}

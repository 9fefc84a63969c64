/*
 * Shows the sport games from a response in the recycler view of a ChallengeListFragment. On a
 * non-empty list, onSuccess builds a SportGameAdapter from the fragment's activity, gives the list
 * a vertical linear layout and sets the adapter. A null or empty list changes nothing, so the view
 * keeps whatever it showed before.
 */
package com.evvitix.android.ui.health.sport;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.adapter.SportGameAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SportGameBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChallengeListCallback extends BaseCallback<List<? extends SportGameBean>> {
   final ChallengeListFragment fragment;

   ChallengeListCallback(ChallengeListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(List<? extends SportGameBean> data) {
      // Base handling runs first, whatever the data.
      super.onSuccess(data);
      if (data != null && !data.isEmpty()) {
         // Does nothing if the response arrives after the fragment is detached from its activity.
         FragmentActivity activity = this.fragment.getActivity();
         if (activity == null) {
            return;
         }

         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         SportGameAdapter adapter = new SportGameAdapter(activity, data);
         RecyclerView listView = ChallengeListFragment.access$getBinding$p(this.fragment).recyclerView;
         Intrinsics.checkExpressionValueIsNotNull(listView, "binding.recyclerView");
         // The activity is fetched again for the layout manager; reaching this point already
         // required a non-null one.
         activity = this.fragment.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         listView.setLayoutManager(new LinearLayoutManager(activity));
         RecyclerView recycler = ChallengeListFragment.access$getBinding$p(this.fragment).recyclerView;
         Intrinsics.checkExpressionValueIsNotNull(recycler, "binding.recyclerView");
         recycler.setAdapter(adapter);
      }

   }
}

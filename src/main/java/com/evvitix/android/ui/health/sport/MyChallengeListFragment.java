/*
 * Hosts the list returned by getMyGames, with an empty text when it has no entries. onCreateView
 * stores the binding before calling loadData, because MyChallengeListCallback reads it through
 * access$getBinding$p on the response. loadData is public, so the list can be requested again
 * after creation. Each call sends a new request with a new callback, and the last response to
 * arrive decides what is shown.
 */
package com.evvitix.android.ui.health.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.TitleListBinding;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MyGameBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;

public final class MyChallengeListFragment extends BaseFragment {
   public static final Companion companion = new Companion(null);
   private TitleListBinding binding;
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      TitleListBinding inflated = TitleListBinding.inflate(inflater);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentChallengeListBinding.inflate(inflater)");
      this.binding = inflated;
      this.loadData();
      TitleListBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding.getRoot();
      }
   }

   /**
    * Must run after the binding is set, because the callback reads it; otherwise the response
    * would throw.
    */
   public final void loadData() {
      ApiRequests.instance.getMyGames(101).enqueue((Callback<BaseBean<List<MyGameBean>>>)(Callback)(new MyChallengeListCallback(this)));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.tryLazyLoad();
   }

   // Clears the cached view lookups.
   public void tryLazyLoad() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Throws when no view has been created yet, so a response that arrives first fails here.
    */
   public static final TitleListBinding access$getBinding$p(MyChallengeListFragment fragment) {
      TitleListBinding currentBinding = fragment.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding;
      }
   }

   public static final class Companion {
      public final MyChallengeListFragment newInstance() {
         return new MyChallengeListFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

/*
 * Hosts the list of available sport challenges. onCreateView inflates and stores the binding, then
 * starts the sport games request with a ChallengeListCallback. The binding must be stored first,
 * because the callback reads it back through access$getBinding$p when the response arrives. The
 * request is sent each time the view is created, and there is no refresh or paging.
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
import com.evvitix.android.model.SportGameBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;

public final class ChallengeListFragment extends BaseFragment {
   public static final Companion companion = new Companion(null);
   private TitleListBinding binding;
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      TitleListBinding inflated = TitleListBinding.inflate(inflater);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentChallengeListBinding.inflate(inflater)");
      this.binding = inflated;
      // The double cast through the raw Callback lets a callback typed on List<? extends
      // SportGameBean> accept a response typed on List<SportGameBean>.
      ApiRequests.instance.getSportGames(101).enqueue((Callback<BaseBean<List<SportGameBean>>>)(Callback)(new ChallengeListCallback(this)));
      TitleListBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding.getRoot();
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      // Adds nothing to the base behaviour.
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the view cache once the base view teardown has run.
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
    * Gives ChallengeListCallback the binding; it throws if no view has been created.
    */
   public static final TitleListBinding access$getBinding$p(ChallengeListFragment fragment) {
      TitleListBinding currentBinding = fragment.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding;
      }
   }

   public static final class Companion {
      public final ChallengeListFragment newInstance() {
         return new ChallengeListFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

/*
 * Shows a paged, refreshable list of people for one task, filtered by a type read from the
 * fragment arguments. Companion.newInstance stores type and taskId in the arguments bundle, and
 * onCreateView reads them back and picks the empty-list text. It then builds an ApplyListCallback
 * and an ApplyPersonAdapter over one shared list, binds both to the recycler view and starts the
 * first load through refresh. The callback reads pageSize, type, taskId and binding back through
 * the static accessors below, so binding must be set before any response arrives.
 */
package com.evvitix.android.ui.health.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.R;
import com.evvitix.android.adapter.ApplyPersonAdapter;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.ListFragmentBinding;
import com.evvitix.android.model.ApplyPersonBean;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public final class ApplyListFragment extends BaseFragment {
   public static final Companion companion = new Companion(null);
   /**
    * Chooses the empty text and is passed to both the adapter and each request. Only 0 and 1 set a
    * text; any other value leaves the text unchanged.
    */
   private int type;
   /**
    * Task whose applicants are requested; it stays 0 when there are no arguments or no such key.
    */
   private int taskId;
   private RefreshablePageLoader<ApplyPersonBean, ApplyPersonBean.DataListBean> callback;
   private ApplyPersonAdapter adapter;
   private ListFragmentBinding binding;
   /**
    * Rows requested per page, given to both the loader and each request.
    */
   private final int pageSize = 20;
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      ListFragmentBinding inflated = ListFragmentBinding.inflate(inflater);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentApplyListBinding.inflate(inflater)");
      this.binding = inflated;
      // Without arguments, type and taskId stay 0 and the empty text is left as inflated.
      if (this.getArguments() != null) {
         Bundle arguments = this.getArguments();
         if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         this.type = arguments.getInt("type");
         arguments = this.getArguments();
         if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         this.taskId = arguments.getInt("taskId");
         TextView emptyView;
         switch(this.type) {
         case 0:
            emptyView = this.binding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyTv");
            emptyView.setText((CharSequence)this.getString(R.string.apply_list_empty_joined));
            break;
         case 1:
            emptyView = this.binding.titleText;
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyTv");
            emptyView.setText((CharSequence)this.getString(R.string.apply_list_empty_completed));
         }
      }

      me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(this.binding.recyclerView, 1);
      // One list instance is the loader's item list and also the adapter's data, so the loader and
      // the adapter share the same rows.
      List items = (List)(new ArrayList());
      LFRecyclerView recyclerView = this.binding.recyclerView;
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
      this.callback = (RefreshablePageLoader)(new ApplyListCallback(this, (ArrayList)items, recyclerView, items));
      RefreshablePageLoader loader = this.callback;
      if (loader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("callback");
         throw null;
      } else {
         loader.setPageSize(this.pageSize);
         FragmentActivity activity = this.getActivity();
         // getActivity is null once the fragment is detached; in that case this throws instead of
         // building the adapter.
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            this.adapter = new ApplyPersonAdapter(items, activity, this.type);
            RecyclerViewBinder binder = RecyclerViewBinder.instance;
            LFRecyclerView listView = this.binding.recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(listView, "binding.recyclerView");
            ApplyPersonAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            } else {
               loader = this.callback;
               if (loader == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("callback");
                  throw null;
               } else {
                  // refresh only needs callback to be set, but running it after bind means the
                  // view, adapter and loader are wired together before the first request goes out.
                  binder.bind(listView, listAdapter, loader);
                  this.refresh();
                  ListFragmentBinding currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     return currentBinding.getRoot();
                  }
               }
            }
         }
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the base teardown, so the cache is cleared once the view is gone.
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
    * Delegates to the loader's onRefresh; it throws if called before onCreateView has created the
    * callback.
    */
   public final void refresh() {
      RefreshablePageLoader loader = this.callback;
      if (loader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("callback");
         throw null;
      } else {
         loader.onRefresh();
      }
   }

   /**
    * Lets ApplyListCallback reach the view binding; it throws if the view has not been created
    * yet.
    */
   public static final ListFragmentBinding access$getBinding$p(ApplyListFragment fragment) {
      ListFragmentBinding currentBinding = fragment.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding;
      }
   }

   public static final int access$getType$p(ApplyListFragment fragment) {
      return fragment.type;
   }

   public static final int access$getTaskId$p(ApplyListFragment fragment) {
      return fragment.taskId;
   }

   public static final int access$getPageSize$p(ApplyListFragment fragment) {
      return fragment.pageSize;
   }

   public static final class Companion {
      /**
       * Packs type and taskId into the arguments bundle, so they survive fragment recreation and
       * are read back in onCreateView.
       */
      public final ApplyListFragment newInstance(int type, int taskId) {
         ApplyListFragment fragment = new ApplyListFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("type", type);
         bundle.putInt("taskId", taskId);
         fragment.setArguments(bundle);
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.SearchBountyResultBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the searchBounty reply into navigation or a toast. A state of 0 or more opens
 * SearchGroupResultActivity with the result, -1 shows the unavailable toast, and a null reply
 * shows the not-found toast.
 */
public final class SearchResultCallback extends BaseCallback<SearchBountyResultBean> {
  final SearchGroupActivity activity;

  SearchResultCallback(SearchGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(SearchBountyResultBean t) {
    super.onSuccess(t);
    if (t != null) {
      if (t.getState() >= 0) {
        SearchGroupResultActivity.Companion companion = SearchGroupResultActivity.companion;
        Context context = this.activity.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        companion.launch(context, t);
      } else if (t.getState() == -1) {
        this.activity.showToastRes(R.string.search_group_unavailable);
      }
    } else {
      this.activity.showToastRes(R.string.search_group_not_found);
    }
  }
}

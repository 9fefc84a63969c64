/*
 * Debounced click handler on the search result screen that opens BountyDetailActivity on the web
 * URL of the bounty it was built with.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.model.SearchBountyResultBean;
import com.evvitix.android.utils.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBountyDetailClickListener extends DebouncedClickListener {
  final SearchGroupResultActivity activity;
  final SearchBountyResultBean bean;

  OpenBountyDetailClickListener(SearchGroupResultActivity activity, SearchBountyResultBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  protected void onSafeClick(View view) {
    BountyDetailActivity.Companion companion = BountyDetailActivity.companion;
    SearchGroupResultActivity resultActivity = this.activity;
    SearchBountyResultBean resultBean = this.bean;
    // The bean and its webUrl are both checked at click time, not at construction, and a null in
    // either throws before any screen opens.
    Intrinsics.checkExpressionValueIsNotNull(resultBean, "bean");
    String webUrl = resultBean.getWebUrl();
    Intrinsics.checkExpressionValueIsNotNull(webUrl, "bean.webUrl");
    companion.start(resultActivity, webUrl);
  }
}

/*
 * Shows the together-day count in daysTv and derives the start date from it, storing that as the
 * fragment's lover id.
 */
package com.evvitix.android.ui.love;

import android.widget.TextView;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DaysCountCallback extends BaseCallback<Integer> {

	@Override
	public void onApiError(BaseBean<Integer> baseBean) {
		super.onApiError(baseBean);
	}

	@Override
	public void onSuccess(Integer days) {
		super.onSuccess(days);
		// A null count leaves the view and the stored id unchanged.
		if (days != null) {
			TextView daysTv = (TextView) this.fragment.findCachedView(com.evvitix.android.R.id.daysTv);
			Intrinsics.checkExpressionValueIsNotNull(daysTv, "daysTv");
			daysTv.setText(String.valueOf(days));
			// Counts today as day 1, so the start is now minus (days - 1) days. For example, days
			// = 3 stores the date from two days ago as yyyyMMdd.
			LoveFragment.setLoverId(fragment, DateUtils.formatDate(System
					.currentTimeMillis() - (days - 1) * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
		}
	}

	DaysCountCallback(LoveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final LoveFragment fragment;
}

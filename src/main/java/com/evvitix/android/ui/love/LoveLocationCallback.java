/*
 * Applies the love-location response to LoveFragment. It stores the bean and sets privacyTv's top
 * icon by whether the location is shown. It then shows the map or the cover, and hides confessTv
 * unless confession is shown. An API error, a null body and a call failure each end in
 * fragment.onLocationLoadFailed.
 */
package com.evvitix.android.ui.love;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.LoveLocationBean;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class LoveLocationCallback extends BaseCallback<LoveLocationBean> {

	@Override
	public void onApiError(BaseBean<LoveLocationBean> loveLocation) {
		super.onApiError(loveLocation);
		fragment.onLocationLoadFailed();
	}

	@Override
	public void onSuccess(LoveLocationBean loveLocation) {
		super.onSuccess(loveLocation);
		if (loveLocation != null) {
			// Stored first, so the getLoveLocation reads below return this same bean.
			LoveFragment.setLoveLocation(this.fragment, loveLocation);
            Drawable drawable;
            Rect rect;
			// When the location is shown the icon is love_set; otherwise it is the
			// exclamation-mark variant.
			if (loveLocation.isLocationShow()) {
                drawable = fragment.getResources().getDrawable(R.drawable.love_set);
                rect = new Rect(0, 0, 40, 40);
            } else {
                drawable = fragment.getResources().getDrawable(R.drawable.love_set_exclamationmark);
                rect = new Rect(0, 0, 40, 40);
            }
            drawable.setBounds(rect);
            ((TextView) fragment.findCachedView(com.evvitix.android.R.id.privacyTv)).
                setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			// Exactly one of map or cover is shown per response.
			if (loveLocation.isLocationShow()) {
				LoveFragment.showLocationMapFor(fragment, LoveFragment.getLoveLocation(fragment));
			} else {
				LoveFragment.showCover(fragment, LoveFragment.getLoveLocation(fragment));
			}
			TextView confessTv = (TextView) this.fragment.findCachedView(com.evvitix.android.R.id.confessTv);
			Intrinsics.checkExpressionValueIsNotNull(confessTv, "confessTv");
			// 8 is View.GONE and 0 is View.VISIBLE, so a false isConfessionShow hides the view and
			// takes its space.
			confessTv.setVisibility( 0 + (!loveLocation.isConfessionShow() ? 8 : 0));
		} else {
			// A successful call with no body is treated like a failure.
			fragment.onLocationLoadFailed();
		}
	}

	@Override
	public void onFailure(Call<BaseBean<LoveLocationBean>> call, Throwable t) {
		Intrinsics.checkParameterIsNotNull(call, "call");
		Intrinsics.checkParameterIsNotNull(t, "t");
		// The base class handles the failure first, then the fragment falls back.
		super.onFailure(call, t);
		fragment.onLocationLoadFailed();
	}

	LoveLocationCallback(LoveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final LoveFragment fragment;
}

/*
 * Passes a shake response to the host's activity on the UI thread, where ShakeResultRunnable
 * updates the views.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.SweetResultBean;

public final class ShakeResultCallback extends BaseCallback<SweetResultBean> {

	@Override
	public void onApiError(BaseBean<SweetResultBean> bean) {
		super.onApiError(bean);
	}

	@Override
	public void onSuccess(SweetResultBean result) {
		super.onSuccess(result);
		// runOnUiThread runs at once when already on the UI thread and posts otherwise. The result
		// may be null, which the runnable ignores.
		this.host.activity.runOnUiThread(new ShakeResultRunnable(this, result));
	}

	ShakeResultCallback(LoveResponedDeviceListener host) {
		super();
		this.host = host;
	}

	final LoveResponedDeviceListener host;
}

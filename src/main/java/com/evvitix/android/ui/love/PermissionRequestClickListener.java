/*
 * Requests CAMERA and READ_EXTERNAL_STORAGE for the host activity through PermissionUtil.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.yxp.permission.util.lib.PermissionUtil;

final class PermissionRequestClickListener implements View.OnClickListener {

	final LoveFragment fragment;

	PermissionRequestClickListener(LoveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// CameraPermissionCallback gets this listener and reads the fragment from it.
		PermissionUtil.getInstance().request(fragment.getActivity(), new
				String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"},
				new
						CameraPermissionCallback(this));
	}
}

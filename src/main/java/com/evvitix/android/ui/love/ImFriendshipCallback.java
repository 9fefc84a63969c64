/*
 * Tencent IM callback that only logs success or error. The error code and description are not
 * included in the log.
 */
package com.evvitix.android.ui.love;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;

public final class ImFriendshipCallback implements TIMCallBack {

	@Override
	public void onError(int code, String desc) {
		LogUtils.a("TIMFriendshipManager onError");
	}

	@Override
	public void onSuccess() {
		LogUtils.a("TIMFriendshipManager onSuccess");
	}

	ImFriendshipCallback() {
	}
}

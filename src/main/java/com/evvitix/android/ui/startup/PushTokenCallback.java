/*
 * Handles a push action result: only when the state code is 0 does it read the registration id
 * from PushClient, store it in OfflinePushTokenManager and ask that manager to upload it.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.thirdpush.OfflinePushTokenManager;

public final class PushTokenCallback implements com.vivo.push.IPushActionListener
{
	final MyStartUpActivity activity;

	PushTokenCallback(MyStartUpActivity startUpActivity)
	{
		activity = startUpActivity;
	}

	@Override
	public void onStateChanged(int code)
	{
		if (code == 0)
		{
			String token = com.vivo.push.PushClient.getInstance(activity.getApplicationContext()).getRegId();
			OfflinePushTokenManager.getInstance().setToken(token);
			OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
		}
	}
}

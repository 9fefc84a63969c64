package com.evvitix.android.ui.startup;

import com.evvitix.android.thirdpush.ThirdPushManager;

public final class PushTokenCallback implements c.g.a.a_2
{
	final MyStartUpActivity activity;

	PushTokenCallback(MyStartUpActivity startUpActivity)
	{
		activity = startUpActivity;
	}

	@Override
	public void a(int code)
	{
		if (code == 0)
		{
			String token = c.g.a.d_2.a(activity.getApplicationContext()).a();
			ThirdPushManager.getInstance().setToken(token);
			ThirdPushManager.getInstance().reportToken();
		}
	}
}

/*
 * An Android Service that creates three HeartEffect instances in onCreate, with itself as context,
 * and recycles them in onDestroy. Each bind returns a new LocalBinder.
 */
package com.evvitix.android.ui.home.amuse.throwkiss;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evvitix.android.ui.home.amuse.throwkiss.contract.ThrowKissControllable;
import com.evvitix.android.ui.home.heartwrod.effect.HeartEffect;

public class ThrowKissControllerService extends Service implements ThrowKissControllable{
	
	/**
	 * Declares no members, so a bound client gets no methods through it.
	 */
	public class LocalBinder extends Binder {

	}
	
	private HeartEffect primaryEmitter;
	
	private HeartEffect secondaryEmitter;
	
	private HeartEffect tertiaryEmitter;

	@Override
	public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		primaryEmitter = new HeartEffect(this);
		secondaryEmitter = new HeartEffect(this);
		tertiaryEmitter = new HeartEffect(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		primaryEmitter.recycle();
		
		secondaryEmitter.recycle();
		
		tertiaryEmitter.recycle();
	}

}

/*
 * Runs a location heartbeat loop. requestLocation starts LocationManager, onLocation posts the
 * converted position, onTaskResult asks DistanceRateController for the next delay, and
 * scheduleHeartBeat sets a one-shot RTC_WAKEUP alarm that broadcasts the heartbeat action.
 * HeartBeatReceiver, registered in the constructor, catches that broadcast and requests a location
 * again, which closes the loop. lastReceiveTime drops broadcasts that arrive within 3000 ms of the
 * previous accepted one.
 */
package com.evvitix.android.server.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EmptyRequestListener;
import com.evvitix.android.location.LocationCallback;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.CoordinateConverter2;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;

import java.util.Calendar;

public class HeartBeatManager extends EmptyRequestListener implements LocationCallback {
	private Context context;
	private DistanceRateController rateController;
	/**
	 * Time of the last accepted heartbeat broadcast, used for the 3000 ms throttle in
	 * HeartBeatReceiver.
	 */
	private long lastReceiveTime;

	public HeartBeatManager(Context context) {
		this.context = context;

		rateController = new DistanceRateController(this.context);
		registerReceiver();
	}

	private class HeartBeatReceiver extends	BroadcastReceiver {
		@Override
		public void onReceive(Context context,Intent intent) {
			if ("com.evvitix.android.heartbeat.action".equals(intent.getAction()) && System.currentTimeMillis() - lastReceiveTime >= 3000) {
				lastReceiveTime = System.currentTimeMillis();
				EvvitixFileUtils.writeDailyLog("received heart beat action == com.evvitix.android.heartbeat.action, do get location");
				LogUtils.a(new Object[]{"HeartBeatTAG", "received heart beat action == com.evvitix.android.heartbeat.action, do get location"});
				requestLocation();
			}
		}
	}

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter("com.evvitix.android.heartbeat.action");
		context.registerReceiver(new HeartBeatReceiver(), filter);
	}

	/**
	 * Starts a cycle immediately, after clearing the distance history so old samples cannot shape
	 * the first delay.
	 */
	public void resume() {
		rateController.reset();
		requestLocation();
	}

	@Override
	public void onLocation(WenLocation location) {
		sendHeartBeat(location);
	}

	@Override
	public void onTaskResult(TaskType type, Object object, boolean isCache) {
		EvvitixFileUtils.writeDailyLog("get heart beat network response");
		// parseDelay reads the server response and returns the next delay in milliseconds.
		int nextTime = rateController.parseDelay(object);
		scheduleHeartBeat(nextTime);
	}

	public void requestLocation() {
		LogUtils.a(new Object[]{"HeartBeatTAG", "init heart beat, start get current location"});
		LocationManager.getInstance().start(context, this);
	}

	private void sendHeartBeat(WenLocation location) {
		LogManager.getInstance(context).report(false, null, "onHeartBeat # get heart beat location success = " + GsonUtils.toJson(location));
		EvvitixFileUtils.writeDailyLog("onHeartBeat # get heart beat location success = " + GsonUtils.toJson(location));
		LogUtils.a(new Object[]{"HeartBeatTAG", "onHeartBeat # get heart beat location success = " + GsonUtils.toJson(location)});
		UserInfo info = AppDataCache.getCurrentUserInfo(context);

		// Without a current user no request is sent, so no new alarm is set and the loop pauses
		// until resume or another heartbeat broadcast.
		if (info == null) {
			EvvitixFileUtils.writeDailyLog("onHeartBeat # the userInfo is null, stop heartbeat");
			LogUtils.a(new Object[]{"HeartBeatTAG", "onHeartBeat # the userInfo is null, stop heartbeat"});
			return;
		}
		// Converts from GCJ-02 to BD-09, where latlon[0] is latitude and latlon[1] is longitude; a
		// zero coordinate is sent as an empty string instead.
		double[] latlon = CoordinateConverter2.gcj02ToBd09(location.getLatitude(), location.getLongitude());
		CommonParams params = new CommonParams();
		params.put("evvitixId", info.evvitixId);
		params.put("longitude", location.getLongitude() == 0? "" : latlon[1]);
		params.put("latitude", location.getLatitude() == 0? "" : latlon[0]);

		HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_PostionHeartBeat, params, this));
	}

	private void scheduleHeartBeat(int nextTime) {
		// Cancels any pending alarm first. The PendingIntent below matches it by action and
		// request code 0, so at most one heartbeat alarm is pending.
		cancelHeartBeat();
		EvvitixFileUtils.writeDailyLog("start heart beat nextTime = " + nextTime);
		LogUtils.a(new Object[]{"HeartBeatTAG", "start heart beat nextTime = " + nextTime});
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent("com.evvitix.android.heartbeat.action"), PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Fires nextTime ms from now, e.g. 30000 gives 30 seconds.
		calendar.add(Calendar.MILLISECOND, nextTime);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			// set is one-shot, so each cycle has to schedule the next one.
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
		} else {
			EvvitixFileUtils.writeDailyLog("can't get AlarmManager");
		}
	}

	private void cancelHeartBeat() {
		EvvitixFileUtils.writeDailyLog("cancel heart beat timer");
		LogUtils.a(new Object[]{"HeartBeatTAG", "cancel heart beat timer"});
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent("com.evvitix.android.heartbeat.action"), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			am.cancel(pi);
		} else {
			EvvitixFileUtils.writeDailyLog("can't get AlarmManager");
		}
	}
}

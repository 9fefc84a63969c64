/*
 * Runs one location request at a time for the whole app through a singleton. start picks a
 * provider by mode, holds a wake lock and sets a 20-second timeout. Whichever comes first, the
 * provider's result or TimeoutTask, reaches onLocation, which releases the lock, cancels the
 * timeout, saves the location and posts it to each queued callback. Calls made during a request
 * only join the queue. setHandler must run before start, because both start and dispatch post to
 * that handler.
 */
package com.evvitix.android.location;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.EvvitixFileUtils;

import java.util.LinkedList;
import java.util.TimeZone;

public class LocationManager implements LocationCallback {
    private static LocationManager instance = new LocationManager();
    private Handler handler;
    LocationProvider provider;
    /**
     * 1 selects the AMap provider and any other value selects Google Places. setHandler sets it on
     * its first call.
     */
    volatile int mode = 1;
    /**
     * Callbacks waiting for the current request, emptied by dispatchLocation.
     */
    private LinkedList<LocationCallback> listeners = new LinkedList();
    private final Runnable timeoutRunnable = new TimeoutTask(this);
    private PowerManager.WakeLock wakeLock;
    private volatile boolean locating = false;

    public static LocationManager getInstance() {
        return instance;
    }

    private LocationManager() {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public synchronized void start(Context context, LocationCallback listener) {
        if (!this.locating) {
            this.locating = true;
            this.listeners.clear();
            this.listeners.add(listener);
            // A new provider is made for each request, and TimeoutTask stops whichever one is
            // stored here.
            this.provider = this.mode == 1 ? new AmapLocationProvider(context) : new GooglePlacesProvider(context);
            EvvitixFileUtils.writeDailyLog("开始定位，mode=" + this.mode + ", " + WenLocation.getLocationMode(this.mode));
            LogUtils.a(new Object[]{"WLocationTAG", "开始定位：" + this.provider.getClass().getName()});
            // The lock lasts 21 s, one second past the 20 s timeout posted below, so the device
            // stays awake until the timeout can fire.
            this.acquireWakeLock(21000L);
            this.provider.start(this);
            this.handler.postDelayed(this.timeoutRunnable, 20000L);
        } else {
            this.listeners.add(listener);
            EvvitixFileUtils.writeDailyLog("已经开启了定位事件，只记录请求后直接返回");
        }
    }

    public synchronized void setHandler(Handler handler) {
        if (this.handler == null) {
            this.handler = handler;
            // Only the first handler counts. The mode becomes 1 only when the version code is
            // above 2000 and Google services are unusable; version 1500 gives mode 2 even without
            // Google services.
            if (MyApp.getVersionCode(MyApp.instance) > 2000 && !isGoogleServiceAvailable()) {
                this.mode = 1;
            } else {
                this.mode = 2;
            }
        }
    }

    private void acquireWakeLock(long timeout) {
        PowerManager powerManager;
        if (this.wakeLock == null) {
            powerManager = (PowerManager) MyApp.instance.getSystemService("power");
            if (powerManager == null) {
                EvvitixFileUtils.writeDailyLog("can't get powerManager");
                return;
            }

            // A partial wake lock keeps the CPU running while the screen may turn off. It is
            // created once and then reused.
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "evvitix:bright");
        }

        if (this.wakeLock != null) {
            // A timed acquire releases itself after the timeout if releaseWakeLock never runs.
            this.wakeLock.acquire(timeout);
        } else {
            EvvitixFileUtils.writeDailyLog("can't get wakeLock");
        }

    }

    private void releaseWakeLock() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    private void dispatchLocation(WenLocation location) {
        // Each callback is removed before it is posted, so it is notified once and the list is
        // empty afterwards.
        while (!this.listeners.isEmpty()) {
            LocationCallback listener = this.listeners.remove();
            if (listener != null) {
                this.handler.post(new ListenerNotifier(this, listener, location));
            } else {
                EvvitixFileUtils.writeDailyLog("the location listener has been destroyed.");
            }
        }
    }

    // True only when Google services are available and the time zone is not Shanghai.
    public static boolean isGoogleServiceAvailable() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MyApp.instance);
        boolean isAvailable = 0 == status;
        LogUtils.a(new Object[]{"WLocationTAG", (isAvailable ? "支持" : "不支持") + "谷歌服务..."});
        EvvitixFileUtils.writeDailyLog("google service is " + (isAvailable ? "available" : "not available"));
        TimeZone timeZone = TimeZone.getDefault();
        String tzShort = "TZ SHORT=[" + timeZone.getDisplayName(false, 0) + "]";
        EvvitixFileUtils.writeDailyLog(tzShort + ", TZ ID=[" + timeZone.getID() + "]");
        // Lowercased so that an ID such as "Asia/Shanghai" matches in any case.
        boolean tzOutsideShanghai = !timeZone.getID().toLowerCase().contains("shanghai");
        return isAvailable && tzOutsideShanghai;
    }

    @Override
    public void onLocation(WenLocation location) {
        this.releaseWakeLock();
        this.handler.removeCallbacks(this.timeoutRunnable);
        // Values within 1e-7 of zero are stored as exactly 0.0; a latitude of 5e-8, for example,
        // becomes 0.0.
        if (Math.abs(location.getLatitude()) < 1.0E-7D) {
            location.setLatitude(0.0D);
        }

        if (Math.abs(location.getLongitude()) < 1.0E-7D) {
            location.setLongitude(0.0D);
        }

        AppDataCache.saveUserLocation(MyApp.instance, location);
        EvvitixFileUtils.writeDailyLog("收到位置：" + WenLocation.getLocationMode(location.getLocationMode()) + ", " + location.getLongitude() + ", " + location.getLatitude() + ", " + location.getAddress());
        // Cleared before dispatching, so the next start begins a new lookup instead of joining
        // this one.
        this.locating = false;
        this.dispatchLocation(location);
    }

    public int getMode() {
        return this.mode;
    }
}

package com.evvitix.android.ui.health.heartRate;

/**
 * Shared, stateless runnable whose run does nothing; DeviceCallback posts it to the UI thread.
 */
final class NoopRunnable implements Runnable {
    public static final NoopRunnable INSTANCE = new NoopRunnable();

    @Override
    public final void run() {
    }
}

/*
 * Sends a first-time user to the welcome guide, judged by the stored launch_flag, and otherwise
 * forwards to the next task and the finish listener.
 */
package com.evvitix.android.permission;

import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.evvitix.android.ui.startup.WelcomeActivity;
import com.evvitix.android.utils.AppDataCache;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍页
 */
public final class WelcomeStep extends BasePermissionTask {

    public static final Companion Companion = new Companion();

    private final MyStartUpActivity activity;

    public WelcomeStep(@NotNull MyStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Defaults to "0" when nothing is stored, so a fresh install shows the guide.
        String launchFlag = AppDataCache.getValue(this.activity, "launch_flag", "0");
        // First run: launch_flag stays "0" until the guide has been seen (as StartupActivity checks).
        if ("0".equalsIgnoreCase(launchFlag)) {
            // Starts the guide with request code 10005 and stops. In this branch the step neither
            // runs the next task nor calls the finish listener.
            WelcomeActivity.launcher.start(this.activity, 10005);
        } else {
            BasePermissionTask next = getNext();
            if (next != null) {
                next.execute();
            }
            OnFinishListener listener = getFinishListener();
            if (listener != null) {
                listener.onFinish();
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}

/*
 * Keeps a process-wide record of registered activities, in insertion order and keyed by class
 * name, so callers can ask whether any remain; each add must be paired with a remove for the
 * emptiness check to stay accurate.
 */
package com.evvitix.android.server.manager;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities;
    /**
     * Holds one activity per class name, so a second instance of the same class replaces the map
     * entry while the list keeps both.
     */
    private HashMap<String, Activity> activityByName;

    private ActivityStack() {
        activities = new LinkedList<>();
        activityByName = new HashMap<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        activityByName.put(activity.getClass().getName(), activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        activityByName.remove(activity.getClass().getName());
    }

    public boolean isActivityStackEmpty() {
        return activities.size() == 0;
    }
}

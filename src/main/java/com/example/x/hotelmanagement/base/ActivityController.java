/*
 * Keeps a static list of live activities in the order they were added, and a weak reference to the
 * one marked current; removing the current activity falls back to the most recently added
 * survivor.
 */
package com.example.x.hotelmanagement.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类：记录存活的Activity和当前前台Activity
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Weak so a destroyed activity can be collected; getCurrentActivity can then return null.
     */
    private static WeakReference<Activity> currentActivity;

    private ActivityController() {
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        // 当前Activity销毁时，退回到最后一个仍存活的Activity
        if (currentActivity != null && currentActivity.get() == activity) {
            // Example: list [A, B] with B current; removing B makes A current, and removing A then
            // leaves null.
            currentActivity = activities.isEmpty() ? null
                    : new WeakReference<>(activities.get(activities.size() - 1));
        }
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}

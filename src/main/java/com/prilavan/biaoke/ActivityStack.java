/*
 * Keeps a process-wide list of activities. pushActivity appends, popActivity removes the first
 * entry equal to the one given, and findActivity returns the earliest-pushed activity whose class
 * is exactly cls. The list lives in a static field that is created on the first push; before that,
 * findActivity returns null and popActivity does nothing.
 */
package com.prilavan.biaoke;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static Activity findActivity(Class<?> cls) {
        if (activityStack != null) {
            Iterator<Activity> iterator = activityStack.iterator();
            Activity activity;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                activity = iterator.next();
            }
            while (!activity.getClass().equals(cls));

            return activity;
        }

        return null;
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }
}

/*
 * Process-wide singleton that holds activities in push order, so the most recently pushed one
 * still present is the current one.
 */
package com.priteria.communitycollection.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈：BaseActivity 创建时压入、销毁时移出，栈顶为当前界面
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    /**
     * Stack synchronizes each call, and activities stay referenced until they are removed.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static synchronized MyActivityManager getActivityManager() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivityFromStack(Activity activity) {
        // Removes the first equal entry; an activity that is not present leaves the stack
        // unchanged.
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null when the stack is empty rather than throwing.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}

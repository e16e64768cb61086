package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer: records that it ran so tests can check the app's
 * start; loads no engine and checks no key.
 */
public class SDKInitializer {

    private static boolean sInitialized = false;

    public static void initialize(Context context) {
        sInitialized = true;
    }

    /** Test hook: true once initialize(Context) has run. */
    public static boolean isInitialized() {
        return sInitialized;
    }
}
